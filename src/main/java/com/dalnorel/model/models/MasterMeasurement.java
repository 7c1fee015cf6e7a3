/*
 * Maps a measurement entry from JSON via Gson: ids, a name, a value and a set of image URLs, all
 * held as strings with no conversion. With no declared constructor, the implicit no-argument one
 * is used, so fields start null and are filled from the annotated keys or by setters.
 */
package com.dalnorel.model.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MasterMeasurement {

    /**
     * The key customer_master_measurement_id is kept separately from measurement_id. The two are
     * independent strings, and nothing here links them.
     */
    @SerializedName("customer_master_measurement_id")
    @Expose
    private String customerMasterMeasurementId;
    @SerializedName("measurement_id")
    @Expose
    private String measurementId;
    @SerializedName("measurement_name")
    @Expose
    private String measurementName;
    /**
     * A string, so a value such as "32.5" is returned exactly as the JSON sent it.
     */
    @SerializedName("measurement_value")
    @Expose
    private String measurementValue;
    @SerializedName("file_url")
    @Expose
    private String fileUrl;
    /**
     * One URL per Android screen-density bucket (hdpi to xxxhdpi) besides the plain fileUrl.
     * Nothing in this class chooses between them, and any of them stays null if its key is absent
     * from the JSON.
     */
    @SerializedName("hdpi_file_url")
    @Expose
    private String hdpiFileUrl;
    @SerializedName("xhdpi_file_url")
    @Expose
    private String xhdpiFileUrl;
    @SerializedName("xxhdpi_file_url")
    @Expose
    private String xxhdpiFileUrl;
    @SerializedName("xxxhdpi_file_url")
    @Expose
    private String xxxhdpiFileUrl;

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

    public String getCustomerMasterMeasurementId() {
        return customerMasterMeasurementId;
    }

    public void setCustomerMasterMeasurementId(String customerMasterMeasurementId) {
        this.customerMasterMeasurementId = customerMasterMeasurementId;
    }

    public String getMeasurementValue() {
        return measurementValue;
    }

    public void setMeasurementValue(String measurementValue) {
        this.measurementValue = measurementValue;
    }
}
