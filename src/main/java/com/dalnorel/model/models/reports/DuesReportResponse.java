/*
 * Carries the dues-report reply as Gson maps it: a status and a message, a list of AllDue entries
 * and two date strings. Each is matched to the JSON key in its @SerializedName.
 */
package com.dalnorel.model.models.reports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getduesreport, with the date range used.
 */
public class DuesReportResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the key is missing or null in the JSON, and an empty list for an empty array, so
     * callers need to handle the two cases separately before showing the list.
     */
    @SerializedName("all_dues")
    @Expose
    private List<AllDue> allDues = null;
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

    public List<AllDue> getAllDues() {
        return allDues;
    }

    public void setAllDues(List<AllDue> allDues) {
        this.allDues = allDues;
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
