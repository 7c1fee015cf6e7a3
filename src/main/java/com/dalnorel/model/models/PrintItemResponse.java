/*
 * Holds the parsed reply of the print request. Gson matches status, message and file_url by each
 * field's @SerializedName key, and the file URL is returned exactly as received, with no check of
 * its form.
 */
package com.dalnorel.model.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of printitem: the URL of the item's PDF.
 */
public class PrintItemResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when file_url is missing.
     */
    @SerializedName("file_url")
    @Expose
    private String fileUrl;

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

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
