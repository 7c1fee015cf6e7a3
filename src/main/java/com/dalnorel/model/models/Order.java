/*
 * Describes an order summary, mapped by Gson from the snake_case keys in the annotations or built
 * in code by the single constructor. Counts, prices and dates arrive and stay as strings, so
 * formatting or arithmetic happens outside this class. orderType is the one field without
 * annotations, so it is set through the constructor or setOrderType rather than from any annotated
 * key.
 */
package com.dalnorel.model.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Order {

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
    /**
     * A count as text, for example "3". Turning it into a number with Integer.parseInt throws
     * NumberFormatException on non-numeric text.
     */
    @SerializedName("number_of_items")
    @Expose
    private String numberOfItems;
    /**
     * A string such as "1200.00" passes through as given, and nothing here parses or totals it.
     */
    @SerializedName("total_order_price")
    @Expose
    private String totalOrderPrice;
    @SerializedName("thumbnail_image_url")
    @Expose
    private String thumbnailImageUrl;
    @SerializedName("order_date")
    @Expose
    private String orderDate;
    @SerializedName("delivery_date")
    @Expose
    private String deliveryDate;
    @SerializedName("shop_ref_no")
    @Expose
    private String shopRefNo;

    @SerializedName("order_status_desc")
    @Expose
    private String orderStatusDesc;

    @SerializedName("nick_name")
    @Expose
    private String nickName;

    private int orderType;

    /**
     * Every field except nickName is a parameter. orderType is last and an int, and the rest are
     * Strings in declaration order, so swapped Strings compile and land in the wrong field.
     */
    public Order(String orderId,
                 String orderNo,
                 String customerId,
                 String customerName,
                 String numberOfItems,
                 String totalOrderPrice,
                 String thumbnailImageUrl,
                 String orderDate,
                 String deliveryDate,
                 String shopRefNo,
                 String orderStatusDesc,
                 int orderType) {
        this.orderId = orderId;
        this.orderNo = orderNo;
        this.customerId = customerId;
        this.customerName = customerName;
        this.numberOfItems = numberOfItems;
        this.totalOrderPrice = totalOrderPrice;
        this.thumbnailImageUrl = thumbnailImageUrl;
        this.orderDate = orderDate;
        this.deliveryDate = deliveryDate;
        this.shopRefNo = shopRefNo;
        this.orderStatusDesc = orderStatusDesc;
        this.orderType = orderType;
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

    public String getNumberOfItems() {
        return numberOfItems;
    }

    public void setNumberOfItems(String numberOfItems) {
        this.numberOfItems = numberOfItems;
    }

    public String getTotalOrderPrice() {
        return totalOrderPrice;
    }

    public void setTotalOrderPrice(String totalOrderPrice) {
        this.totalOrderPrice = totalOrderPrice;
    }

    public String getThumbnailImageUrl() {
        return thumbnailImageUrl;
    }

    public void setThumbnailImageUrl(String thumbnailImageUrl) {
        this.thumbnailImageUrl = thumbnailImageUrl;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getShopRefNo() {
        return shopRefNo;
    }

    public void setShopRefNo(String shopRefNo) {
        this.shopRefNo = shopRefNo;
    }

    public String getOrderStatusDesc() {
        return orderStatusDesc;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        this.orderStatusDesc = orderStatusDesc;
    }

    /**
     * Returns 0 when nothing has set it, the same as an explicit 0.
     */
    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }
}
