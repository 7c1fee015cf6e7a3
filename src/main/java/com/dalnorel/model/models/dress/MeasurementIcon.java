/*
 * A Gson-mapped measurement entry that carries its master measurement id, its display name, an
 * icon name and a file URL. It also holds a local selected marker, not annotated, that callers
 * read and set through its getter and setter.
 */
package com.dalnorel.model.models.dress;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MeasurementIcon {
    @Expose
    @SerializedName("master_measurement_id")
    private String masterMeasurementId;
    @Expose
    @SerializedName("measurement_name")
    private String measurementName;
    @Expose
    @SerializedName("measurement_icon_name")
    private String measurementIconName;
    @Expose
    @SerializedName("file_url")
    private String fileUrl;

    private int selected = -1;

    /**
     * This is the only constructor. Any object built by hand starts with selected at -1.
     */
    public MeasurementIcon(String masterMeasurementId, String measurementName, String measurementIconName, String fileUrl) {
        this.masterMeasurementId = masterMeasurementId;
        this.measurementName = measurementName;
        this.measurementIconName = measurementIconName;
        this.fileUrl = fileUrl;
    }

    public String getMasterMeasurementId() {
        return masterMeasurementId;
    }

    public void setMasterMeasurementId(String masterMeasurementId) {
        this.masterMeasurementId = masterMeasurementId;
    }

    public String getMeasurementName() {
        return measurementName;
    }

    public void setMeasurementName(String measurementName) {
        this.measurementName = measurementName;
    }

    public String getMeasurementIconName() {
        return measurementIconName;
    }

    public void setMeasurementIconName(String measurementIconName) {
        this.measurementIconName = measurementIconName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
