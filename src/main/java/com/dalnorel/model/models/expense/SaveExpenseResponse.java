/*
 * Holds the outcome of an expense save: status and message as text, plus a list of id strings.
 */
package com.dalnorel.model.models.expense;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the expense saves: the ids of the rows saved.
 */
public class SaveExpenseResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The JSON key is shop_expenses, the same key that ShopExpensesResponse reads as full
     * ShopExpense objects; here each entry is only a String. The list is null when the key is
     * absent.
     */
    @SerializedName("shop_expenses")
    @Expose
    private List<String> shopExpenses = null;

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

    public List<String> getShopExpenses() {
        return shopExpenses;
    }

    public void setShopExpenses(List<String> shopExpenses) {
        this.shopExpenses = shopExpenses;
    }
}
