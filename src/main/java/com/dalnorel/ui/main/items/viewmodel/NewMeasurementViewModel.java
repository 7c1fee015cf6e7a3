/*
 * Holds the state of the measurement-entry screen in a ViewModel. The value list and the unit are
 * plain fields that are read when needed and start as null. The measurement name and the assigned
 * user name are MutableLiveData, exposed only as LiveData, so views observing them update when the
 * setters run. Those setters call setValue and so must run on the main thread.
 */
package com.dalnorel.ui.main.items.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalnorel.model.models.MeasurementValue;

import java.util.List;

public class NewMeasurementViewModel extends ViewModel {

    private List<MeasurementValue> measurementValueList;

    public List<MeasurementValue> getMeasurementValueList() {
        return measurementValueList;
    }

    /**
     * The list is stored by reference, so edits a caller makes to it afterwards appear here too.
     */
    public void setMeasurementValueList(List<MeasurementValue> measurementValueList) {
        this.measurementValueList = measurementValueList;
    }

    private String measurement_unit;

    public String getMeasurement_unit() {
        return measurement_unit;
    }

    public void setMeasurement_unit(String measurement_unit) {
        this.measurement_unit = measurement_unit;
    }

    /**
     * Observers receive nothing until the first setMeasurementName call, and each later call
     * notifies them again, even with an unchanged name.
     */
    private MutableLiveData<String> measurementName = new MutableLiveData<>();

    public LiveData<String> getMeasurementName() {
        return measurementName;
    }

    public void setMeasurementName(String measurementName) {
        this.measurementName.setValue(measurementName);
    }

    /**
     * Exposed read-only. setAssignedUserName is the only way to change it, and it replaces the
     * value outright.
     */
    private MutableLiveData<String> assignedUserName = new MutableLiveData<>();

    public LiveData<String> getAssignedUserName() {
        return assignedUserName;
    }

    public void setAssignedUserName(String assignedUserName) {
        this.assignedUserName.setValue(assignedUserName);
    }
}
