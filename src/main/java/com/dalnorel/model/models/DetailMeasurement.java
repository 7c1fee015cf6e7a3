/*
 * Holds one measurement set of a dress item: its family_measurement_id, name and unit, a list of
 * MeasurementValue entries and an image base URL. Gson fills each from the key in its
 * @SerializedName.
 */
package com.dalnorel.model.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The measurement of a dress item: a saved family measurement with its values.
 */
public class DetailMeasurement {

    @SerializedName("family_measurement_id")
    @Expose
    private String familyMeasurementId;
    @SerializedName("measurement_name")
    @Expose
    private String measurementName;
    /**
     * The unit comes with this set as text. It is stored as sent and not checked against
     * AppConstants.MEASUREMENT_UNIT_VALUE, so the two can differ.
     */
    @SerializedName("measurement_unit")
    @Expose
    private String measurementUnit;
    /**
     * Null when the measurements key is absent; an empty array gives an empty list.
     */
    @SerializedName("measurements")
    @Expose
    private List<MeasurementValue> measurements = null;
    /**
     * Stored as sent; nothing here joins it to an image path.
     */
    @SerializedName("image_base_url")
    @Expose
    private String imageBaseUrl;

    public String getFamilyMeasurementId() {
        return familyMeasurementId;
    }

    public void setFamilyMeasurementId(String familyMeasurementId) {
        this.familyMeasurementId = familyMeasurementId;
    }

    public String getMeasurementName() {
        return measurementName;
    }

    public void setMeasurementName(String measurementName) {
        this.measurementName = measurementName;
    }

    public String getMeasurementUnit() {
        return measurementUnit;
    }

    public void setMeasurementUnit(String measurementUnit) {
        this.measurementUnit = measurementUnit;
    }

    public List<MeasurementValue> getMeasurements() {
        return measurements;
    }

    public void setMeasurements(List<MeasurementValue> measurements) {
        this.measurements = measurements;
    }

    public String getImageBaseUrl() {
        return imageBaseUrl;
    }

    public void setImageBaseUrl(String imageBaseUrl) {
        this.imageBaseUrl = imageBaseUrl;
    }
}
