/*
 * Gson populates this holder from the shop-list reply, keyed by the @SerializedName on each field.
 * It builds the list of Shop entries element by element, and getShops hands out that same list
 * instance.
 */
package com.dalnorel.model.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getshops. shops is null when the user has no shop yet.
 */
public class GetShopsResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Callers must null-check this before iterating, because no empty list is put in its place.
     */
    @SerializedName("shops")
    @Expose
    private List<Shop> shops = null;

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

    public List<Shop> getShops() {
        return shops;
    }

    public void setShops(List<Shop> shops) {
        this.shops = shops;
    }
}
