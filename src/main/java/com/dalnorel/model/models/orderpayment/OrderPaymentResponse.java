/*
 * Holds the payment list of an order: status and message as text, and order_payments parsed into
 * OrderPayment objects.
 */
package com.dalnorel.model.models.orderpayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getorderpayments.
 */
public class OrderPaymentResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null, not empty, when the key is absent, so check it before iterating. A fresh parse yields
     * new OrderPayment objects, so editing flags set on an earlier list are not carried over.
     */
    @SerializedName("order_payments")
    @Expose
    private List<OrderPayment> orderPayments = null;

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

    public List<OrderPayment> getOrderPayments() {
        return orderPayments;
    }

    public void setOrderPayments(List<OrderPayment> orderPayments) {
        this.orderPayments = orderPayments;
    }
}
