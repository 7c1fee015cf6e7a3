/*
 * Gson fills the title, the total and the list of ValueReports from the JSON keys report_title,
 * total_orders and values. The class does no calculation on them.
 */
package com.dalnorel.model.models.reports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The orders section of the monthly report: the month's total and its titled values.
 */
public class MonthlyOrders {

    @SerializedName("report_title")
    @Expose
    private String reportTitle;
    /**
     * The total arrives as text and is never checked against the entries in values.
     */
    @SerializedName("total_orders")
    @Expose
    private String totalOrders;
    /**
     * Null when the values key is absent or null.
     */
    @SerializedName("values")
    @Expose
    private List<ValueReports> values = null;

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

    public List<ValueReports> getValues() {
        return values;
    }

    public void setValues(List<ValueReports> values) {
        this.values = values;
    }
}
