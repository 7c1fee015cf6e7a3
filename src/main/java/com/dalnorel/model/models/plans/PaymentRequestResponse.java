/*
 * Maps a payment request response with about two dozen fields. Many untyped values are held as
 * Object, so any JSON shape, including null, fits. Of all these fields, only longurl has a public
 * getter.
 */
package com.dalnorel.model.models.plans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentRequestResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("purpose")
    @Expose
    private String purpose;
    /**
     * Typed as Object because the JSON may carry null here. A non-null value becomes whatever Gson
     * maps it to, for example a String.
     */
    @SerializedName("shorturl")
    @Expose
    private Object shorturl;
    @SerializedName("longurl")
    @Expose
    private String longurl;
    @SerializedName("allow_repeated_payments")
    @Expose
    private Boolean allowRepeatedPayments;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("sms_status")
    @Expose
    private Object smsStatus;
    @SerializedName("resource_uri")
    @Expose
    private String resourceUri;
    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("send_sms")
    @Expose
    private Boolean sendSms;
    @SerializedName("redirect_url")
    @Expose
    private Object redirectUrl;
    @SerializedName("phone")
    @Expose
    private Object phone;
    @SerializedName("email_status")
    @Expose
    private Object emailStatus;
    @SerializedName("customer_id")
    @Expose
    private Object customerId;
    @SerializedName("mark_fulfilled")
    @Expose
    private Boolean markFulfilled;
    @SerializedName("modified_at")
    @Expose
    private String modifiedAt;
    @SerializedName("expires_at")
    @Expose
    private Object expiresAt;
    @SerializedName("email")
    @Expose
    private Object email;
    @SerializedName("send_email")
    @Expose
    private Boolean sendEmail;
    /**
     * Stays null when payments is absent. When present, its elements are Gson's generic maps and
     * values rather than typed objects.
     */
    @SerializedName("payments")
    @Expose
    private List<Object> payments = null;
    @SerializedName("webhook")
    @Expose
    private Object webhook;
    @SerializedName("buyer_name")
    @Expose
    private Object buyerName;
    @SerializedName("scheduled_at")
    @Expose
    private Object scheduledAt;
    /**
     * Kept as a string, like the other monetary values in these responses.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("created_at")
    @Expose
    private String createdAt;


    /**
     * This is the only accessor, so it is the one value callers can read without reflection.
     */
    public String getLongurl() {
        return longurl;
    }

}
