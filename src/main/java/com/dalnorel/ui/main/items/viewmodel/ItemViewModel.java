/*
 * Holds one customer's measurements, name, gender id and customer id in a ViewModel, so the values
 * outlive configuration changes of the screen that owns it. All four are plain fields, not
 * LiveData. Setting them notifies no one, readers must fetch them again, and each reads null until
 * set.
 */
package com.dalnorel.ui.main.items.viewmodel;

import androidx.lifecycle.ViewModel;

import com.dalnorel.model.models.Measurement;

import java.util.List;

public class ItemViewModel extends ViewModel {

    private List<Measurement> customerMeasurements;
    private String customerName;
    private String genderId;
    private String customerId;

    public List<Measurement> getCustomerMeasurements() {
        return customerMeasurements;
    }

    /**
     * The list reference is stored as given. Later changes the caller makes to that list show up
     * through the getter.
     */
    public void setCustomerMeasurements(List<Measurement> customerMeasurements) {
        this.customerMeasurements = customerMeasurements;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getGenderId() {
        return genderId;
    }

    public void setGenderId(String genderId) {
        this.genderId = genderId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}
