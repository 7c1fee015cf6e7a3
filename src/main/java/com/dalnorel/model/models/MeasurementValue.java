/*
 * Carries one named measurement and its value as strings, mapped by Gson from JSON keys or built
 * in code by two constructors. The three-argument form leaves iconFileName null, while the
 * four-argument form also sets it, and both are otherwise the same.
 */
package com.dalnorel.model.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MeasurementValue {


    @SerializedName("measurement_id")
    @Expose
    private String measurementId;
    @SerializedName("measurement_name")
    @Expose
    private String measurementName;
    /**
     * Stored as text exactly as given, such as "40", with no unit or numeric check.
     */
    @SerializedName("measurement_value")
    @Expose
    private String measurementValue;

    /**
     * Null unless the JSON carries icon_file_name or the four-argument constructor or the setter
     * supplies it.
     */
    @SerializedName("icon_file_name")
    @Expose
    private String iconFileName;

    /**
     * Argument order is id, name, value. All are Strings, so a swap still compiles.
     */
    public MeasurementValue(String measurementId, String measurementName, String measurementValue) {
        this.measurementId = measurementId;
        this.measurementName = measurementName;
        this.measurementValue = measurementValue;
    }

    public MeasurementValue(String measurementId, String measurementName, String measurementValue, String iconFileName) {
        this.measurementId = measurementId;
        this.measurementName = measurementName;
        this.measurementValue = measurementValue;
        this.iconFileName = iconFileName;
    }

    public String getMeasurementId() {
        return measurementId;
    }

    public void setMeasurementId(String measurementId) {
        this.measurementId = measurementId;
    }

    public String getMeasurementName() {
        return measurementName;
    }

    public void setMeasurementName(String measurementName) {
        this.measurementName = measurementName;
    }

    public String getMeasurementValue() {
        return measurementValue;
    }

    public void setMeasurementValue(String measurementValue) {
        this.measurementValue = measurementValue;
    }

    public String getIconFileName() {
        return iconFileName;
    }

    public void setIconFileName(String iconFileName) {
        this.iconFileName = iconFileName;
    }
}
