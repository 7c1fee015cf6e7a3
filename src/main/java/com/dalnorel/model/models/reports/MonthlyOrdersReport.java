/*
 * Holds a monthly orders report as Gson maps it from JSON: a title, an order total kept as text,
 * and a list of per-entry values. Each field is bound to the snake_case key named in its
 * annotation.
 */
package com.dalnorel.model.models.reports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MonthlyOrdersReport {

    @SerializedName("report_title")
    @Expose
    private String reportTitle;
    @SerializedName("total_orders")
    @Expose
    private String totalOrders;
    /**
     * The list stays null when the JSON has no values key, so callers of getValues must check for
     * null before iterating. The getter hands back the stored list itself.
     */
    @SerializedName("values")
    @Expose
    private List<MonthlyOrdersReport_Value> values = null;

    public String getReportTitle() {
        return reportTitle;
    }

    public void setReportTitle(String reportTitle) {
        this.reportTitle = reportTitle;
    }

    public String getTotalOrders() {
        return totalOrders;
    }

    public void setTotalOrders(String totalOrders) {
        this.totalOrders = totalOrders;
    }

    public List<MonthlyOrdersReport_Value> getValues() {
        return values;
    }

    public void setValues(List<MonthlyOrdersReport_Value> values) {
        this.values = values;
    }

}
