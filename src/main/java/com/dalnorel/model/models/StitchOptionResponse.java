/*
 * Holds the parsed stitch-feature reply, each field found by its @SerializedName key. Gson builds
 * a list of StitchFeature objects from the stitch_features array and stores status, message and
 * btn_text as strings. The button label travels beside the list rather than inside any entry.
 */
package com.dalnorel.model.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getstitchfeatures and getdressstitchfeatures. btnText is the label of the stitch button.
 */
public class StitchOptionResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when stitch_features is absent; order follows the JSON array.
     */
    @SerializedName("stitch_features")
    @Expose
    private List<StitchFeature> stitchFeatures = null;
    @SerializedName("btn_text")
    @Expose
    private String btnText;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<StitchFeature> getStitchFeatures() {
        return stitchFeatures;
    }

    public void setStitchFeatures(List<StitchFeature> stitchFeatures) {
        this.stitchFeatures = stitchFeatures;
    }

    public String getBtnText() {
        return btnText;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }
}
