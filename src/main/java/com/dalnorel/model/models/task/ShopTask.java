/*
 * Models a task a shop defines, with its name, planned days, position and active state, which Gson
 * maps from snake_case JSON keys. Three constructors cover building one without an id, one with an
 * id, and one that also carries the creation date and active value. All values are Strings, so
 * callers parse days, dates and sort order themselves, and Gson creates parsed instances without
 * calling any of these constructors.
 */
package com.dalnorel.model.models.task;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShopTask {

    @SerializedName("shop_task_id")
    @Expose
    private String shopTaskId;
    @SerializedName("shop_id")
    @Expose
    private String shopId;
    @SerializedName("task_name")
    @Expose
    private String taskName;
    @SerializedName("task_days")
    @Expose
    private String taskDays;
    @SerializedName("date_created")
    @Expose
    private String dateCreated;
    /**
     * Held as text, so sorting by it without parsing puts "10" before "2".
     */
    @SerializedName("sort_order")
    @Expose
    private String sortOrder;
    /**
     * Text rather than a boolean, so callers compare its string value. It stays null for tasks
     * built with the first two constructors.
     */
    @SerializedName("is_active")
    @Expose
    private String isActive;

    /**
     * Leaves shopTaskId, dateCreated and isActive null, so code that keys on the id must not rely
     * on it for objects made here.
     */
    public ShopTask(String shopId, String taskName, String taskDays, String sortOrder) {
        this.shopId = shopId;
        this.taskName = taskName;
        this.taskDays = taskDays;
        this.sortOrder = sortOrder;
    }

    public ShopTask(String shopTaskId, String shopId, String taskName, String taskDays, String sortOrder) {
        this.shopTaskId = shopTaskId;
        this.shopId = shopId;
        this.taskName = taskName;
        this.taskDays = taskDays;
        this.sortOrder = sortOrder;
    }

    public ShopTask(String shopTaskId, String shopId, String taskName, String taskDays, String dateCreated, String sortOrder, String isActive) {
        this.shopTaskId = shopTaskId;
        this.shopId = shopId;
        this.taskName = taskName;
        this.taskDays = taskDays;
        this.dateCreated = dateCreated;
        this.sortOrder = sortOrder;
        this.isActive = isActive;
    }

    public String getShopTaskId() {
        return shopTaskId;
    }

    public void setShopTaskId(String shopTaskId) {
        this.shopTaskId = shopTaskId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskDays() {
        return taskDays;
    }

    public void setTaskDays(String taskDays) {
        this.taskDays = taskDays;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

}
