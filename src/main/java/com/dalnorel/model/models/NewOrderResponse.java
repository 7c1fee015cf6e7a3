/*
 * Holds the order-save reply as Gson parses it: status, message and the order id. Each is matched
 * by its @SerializedName key and returned unchanged by its getter.
 */
package com.dalnorel.model.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of saveneworder and updateorder.
 */
public class NewOrderResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Typed as String, so no numeric parsing of the id happens here.
     */
    @SerializedName("order_id")
    @Expose
    private String orderId;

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

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
