/*
 * Maps a Gson money object as a currency code plus a value kept as a string.
 */
package com.dalnorel.model.models.plans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Amount {

    /**
     * Both fields are public and have no setters, so callers can write them directly.
     */
    @SerializedName("currency_code")
    @Expose
    public String currencyCode;
    @SerializedName("value")
    @Expose
    public String value;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getValue() {
        return value;
    }
}
