/*
 * Holds one payments report row as seven text fields that Gson fills from snake_case keys. It
 * pairs an order's identifiers and customer with one payment's amount, date, method and a status
 * code.
 */
package com.dalnorel.model.models.reports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A row of the payments report. amount is a whole number.
 */
public class AllPayment {

    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("order_no")
    @Expose
    private String orderNo;
    @SerializedName("customer_name")
    @Expose
    private String customerName;
    /**
     * Text, so a report total must parse each row's amount. Integer.parseInt throws
     * NumberFormatException on null or blank text, for example from a row that lacks the amount
     * key.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("payment_date")
    @Expose
    private String paymentDate;
    /**
     * Kept as given in payment_method; no list of allowed methods is checked here.
     */
    @SerializedName("payment_method")
    @Expose
    private String paymentMethod;
    /**
     * A status code held as text. Compare it with equals and put the literal first, which also
     * handles a null from a missing key.
     */
    @SerializedName("status_id")
    @Expose
    private String statusId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }
}
