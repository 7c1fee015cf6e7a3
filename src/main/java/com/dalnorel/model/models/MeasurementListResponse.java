/*
 * Gson builds this holder from the saved-measurements reply, mapping status, message and the
 * family_measurements array by each field's @SerializedName key. The getters return the stored
 * values as they are.
 */
package com.dalnorel.model.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getmeasurements: the customer's saved measurements. Status "fail" when there are none.
 */
public class MeasurementListResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when family_measurements is missing, so it needs a null check before iterating. The
     * list holds one Measurement object per array element, in the array's order.
     */
    @SerializedName("family_measurements")
    @Expose
    private List<Measurement> familyMeasurements = null;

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

    public List<Measurement> getFamilyMeasurements() {
        return familyMeasurements;
    }

    public void setFamilyMeasurements(List<Measurement> familyMeasurements) {
        this.familyMeasurements = familyMeasurements;
    }
}
