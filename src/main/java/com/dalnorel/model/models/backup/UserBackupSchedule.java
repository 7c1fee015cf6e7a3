/*
 * Holds one backup schedule as five text fields that Gson fills from snake_case JSON keys. The
 * codes stay as strings, so compare them as text with equals, not as numbers.
 */
package com.dalnorel.model.models.backup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user's backup schedule. frequency "1"/"2"/"3", deliveryType "1"/"2", isActive "1" when on.
 */
public class UserBackupSchedule {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("frequency")
    @Expose
    private String frequency;
    @SerializedName("delivery_type")
    @Expose
    private String deliveryType;
    /**
     * Text, not a boolean. A check written as "1".equals(getIsActive()) also treats null, which
     * comes from a missing key, as not on instead of throwing.
     */
    @SerializedName("is_active")
    @Expose
    private String isActive;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }
}
