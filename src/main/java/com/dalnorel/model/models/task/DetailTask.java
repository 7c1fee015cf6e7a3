/*
 * Carries one dress item of an order together with its customer, dates, price, image link and task
 * list. It is filled either by Gson from the keys in each @SerializedName or by the constructor
 * that takes every field. Apart from tasks and delayedDays, every value is raw text, so whoever
 * uses the dates and the price must parse them. delayedDays is the only field without annotations,
 * and nothing here derives it from the date fields; it is set through the constructor or its
 * setter.
 */
package com.dalnorel.model.models.task;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A dress item in the task lists, with its order, customer and tasks. delayedDays is worked
 * out by the screens and is not sent by the server.
 */
public class DetailTask {

    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("order_no")
    @Expose
    private String orderNo;
    @SerializedName("customer_id")
    @Expose
    private String customerId;
    @SerializedName("customer_name")
    @Expose
    private String customerName;
    @SerializedName("customer_mobile")
    @Expose
    private String customerMobile;
    @SerializedName("order_date")
    @Expose
    private String orderDate;
    /**
     * One of two status codes. This one comes from order_status_id and statusId comes from
     * status_id; the class keeps them apart and never compares or syncs them.
     */
    @SerializedName("order_status_id")
    @Expose
    private String orderStatusId;
    @SerializedName("order_dress_id")
    @Expose
    private String orderDressId;
    @SerializedName("dress_id")
    @Expose
    private String dressId;
    @SerializedName("dress_name")
    @Expose
    private String dressName;
    @SerializedName("price")
    @Expose
    private String price;
    /**
     * Raw date text. Changing it does not touch delayedDays, which has to be updated separately if
     * it is meant to follow this date.
     */
    @SerializedName("expected_delivery_date")
    @Expose
    private String expectedDeliveryDate;
    @SerializedName("expected_completion_date")
    @Expose
    private String expectedCompletionDate;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    @SerializedName("status_id")
    @Expose
    private String statusId;
    /**
     * Null when the tasks key is missing or null in the JSON, so callers must check before
     * iterating.
     */
    @SerializedName("tasks")
    @Expose
    private List<Task> tasks = null;
    private int delayedDays;

    /**
     * Assigns all seventeen arguments to the fields of the same name in declaration order, with no
     * null or range checks. Most parameters are Strings, so swapping two of them compiles without
     * error and stores the values in the wrong fields.
     */
    public DetailTask(String orderId, String orderNo, String customerId, String customerName, String customerMobile,
                      String orderDate, String orderStatusId, String orderDressId, String dressId, String dressName,
                      String price, String expectedDeliveryDate, String expectedCompletionDate, String imageUrl,
                      String statusId, List<Task> tasks, int delayedDays) {
        this.orderId = orderId;
        this.orderNo = orderNo;
        this.customerId = customerId;
        this.customerName = customerName;
        this.customerMobile = customerMobile;
        this.orderDate = orderDate;
        this.orderStatusId = orderStatusId;
        this.orderDressId = orderDressId;
        this.dressId = dressId;
        this.dressName = dressName;
        this.price = price;
        this.expectedDeliveryDate = expectedDeliveryDate;
        this.expectedCompletionDate = expectedCompletionDate;
        this.imageUrl = imageUrl;
        this.statusId = statusId;
        // Stores the caller's list itself, not a copy, so later changes to that list show through
        // getTasks.
        this.tasks = tasks;
        this.delayedDays = delayedDays;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getOrderStatusId() {
        return orderStatusId;
    }

    public void setOrderStatusId(String orderStatusId) {
        this.orderStatusId = orderStatusId;
    }

    public String getOrderDressId() {
        return orderDressId;
    }

    public void setOrderDressId(String orderDressId) {
        this.orderDressId = orderDressId;
    }

    public String getDressId() {
        return dressId;
    }

    public void setDressId(String dressId) {
        this.dressId = dressId;
    }

    public String getDressName() {
        return dressName;
    }

    public void setDressName(String dressName) {
        this.dressName = dressName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getExpectedDeliveryDate() {
        return expectedDeliveryDate;
    }

    public void setExpectedDeliveryDate(String expectedDeliveryDate) {
        this.expectedDeliveryDate = expectedDeliveryDate;
    }

    public String getExpectedCompletionDate() {
        return expectedCompletionDate;
    }

    public void setExpectedCompletionDate(String expectedCompletionDate) {
        this.expectedCompletionDate = expectedCompletionDate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    public List<Task> getTasks() {
        return tasks;
    }

    public void setTasks(List<Task> tasks) {
        this.tasks = tasks;
    }

    public int getDelayedDays() {
        return delayedDays;
    }

    /**
     * Accepts any int, negative values included; nothing here bounds it or recomputes it from the
     * dates.
     */
    public void setDelayedDays(int delayedDays) {
        this.delayedDays = delayedDays;
    }
}
