/*
 * Carries the parsed reply of the single-shop lookup. Gson maps status, message and the shop
 * object by their @SerializedName keys, and builds the nested Shop field by field through the same
 * annotations.
 */
package com.dalnorel.model.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of getshop.
 */
public class GetShopResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null if the reply omits the shop key.
     */
    @SerializedName("shop")
    @Expose
    private Shop shop;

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

    public Shop getShop() {
        return shop;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }
}
