/*
 * Wraps the list of captures found under a purchase unit's payments object.
 */
package com.dalnorel.model.models.plans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payments {

    /**
     * Stays null when captures is missing from the JSON.
     */
    @SerializedName("captures")
    @Expose
    public List<Capture> captures = null;

    public List<Capture> getCaptures() {
        return captures;
    }
}
