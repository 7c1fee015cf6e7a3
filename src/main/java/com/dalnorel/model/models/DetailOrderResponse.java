/*
 * Wraps an order reply: status and message as strings, and the order object parsed into a
 * DetailOrder with its dress items.
 */
package com.dalnorel.model.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of getorder.
 */
public class DetailOrderResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the reply has no order key, so check it before reading the order.
     */
    @SerializedName("order")
    @Expose
    private DetailOrder order;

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

    public DetailOrder getOrder() {
        return order;
    }

    public void setOrder(DetailOrder order) {
        this.order = order;
    }
}
