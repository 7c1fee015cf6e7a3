/*
 * Holds one measurement entry being entered or edited in code, with no JSON mapping. Four
 * constructors set different subsets of id, name, image, value and customer master measurement id,
 * and any field a constructor skips stays null until its setter is called.
 */
package com.dalnorel.model.models;

public class NewMeasurement {
    private String measurementId;
    private String measurementValue;
    private String measurementName;
    private String measurementImage;
    private String customerMasterMeasurementId;

    /**
     * Value comes after image here but directly after name in the three-argument form. Since all
     * are Strings, mixing them up compiles and stores the wrong field.
     */
    public NewMeasurement(String measurementId, String measurementName, String measurementImage,String measurementValue) {
        this.measurementId = measurementId;
        this.measurementName = measurementName;
        this.measurementImage = measurementImage;
        this.measurementValue = measurementValue;
    }
    /**
     * Leaves measurementImage and customerMasterMeasurementId null.
     */
    public NewMeasurement(String measurementId, String measurementName,String measurementValue) {
        this.measurementId = measurementId;
        this.measurementName = measurementName;

        this.measurementValue = measurementValue;
    }

    /**
     * The only constructor that sets customerMasterMeasurementId.
     */
    public NewMeasurement(String measurementId, String measurementName, String measurementImage, String measurementValue, String customerMasterMeasurementId) {
        this.measurementId = measurementId;
        this.measurementName = measurementName;
        this.measurementImage = measurementImage;
        this.measurementValue = measurementValue;
        this.customerMasterMeasurementId = customerMasterMeasurementId;
    }

    /**
     * Only id and value are set, so name and image are null and getMeasurementName() returns null.
     */
    public NewMeasurement(String measurementId, String measurementValue) {
        this.measurementId = measurementId;
        this.measurementValue = measurementValue;
    }

    public String getMeasurementName() {
        return measurementName;
    }

    public void setMeasurementName(String measurementName) {
        this.measurementName = measurementName;
    }

    public String getMeasurementImage() {
        return measurementImage;
    }

    public void setMeasurementImage(String measurementImage) {
        this.measurementImage = measurementImage;
    }
    public String getMeasurementValue() {
        return measurementValue;
    }

    public void setMeasurementValue(String measurementValue) {
        this.measurementValue = measurementValue;
    }

    public String getMeasurementId() {
        return measurementId;
    }

    public void setMeasurementId(String measurementId) {
        this.measurementId = measurementId;
    }

    /**
     * Null for objects from any constructor but the five-argument one, unless the setter is called
     * later.
     */
    public String getCustomerMasterMeasurementId() {
        return customerMasterMeasurementId;
    }

    public void setCustomerMasterMeasurementId(String customerMasterMeasurementId) {
        this.customerMasterMeasurementId = customerMasterMeasurementId;
    }



}
