/*
 * Models one task on one order's dress, joining a shop task's name, planned days and sort order
 * with this dress's status, start and end records. Gson fills the annotated fields from their
 * snake_case JSON keys, while three constructors let code build entries by hand with different
 * subsets of fields. daysValue and isCheckCheckOrNot lack Expose and SerializedName, so Gson
 * handles them only under their Java names, and skips them entirely if it excludes unexposed
 * fields. Every value except the flag is a String, so callers parse dates, days and ids
 * themselves.
 */
package com.dalnorel.model.models.task;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DressTask {

    /**
     * Uses the same JSON key as the id in ShopTask and Task, so entries of these types can be
     * matched on it.
     */
    @SerializedName("shop_task_id")
    @Expose
    private String shopTaskId;
    @SerializedName("task_name")
    @Expose
    private String taskName;
    @SerializedName("dress_task_id")
    @Expose
    private String dressTaskId;
    @SerializedName("order_dress_id")
    @Expose
    private String orderDressId;
    /**
     * task_days and shop_task_days come from separate keys. Both are text, and nothing here keeps
     * them equal or compares them.
     */
    @SerializedName("task_days")
    @Expose
    private String taskDays;
    /**
     * Status is held both as an id and as a description. Each setter changes only its own field,
     * so updating one leaves the other stale until it is also set.
     */
    @SerializedName("task_status_id")
    @Expose
    private String taskStatusId;
    @SerializedName("task_status_update_date")
    @Expose
    private String taskStatusUpdateDate;
    /**
     * The start and end records each keep a user id, a name and a time as separate strings.
     * Nothing ties them together, so all three should be set together.
     */
    @SerializedName("task_start_by_user_id")
    @Expose
    private String taskStartByUserId;
    @SerializedName("task_start_by")
    @Expose
    private String taskStartBy;
    @SerializedName("task_start_time")
    @Expose
    private String taskStartTime;
    @SerializedName("task_end_by_user_id")
    @Expose
    private String taskEndByUserId;
    @SerializedName("task_end_by")
    @Expose
    private String taskEndBy;
    @SerializedName("task_end_time")
    @Expose
    private String taskEndTime;
    @SerializedName("task_end_comments")
    @Expose
    private String taskEndComments;
    /**
     * None of the constructors sets this field; it gets a value only from JSON or from its setter.
     */
    @SerializedName("task_assigned_to_user_id")
    @Expose
    private String taskAssignedToUserId;
    @SerializedName("task_status_desc")
    @Expose
    private String taskStatusDesc;
    /**
     * sort_order and shop_sort_order are distinct keys, so sorting code must pick one. Both
     * compare as text unless parsed, for example "10" sorts before "9".
     */
    @SerializedName("sort_order")
    @Expose
    private String sortOrder;
    @SerializedName("shop_task_days")
    @Expose
    private String shopTaskDays;
    /**
     * Set only by the second constructor and setDaysValue. It stays null for objects from the
     * other constructors and for JSON without a daysValue key.
     */
    private String daysValue;

    public boolean isCheckCheckOrNot() {
        return isCheckCheckOrNot;
    }

    public void setCheckCheckOrNot(boolean checkCheckOrNot) {
        isCheckCheckOrNot = checkCheckOrNot;
    }

    /**
     * Declared below its accessors but initialised before any constructor body runs. Gson finds no
     * no-argument constructor and allocates instances without running initialisers, which still
     * leaves this field at its default of false.
     */
    private boolean isCheckCheckOrNot = false;

    public String getShopSortOrder() {
        return shopSortOrder;
    }

    public void setShopSortOrder(String shopSortOrder) {
        this.shopSortOrder = shopSortOrder;
    }

    /**
     * Declared after the accessors that use it. Gson binds it by the shop_sort_order key
     * regardless of where it sits in the class.
     */
    @SerializedName("shop_sort_order")
    @Expose
    private String shopSortOrder;

    /**
     * Sets every task record field except the assignee, daysValue, the flag and shopSortOrder,
     * which stay null or false. All arguments are positional Strings, so swapping two, such as the
     * start and end times, still compiles.
     */
    public DressTask(String shopTaskId, String taskName, String dressTaskId, String orderDressId, String taskDays, String taskStatusId, String taskStatusUpdateDate, String taskStartByUserId, String taskStartBy, String taskStartTime, String taskEndByUserId, String taskEndBy, String taskEndTime, String taskEndComments, String taskStatusDesc, String sortOrder, String shopTaskDays) {
        this.shopTaskId = shopTaskId;
        this.taskName = taskName;
        this.dressTaskId = dressTaskId;
        this.orderDressId = orderDressId;
        this.taskDays = taskDays;
        this.taskStatusId = taskStatusId;
        this.taskStatusUpdateDate = taskStatusUpdateDate;
        this.taskStartByUserId = taskStartByUserId;
        this.taskStartBy = taskStartBy;
        this.taskStartTime = taskStartTime;
        this.taskEndByUserId = taskEndByUserId;
        this.taskEndBy = taskEndBy;
        this.taskEndTime = taskEndTime;
        this.taskEndComments = taskEndComments;
        this.taskStatusDesc = taskStatusDesc;
        this.sortOrder = sortOrder;
        this.shopTaskDays = shopTaskDays;
    }

    /**
     * Fills identity, days, status and ordering plus daysValue, the flag and shopSortOrder. All
     * start, end, comment and update-date fields stay null.
     */
    public DressTask(String shopTaskId, String taskName, String dressTaskId, String orderDressId, String taskDays, String taskStatusId, String taskStatusDesc, String sortOrder, String daysValue, String shopTaskDays, boolean isCheckCheckOrNot, String shopSortOrder) {
        this.shopTaskId = shopTaskId;
        this.taskName = taskName;
        this.dressTaskId = dressTaskId;
        this.orderDressId = orderDressId;
        this.taskDays = taskDays;
        this.taskStatusId = taskStatusId;
        this.taskStatusDesc = taskStatusDesc;
        this.sortOrder = sortOrder;
        this.daysValue = daysValue;
        this.shopTaskDays = shopTaskDays;
        this.isCheckCheckOrNot = isCheckCheckOrNot;
        this.shopSortOrder = shopSortOrder;
    }

    /**
     * Sets only the name, days, status id and update date. All ids, including shopTaskId and
     * dressTaskId, stay null, so such an entry cannot be matched to others by id.
     */
    public DressTask(String taskName, String taskDays, String taskStatusId, String taskStatusUpdateDate) {
        this.taskName = taskName;
        this.taskDays = taskDays;
        this.taskStatusId = taskStatusId;
        this.taskStatusUpdateDate = taskStatusUpdateDate;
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

    public String getDressTaskId() {
        return dressTaskId;
    }

    public void setDressTaskId(String dressTaskId) {
        this.dressTaskId = dressTaskId;
    }

    public String getOrderDressId() {
        return orderDressId;
    }

    public void setOrderDressId(String orderDressId) {
        this.orderDressId = orderDressId;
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

    public String getTaskStatusUpdateDate() {
        return taskStatusUpdateDate;
    }

    public void setTaskStatusUpdateDate(String taskStatusUpdateDate) {
        this.taskStatusUpdateDate = taskStatusUpdateDate;
    }

    public String getTaskStartByUserId() {
        return taskStartByUserId;
    }

    public void setTaskStartByUserId(String taskStartByUserId) {
        this.taskStartByUserId = taskStartByUserId;
    }

    public String getTaskStartBy() {
        return taskStartBy;
    }

    public void setTaskStartBy(String taskStartBy) {
        this.taskStartBy = taskStartBy;
    }

    public String getTaskStartTime() {
        return taskStartTime;
    }

    public void setTaskStartTime(String taskStartTime) {
        this.taskStartTime = taskStartTime;
    }

    public String getTaskEndByUserId() {
        return taskEndByUserId;
    }

    public void setTaskEndByUserId(String taskEndByUserId) {
        this.taskEndByUserId = taskEndByUserId;
    }

    public String getTaskEndBy() {
        return taskEndBy;
    }

    public void setTaskEndBy(String taskEndBy) {
        this.taskEndBy = taskEndBy;
    }

    public String getTaskEndTime() {
        return taskEndTime;
    }

    public void setTaskEndTime(String taskEndTime) {
        this.taskEndTime = taskEndTime;
    }

    public String getTaskEndComments() {
        return taskEndComments;
    }

    public void setTaskEndComments(String taskEndComments) {
        this.taskEndComments = taskEndComments;
    }

    public String getTaskAssignedToUserId() {
        return taskAssignedToUserId;
    }

    public void setTaskAssignedToUserId(String taskAssignedToUserId) {
        this.taskAssignedToUserId = taskAssignedToUserId;
    }

    public String getTaskStatusDesc() {
        return taskStatusDesc;
    }

    public void setTaskStatusDesc(String taskStatusDesc) {
        this.taskStatusDesc = taskStatusDesc;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getDaysValue() {
        return daysValue;
    }

    public void setDaysValue(String daysValue) {
        this.daysValue = daysValue;
    }

    public String getShopTaskDays() {
        return shopTaskDays;
    }

    public void setShopTaskDays(String shopTaskDays) {
        this.shopTaskDays = shopTaskDays;
    }
}
