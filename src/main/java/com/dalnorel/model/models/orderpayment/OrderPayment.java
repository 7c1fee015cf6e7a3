/*
 * Holds one order payment parsed by Gson from the order_payments list. It has six text fields
 * filled from snake_case keys, plus an editing flag that carries no @SerializedName or @Expose.
 */
package com.dalnorel.model.models.orderpayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A payment of an order. paymentType "1" is a payment, "2" a discount; amount is a whole
 * number. editing is screen state only.
 */
public class OrderPayment {

    @SerializedName("payment_id")
    @Expose
    private String paymentId;
    @SerializedName("order_id")
    @Expose
    private String orderId;
    /**
     * Held as text, so summing payments means parsing each one; Integer.parseInt would throw on a
     * null or blank amount.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("payment_method")
    @Expose
    private String paymentMethod;
    /**
     * Compare this as text with equals against the type codes; a null from a missing key matches
     * neither code.
     */
    @SerializedName("payment_type")
    @Expose
    private String paymentType;
    @SerializedName("payment_date")
    @Expose
    private String paymentDate;
    private boolean editing;

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public boolean isEditing() {
        return editing;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }
}
