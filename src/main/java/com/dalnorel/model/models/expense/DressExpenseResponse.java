/*
 * Gson maps status and message to text and maps dress_expenses to a list of DressExpense objects,
 * with the same shape for the fetch and the save.
 */
package com.dalnorel.model.models.expense;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getorderdressexpenses and saveorderdressexpenses.
 */
public class DressExpenseResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null, not empty, when the reply carries no dress_expenses key, so iterate it only after a
     * null check.
     */
    @SerializedName("dress_expenses")
    @Expose
    private List<DressExpense> dressExpenses = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DressExpense> getDressExpenses() {
        return dressExpenses;
    }

    public void setDressExpenses(List<DressExpense> dressExpenses) {
        this.dressExpenses = dressExpenses;
    }
}
