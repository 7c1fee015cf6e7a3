/*
 * Maps a reply with a status, a message and a list of Permission objects from the shared models
 * package. Gson sets each from the key in its @SerializedName.
 */
package com.dalnorel.model.models.user;

import com.dalnorel.model.models.Permission;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getuserpermissions: the permissions of one user.
 */
public class UserPermissionResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the permissions key is absent and empty for an empty array, so code that treats no
     * entries as no access must handle both cases.
     */
    @SerializedName("permissions")
    @Expose
    private List<Permission> permissions = null;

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

    public List<Permission> getPermissions() {
        return permissions;
    }

    public void setPermissions(List<Permission> permissions) {
        this.permissions = permissions;
    }
}
