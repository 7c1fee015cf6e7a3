/*
 * Holds one record of the sales report as Gson reads it, with each field filled from the JSON key
 * named in its @SerializedName. The getters and setters only read and write those fields. @Expose
 * changes nothing unless the Gson instance is built to skip unannotated fields.
 */
package com.dalnorel.model.models.reports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A row of the sales report. price is a whole number.
 */
public class AllSale {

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
     * Kept as a String, so a JSON number is read here as its text, and any arithmetic needs an
     * explicit parse, which fails on null or non-numeric text.
     */
    @SerializedName("price")
    @Expose
    private String price;
    /**
     * A status code carried as text; nothing in this class maps it to a status name.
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

    public String getStatusId() {
        return statusId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }
}
