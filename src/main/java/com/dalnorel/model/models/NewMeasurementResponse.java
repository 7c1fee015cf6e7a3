/*
 * Receives the per-dress measurement reply from Gson, alongside the usual status and message. The
 * dress_measurements array becomes a list of DressMeasurement objects, and image_base_url becomes
 * a separate string. It uses the same entry type as the standard-measurement reply, so both lists
 * hold DressMeasurement objects.
 */
package com.dalnorel.model.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getdressmeasurements: the measurements of one dress, in sort order.
 */
public class NewMeasurementResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null rather than empty when the key is absent; element order follows the JSON array.
     */
    @SerializedName("dress_measurements")
    @Expose
    private List<DressMeasurement> dressMeasurements = null;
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

    public List<DressMeasurement> getDressMeasurements() {
        return dressMeasurements;
    }

    public void setDressMeasurements(List<DressMeasurement> dressMeasurements) {
        this.dressMeasurements = dressMeasurements;
    }

    public String getImageBaseUrl() {
        return imageBaseUrl;
    }

    public void setImageBaseUrl(String imageBaseUrl) {
        this.imageBaseUrl = imageBaseUrl;
    }
}
