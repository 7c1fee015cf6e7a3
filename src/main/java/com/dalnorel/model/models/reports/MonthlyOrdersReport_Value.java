/*
 * Maps the JSON keys date and orders onto two ints through Gson.
 */
package com.dalnorel.model.models.reports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The number of orders on one day of the month.
 */
public class MonthlyOrdersReport_Value {

    /**
     * A missing key leaves 0, and Gson rejects a non-integer value such as 5.5 with a parse error.
     */
    @SerializedName("date")
    @Expose
    private int date;
    @SerializedName("orders")
    @Expose
    private int orders;

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public int getOrders() {
        return orders;
    }

    public void setOrders(int orders) {
        this.orders = orders;
    }
}
