/*
 * Maps a reply with a status, a message and a list of ShopTask entries under shop_tasks, filled by
 * Gson.
 */
package com.dalnorel.model.models.task;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getshoptasks.
 */
public class ShopTasksResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Uses the same key, shop_tasks, as CreateTaskResponse, but here each element is a ShopTask
     * object rather than a string. The list is null when the key is absent.
     */
    @SerializedName("shop_tasks")
    @Expose
    private List<ShopTask> shopTasks = null;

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

    public List<ShopTask> getShopTasks() {
        return shopTasks;
    }

    public void setShopTasks(List<ShopTask> shopTasks) {
        this.shopTasks = shopTasks;
    }
}
