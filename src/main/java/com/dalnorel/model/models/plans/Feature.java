/*
 * Holds one plan feature line: a single text field that Gson fills from feature_desc inside a
 * plan's features array.
 */
package com.dalnorel.model.models.plans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A feature of a plan.
 */
public class Feature {

    @SerializedName("feature_desc")
    @Expose
    private String featureDesc;

    public String getFeatureDesc() {
        return featureDesc;
    }

    public void setFeatureDesc(String featureDesc) {
        this.featureDesc = featureDesc;
    }
}
