/*
 * Maps a payment detail response with more than twenty fields. Only status, id and amount have
 * accessors, and the rest are private with no getters. Numeric values such as amount, fees and
 * total_taxes are kept as strings.
 */
package com.dalnorel.model.models.plans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentDetailResponse {

    /**
     * A boxed Boolean, so it is null when the key is missing. Unboxing it without a check would
     * throw.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("total_taxes")
    @Expose
    private String totalTaxes;
    /**
     * Declared as List<Object>, so Gson fills it with its own generic types: maps for objects,
     * lists, strings, booleans and doubles for numbers.
     */
    @SerializedName("cases")
    @Expose
    private List<Object> cases = null;
    @SerializedName("fees")
    @Expose
    private String fees;
    /**
     * Typed as Object, so this accepts any JSON shape, including null.
     */
    @SerializedName("payout")
    @Expose
    private Object payout;
    @SerializedName("link")
    @Expose
    private Object link;
    @SerializedName("seller")
    @Expose
    private String seller;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("billing_instrument")
    @Expose
    private String billingInstrument;
    @SerializedName("product")
    @Expose
    private Object product;
    @SerializedName("payment_type")
    @Expose
    private String paymentType;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("instrument_type")
    @Expose
    private String instrumentType;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Kept as the raw string from the JSON. Parse it before comparing it with another amount.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("failure")
    @Expose
    private Object failure;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("tax_invoice_id")
    @Expose
    private String taxInvoiceId;
    @SerializedName("resource_uri")
    @Expose
    private String resourceUri;
    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Returns the boxed value, which can be null.
     */
    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
