/*
 * Holds the measurement icon reply: a status, a message, the list of icons and one base URL
 * returned beside them, all filled by Gson from snake_case keys.
 */
package com.dalnorel.model.models.dress;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getmeasurementicons.
 */
public class MeasurementIconResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null rather than empty when the key is missing, so check it before iterating.
     */
    @SerializedName("measurement_icons")
    @Expose
    private List<MeasurementIcon> measurementIcons = null;
    /**
     * Sent once for the whole reply rather than per icon; this class does not join it to any icon
     * field.
     */
    @SerializedName("image_base_url")
    @Expose
    private String imageBaseUrl;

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

    public List<MeasurementIcon> getMeasurementIcons() {
        return measurementIcons;
    }

    public void setMeasurementIcons(List<MeasurementIcon> measurementIcons) {
        this.measurementIcons = measurementIcons;
    }

    public String getImageBaseUrl() {
        return imageBaseUrl;
    }

    public void setImageBaseUrl(String imageBaseUrl) {
        this.imageBaseUrl = imageBaseUrl;
    }
}
