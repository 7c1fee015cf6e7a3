/*
 * Holds a dress list reply. Gson maps status and message to text and maps the dresses array to a
 * list of Dress objects.
 */
package com.dalnorel.model.models.dress;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the getdressitems calls.
 */
public class GetDressesResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Stays null, not empty, when the reply has no dresses key, so callers must check for null
     * before iterating.
     */
    @SerializedName("dresses")
    @Expose
    private List<Dress> dresses = null;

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

    public List<Dress> getDresses() {
        return dresses;
    }

    public void setDresses(List<Dress> dresses) {
        this.dresses = dresses;
    }
}
