/*
 * Holds one active plan entry as five text fields that Gson fills from snake_case keys; dates and
 * amounts stay unparsed.
 */
package com.dalnorel.model.models.plans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user's active plan. planId "1" is the trial.
 */
public class UserPlan {

    /**
     * A trial check has to compare text, as in "1".equals(getPlanId()), which also gives false for
     * null.
     */
    @SerializedName("plan_id")
    @Expose
    private String planId;
    @SerializedName("plan_name")
    @Expose
    private String planName;
    /**
     * Kept as text, so comparing it with today's date means parsing it in a format that matches
     * the JSON; this class does not define that format.
     */
    @SerializedName("plan_expiry_date")
    @Expose
    private String planExpiryDate;
    @SerializedName("payment_date")
    @Expose
    private String paymentDate;
    /**
     * Text like the other amounts, so parse it before doing arithmetic.
     */
    @SerializedName("payment_amount")
    @Expose
    private String paymentAmount;

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getPlanExpiryDate() {
        return planExpiryDate;
    }

    public void setPlanExpiryDate(String planExpiryDate) {
        this.planExpiryDate = planExpiryDate;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }
}
