/*
 * Gson fills this holder from the settings reply, matching each field to the JSON key in its
 * @SerializedName. Callers read the status, the message and the nested settings object through
 * plain getters, and the setters only replace the stored values.
 */
package com.dalnorel.model.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of getusersettings.
 */
public class GetSettingsResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Stays null when the reply carries no user_settings key.
     */
    @SerializedName("user_settings")
    @Expose
    private UserSettings userSettings;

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

    public UserSettings getUserSettings() {
        return userSettings;
    }

    public void setUserSettings(UserSettings userSettings) {
        this.userSettings = userSettings;
    }
}
