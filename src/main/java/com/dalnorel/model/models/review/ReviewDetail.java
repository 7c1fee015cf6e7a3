/*
 * Maps one review's author name, score and comment text from the JSON keys in each
 * @SerializedName.
 */
package com.dalnorel.model.models.review;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One review of the shop.
 */
public class ReviewDetail {

    @SerializedName("user_full_name")
    @Expose
    private String userFullName;
    /**
     * Held as text. A score sent as the JSON number 4.5 is read here as the string "4.5", so
     * comparing or sorting scores needs a parse.
     */
    @SerializedName("average_score")
    @Expose
    private String averageScore;
    @SerializedName("review_comments")
    @Expose
    private String reviewComments;

    public String getUserFullName() {
        return userFullName;
    }

    public void setUserFullName(String userFullName) {
        this.userFullName = userFullName;
    }

    public String getAverageScore() {
        return averageScore;
    }

    public void setAverageScore(String averageScore) {
        this.averageScore = averageScore;
    }

    public String getReviewComments() {
        return reviewComments;
    }

    public void setReviewComments(String reviewComments) {
        this.reviewComments = reviewComments;
    }
}
