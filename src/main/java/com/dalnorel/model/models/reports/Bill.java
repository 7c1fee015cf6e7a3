/*
 * Holds one row of the bills report, mapped by Gson from the JSON keys in each @SerializedName.
 * Every value, including totals and dates, stays as the raw text the server sent.
 */
package com.dalnorel.model.models.reports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A row of the bills report. billDate is "yyyy-MM-dd HH:mm:ss".
 */
public class Bill {

    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("order_no")
    @Expose
    private String orderNo;
    @SerializedName("bill_no")
    @Expose
    private String billNo;
    /**
     * Parsing this text into a date is left to the caller; nothing here checks its format.
     */
    @SerializedName("bill_date")
    @Expose
    private String billDate;
    @SerializedName("bill_total")
    @Expose
    private String billTotal;
    @SerializedName("customer_mobile")
    @Expose
    private String customerMobile;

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

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public String getBillTotal() {
        return billTotal;
    }

    public void setBillTotal(String billTotal) {
        this.billTotal = billTotal;
    }

    /**
     * This field has no setter, so only Gson's reflection fills it during deserialization, and it
     * stays null when the key is absent.
     */
    public String getCustomerMobile() {
        return customerMobile;
    }
}
