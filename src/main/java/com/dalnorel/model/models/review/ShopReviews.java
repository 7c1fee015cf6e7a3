/*
 * Groups a ReviewAverage object with the list of ReviewDetail entries, both mapped by Gson from
 * review_average and review_details.
 */
package com.dalnorel.model.models.review;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The shop's reviews and their average.
 */
public class ShopReviews {

    @SerializedName("review_average")
    @Expose
    private ReviewAverage reviewAverage;
    /**
     * Null when review_details is absent and empty for an empty JSON array, so callers must handle
     * both cases before counting reviews.
     */
    @SerializedName("review_details")
    @Expose
    private List<ReviewDetail> reviewDetails = null;

    public ReviewAverage getReviewAverage() {
        return reviewAverage;
    }

    public void setReviewAverage(ReviewAverage reviewAverage) {
        this.reviewAverage = reviewAverage;
    }

    public List<ReviewDetail> getReviewDetails() {
        return reviewDetails;
    }

    public void setReviewDetails(List<ReviewDetail> reviewDetails) {
        this.reviewDetails = reviewDetails;
    }
}
