/*
 * Models a task's status as Gson reads it from JSON. It holds the shop task id and name, planned
 * days from two keys, status id and description, the update date and two sort orders. The only
 * constructor sets the name, days and status id, and every other field stays null until JSON or a
 * setter fills it. Gson finds no no-argument constructor, so it creates instances without calling
 * this one.
 */
package com.dalnorel.model.models.task;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Task {

    @SerializedName("shop_task_id")
    @Expose
    private String shopTaskId;
    @SerializedName("task_name")
    @Expose
    private String taskName;
    /**
     * shop_task_days and task_days are separate keys. Nothing here relates them, so callers choose
     * which one to show or compute with.
     */
    @SerializedName("shop_task_days")
    @Expose
    private String shopTaskDays;
    @SerializedName("task_days")
    @Expose
    private String taskDays;
    @SerializedName("task_status_id")
    @Expose
    private String taskStatusId;
    @SerializedName("task_status_desc")
    @Expose
    private String taskStatusDesc;
    @SerializedName("task_status_update_date")
    @Expose
    private String taskStatusUpdateDate;
    /**
     * Two orderings arrive from JSON, both as text. Numeric sorting needs parsing first, since
     * "10" would otherwise come before "9".
     */
    @SerializedName("shop_sort_order")
    @Expose
    private String shopSortOrder;
    @SerializedName("sort_order")
    @Expose
    private String sortOrder;

    /**
     * Leaves shopTaskId null, so tasks built this way cannot be matched by id to ShopTask or
     * DressTask entries until setShopTaskId is called.
     */
    public Task(String taskName, String taskDays, String taskStatusId) {
        this.taskName = taskName;
        this.taskDays = taskDays;
        this.taskStatusId = taskStatusId;
    }

    public String getShopTaskId() {
        return shopTaskId;
    }

    public void setShopTaskId(String shopTaskId) {
        this.shopTaskId = shopTaskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getShopTaskDays() {
        return shopTaskDays;
    }

    public void setShopTaskDays(String shopTaskDays) {
        this.shopTaskDays = shopTaskDays;
    }

    public String getTaskDays() {
        return taskDays;
    }

    public void setTaskDays(String taskDays) {
        this.taskDays = taskDays;
    }

    public String getTaskStatusId() {
        return taskStatusId;
    }

    public void setTaskStatusId(String taskStatusId) {
        this.taskStatusId = taskStatusId;
    }

    public String getTaskStatusDesc() {
        return taskStatusDesc;
    }

    public void setTaskStatusDesc(String taskStatusDesc) {
        this.taskStatusDesc = taskStatusDesc;
    }

    public String getTaskStatusUpdateDate() {
        return taskStatusUpdateDate;
    }

    public void setTaskStatusUpdateDate(String taskStatusUpdateDate) {
        this.taskStatusUpdateDate = taskStatusUpdateDate;
    }

    public String getShopSortOrder() {
        return shopSortOrder;
    }

    public void setShopSortOrder(String shopSortOrder) {
        this.shopSortOrder = shopSortOrder;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

}
