/*
 * Holds one shop's review summary as Gson maps it from JSON: per-category average scores, an
 * overall score, an average rating and how many reviews they cover. Every value, including the
 * count and the shop id, is kept as a String as the JSON sent it. Nothing here rounds, averages or
 * checks ranges. Callers that need arithmetic must parse each getter's result and handle null for
 * keys the JSON left out.
 */
package com.dalnorel.model.models.review;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReviewAverage {

    @SerializedName("shop_id")
    @Expose
    private String shopId;
    /**
     * A JSON number such as 4.5 arrives as the text "4.5". Gson keeps the number's literal text,
     * so the decimal places follow the source.
     */
    @SerializedName("average_work_quality_score")
    @Expose
    private String averageWorkQualityScore;
    @SerializedName("average_staff_behavior_score")
    @Expose
    private String averageStaffBehaviorScore;
    @SerializedName("average_timely_delivery_score")
    @Expose
    private String averageTimelyDeliveryScore;
    @SerializedName("average_overall_score")
    @Expose
    private String averageOverallScore;
    @SerializedName("average_rating")
    @Expose
    private String averageRating;
    /**
     * Also text, so a caller totalling reviews across shops must parse it, for example "12" to 12,
     * before adding.
     */
    @SerializedName("number_of_reviews")
    @Expose
    private String numberOfReviews;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getAverageWorkQualityScore() {
        return averageWorkQualityScore;
    }

    public void setAverageWorkQualityScore(String averageWorkQualityScore) {
        this.averageWorkQualityScore = averageWorkQualityScore;
    }

    public String getAverageStaffBehaviorScore() {
        return averageStaffBehaviorScore;
    }

    public void setAverageStaffBehaviorScore(String averageStaffBehaviorScore) {
        this.averageStaffBehaviorScore = averageStaffBehaviorScore;
    }

    public String getAverageTimelyDeliveryScore() {
        return averageTimelyDeliveryScore;
    }

    public void setAverageTimelyDeliveryScore(String averageTimelyDeliveryScore) {
        this.averageTimelyDeliveryScore = averageTimelyDeliveryScore;
    }

    public String getAverageOverallScore() {
        return averageOverallScore;
    }

    public void setAverageOverallScore(String averageOverallScore) {
        this.averageOverallScore = averageOverallScore;
    }

    public String getAverageRating() {
        return averageRating;
    }

    public void setAverageRating(String averageRating) {
        this.averageRating = averageRating;
    }

    public String getNumberOfReviews() {
        return numberOfReviews;
    }

    public void setNumberOfReviews(String numberOfReviews) {
        this.numberOfReviews = numberOfReviews;
    }

}
