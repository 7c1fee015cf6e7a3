/*
 * Holds one gallery image entry, filled by Gson from snake_case JSON keys or built in code through
 * constructors that each set a different subset of fields. Values such as the favourite flag and
 * image type id are strings, and any field a constructor does not take stays null.
 */
package com.dalnorel.model.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GalleryList {

    public GalleryList(){

    }

    /**
     * Sets the favourite flag, image type and URL, leaving galleryId null.
     */
    public GalleryList(String isFavorite, String imageTypeId, String fileUrl) {
        this.isFavorite = isFavorite;
        this.imageTypeId = imageTypeId;
        this.fileUrl = fileUrl;

    }

    /**
     * Adds galleryId as the third argument; across these constructors the file URL is always the
     * last argument.
     */
    public GalleryList(String isFavorite, String imageTypeId,String galleryId, String fileUrl) {
        this.isFavorite = isFavorite;
        this.imageTypeId = imageTypeId;
        this.galleryId = galleryId;
        this.fileUrl = fileUrl;

    }

    /**
     * Sets only id and URL, so isFavorite and imageTypeId are null and any caller comparing them
     * must handle that.
     */
    public GalleryList(String galleryId, String fileUrl) {
        this.galleryId = galleryId;
        this.fileUrl = fileUrl;

    }

    @Expose
    @SerializedName("gallery_id")
    private String galleryId;
    @Expose
    @SerializedName("image_name")
    private String imageName;
    /**
     * The favourite flag is stored as raw text from is_favorite; no boolean conversion happens
     * here.
     */
    @Expose
    @SerializedName("is_favorite")
    private String isFavorite;
    @Expose
    @SerializedName("image_type_id")
    private String imageTypeId;
    @Expose
    @SerializedName("file_url")
    private String fileUrl;
    @Expose
    @SerializedName("date_uploaded")
    private String dateUploaded;
    @Expose
    @SerializedName("status_id")
    private String statusId;

    public String getGalleryId() {
        return galleryId;
    }

    public void setGalleryId(String galleryId) {
        this.galleryId = galleryId;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(String isFavorite) {
        this.isFavorite = isFavorite;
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

    public String getDateUploaded() {
        return dateUploaded;
    }

    public void setDateUploaded(String dateUploaded) {
        this.dateUploaded = dateUploaded;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }
}
