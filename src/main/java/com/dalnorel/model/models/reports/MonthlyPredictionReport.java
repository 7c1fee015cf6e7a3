/*
 * Carries a monthly prediction report that Gson reads from JSON: a title plus two sales counts.
 */
package com.dalnorel.model.models.reports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MonthlyPredictionReport {

    @SerializedName("report_title")
    @Expose
    private String reportTitle;
    /**
     * These counts are ints, unlike the String totals in the other reports. A missing key leaves
     * 0, and a non-numeric JSON value makes Gson throw during parsing.
     */
    @SerializedName("months_sales")
    @Expose
    private int monthsSales;
    @SerializedName("predicted_sales")
    @Expose
    private int predictedSales;

    public String getReportTitle() {
        return reportTitle;
    }

    public void setReportTitle(String reportTitle) {
        this.reportTitle = reportTitle;
    }

    public int getMonthsSales() {
        return monthsSales;
    }

    public void setMonthsSales(int monthsSales) {
        this.monthsSales = monthsSales;
    }

    public int getPredictedSales() {
        return predictedSales;
    }

    public void setPredictedSales(int predictedSales) {
        this.predictedSales = predictedSales;
    }

}
