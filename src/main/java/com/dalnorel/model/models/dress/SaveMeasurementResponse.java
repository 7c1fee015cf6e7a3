/*
 * Gson fills status and message as text and fills measurement_id_list as a List of String.
 */
package com.dalnorel.model.models.dress;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of savedressmeasurements: the ids of the rows sent, in the order they were sent.
 */
public class SaveMeasurementResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Ids come back by position, so the i-th id belongs to the i-th row sent; with three rows
     * sent, index 2 maps to the third row. The list is null when the key is absent.
     */
    @SerializedName("measurement_id_list")
    @Expose
    private List<String> measurementIdList = null;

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

    public List<String> getMeasurementIdList() {
        return measurementIdList;
    }

    public void setMeasurementIdList(List<String> measurementIdList) {
        this.measurementIdList = measurementIdList;
    }
}
