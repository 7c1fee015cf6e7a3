/*
 * Holds today's performance summary, which Gson maps from JSON: a title and four totals for
 * orders, sales, payments and deliveries, all kept as text. The getters and setters only pass
 * values through, so any formatting or number parsing falls to the caller.
 */
package com.dalnorel.model.models.reports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TodaysPerformanceReport {

    @SerializedName("report_title")
    @Expose
    private String reportTitle;
    /**
     * Every total is a String. An absent key leaves it null rather than "0", so display code
     * should guard for null before showing or parsing it.
     */
    @SerializedName("total_orders")
    @Expose
    private String totalOrders;
    @SerializedName("total_sales")
    @Expose
    private String totalSales;
    @SerializedName("total_payments")
    @Expose
    private String totalPayments;
    @SerializedName("total_deliveries")
    @Expose
    private String totalDeliveries;

    public String getReportTitle() {
        return reportTitle;
    }

    public void setReportTitle(String reportTitle) {
        this.reportTitle = reportTitle;
    }

    public String getTotalSales() {
        return totalSales;
    }

    public void setTotalSales(String totalSales) {
        this.totalSales = totalSales;
    }

    public String getTotalOrders() {
        return totalOrders;
    }

    public void setTotalOrders(String totalOrders) {
        this.totalOrders = totalOrders;
    }

    public String getTotalPayments() {
        return totalPayments;
    }

    public void setTotalPayments(String totalPayments) {
        this.totalPayments = totalPayments;
    }

    public String getTotalDeliveries() {
        return totalDeliveries;
    }

    public void setTotalDeliveries(String totalDeliveries) {
        this.totalDeliveries = totalDeliveries;
    }

}
