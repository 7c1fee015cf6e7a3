/*
 * Holds one dues report row as eight text fields that Gson fills from snake_case keys. It keeps
 * the order's identifiers, the customer, a date, three money figures and a status code.
 */
package com.dalnorel.model.models.reports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A row of the dues report: an order not yet fully paid.
 */
public class AllDue {

    /**
     * The two identifiers arrive separately as order_id and order_no; nothing here derives one
     * from the other.
     */
    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("order_no")
    @Expose
    private String orderNo;
    @SerializedName("customer_name")
    @Expose
    private String customerName;
    @SerializedName("order_date")
    @Expose
    private String orderDate;
    /**
     * The price, totalPayments and dueAmount values all arrive ready-made as text. This class
     * neither computes dueAmount from the other two nor checks the three against each other, so a
     * screen showing them shows exactly what the JSON holds.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("total_payments")
    @Expose
    private String totalPayments;
    @SerializedName("due_amount")
    @Expose
    private String dueAmount;
    /**
     * A status code held as text, to be compared with equals; it is null if status_id is missing.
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

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTotalPayments() {
        return totalPayments;
    }

    public void setTotalPayments(String totalPayments) {
        this.totalPayments = totalPayments;
    }

    public String getDueAmount() {
        return dueAmount;
    }

    public void setDueAmount(String dueAmount) {
        this.dueAmount = dueAmount;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }
}
