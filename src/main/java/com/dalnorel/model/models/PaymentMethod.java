/*
 * One entry of the payment-method list, filled by Gson from the payment_method_id and
 * payment_method keys named in each @SerializedName. Both values stay as strings.
 */
package com.dalnorel.model.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A payment method; paymentMethod is its label.
 */
public class PaymentMethod {

    /**
     * Identifier kept as text; compare it with equals, not as a number.
     */
    @SerializedName("payment_method_id")
    @Expose
    private String paymentMethodId;
    @SerializedName("payment_method")
    @Expose
    private String paymentMethod;

    public String getPaymentMethodId() {
        return paymentMethodId;
    }

    public void setPaymentMethodId(String paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}
