/*
 * Carries the sales-report reply as Gson maps it: a status and a message, a list of AllSale rows
 * and two date strings. Each is matched to the JSON key in its @SerializedName.
 */
package com.dalnorel.model.models.reports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getsalesreport, with the date range used.
 */
public class SalesReportResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the key is missing or null in the JSON, and an empty list for an empty array, so
     * callers need to handle the two cases separately before iterating.
     */
    @SerializedName("all_sales")
    @Expose
    private List<AllSale> allSales = null;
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

    public List<AllSale> getAllSales() {
        return allSales;
    }

    public void setAllSales(List<AllSale> allSales) {
        this.allSales = allSales;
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
