/*
 * Gson builds this from one element of customer_dress_measurements, filling four text fields and a
 * nested list of Measurement objects.
 */
package com.dalnorel.model.models.measurements;

import com.dalnorel.model.models.Measurement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One measurement set saved for a dress of the customer, with its values.
 */
public class CustomerDressMeasurement {

    /**
     * Text id of the dress this set belongs to, as given by dress_id.
     */
    @SerializedName("dress_id")
    @Expose
    private String dressId;
    @SerializedName("dress_name")
    @Expose
    private String dressName;
    @SerializedName("measurement_name")
    @Expose
    private String measurementName;
    /**
     * The raw text of date_created, not parsed here, so sorting by it is a string comparison
     * unless the caller parses it first.
     */
    @SerializedName("date_created")
    @Expose
    private String dateCreated;
    /**
     * Null, not empty, when the key is absent, so check it before iterating the values.
     */
    @SerializedName("measurements")
    @Expose
    private List<Measurement> measurements = null;

    public String getDressId() {
        return dressId;
    }

    public void setDressId(String dressId) {
        this.dressId = dressId;
    }

    public String getDressName() {
        return dressName;
    }

    public void setDressName(String dressName) {
        this.dressName = dressName;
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

    public List<Measurement> getMeasurements() {
        return measurements;
    }

    public void setMeasurements(List<Measurement> measurements) {
        this.measurements = measurements;
    }
}
