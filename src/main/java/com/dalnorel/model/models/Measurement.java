/*
 * Represents one saved set of measurements for a family member and dress, filled by Gson from the
 * annotated JSON keys or built in code by the constructor. The nested list under the JSON key
 * measurements holds MeasurementValue entries, exposed through getMeasurements and
 * setMeasurements. Every value, including isActive and dateCreated, is a raw string that the class
 * neither parses nor checks.
 */
package com.dalnorel.model.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Measurement {

    /**
     * measurementId and measurementValue are not constructor parameters, so they are null on
     * objects built in code until set or read from JSON.
     */
    @SerializedName("measurement_id")
    @Expose
    private String measurementId;
    @SerializedName("measurement_value")
    @Expose
    private String measurementValue;
    @SerializedName("family_measurement_id")
    @Expose
    private String familyMeasurementId;
    @SerializedName("family_member_id")
    @Expose
    private String familyMemberId;
    @SerializedName("dress_id")
    @Expose
    private String dressId;
    @SerializedName("measurement_name")
    @Expose
    private String measurementName;
    @SerializedName("date_created")
    @Expose
    private String dateCreated;
    /**
     * Kept as the string the server sends, so compare it as text, since no boolean is derived
     * here.
     */
    @SerializedName("is_active")
    @Expose
    private String isActive;
    /**
     * The field name differs from the JSON key. Gson goes by the annotation, so renaming the field
     * does not change the mapping but renaming the key does.
     */
    @SerializedName("measurements")
    @Expose
    private List<MeasurementValue> measurementValueList;

    @SerializedName("measurement_unit")
    @Expose
    private String measurementUnit;

    /**
     * Assigns the list reference directly, so the caller and this object share one list.
     */
    public Measurement(String familyMeasurementId, String familyMemberId, String dressId,
                       String measurementName, String dateCreated, String isActive, List<MeasurementValue> measurementValueList, String measurementUnit) {
        this.familyMeasurementId = familyMeasurementId;
        this.familyMemberId = familyMemberId;
        this.dressId = dressId;
        this.measurementName = measurementName;
        this.dateCreated = dateCreated;
        this.isActive = isActive;
        this.measurementValueList = measurementValueList;
        this.measurementUnit = measurementUnit;
    }

    public String getMeasurementId() {
        return measurementId;
    }

    public void setMeasurementId(String measurementId) {
        this.measurementId = measurementId;
    }

    public String getMeasurementValue() {
        return measurementValue;
    }

    public void setMeasurementValue(String measurementValue) {
        this.measurementValue = measurementValue;
    }

    public String getFamilyMeasurementId() {
        return familyMeasurementId;
    }

    public void setFamilyMeasurementId(String familyMeasurementId) {
        this.familyMeasurementId = familyMeasurementId;
    }

    public String getFamilyMemberId() {
        return familyMemberId;
    }

    public void setFamilyMemberId(String familyMemberId) {
        this.familyMemberId = familyMemberId;
    }

    public String getDressId() {
        return dressId;
    }

    public void setDressId(String dressId) {
        this.dressId = dressId;
    }

    public String getMeasurementName() {
        return measurementName;
    }

    public void setMeasurementName(String measurementName) {
        this.measurementName = measurementName;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    /**
     * Returns the stored list itself, not a copy, or null if neither JSON nor code supplied one.
     */
    public List<MeasurementValue> getMeasurements() {
        return measurementValueList;
    }

    public void setMeasurements(List<MeasurementValue> measurementValueList) {
        this.measurementValueList = measurementValueList;
    }

    public String getMeasurementUnit() {
        return measurementUnit;
    }

    public void setMeasurementUnit(String measurementUnit) {
        this.measurementUnit = measurementUnit;
    }
}
