/*
 * Carries one dress entry's expected completion date, expected delivery date and status id as
 * Gson-bound strings, with getters and setters that store values as given.
 */
package com.dalnorel.model.models.task;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TasksDressItem {

    /**
     * The dates stay as unparsed strings, so any check on their format or order is left to the
     * reader. A missing key leaves the field null.
     */
    @SerializedName("expected_completion_date")
    @Expose
    private String expectedCompletionDate;
    @SerializedName("expected_delivery_date")
    @Expose
    private String expectedDeliveryDate;
    @SerializedName("status_id")
    @Expose
    private String statusId;

    public String getExpectedCompletionDate() {
        return expectedCompletionDate;
    }

    public void setExpectedCompletionDate(String expectedCompletionDate) {
        this.expectedCompletionDate = expectedCompletionDate;
    }

    public String getExpectedDeliveryDate() {
        return expectedDeliveryDate;
    }

    public void setExpectedDeliveryDate(String expectedDeliveryDate) {
        this.expectedDeliveryDate = expectedDeliveryDate;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

}
