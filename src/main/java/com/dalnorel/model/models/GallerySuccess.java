/*
 * Wraps a gallery reply: status, message and the gallery array, with each element parsed into a
 * GalleryList.
 */
package com.dalnorel.model.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getgalleryimages and getfavotitegalleryimages.
 */
public class GallerySuccess {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The same class serves both gallery calls, so any difference between them lies in the
     * entries, not the shape. The list is null when the gallery key is missing.
     */
    @SerializedName("gallery")
    @Expose
    private List<GalleryList> gallery = null;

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

    public List<GalleryList> getGallery() {
        return gallery;
    }

    public void setGallery(List<GalleryList> gallery) {
        this.gallery = gallery;
    }
}
