/*
 * Describes one measurement as Gson reads it from JSON: an id pair, a name, and image URLs, one
 * default plus one per Android screen density bucket from hdpi to xxxhdpi. All values are strings,
 * and the class has no fallback logic, so choosing the URL for a density, and handling one that is
 * missing, is left to the caller.
 */
package com.dalnorel.model.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DressMeasurement {

    /**
     * Both id and measurement_id are read as separate keys; nothing here ties one to the other.
     */
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("measurement_id")
    private String measurementId;
    @Expose
    @SerializedName("measurement_name")
    private String measurementName;
    /**
     * Base URL under file_url, kept beside the density-specific variants.
     */
    @Expose
    @SerializedName("file_url")
    private String fileUrl;
    /**
     * Density-specific URLs map to the keys hdpi_file_url up to xxxhdpi_file_url; any of them is
     * null when its key is absent from the JSON.
     */
    @Expose
    @SerializedName("hdpi_file_url")
    private String hdpiFileUrl;
    @Expose
    @SerializedName("xhdpi_file_url")
    private String xhdpiFileUrl;
    @Expose
    @SerializedName("xxhdpi_file_url")
    private String xxhdpiFileUrl;
    @Expose
    @SerializedName("xxxhdpi_file_url")
    private String xxxhdpiFileUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getHdpiFileUrl() {
        return hdpiFileUrl;
    }

    public void setHdpiFileUrl(String hdpiFileUrl) {
        this.hdpiFileUrl = hdpiFileUrl;
    }

    public String getXhdpiFileUrl() {
        return xhdpiFileUrl;
    }

    public void setXhdpiFileUrl(String xhdpiFileUrl) {
        this.xhdpiFileUrl = xhdpiFileUrl;
    }

    public String getXxhdpiFileUrl() {
        return xxhdpiFileUrl;
    }

    public void setXxhdpiFileUrl(String xxhdpiFileUrl) {
        this.xxhdpiFileUrl = xxhdpiFileUrl;
    }

    public String getXxxhdpiFileUrl() {
        return xxxhdpiFileUrl;
    }

    public void setXxxhdpiFileUrl(String xxxhdpiFileUrl) {
        this.xxxhdpiFileUrl = xxxhdpiFileUrl;
    }
}
