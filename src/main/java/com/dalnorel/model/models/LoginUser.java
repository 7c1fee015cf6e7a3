/*
 * Describes a signed-in user, filled by Gson from the snake_case JSON keys in the @SerializedName
 * annotations and passed between Android components as a Parcelable. writeToParcel writes eleven
 * strings and the Parcel constructor reads them back in the same sequence, so the two must be kept
 * in step. The permissions list takes part in JSON mapping but not in the Parcel, so a copy
 * rebuilt from a Parcel has null permissions. The public constructor sets ten fields and leaves
 * shopId null until setShopId or JSON supplies it.
 */
package com.dalnorel.model.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginUser implements Parcelable {

    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("user_full_name")
    @Expose
    private String userFullName;
    @SerializedName("country_code")
    @Expose
    private String countryCode;
    @SerializedName("mobile_number")
    @Expose
    private String mobileNumber;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("user_type")
    @Expose
    private String userType;
    @SerializedName("profile_pic_file")
    @Expose
    private String profilePicFile;
    @SerializedName("join_date")
    @Expose
    private String joinDate;
    @SerializedName("created_by_user_id")
    @Expose
    private String createdByUserId;
    @SerializedName("status_id")
    @Expose
    private String statusId;
    @SerializedName("shop_id")
    @Expose
    private String shopId;

    /**
     * Starts null, and stays null when the JSON lacks the key or the object was rebuilt from a
     * Parcel.
     */
    @SerializedName("permissions")
    @Expose
    private List<Permission> permissions = null;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Inserting or reordering a read
     * without the matching write shifts every later field into the wrong member.
     */
    protected LoginUser(Parcel in) {
        userId = in.readString();
        userFullName = in.readString();
        countryCode = in.readString();
        mobileNumber = in.readString();
        email = in.readString();
        userType = in.readString();
        profilePicFile = in.readString();
        joinDate = in.readString();
        createdByUserId = in.readString();
        statusId = in.readString();
        shopId = in.readString();
    }

    /**
     * Android looks up this static CREATOR by name to rebuild LoginUser objects from a Parcel.
     * newArray returns an array of nulls for the framework to fill.
     */
    public static final Creator<LoginUser> CREATOR = new Creator<LoginUser>() {
        @Override
        public LoginUser createFromParcel(Parcel in) {
            return new LoginUser(in);
        }

        @Override
        public LoginUser[] newArray(int size) {
            return new LoginUser[size];
        }
    };

    /**
     * shopId is not a parameter, so it is null after this constructor.
     */
    public LoginUser(String userId, String userFullName, String countryCode, String mobileNumber, String email, String userType, String profilePicFile, String joinDate, String createdByUserId, String statusId) {
        this.userId = userId;
        this.userFullName = userFullName;
        this.countryCode = countryCode;
        this.mobileNumber = mobileNumber;
        this.email = email;
        this.userType = userType;
        this.profilePicFile = profilePicFile;
        this.joinDate = joinDate;
        this.createdByUserId = createdByUserId;
        this.statusId = statusId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserFullName() {
        return userFullName;
    }

    public void setUserFullName(String userFullName) {
        this.userFullName = userFullName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getProfilePicFile() {
        return profilePicFile;
    }

    public void setProfilePicFile(String profilePicFile) {
        this.profilePicFile = profilePicFile;
    }

    public String getJoinDate() {
        return joinDate;
    }

    public void setJoinDate(String joinDate) {
        this.joinDate = joinDate;
    }

    public String getCreatedByUserId() {
        return createdByUserId;
    }

    public void setCreatedByUserId(String createdByUserId) {
        this.createdByUserId = createdByUserId;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public List<Permission> getPermissions() {
        return permissions;
    }

    public void setPermissions(List<Permission> permissions) {
        this.permissions = permissions;
    }

    /**
     * 0 means the parcel holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. Each field is written as a possibly-null string, in the order the Parcel
     * constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(userFullName);
        dest.writeString(countryCode);
        dest.writeString(mobileNumber);
        dest.writeString(email);
        dest.writeString(userType);
        dest.writeString(profilePicFile);
        dest.writeString(joinDate);
        dest.writeString(createdByUserId);
        dest.writeString(statusId);
        // shopId is written last and read last, so a new field has to be appended to both methods
        // together.
        dest.writeString(shopId);
    }
}
