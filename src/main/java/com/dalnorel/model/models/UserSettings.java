/*
 * Holds one user's settings as read from JSON: ids, a measurement unit, a
 * hide_measurement_to_customer value, GST billing fields, a custom SMS text, an order number
 * pattern and custom bill terms. Every value, flags and percentages included, is a String bound by
 * @SerializedName to its key. Each getter and setter pair only reads or replaces its field, so any
 * parsing or validation is left to callers.
 */
package com.dalnorel.model.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserSettings {

    @SerializedName("user_settings_id")
    @Expose
    private String userSettingsId;

    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("measurement_unit")
    @Expose
    private String measurementUnit;

    /**
     * Stored as whatever string the key carries, not as a boolean, so a comparison must match the
     * exact text in the JSON.
     */
    @SerializedName("hide_measurement_to_customer")
    @Expose
    private String hideMeasurementToCustomer;
    @SerializedName("gst_bill")
    @Expose
    private String gstBill;

    /**
     * These two accessors sit above the fields they use, which Java allows; they keep the
     * underscore names of gst_percent and price_include_gst instead of the camel case used by the
     * rest.
     */
    public String getGst_percent() {
        return gst_percent;
    }

    public void setGst_percent(String gst_percent) {
        this.gst_percent = gst_percent;
    }

    public String getPrice_include_gst() {
        return price_include_gst;
    }

    public void setPrice_include_gst(String price_include_gst) {
        this.price_include_gst = price_include_gst;
    }

    /**
     * A string such as "18" has to be parsed by the caller before it can be used in any sum; it is
     * null when the key is absent.
     */
    @SerializedName("gst_percent")
    @Expose
    private String gst_percent;

    @SerializedName("price_include_gst")
    @Expose
    private String price_include_gst;
    @SerializedName("gstin")
    @Expose
    private String gstin;
    @SerializedName("custom_sms")
    @Expose
    private String customSms;
    /**
     * Only stored here; no code in this class applies the pattern to produce an order number.
     */
    @SerializedName("order_number_pattern")
    @Expose
    private String orderNumberPattern;
    @SerializedName("custom_bill_terms")
    @Expose
    private String customBillTerms;

    public String getUserSettingsId() {
        return userSettingsId;
    }

    public void setUserSettingsId(String userSettingsId) {
        this.userSettingsId = userSettingsId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMeasurementUnit() {
        return measurementUnit;
    }

    public void setMeasurementUnit(String measurementUnit) {
        this.measurementUnit = measurementUnit;
    }

    public String getHideMeasurementToCustomer() {
        return hideMeasurementToCustomer;
    }

    public void setHideMeasurementToCustomer(String hideMeasurementToCustomer) {
        this.hideMeasurementToCustomer = hideMeasurementToCustomer;
    }

    public String getGstBill() {
        return gstBill;
    }

    public void setGstBill(String gstBill) {
        this.gstBill = gstBill;
    }

    public String getGstin() {
        return gstin;
    }

    public void setGstin(String gstin) {
        this.gstin = gstin;
    }

    public String getCustomSms() {
        return customSms;
    }

    public void setCustomSms(String customSms) {
        this.customSms = customSms;
    }

    public String getOrderNumberPattern() {
        return orderNumberPattern;
    }

    public void setOrderNumberPattern(String orderNumberPattern) {
        this.orderNumberPattern = orderNumberPattern;
    }

    public String getCustomBillTerms() {
        return customBillTerms;
    }

    public void setCustomBillTerms(String customBillTerms) {
        this.customBillTerms = customBillTerms;
    }
}
