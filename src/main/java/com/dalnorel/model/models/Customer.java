/*
 * Holds one customer record parsed from JSON, with every value a string apart from the image list.
 * Fields are matched to reply keys by @SerializedName, so a Java field can be renamed without
 * changing parsing, while changing an annotation value stops that key from being read.
 */
package com.dalnorel.model.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A customer of the shop. dob is "0000-00-00" when not known. customerNickname is the label
 * shown in customer pickers and the key the customer list is sorted by; the server sends it.
 */
public class Customer {

    /**
     * customer_id and shop_id are text ids; compare them with equals(), not ==, since each parse
     * makes new String objects.
     */
    @SerializedName("customer_id")
    @Expose
    private String customerId;
    @SerializedName("shop_id")
    @Expose
    private String shopId;
    @SerializedName("full_name")
    @Expose
    private String fullName;
    @SerializedName("mobile_number")
    @Expose
    private String mobileNumber;
    @SerializedName("gender_id")
    @Expose
    private String genderId;
    /**
     * The placeholder "0000-00-00" is not a real date, and LocalDate.parse throws on it, so check
     * for it before parsing.
     */
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * Null when the reply omits cust_gstin; nothing here checks its format.
     */
    @SerializedName("cust_gstin")
    @Expose
    private String custGstin;
    /**
     * Null rather than empty when the images key is missing, so iterate only after a null check.
     */
    @SerializedName("images")
    @Expose
    private List<Image> images = null;
    /**
     * Null when the key is missing. A sort that calls compareTo on it then throws
     * NullPointerException, so such a sort needs a null check.
     */
    @SerializedName("customer_nickname")
    @Expose
    private String customerNickname;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getGenderId() {
        return genderId;
    }

    public void setGenderId(String genderId) {
        this.genderId = genderId;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCustGstin() {
        return custGstin;
    }

    public void setCustGstin(String custGstin) {
        this.custGstin = custGstin;
    }

    public List<Image> getImages() {
        return images;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public String getCustomerNickname() {
        return customerNickname;
    }

    public void setCustomerNickname(String customerNickname) {
        this.customerNickname = customerNickname;
    }
}
