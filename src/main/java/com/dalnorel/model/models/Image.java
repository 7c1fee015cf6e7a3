package com.dalnorel.model.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * There is no no-arg constructor, so Gson creates instances without running any constructor.
 * Fields missing from the JSON stay null.
 */
public class Image {

    @Expose
    @SerializedName("shop_image_id")
    private String shopImageId;
    @Expose
    @SerializedName("customer_image_id")
    private String customerImageId;
    @Expose
    @SerializedName("file_id")
    private String fileId;
    @Expose
    @SerializedName("image_type_id")
    private String imageTypeId;
    @Expose
    @SerializedName("image_url")
    private String imageUrl;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Expose
    @SerializedName("file_name")
    private String fileName;

    /**
     * Sets only the type and URL. The ids and fileName stay null until they are set or
     * deserialized.
     */
    public Image(String imageTypeId, String imageUrl) {
        this.imageTypeId = imageTypeId;
        this.imageUrl = imageUrl;
    }

    public String getShopImageId() {
        return shopImageId;
    }

    public void setShopImageId(String shopImageId) {
        this.shopImageId = shopImageId;
    }

    public String getCustomerImageId() {
        return customerImageId;
    }

    public void setCustomerImageId(String customerImageId) {
        this.customerImageId = customerImageId;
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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
