/*
 * Holds the reply of saving a dress: status, message and the dress id, all kept as text.
 */
package com.dalnorel.model.models.dress;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of savedress.
 */
public class SaveDressResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Text taken from dress_id. It is null when the key is absent, so check it before use.
     */
    @SerializedName("dress_id")
    @Expose
    private String dressId;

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

    public String getDressId() {
        return dressId;
    }

    public void setDressId(String dressId) {
        this.dressId = dressId;
    }
}
