/*
 * Maps a reply with a status, a message and a list of User entries under users, filled by Gson.
 */
package com.dalnorel.model.models.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getusersbyshop and getassignableusersbyshop.
 */
public class UsersListResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the users key is absent or null, and empty for an empty array, so callers must
     * check for null before counting or iterating.
     */
    @SerializedName("users")
    @Expose
    private List<User> users = null;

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

    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }
}
