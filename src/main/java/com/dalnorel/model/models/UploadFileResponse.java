/*
 * Gson fills this holder from the upload reply, finding each field by its @SerializedName key.
 * file_details becomes a list of FileDetail objects in array order, beside the status and message
 * strings.
 */
package com.dalnorel.model.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of uploadfile: the stored file(s).
 */
public class UploadFileResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Read as a list whether one or several files were stored, and null when file_details is
     * absent.
     */
    @SerializedName("file_details")
    @Expose
    private List<FileDetail> fileDetails = null;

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

    public List<FileDetail> getFileDetails() {
        return fileDetails;
    }

    public void setFileDetails(List<FileDetail> fileDetails) {
        this.fileDetails = fileDetails;
    }
}
