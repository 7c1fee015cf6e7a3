/*
 * Holds a parsed order-list reply: a status string, a message, and six lists of OrderA, each bound
 * by @SerializedName to its own JSON key such as active_orders or urgent_orders. Gson fills the
 * private fields directly from those keys. The getters and setters only read and replace the
 * fields, with no filtering or copying between the lists.
 */
package com.dalnorel.model.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderListResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Each list starts as null, so when the reply omits its key the getter returns null rather
     * than an empty list, and callers must check before iterating.
     */
    @SerializedName("active_orders")
    @Expose
    private List<OrderA> activeOrders = null;
    @SerializedName("past_due_orders")
    @Expose
    private List<OrderA> pastDueOrders = null;
    @SerializedName("upcoming_orders")
    @Expose
    private List<OrderA> upcomingOrders = null;
    @SerializedName("delivered_orders")
    @Expose
    private List<OrderA> deliveredOrders = null;
    @SerializedName("completed_orders")
    @Expose
    private List<OrderA> completedOrders = null;
    @SerializedName("urgent_orders")
    @Expose
    private List<OrderA> urgentOrders = null;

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

    /**
     * Returns the stored list itself, so adding to or removing from it changes what later calls on
     * this object see.
     */
    public List<OrderA> getActiveOrders() {
        return activeOrders;
    }

    public void setActiveOrders(List<OrderA> activeOrders) {
        this.activeOrders = activeOrders;
    }

    public List<OrderA> getPastDueOrders() {
        return pastDueOrders;
    }

    public void setPastDueOrders(List<OrderA> pastDueOrders) {
        this.pastDueOrders = pastDueOrders;
    }

    public List<OrderA> getUpcomingOrders() {
        return upcomingOrders;
    }

    public void setUpcomingOrders(List<OrderA> upcomingOrders) {
        this.upcomingOrders = upcomingOrders;
    }

    public List<OrderA> getDeliveredOrders() {
        return deliveredOrders;
    }

    public void setDeliveredOrders(List<OrderA> deliveredOrders) {
        this.deliveredOrders = deliveredOrders;
    }

    public List<OrderA> getCompletedOrders() {
        return completedOrders;
    }

    public void setCompletedOrders(List<OrderA> completedOrders) {
        this.completedOrders = completedOrders;
    }

    public List<OrderA> getUrgentOrders() {
        return urgentOrders;
    }

    public void setUrgentOrders(List<OrderA> urgentOrders) {
        this.urgentOrders = urgentOrders;
    }
}
