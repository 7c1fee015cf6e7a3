/*
 * Maps one purchase unit with its reference id, its amount and a Payments wrapper that leads on to
 * the capture list.
 */
package com.dalnorel.model.models.plans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PurchaseUnit {

    @SerializedName("reference_id")
    @Expose
    public String referenceId;
    @SerializedName("amount")
    @Expose
    public Amount amount;
    /**
     * Null when the unit has no payments key, so getPayments().getCaptures() needs a null check
     * first.
     */
    @SerializedName("payments")
    @Expose
    public Payments payments;

    public String getReferenceId() {
        return referenceId;
    }

    public Amount getAmount() {
        return amount;
    }

    public Payments getPayments() {
        return payments;
    }
}
