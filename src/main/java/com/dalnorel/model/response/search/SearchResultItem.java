/*
 * Pairs a date string with a list of OrderListItem rows, both parsed by Gson. orderList is null
 * when the key is missing.
 */
package com.dalnorel.model.response.search;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchResultItem {

    @SerializedName("date")
    private String date;

    @SerializedName("order_list")
    private List<OrderListItem> orderList;

    public String getDate(){
        return date;
    }

    public List<OrderListItem> getOrderList(){
        return orderList;
    }

    @Override
    public String toString() {
        return
                "SearchResultItem{" +
                        "date = '" + date + '\'' +
                        ",order_list = '" + orderList + '\'' +
                        "}";
    }
}
