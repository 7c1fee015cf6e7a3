/*
 * Gson fills the title, the total and the list of ValueReports from the JSON keys report_title,
 * total_payments and values. The class does no calculation on them.
 */
package com.dalnorel.model.models.reports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The payments section of the monthly report: the month's total and its titled values.
 */
public class MonthlyPayments {

    @SerializedName("report_title")
    @Expose
    private String reportTitle;
    /**
     * The total arrives as text and is never checked against the entries in values.
     */
    @SerializedName("total_payments")
    @Expose
    private String totalPayments;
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

    public String getTotalPayments() {
        return totalPayments;
    }

    public void setTotalPayments(String totalPayments) {
        this.totalPayments = totalPayments;
    }

    public List<ValueReports> getValues() {
        return values;
    }

    public void setValues(List<ValueReports> values) {
        this.values = values;
    }
}
