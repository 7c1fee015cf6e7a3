/*
 * Maps a reply with a status, a message and one nested Reports object. Gson fills each from the
 * JSON key in its @SerializedName.
 */
package com.dalnorel.model.models.reports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of getreports: the dashboard figures.
 */
public class ReportSuccess {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the reply has no reports key, so callers must check it before reading any figures
     * from it.
     */
    @SerializedName("reports")
    @Expose
    private Reports reports;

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

    public Reports getReports() {
        return reports;
    }

    public void setReports(Reports reports) {
        this.reports = reports;
    }
}
