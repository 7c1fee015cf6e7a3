/*
 * Holds one plan payment as six text fields that Gson fills from snake_case keys. No field is
 * parsed, so amounts and dates stay exactly as they appear in the JSON.
 */
package com.dalnorel.model.models.plans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A plan payment of the user.
 */
public class Payment {

    /**
     * Same key name as in OrderPayment, but this is a different class in another package, so
     * import the right one.
     */
    @SerializedName("payment_id")
    @Expose
    private String paymentId;
    @SerializedName("plan_name")
    @Expose
    private String planName;
    @SerializedName("payment_mode")
    @Expose
    private String paymentMode;
    /**
     * Text, not a number. Totals across payments must parse each value first, and parsing throws
     * on null or non-numeric text.
     */
    @SerializedName("payment_amount")
    @Expose
    private String paymentAmount;
    /**
     * Kept as given in confirmation_code; this class does not check or format it.
     */
    @SerializedName("confirmation_code")
    @Expose
    private String confirmationCode;
    @SerializedName("payment_date")
    @Expose
    private String paymentDate;

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getConfirmationCode() {
        return confirmationCode;
    }

    public void setConfirmationCode(String confirmationCode) {
        this.confirmationCode = confirmationCode;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }
}
