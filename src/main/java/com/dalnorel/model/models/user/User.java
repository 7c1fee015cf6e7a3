/*
 * Represents a user record whose fields map to snake_case JSON keys through Gson, plus a local
 * inSales flag with no binding annotations. The constructor fills the identity, contact and role
 * fields. The join date and status id are set only through their setters or by deserialization.
 * Each accessor reads or writes one field directly, with no validation.
 */
package com.dalnorel.model.models.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User {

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
    @SerializedName("join_date")
    @Expose
    private String joinDate;
    @SerializedName("status_id")
    @Expose
    private String statusId;
    @SerializedName("role_id")
    @Expose
    private String roleId;
    @SerializedName("created_by_user_id")
    @Expose
    private String createdByUserId;

    @SerializedName("role_name")
    @Expose
    private String roleName;
    private boolean inSales=false;

    /**
     * Takes nine values but not joinDate or statusId, which stay null after construction. The
     * parameters run userType, roleId, createdByUserId, roleName, which is not the order the
     * fields are declared in, so positional callers must follow this signature. The class has no
     * no-argument constructor, so Gson creates instances without calling this one and sets only
     * the fields found in the JSON.
     */
    public User(String userId, String userFullName, String countryCode, String mobileNumber, String email,
                String userType,String roleId,String createdByUserId,String roleName) {
        this.userId = userId;
        this.userFullName = userFullName;
        this.countryCode = countryCode;
        this.mobileNumber = mobileNumber;
        this.email = email;
        this.userType = userType;
        this.roleId = roleId;
        this.createdByUserId = createdByUserId;
        this.roleName = roleName;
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

    public String getJoinDate() {
        return joinDate;
    }

    public void setJoinDate(String joinDate) {
        this.joinDate = joinDate;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getCreatedByUserId() {
        return createdByUserId;
    }

    public void setCreatedByUserId(String createdByUserId) {
        this.createdByUserId = createdByUserId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public boolean isInSales() {
        return inSales;
    }

    /**
     * This is the only way inSales changes after construction.
     */
    public void setInSales(boolean inSales) {
        this.inSales = inSales;
    }
}
