/*
 * Holds one order row from a search reply. Gson binds every value to a snake_case JSON key and
 * keeps it as a string, including the price and dates. There are no setters, so values come only
 * from deserialization and are read through getters. toString prints each field under its JSON
 * key.
 */
package com.dalnorel.model.response.search;

import com.google.gson.annotations.SerializedName;

public class OrderListItem {

    /**
     * A key missing from the JSON leaves its field null, so any getter here may return null.
     */
    @SerializedName("order_no")
    private String orderNo;

    @SerializedName("order_date")
    private String orderDate;

    @SerializedName("order_date2")
    private String orderDate2;

    @SerializedName("delivery_date")
    private String deliveryDate;

    @SerializedName("thumbnail_image_url")
    private String thumbnailImageUrl;

    /**
     * Kept as the string received. Any numeric formatting or arithmetic needs the caller to parse
     * it first.
     */
    @SerializedName("price")
    private String price;

    @SerializedName("nick_name")
    private String nickName;

    @SerializedName("customer_name")
    private String customerName;

    @SerializedName("customer_id")
    private String customerId;

    @SerializedName("order_status_desc")
    private String orderStatusDesc;

    /**
     * orderId, orderNo and shopRefNo come from three separate keys, and this class never relates
     * them to each other.
     */
    @SerializedName("order_id")
    private String orderId;

    @SerializedName("shop_ref_no")
    private String shopRefNo;

    public String getOrderNo(){
        return orderNo;
    }

    public String getOrderDate(){
        return orderDate;
    }

    public String getOrderDate2(){
        return orderDate2;
    }

    public String getDeliveryDate(){
        return deliveryDate;
    }

    public String getThumbnailImageUrl(){
        return thumbnailImageUrl;
    }

    public String getPrice(){
        return price;
    }

    public String getNickName(){
        return nickName;
    }

    public String getCustomerName(){
        return customerName;
    }

    public String getCustomerId(){
        return customerId;
    }

    public String getOrderStatusDesc(){
        return orderStatusDesc;
    }

    public String getOrderId(){
        return orderId;
    }

    public String getShopRefNo() {
        return shopRefNo;
    }

    @Override
    public String toString() {
        // SearchResultItem.toString calls this for each element when it joins its orderList, so
        // this output appears nested inside that string.
        return
                "OrderListItem{" +
                        "order_no = '" + orderNo + '\'' +
                        ",order_date = '" + orderDate + '\'' +
                        ",order_date2 = '" + orderDate2 + '\'' +
                        ",delivery_date = '" + deliveryDate + '\'' +
                        ",thumbnail_image_url = '" + thumbnailImageUrl + '\'' +
                        ",price = '" + price + '\'' +
                        ",nick_name = '" + nickName + '\'' +
                        ",customer_name = '" + customerName + '\'' +
                        ",customer_id = '" + customerId + '\'' +
                        ",order_status_desc = '" + orderStatusDesc + '\'' +
                        ",order_id = '" + orderId + '\'' +
                        ",shop_ref_no = '" + shopRefNo + '\'' +
                        "}";
    }
}
