/*
 * Wraps the folder reply: status, message and the folders array, with each element parsed into a
 * Folder.
 */
package com.dalnorel.model.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getfolders: the user's gallery folders.
 */
public class GetFolder {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the folders key is missing, and an empty list when the array is empty. Only the
     * first case needs a null guard before iterating.
     */
    @SerializedName("folders")
    @Expose
    private List<Folder> folders = null;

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

    public List<Folder> getFolders() {
        return folders;
    }

    public void setFolders(List<Folder> folders) {
        this.folders = folders;
    }
}
