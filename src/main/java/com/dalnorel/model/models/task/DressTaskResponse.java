/*
 * Maps a reply with a status, a message, one TasksDressItem object under dress_item and a list of
 * DressTask entries under dress_tasks. Gson fills all of them from their named keys.
 */
package com.dalnorel.model.models.task;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getorderdresstasks. dressTasks is null when the shop has no tasks.
 */
public class DressTaskResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when dress_item is absent. It is read independently of dressTasks, so one can be
     * present without the other.
     */
    @SerializedName("dress_item")
    @Expose
    private TasksDressItem dressItem;
    /**
     * Null when dress_tasks is absent or null, so callers must check before iterating. An empty
     * array gives an empty list instead.
     */
    @SerializedName("dress_tasks")
    @Expose
    private List<DressTask> dressTasks = null;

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

    public TasksDressItem getDressItem() {
        return dressItem;
    }

    public void setDressItem(TasksDressItem dressItem) {
        this.dressItem = dressItem;
    }

    public List<DressTask> getDressTasks() {
        return dressTasks;
    }

    public void setDressTasks(List<DressTask> dressTasks) {
        this.dressTasks = dressTasks;
    }
}
