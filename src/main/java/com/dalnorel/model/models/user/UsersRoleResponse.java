/*
 * Maps a reply with a status, a message and a list of Role entries under roles. Each Role holds an
 * id and a name as text.
 */
package com.dalnorel.model.models.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getroles.
 */
public class UsersRoleResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when roles is absent from the reply; an empty JSON array gives an empty list instead.
     */
    @SerializedName("roles")
    @Expose
    private List<Role> roles = null;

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

    public List<Role> getRoles() {
        return roles;
    }

    public void setRoles(List<Role> roles) {
        this.roles = roles;
    }
}
