/*
 * Holds the parsed reply of the gallery image upload. Gson fills the three text fields from the
 * matching JSON keys, and any key missing from the reply leaves its field null.
 */
package com.dalnorel.model.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of addgalleryimage.
 */
public class UploadGalleryImages {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Kept as text straight from gallery_id, with no numeric parsing here.
     */
    @SerializedName("gallery_id")
    @Expose
    private String galleryId;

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

    public String getGalleryId() {
        return galleryId;
    }

    public void setGalleryId(String galleryId) {
        this.galleryId = galleryId;
    }
}
