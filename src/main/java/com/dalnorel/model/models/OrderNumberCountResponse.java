/*
 * Receives the duplicate-number check reply. Gson maps status, message and the count of matching
 * orders by their @SerializedName keys.
 */
package com.dalnorel.model.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of checkduplicateorderno: how many orders of the shop already use the number.
 */
public class OrderNumberCountResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * A primitive int, so a missing order_count reads as 0 rather than null. To callers, a count
     * of 0 and an absent key look the same.
     */
    @SerializedName("order_count")
    @Expose
    private int orderCount;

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

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }
}
