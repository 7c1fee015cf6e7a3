/*
 * Carries no Gson annotations and is filled through its constructor. The badge initial is passed
 * in ready-made, not worked out from contactName, so the two can disagree if only one of them is
 * changed by its setter.
 */
package com.dalnorel.model.models;

import java.util.List;

/**
 * A row of the customer list: the customer with the initials shown in its badge.
 */
public class ContactItem {

    /**
     * Set by the caller. setContactName leaves it unchanged, so a renamed contact keeps its old
     * initial until setContactInitial is called too.
     */
    private String contactInitial;
    private String contactName;
    private String contactNo;
    private String genderId;
    private String customerId;
    private String email;
    private String address;
    /**
     * The initializer is overwritten by the constructor, so this holds whatever list the caller
     * passed, null included. The reference is kept, not copied, so later changes to that list show
     * here.
     */
    private List<Image> images = null;

    public ContactItem(String contactInitial, String contactName, String contactNo, String genderId,
                       String customerId, String email, String address, List<Image> images) {
        this.contactInitial = contactInitial;
        this.contactName = contactName;
        this.contactNo = contactNo;
        this.genderId = genderId;
        this.customerId = customerId;
        this.email = email;
        this.address = address;
        this.images = images;
    }

    public String getContactInitial() {
        return contactInitial;
    }

    public void setContactInitial(String contactInitial) {
        this.contactInitial = contactInitial;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public String getGenderId() {
        return genderId;
    }

    public void setGenderId(String genderId) {
        this.genderId = genderId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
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

    public List<Image> getImages() {
        return images;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }
}
