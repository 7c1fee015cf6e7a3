/*
 * Holds the parsed payment-method reply. Gson turns the payment_method array into a list of
 * PaymentMethod objects, one per element in array order, next to the status and message strings.
 */
package com.dalnorel.model.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getpaymentmethods.
 */
public class PaymentMethodResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The JSON key is singular even though it holds a list. This field stays null until Gson finds
     * the key.
     */
    @SerializedName("payment_method")
    @Expose
    private List<PaymentMethod> paymentMethod = null;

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

    public List<PaymentMethod> getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(List<PaymentMethod> paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}
