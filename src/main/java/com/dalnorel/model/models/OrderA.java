package com.dalnorel.model.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One date group of an order list: the date label (null for no header) and its orders.
 */
public class OrderA extends RecyclerViewItem {

    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("order_list")
    @Expose
    private List<Order> orderList = null;

    public OrderA(String date, List<Order> orderList) {
        this.date = date;
        this.orderList = orderList;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<Order> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<Order> orderList) {
        this.orderList = orderList;
    }
}
