/*
 * Holds the list of plan payments: status and message as text, and the payments array parsed into
 * Payment objects from this package.
 */
package com.dalnorel.model.models.plans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getuserpayments: the user's plan payments.
 */
public class PastPaymentResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null, not empty, when the payments key is missing, so check it before iterating; each
     * element keeps its amount and date as text.
     */
    @SerializedName("payments")
    @Expose
    private List<Payment> payments = null;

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

    public List<Payment> getPayments() {
        return payments;
    }

    public void setPayments(List<Payment> payments) {
        this.payments = payments;
    }
}
