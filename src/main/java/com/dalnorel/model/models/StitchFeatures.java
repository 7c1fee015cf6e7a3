/*
 * Carries one chosen stitch feature option: the feature name and option value, the ids of the
 * feature and the option, and an is_active string, each bound to its JSON key. The constructor
 * sets only the name and the value, so objects built in code carry no ids until the setters supply
 * them.
 */
package com.dalnorel.model.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StitchFeatures {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("dress_stitch_feature_id")
    @Expose
    private String dressStitchFeatureId;
    @SerializedName("stitch_feature_name")
    @Expose
    private String stitchFeatureName;
    @SerializedName("stitch_feature_option_id")
    @Expose
    private String stitchFeatureOptionId;
    @SerializedName("stitch_feature_option_value")
    @Expose
    private String stitchFeatureOptionValue;

    @SerializedName("is_active")
    @Expose
    private String isActive;

    /**
     * id, dressStitchFeatureId, stitchFeatureOptionId and isActive stay null after this call;
     * because there is no no-argument constructor, Gson builds instances from JSON without running
     * this one and sets each mapped field it finds.
     */
    public StitchFeatures(String stitchFeatureName, String stitchFeatureOptionValue) {
        this.stitchFeatureName = stitchFeatureName;
        this.stitchFeatureOptionValue = stitchFeatureOptionValue;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDressStitchFeatureId() {
        return dressStitchFeatureId;
    }

    public void setDressStitchFeatureId(String dressStitchFeatureId) {
        this.dressStitchFeatureId = dressStitchFeatureId;
    }

    public String getStitchFeatureName() {
        return stitchFeatureName;
    }

    public void setStitchFeatureName(String stitchFeatureName) {
        this.stitchFeatureName = stitchFeatureName;
    }

    public String getStitchFeatureOptionId() {
        return stitchFeatureOptionId;
    }

    public void setStitchFeatureOptionId(String stitchFeatureOptionId) {
        this.stitchFeatureOptionId = stitchFeatureOptionId;
    }

    /**
     * Returns whatever string was last stored, either the constructor argument or the
     * stitch_feature_option_value key, with no check against the option id.
     */
    public String getStitchFeatureOptionValue() {
        return stitchFeatureOptionValue;
    }

    public void setStitchFeatureOptionValue(String stitchFeatureOptionValue) {
        this.stitchFeatureOptionValue = stitchFeatureOptionValue;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }
}
