/*
 * A Gson-mapped record for one dress type, holding its id, name, gender id and default price, all
 * as strings that keep whatever text the JSON carried.
 */
package com.dalnorel.model.models.dress;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Dress {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("dress_name")
    private String dressName;
    @Expose
    @SerializedName("gender_id")
    private String genderId;
    /**
     * Starts as "0". Objects built by Gson through the no-argument constructor keep that value
     * when the JSON has no default_price key.
     */
    @Expose
    @SerializedName("default_price")
    private String defaultPrice = "0";

    /**
     * Gson can use this constructor, so the field initializers above run before the JSON values
     * are applied.
     */
    public Dress() {
    }

    /**
     * Replaces the "0" default with whatever is passed in, including null.
     */
    public Dress(String id, String dressName, String genderId, String defaultPrice) {
        this.id = id;
        this.dressName = dressName;
        this.genderId = genderId;
        this.defaultPrice = defaultPrice;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDressName() {
        return dressName;
    }

    public void setDressName(String dressName) {
        this.dressName = dressName;
    }

    public String getGenderId() {
        return genderId;
    }

    public void setGenderId(String genderId) {
        this.genderId = genderId;
    }

    public String getDefaultPrice() {
        return defaultPrice;
    }

    public void setDefaultPrice(String defaultPrice) {
        this.defaultPrice = defaultPrice;
    }

}
