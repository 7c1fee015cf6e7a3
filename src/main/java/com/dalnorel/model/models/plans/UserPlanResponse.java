/*
 * Holds the active plan reply: status and message as text, and user_plans parsed as a list of
 * UserPlan rather than as a single object.
 */
package com.dalnorel.model.models.plans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getuseractiveplan.
 */
public class UserPlanResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * May be null when the key is absent, and may also be empty, so check both before reading
     * element 0.
     */
    @SerializedName("user_plans")
    @Expose
    private List<UserPlan> userPlans = null;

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

    public List<UserPlan> getUserPlans() {
        return userPlans;
    }

    public void setUserPlans(List<UserPlan> userPlans) {
        this.userPlans = userPlans;
    }
}
