/*
 * One permission entry as Gson parses it. Both values are matched by the permission and
 * permission_desc keys in the @SerializedName annotations and kept as strings.
 */
package com.dalnorel.model.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A permission: permission is its id, permissionDesc its label.
 */
public class Permission {

    /**
     * The field shares the class's name; getPermission returns this string, not a Permission
     * object.
     */
    @SerializedName("permission")
    @Expose
    private String permission;
    @SerializedName("permission_desc")
    @Expose
    private String permissionDesc;

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public String getPermissionDesc() {
        return permissionDesc;
    }

    public void setPermissionDesc(String permissionDesc) {
        this.permissionDesc = permissionDesc;
    }
}
