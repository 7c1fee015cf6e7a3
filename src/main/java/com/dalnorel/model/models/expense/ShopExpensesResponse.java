/*
 * One shape serves two listings. Gson fills status and message as text and reads the shop_expenses
 * array as ShopExpense objects; nothing here records which listing produced the entries.
 */
package com.dalnorel.model.models.expense;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getshopexpenses (expense heads) and getdailyexpenses (daily expenses).
 */
public class ShopExpensesResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null rather than empty when the key is missing, so check it before iterating or reading its
     * size.
     */
    @SerializedName("shop_expenses")
    @Expose
    private List<ShopExpense> shopExpenses = null;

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

    public List<ShopExpense> getShopExpenses() {
        return shopExpenses;
    }

    public void setShopExpenses(List<ShopExpense> shopExpenses) {
        this.shopExpenses = shopExpenses;
    }
}
