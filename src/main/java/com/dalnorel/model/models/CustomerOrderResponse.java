/*
 * Wraps the active-order check: status, message and a count kept as text.
 */
package com.dalnorel.model.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of checkactiveorders: the number of the customer's open orders, "0" when none.
 */
public class CustomerOrderResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * A string, not a number. Compare it with "0" via equals(), or parse it: Integer.parseInt("3")
     * gives 3, and a null count throws NumberFormatException.
     */
    @SerializedName("count")
    @Expose
    private String count;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
