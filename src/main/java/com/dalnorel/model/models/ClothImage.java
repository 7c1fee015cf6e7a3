/*
 * Maps one image record of a reply onto five strings, keyed by the names in @SerializedName. Every
 * field stays a string, ids included, so an image type is compared as text such as "4", not as a
 * number.
 */
package com.dalnorel.model.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A pattern image of a dress item (image type "4").
 */
public class ClothImage {

    @SerializedName("image_id")
    @Expose
    private String imageId;
    @SerializedName("file_id")
    @Expose
    private String fileId;
    @SerializedName("image_type_id")
    @Expose
    private String imageTypeId;
    @SerializedName("file_url")
    @Expose
    private String fileUrl;
    /**
     * is_active is kept as the raw string from the reply; nothing here turns it into a boolean,
     * and it is null when the key is missing.
     */
    @SerializedName("is_active")
    @Expose
    private String isActive;

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getImageTypeId() {
        return imageTypeId;
    }

    public void setImageTypeId(String imageTypeId) {
        this.imageTypeId = imageTypeId;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }
}
