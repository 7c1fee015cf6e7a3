/*
 * Pairs a title with a value, both read by Gson as text from the keys title and value.
 */
package com.dalnorel.model.models.reports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A titled value of a report. value is a whole number.
 */
public class ValueReports {

    @SerializedName("title")
    @Expose
    private String title;
    /**
     * A JSON number is read into this String as its text, so summing values needs a parse first.
     */
    @SerializedName("value")
    @Expose
    private String value;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
