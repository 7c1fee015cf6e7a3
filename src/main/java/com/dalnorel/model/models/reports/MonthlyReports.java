/*
 * Groups three monthly sections, each bound to one JSON key. One Gson parse fills the whole
 * bundle, and callers then read each section through its getter.
 */
package com.dalnorel.model.models.reports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MonthlyReports {

    /**
     * A section whose key is absent from the JSON stays null. The getters return whatever was
     * parsed or set, with no defaulting, so callers should check for null.
     */
    @SerializedName("monthly_payments")
    @Expose
    private MonthlyPayments monthlyPayments;
    @SerializedName("monthly_sales")
    @Expose
    private MonthlySales monthlySales;
    @SerializedName("monthly_orders")
    @Expose
    private MonthlyOrders monthlyOrders;

    public MonthlyPayments getMonthlyPayments() {
        return monthlyPayments;
    }

    public void setMonthlyPayments(MonthlyPayments monthlyPayments) {
        this.monthlyPayments = monthlyPayments;
    }

    public MonthlySales getMonthlySales() {
        return monthlySales;
    }

    public void setMonthlySales(MonthlySales monthlySales) {
        this.monthlySales = monthlySales;
    }

    public MonthlyOrders getMonthlyOrders() {
        return monthlyOrders;
    }

    public void setMonthlyOrders(MonthlyOrders monthlyOrders) {
        this.monthlyOrders = monthlyOrders;
    }

}
