/*
 * Holds the parsed backup schedule reply: status and message as text, plus one nested schedule
 * object that Gson builds from user_backup_schedule.
 */
package com.dalnorel.model.models.backup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of getuserbackupschedule. The schedule is null when the user has none.
 */
public class BackupResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * This is a single nested object, not a list. Because it can be null, check the result of
     * getUserBackupSchedule before calling any of its getters.
     */
    @SerializedName("user_backup_schedule")
    @Expose
    private UserBackupSchedule userBackupSchedule;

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

    public UserBackupSchedule getUserBackupSchedule() {
        return userBackupSchedule;
    }

    public void setUserBackupSchedule(UserBackupSchedule userBackupSchedule) {
        this.userBackupSchedule = userBackupSchedule;
    }
}
