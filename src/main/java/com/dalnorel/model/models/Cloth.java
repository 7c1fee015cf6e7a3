/*
 * Carries one cloth record between JSON and the app: Gson fills the annotated fields from
 * snake_case keys, and the seven-argument constructor builds the same record in code. Every value,
 * including length and the upload date, is kept as text with no parsing or checking. The file id
 * and image name carry no Expose or SerializedName annotations, unlike the other fields, so a Gson
 * instance built to honour @Expose skips them and they are set through the constructor or their
 * setters.
 */
package com.dalnorel.model.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Cloth {

    public String getFileID() {
        return file_id;
    }

    public void setFileID(String file_id) {
        this.file_id = file_id;
    }

    @Expose
    @SerializedName("length")
    private String length;
    @Expose
    @SerializedName("comments")
    private String comments;
    @Expose
    @SerializedName("is_active")
    private String isActive;
    @Expose
    @SerializedName("date_uploaded")
    private String dateUploaded;


    @Expose
    @SerializedName("cloth_id")
    private String clothId;
    @Expose
    @SerializedName("image_id")
    private String imageId;

    @Expose
    @SerializedName("file_url")
    private String fileUrl;

    /**
     * Package-private and unannotated; setFileID and the seven-argument constructor write it, and
     * getFileID reads it.
     */
    String file_id;

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    private String imageName;

    /**
     * No-argument constructor that Gson can use when building instances from JSON; every field
     * starts null.
     */
    public Cloth() {
    }

    public Cloth(String image) {

    }

    /**
     * Argument order is fileUrl first, then file_id and imageName; isActive and dateUploaded are
     * not among the arguments and stay null.
     */
    public Cloth(String fileUrl, String file_id, String imageName, String length, String comments, String clothId, String imageID) {
        this.file_id = file_id;
        this.fileUrl = fileUrl;
        this.imageName = imageName;
        this.length = length;
        this.comments = comments;
        this.clothId = clothId;
        this.imageId = imageID;
    }

    public String getClothId() {
        return clothId;
    }

    public void setClothId(String clothId) {
        this.clothId = clothId;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getDateUploaded() {
        return dateUploaded;
    }

    public void setDateUploaded(String dateUploaded) {
        this.dateUploaded = dateUploaded;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
