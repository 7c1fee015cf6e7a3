/*
 * Holds one subscription plan: id, name, and monthly and annual prices as text, plus a nested list
 * of Feature objects, all mapped by Gson from snake_case keys.
 */
package com.dalnorel.model.models.plans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A subscription plan.
 */
public class Plan {

    @SerializedName("plan_id")
    @Expose
    private String planId;
    @SerializedName("plan_name")
    @Expose
    private String planName;
    /**
     * Both prices are separate strings from the JSON, and nothing here derives one from the other.
     * Any yearly saving must be computed by the caller after parsing both.
     */
    @SerializedName("price_monthly")
    @Expose
    private String priceMonthly;
    @SerializedName("price_annually")
    @Expose
    private String priceAnnually;
    /**
     * Null, not empty, when the features key is missing, so check it before listing the features.
     */
    @SerializedName("features")
    @Expose
    private List<Feature> features = null;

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

    public String getPriceMonthly() {
        return priceMonthly;
    }

    public void setPriceMonthly(String priceMonthly) {
        this.priceMonthly = priceMonthly;
    }

    public String getPriceAnnually() {
        return priceAnnually;
    }

    public void setPriceAnnually(String priceAnnually) {
        this.priceAnnually = priceAnnually;
    }

    public List<Feature> getFeatures() {
        return features;
    }

    public void setFeatures(List<Feature> features) {
        this.features = features;
    }
}
