/*
 * Top-level container that Gson fills from one JSON object whose five keys each hold a nested
 * report: today's performance and orders, plus monthly sales, orders and prediction. Each nested
 * object is mapped by its own class, so parsing this one type populates the whole tree in one
 * pass. Nothing here computes or validates. A report whose key is missing stays null, and callers
 * reach each report through its getter before reading its fields.
 */
package com.dalnorel.model.models.reports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Reports {

    /**
     * Every field carries Expose, so all five reports are read and written even when Gson is built
     * with excludeFieldsWithoutExposeAnnotation.
     */
    @SerializedName("todays_performance_report")
    @Expose
    private TodaysPerformanceReport todaysPerformanceReport;
    @SerializedName("todays_order_report")
    @Expose
    private TodaysOrderReport todaysOrderReport;
    @SerializedName("monthly_sales_report")
    @Expose
    private MonthlySalesReport monthlySalesReport;
    @SerializedName("monthly_orders_report")
    @Expose
    private MonthlyOrdersReport monthlyOrdersReport;
    @SerializedName("monthly_prediction_report")
    @Expose
    private MonthlyPredictionReport monthlyPredictionReport;

    public TodaysPerformanceReport getTodaysPerformanceReport() {
        return todaysPerformanceReport;
    }

    public void setTodaysPerformanceReport(TodaysPerformanceReport todaysPerformanceReport) {
        this.todaysPerformanceReport = todaysPerformanceReport;
    }

    public TodaysOrderReport getTodaysOrderReport() {
        return todaysOrderReport;
    }

    public void setTodaysOrderReport(TodaysOrderReport todaysOrderReport) {
        this.todaysOrderReport = todaysOrderReport;
    }

    public MonthlySalesReport getMonthlySalesReport() {
        return monthlySalesReport;
    }

    public void setMonthlySalesReport(MonthlySalesReport monthlySalesReport) {
        this.monthlySalesReport = monthlySalesReport;
    }

    public MonthlyOrdersReport getMonthlyOrdersReport() {
        return monthlyOrdersReport;
    }

    public void setMonthlyOrdersReport(MonthlyOrdersReport monthlyOrdersReport) {
        this.monthlyOrdersReport = monthlyOrdersReport;
    }

    public MonthlyPredictionReport getMonthlyPredictionReport() {
        return monthlyPredictionReport;
    }

    public void setMonthlyPredictionReport(MonthlyPredictionReport monthlyPredictionReport) {
        this.monthlyPredictionReport = monthlyPredictionReport;
    }

}
