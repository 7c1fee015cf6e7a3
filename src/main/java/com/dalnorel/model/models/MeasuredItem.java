/*
 * Groups a named, dated item with its dress id, unit and list of measurement values, built through
 * one constructor that sets every field. It has no Gson annotations, so it is filled in code
 * rather than from JSON keys.
 */
package com.dalnorel.model.models;

import java.util.List;

public class MeasuredItem {

    private String itemId;
    private String itemName;
    private String itemDate;
    private String dressId;
    private List<MeasurementValue> measurementValueList;
    private String measurementUnit;

    /**
     * The unit is a free string, and nothing converts the values when it changes.
     */
    public String getMeasurementUnit() {
        return measurementUnit;
    }

    public void setMeasurementUnit(String measurementUnit) {
        this.measurementUnit = measurementUnit;
    }

    /**
     * Stores the given list reference itself, so later changes to that list by the caller show up
     * through getMeasurementValueList, and a null list stays null.
     */
    public MeasuredItem(String itemId, String itemName, String itemDate, String dressId, List<MeasurementValue> measurementValueList , String measurementUnit) {
        this.itemId = itemId;
        this.itemName = itemName;
        this.itemDate = itemDate;
        this.dressId = dressId;
        this.measurementValueList = measurementValueList;
        this.measurementUnit = measurementUnit;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemDate() {
        return itemDate;
    }

    public void setItemDate(String itemDate) {
        this.itemDate = itemDate;
    }

    public String getDressId() {
        return dressId;
    }

    public void setDressId(String dressId) {
        this.dressId = dressId;
    }

    public List<MeasurementValue> getMeasurementValueList() {
        return measurementValueList;
    }

    public void setMeasurementValueList(List<MeasurementValue> measurementValueList) {
        this.measurementValueList = measurementValueList;
    }
}
