/*
 * Describes one stitch feature as read from JSON: its ids, its name, a ui type id and description,
 * an is_active string and a list of Option values, plus a selected flag with no JSON key. The
 * single constructor fills all seven mapped fields at once. Every other member only reads or
 * replaces a single field.
 */
package com.dalnorel.model.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StitchFeature{

    @SerializedName("dress_stitch_feature_id")
    @Expose
    private String dressStitchFeatureId;
    @SerializedName("stitch_feature_id")
    @Expose
    private String stitchFeatureId;
    @SerializedName("stitch_feature_name")
    @Expose
    private String stitchFeatureName;
    @SerializedName("ui_type_desc")
    @Expose
    private String uiTypeDesc;
    /**
     * Null until the constructor, setOptions or Gson supplies a list; getOptions hands back that
     * same list object, so changes made to it are visible through this feature.
     */
    @SerializedName("options")
    @Expose
    private List<Option> options = null;
    @SerializedName("ui_type_id")
    @Expose
    private String uiTypeId;
    /**
     * Kept as the raw string from the is_active key; nothing here turns it into a boolean.
     */
    @SerializedName("is_active")
    @Expose
    private String isActive;

    private boolean selected;



    public StitchFeature(String dressStitchFeatureId, String stitchFeatureId, String stitchFeatureName, String uiTypeDesc, List<Option> options, String uiTypeId, String isActive) {
        this.dressStitchFeatureId = dressStitchFeatureId;
        this.stitchFeatureId = stitchFeatureId;
        this.stitchFeatureName = stitchFeatureName;
        this.uiTypeDesc = uiTypeDesc;
        this.options = options;
        this.uiTypeId = uiTypeId;
        this.isActive = isActive;
    }

    public String getDressStitchFeatureId() {
        return dressStitchFeatureId;
    }

    public void setDressStitchFeatureId(String dressStitchFeatureId) {
        this.dressStitchFeatureId = dressStitchFeatureId;
    }

    public String getStitchFeatureId() {
        return stitchFeatureId;
    }

    public void setStitchFeatureId(String stitchFeatureId) {
        this.stitchFeatureId = stitchFeatureId;
    }

    public String getStitchFeatureName() {
        return stitchFeatureName;
    }

    public void setStitchFeatureName(String stitchFeatureName) {
        this.stitchFeatureName = stitchFeatureName;
    }

    public String getUiTypeDesc() {
        return uiTypeDesc;
    }

    public void setUiTypeDesc(String uiTypeDesc) {
        this.uiTypeDesc = uiTypeDesc;
    }

    public List<Option> getOptions() {
        return options;
    }

    public void setOptions(List<Option> options) {
        this.options = options;
    }

    public String getUiTypeId() {
        return uiTypeId;
    }

    public void setUiTypeId(String uiTypeId) {
        this.uiTypeId = uiTypeId;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
