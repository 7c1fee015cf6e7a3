/*
 * Wraps the master-measurement reply: a list of MasterMeasurement entries, a free-text notes
 * string and a base URL. Each is taken from the reply key named in its @SerializedName.
 */
package com.dalnorel.model.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getcustomermastermeasurements: the customer's master measurements and notes.
 */
public class CustomerMeasurementResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the reply omits master_measurements, while an empty JSON array gives an empty
     * list, so the two cases differ.
     */
    @SerializedName("master_measurements")
    @Expose
    private List<MasterMeasurement> masterMeasurements = null;
    @SerializedName("measurement_notes")
    @Expose
    private String measurementNotes;
    /**
     * A separate base URL sent with the reply; the class joins it to no image path itself.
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

    public List<MasterMeasurement> getMasterMeasurements() {
        return masterMeasurements;
    }

    public void setMasterMeasurements(List<MasterMeasurement> masterMeasurements) {
        this.masterMeasurements = masterMeasurements;
    }

    public String getMeasurementNotes() {
        return measurementNotes;
    }

    public void setMeasurementNotes(String measurementNotes) {
        this.measurementNotes = measurementNotes;
    }

    public String getImageBaseUrl() {
        return imageBaseUrl;
    }

    public void setImageBaseUrl(String imageBaseUrl) {
        this.imageBaseUrl = imageBaseUrl;
    }
}
