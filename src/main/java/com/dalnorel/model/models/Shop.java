/*
 * Describes one shop with its contact details, address, coordinates, status and image list. Gson
 * parses it through the @SerializedName keys, and it can also be packed into an Android Parcel and
 * rebuilt through CREATOR. writeToParcel writes the fields in a fixed sequence, and the Parcel
 * constructor reads them back in that same sequence, so the two must change together. Coordinates,
 * ids and codes are all kept as strings.
 */
package com.dalnorel.model.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's shop, as getshop returns it. It is Parcelable because it is passed as a navigation
 * argument. shopType is "1"/"2"/"3"; statusId is "1" once the shop is set up; images holds the logo
 * (image type "1") and the shop photo (image type "2").
 */
public class Shop implements Parcelable {

    @SerializedName("shop_id")
    @Expose
    private String shopId;
    @SerializedName("shop_name")
    @Expose
    private String shopName;
    @SerializedName("contact_phone")
    @Expose
    private String contactPhone;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("shop_type")
    @Expose
    private String shopType;
    @SerializedName("website_url")
    @Expose
    private String websiteUrl;
    @SerializedName("shop_address1")
    @Expose
    private String shopAddress1;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state_id")
    @Expose
    private String stateId;
    @SerializedName("country_code")
    @Expose
    private String countryCode;
    @SerializedName("pin_code")
    @Expose
    private String pinCode;
    /**
     * Latitude and longitude are strings, so any numeric use needs a parse such as
     * Double.parseDouble, which throws on null or malformed text.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("status_id")
    @Expose
    private String statusId;
    /**
     * Null rather than empty when images is absent. writeTypedList and createTypedArrayList carry
     * a null list through the parcel as null.
     */
    @SerializedName("images")
    @Expose
    private List<Image> images = null;

    /**
     * Public no-argument constructor, which Gson can use to create the object before filling its
     * fields, so the null field initialisers take effect.
     */
    public Shop() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected Shop(Parcel in) {
        // Each readString must match the writeString at the same position in writeToParcel.
        // Reading one out of order shifts every later field; swapping city and stateId, for
        // example, would put the state id into city.
        shopId = in.readString();
        shopName = in.readString();
        contactPhone = in.readString();
        email = in.readString();
        shopType = in.readString();
        websiteUrl = in.readString();
        shopAddress1 = in.readString();
        city = in.readString();
        stateId = in.readString();
        countryCode = in.readString();
        pinCode = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        statusId = in.readString();
        // Image.CREATOR rebuilds each element, so Image must itself implement Parcelable. This
        // read has to stay last because writeTypedList is the last write.
        images = in.createTypedArrayList(Image.CREATOR);
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild a Shop from a Parcel.
     * Renaming or removing it makes unparcelling fail at runtime.
     */
    public static final Creator<Shop> CREATOR = new Creator<Shop>() {
        @Override
        public Shop createFromParcel(Parcel in) {
            return new Shop(in);
        }

        @Override
        public Shop[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new Shop[size];
        }
    };

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public void setWebsiteUrl(String websiteUrl) {
        this.websiteUrl = websiteUrl;
    }

    public String getShopAddress1() {
        return shopAddress1;
    }

    public void setShopAddress1(String shopAddress1) {
        this.shopAddress1 = shopAddress1;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    public List<Image> getImages() {
        return images;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in the same order the Parcel constructor reads them. Adding a field
        // means inserting both a write here and a read there at the matching spot.
        dest.writeString(shopId);
        dest.writeString(shopName);
        dest.writeString(contactPhone);
        dest.writeString(email);
        dest.writeString(shopType);
        dest.writeString(websiteUrl);
        dest.writeString(shopAddress1);
        dest.writeString(city);
        dest.writeString(stateId);
        dest.writeString(countryCode);
        dest.writeString(pinCode);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(statusId);
        // Writes each Image through its own writeToParcel. It must stay the last write to match
        // the last read.
        dest.writeTypedList(images);
    }
}
