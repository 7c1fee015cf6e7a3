/*
 * Pairs an order status id and its description, both kept as strings from their JSON keys, with a
 * boolean selection flag.
 */
package com.dalnorel.model.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrdersStatus {

    @SerializedName("order_status_id")
    @Expose
    private String orderStatusId;
    @SerializedName("order_status_desc")
    @Expose
    private String orderStatusDesc;

    public boolean isSelectedId = false;

    public boolean isSelectedId() {
        return isSelectedId;
    }

    public void setSelectedId(boolean selectedId) {
        isSelectedId = selectedId;
    }

    public String getOrderStatusId() {
        return orderStatusId;
    }

    public void setOrderStatusId(String orderStatusId) {
        this.orderStatusId = orderStatusId;
    }

    public String getOrderStatusDesc() {
        return orderStatusDesc;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        this.orderStatusDesc = orderStatusDesc;
    }
}
