/*
 * Describes today's order report as parsed by Gson: a title plus counts of orders past due and
 * orders due today, both held as text.
 */
package com.dalnorel.model.models.reports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TodaysOrderReport {

    @SerializedName("report_title")
    @Expose
    private String reportTitle;
    /**
     * Held as a String, so a count sent as the JSON number 3 arrives as "3". It must be parsed
     * before it is compared or summed.
     */
    @SerializedName("orders_past_due")
    @Expose
    private String ordersPastDue;
    @SerializedName("orders_due_today")
    @Expose
    private String ordersDueToday;

    public String getReportTitle() {
        return reportTitle;
    }

    public void setReportTitle(String reportTitle) {
        this.reportTitle = reportTitle;
    }

    public String getOrdersPastDue() {
        return ordersPastDue;
    }

    public void setOrdersPastDue(String ordersPastDue) {
        this.ordersPastDue = ordersPastDue;
    }

    public String getOrdersDueToday() {
        return ordersDueToday;
    }

    public void setOrdersDueToday(String ordersDueToday) {
        this.ordersDueToday = ordersDueToday;
    }

}
