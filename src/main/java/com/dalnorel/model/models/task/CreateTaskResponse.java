/*
 * Maps a reply with a status, a message and a list of strings under shop_tasks, each filled by
 * Gson from its named key.
 */
package com.dalnorel.model.models.task;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of createshoptasks and updateshoptasks: the ids of the shop tasks saved.
 */
public class CreateTaskResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The elements are plain strings, so a JSON number in the array is read as its text. The list
     * is null when the key is absent.
     */
    @SerializedName("shop_tasks")
    @Expose
    private List<String> shopTasks = null;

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

    public List<String> getShopTasks() {
        return shopTasks;
    }

    public void setShopTasks(List<String> shopTasks) {
        this.shopTasks = shopTasks;
    }
}
