/*
 * Maps an order detail response with its status, id, intent and a list of purchase units. Reaching
 * a capture takes getPurchaseUnits(), then getPayments(), then getCaptures().
 */
package com.dalnorel.model.models.plans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderDetailResponse {

    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("intent")
    @Expose
    public String intent;

    public String getId() {
        return id;
    }

    public String getIntent() {
        return intent;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Stays null, not empty, when purchase_units is absent, so callers must check for null before
     * iterating.
     */
    @SerializedName("purchase_units")
    @Expose
    public List<PurchaseUnit> purchaseUnits = null;

    public List<PurchaseUnit> getPurchaseUnits() {
        return purchaseUnits;
    }
}
