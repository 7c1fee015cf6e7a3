/*
 * Receives the login reply from Gson, which fills status, message and the nested LoginUser by the
 * keys in each @SerializedName. The class only stores and returns what was parsed, so status and
 * user can be null.
 */
package com.dalnorel.model.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of login: the user the mobile number belongs to.
 */
public class LoginResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the user key is absent from the reply.
     */
    @SerializedName("user")
    @Expose
    private LoginUser user;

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

    public LoginUser getUser() {
        return user;
    }

    public void setUser(LoginUser user) {
        this.user = user;
    }
}
