/*
 * Holds the id and URL of one stored file, read from the file_id and file_url keys. Both are
 * strings, and either is null when its key is missing.
 */
package com.dalnorel.model.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A file stored by uploadfile.
 */
public class FileDetail {

    @SerializedName("file_id")
    @Expose
    private String fileId;
    @SerializedName("file_url")
    @Expose
    private String fileUrl;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
