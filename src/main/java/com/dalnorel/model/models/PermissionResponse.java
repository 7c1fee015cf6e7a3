/*
 * Gson fills this holder from the permission-list reply, finding each field by its @SerializedName
 * key. The permissions array becomes a list of Permission objects in array order, and status and
 * message are plain strings.
 */
package com.dalnorel.model.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getpermissions and getrolepermissions.
 */
public class PermissionResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the reply lacks the permissions key, so callers must check it before iterating.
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
