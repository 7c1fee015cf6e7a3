/*
 * Holds one order as getorder returns it: identifying numbers, customer details, date, status,
 * delivery type, money fields and the list of DressItem entries. Gson fills each field from the
 * key in its @SerializedName. All scalar values are strings, so the caller must compare or parse
 * ids and amounts.
 */
package com.dalnorel.model.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An order with its dress items, as getorder returns it. totalPayments and discount are whole
 * numbers as strings.
 */
public class DetailOrder {

    /**
     * order_id, order_no and shop_ref_no are three separate strings from the reply; the class
     * keeps them apart and derives none from another.
     */
    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("order_no")
    @Expose
    private String orderNo;
    @SerializedName("shop_ref_no")
    @Expose
    private String shopRefNo;
    @SerializedName("customer_id")
    @Expose
    private String customerId;
    @SerializedName("customer_name")
    @Expose
    private String customerName;
    /**
     * customer_mobile and contact_phone are two separate keys, so one may be set while the other
     * is null.
     */
    @SerializedName("customer_mobile")
    @Expose
    private String customerMobile;
    @SerializedName("contact_phone")
    @Expose
    private String contactPhone;
    /**
     * The date is kept as the raw text sent; no parsing or time zone is applied here.
     */
    @SerializedName("order_date")
    @Expose
    private String orderDate;
    /**
     * status_id is a text id, so compare it with equals() against the expected string value.
     */
    @SerializedName("status_id")
    @Expose
    private String statusId;
    @SerializedName("delivery_type")
    @Expose
    private String deliveryType;
    /**
     * For Integer.parseInt, "1500" parses to 1500. A value such as "1500.50", or null when the key
     * is absent, makes it throw NumberFormatException.
     */
    @SerializedName("total_payments")
    @Expose
    private String totalPayments;
    @SerializedName("discount")
    @Expose
    private String discount;
    /**
     * Null when dress_items is missing, and an empty list when it is an empty array.
     */
    @SerializedName("dress_items")
    @Expose
    private List<DressItem> dressItems = null;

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

    public String getShopRefNo() {
        return shopRefNo;
    }

    public void setShopRefNo(String shopRefNo) {
        this.shopRefNo = shopRefNo;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getTotalPayments() {
        return totalPayments;
    }

    public void setTotalPayments(String totalPayments) {
        this.totalPayments = totalPayments;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public List<DressItem> getDressItems() {
        return dressItems;
    }

    public void setDressItems(List<DressItem> dressItems) {
        this.dressItems = dressItems;
    }
}
