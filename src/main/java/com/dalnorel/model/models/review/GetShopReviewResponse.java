/*
 * Maps a reply with a status, a message and a nested ShopReviews object, each filled by Gson from
 * its named JSON key.
 */
package com.dalnorel.model.models.review;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of getshopreviews.
 */
public class GetShopReviewResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when shop_reviews is missing, so both the average and the review list can be reached
     * only after this null check.
     */
    @SerializedName("shop_reviews")
    @Expose
    private ShopReviews shopReviews;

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

    public ShopReviews getShopReviews() {
        return shopReviews;
    }

    public void setShopReviews(ShopReviews shopReviews) {
        this.shopReviews = shopReviews;
    }
}
