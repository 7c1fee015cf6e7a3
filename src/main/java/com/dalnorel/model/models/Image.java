/*
 * Models an image record that Gson reads from JSON and that Android components pass between them
 * as a Parcelable. All six fields go through the parcel: writeToParcel writes them, and the Parcel
 * constructor that CREATOR calls reads them back in the same order. The two-argument constructor
 * builds an image from a type id and URL, leaving the ids and file name null.
 */
package com.dalnorel.model.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Image implements Parcelable {

    /**
     * Both shop_image_id and customer_image_id exist as keys; nothing here requires either one to
     * be set.
     */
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
     * Only type and URL are set; the other four fields stay null and are parcelled as nulls.
     */
    public Image(String imageTypeId, String imageUrl) {
        this.imageTypeId = imageTypeId;
        this.imageUrl = imageUrl;
    }

    /**
     * Reads the fields in the order writeToParcel writes them (Shop carries its images in a parcel).
     */
    protected Image(Parcel in) {
        shopImageId = in.readString();
        customerImageId = in.readString();
        fileId = in.readString();
        imageTypeId = in.readString();
        imageUrl = in.readString();
        fileName = in.readString();
    }

    /**
     * Android reads this static CREATOR to rebuild Image objects and arrays of them.
     */
    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    /**
     * Returns 0 since only strings are written and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Adding a field means writing it at the same position here and reading it there in the Parcel
     * constructor, or every later value shifts into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shopImageId);
        dest.writeString(customerImageId);
        dest.writeString(fileId);
        dest.writeString(imageTypeId);
        dest.writeString(imageUrl);
        dest.writeString(fileName);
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
