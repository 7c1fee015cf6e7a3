/*
 * Represents one folder as Gson reads it from JSON or as code builds it through one of four
 * constructors, each setting a different subset of fields and leaving the rest null. All values
 * are strings; nothing here validates them.
 */
package com.dalnorel.model.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Folder {
    @Expose
    @SerializedName("folder_id")
    private String folderId;

    public String getFolderId() {
        return  folderId;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    /**
     * Argument order is folder id, name, then file URL; galleryId, dateCreated and statusId stay
     * null.
     */
    public Folder(String folderId,String folderName, String fileUrl) {
        this.folderId = folderId;
        this.folderName = folderName;
        this.fileUrl = fileUrl;
    }

    /**
     * No-argument constructor that Gson can use before filling fields from JSON.
     */
    public Folder() {
    }

    @Expose
    @SerializedName("gallery_id")
    private String galleryId;
    @Expose
    @SerializedName("folder_name")
    private String folderName;
    @Expose
    @SerializedName("file_url")
    private String fileUrl;
    @Expose
    @SerializedName("date_created")
    private String dateCreated;
    @Expose
    @SerializedName("status_id")
    private String statusId;

    /**
     * Sets only the name; every other field stays null.
     */
    public Folder(String folderName) {
        this.folderName = folderName;
    }

    /**
     * Sets name and file URL but no folder id, so getFolderId returns null for objects built this
     * way.
     */
    public Folder(String folderName, String fileUrl) {
        this.folderName = folderName;
        this.fileUrl = fileUrl;
    }

    public String getGalleryId() {
        return galleryId;
    }

    public void setGalleryId(String galleryId) {
        this.galleryId = galleryId;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }
}
