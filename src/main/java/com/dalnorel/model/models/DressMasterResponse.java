/*
 * Wraps the reply that gives a customer's master values for one dress: status, message and a list
 * of CustomerMasterMeasurement entries read from customer_master_measurements.
 */
package com.dalnorel.model.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getdressmastermeasurements: the customer's master values mapped onto one dress's measurements.
 */
public class DressMasterResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when that key is missing, and an empty list when the reply sends an empty array. Both
     * leave no values to fill, but only the null case needs a guard before iterating.
     */
    @SerializedName("customer_master_measurements")
    @Expose
    private List<CustomerMasterMeasurement> customerMasterMeasurements = null;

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

    public List<CustomerMasterMeasurement> getCustomerMasterMeasurements() {
        return customerMasterMeasurements;
    }

    public void setCustomerMasterMeasurements(List<CustomerMasterMeasurement> customerMasterMeasurements) {
        this.customerMasterMeasurements = customerMasterMeasurements;
    }
}
