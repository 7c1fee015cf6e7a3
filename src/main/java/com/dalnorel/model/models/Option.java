/*
 * Maps one option of a stitch feature from JSON via Gson: its own id, the stitch feature id it
 * carries, its value and an active flag, all as strings. With no declared constructor, fields
 * start null and are filled from the annotated keys or by setters.
 */
package com.dalnorel.model.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Option {

    @SerializedName("stitch_feature_option_id")
    @Expose
    private String stitchFeatureOptionId;
    @SerializedName("stitch_feature_id")
    @Expose
    private String stitchFeatureId;
    @SerializedName("stitch_feature_option_value")
    @Expose
    private String stitchFeatureOptionValue;
    /**
     * is_active is kept as text, and no boolean is derived from it.
     */
    @SerializedName("is_active")
    @Expose
    private String isActive;

    public String getStitchFeatureOptionId() {
        return stitchFeatureOptionId;
    }

    public void setStitchFeatureOptionId(String stitchFeatureOptionId) {
        this.stitchFeatureOptionId = stitchFeatureOptionId;
    }

    public String getStitchFeatureId() {
        return stitchFeatureId;
    }

    public void setStitchFeatureId(String stitchFeatureId) {
        this.stitchFeatureId = stitchFeatureId;
    }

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
