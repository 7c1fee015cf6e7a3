/*
 * Holds the reply listing a customer's measurement sets: status and message as text, and a list of
 * CustomerDressMeasurement objects that each carry their own nested values.
 */
package com.dalnorel.model.models.measurements;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getmeasurementsbycustomer.
 */
public class CustomerDressMeasurementResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * There are two levels of lists: this one and each element's measurements list can each be
     * null when its key is missing, so check both before iterating.
     */
    @SerializedName("customer_dress_measurements")
    @Expose
    private List<CustomerDressMeasurement> customerDressMeasurements = null;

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

    public List<CustomerDressMeasurement> getCustomerDressMeasurements() {
        return customerDressMeasurements;
    }

    public void setCustomerDressMeasurements(List<CustomerDressMeasurement> customerDressMeasurements) {
        this.customerDressMeasurements = customerDressMeasurements;
    }
}
