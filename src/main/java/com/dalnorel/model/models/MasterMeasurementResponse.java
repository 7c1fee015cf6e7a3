/*
 * Holds the parsed reply listing standard measurements. Gson fills status, message, a list of
 * DressMeasurement entries and an image base URL from the keys in each @SerializedName. The base
 * URL arrives as a separate string next to the list, and this class does not combine it with
 * anything.
 */
package com.dalnorel.model.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getmastermeasurements: the standard measurements of one gender.
 */
public class MasterMeasurementResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Left null, not empty, when master_measurements is absent. The getter returns the stored list
     * itself, and the order of its elements follows the JSON array.
     */
    @SerializedName("master_measurements")
    @Expose
    private List<DressMeasurement> masterMeasurements = null;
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

    public List<DressMeasurement> getMasterMeasurements() {
        return masterMeasurements;
    }

    public void setMasterMeasurements(List<DressMeasurement> masterMeasurements) {
        this.masterMeasurements = masterMeasurements;
    }

    public String getImageBaseUrl() {
        return imageBaseUrl;
    }

    public void setImageBaseUrl(String imageBaseUrl) {
        this.imageBaseUrl = imageBaseUrl;
    }
}
