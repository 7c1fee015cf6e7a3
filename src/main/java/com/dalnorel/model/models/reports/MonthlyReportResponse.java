/*
 * Wraps the monthly-report reply. Gson sets status and message, nests the report body in one
 * MonthlyReports object and keeps the start and end dates as text, each from the JSON key in its
 * @SerializedName.
 */
package com.dalnorel.model.models.reports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of getmonthlyreports, with the date range used.
 */
public class MonthlyReportResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * A single nested object, not a list. It stays null when the reply has no monthly_reports key,
     * so its parts can be read only after a null check.
     */
    @SerializedName("monthly_reports")
    @Expose
    private MonthlyReports monthlyReports;
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("end_date")
    @Expose
    private String endDate;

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

    public MonthlyReports getMonthlyReports() {
        return monthlyReports;
    }

    public void setMonthlyReports(MonthlyReports monthlyReports) {
        this.monthlyReports = monthlyReports;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
