/*
 * Gson fills this holder from the shop-save reply: status and message plus the shop_id string.
 * Each is matched by its @SerializedName key and returned unchanged by its getter.
 */
package com.dalnorel.model.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of saveshop.
 */
public class ShopResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Typed as String, so the id is kept as text and never parsed here.
     */
    @SerializedName("shop_id")
    @Expose
    private String shopId;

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

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
