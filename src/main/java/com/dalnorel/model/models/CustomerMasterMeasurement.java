/*
 * Pairs a dress measurement id with its value, both read from JSON by Gson under snake_case keys
 * and kept as strings, so a caller that needs a number must parse it.
 */
package com.dalnorel.model.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerMasterMeasurement {

    @Expose
    @SerializedName("dress_measurement_id")
    private String dressMeasurementId;
    @Expose
    @SerializedName("measurement_value")
    private String measurementValue;

    public String getDressMeasurementId() {
        return dressMeasurementId;
    }

    public void setDressMeasurementId(String dressMeasurementId) {
        this.dressMeasurementId = dressMeasurementId;
    }

    public String getMeasurementValue() {
        return measurementValue;
    }

    public void setMeasurementValue(String measurementValue) {
        this.measurementValue = measurementValue;
    }



}
