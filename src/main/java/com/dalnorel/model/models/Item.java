/*
 * Holds one order row as plain strings plus an int type, as a subclass of RecyclerViewItem. Four
 * constructors fill different subsets of the fields, and whatever a constructor skips stays null
 * (or 0 for orderType) until a setter assigns it. Getters and setters read and write the fields
 * directly with no checks, so cost and noOfItems are never parsed or validated here.
 */
package com.dalnorel.model.models;

public class Item extends RecyclerViewItem {

    private String orderId;
    private String customerName;
    private String orderNumber;
    private String cost;
    private String orderStatus;
    private String noOfItems;
    private String thumbnail;
    private String deliveryDate;
    private int orderType;
    private String shopRefNo;

    /**
     * Full form. Status comes before noOfItems and cost here, while the six-argument form takes
     * cost before status. All of these are Strings, so swapped arguments still compile and land in
     * the wrong fields.
     */
    public Item( String orderId,String customerName, String orderNumber, String orderStatus, String noOfItems,String cost , String thumbnail , String deliveryDate
    ,int orderType,String shopRefNo ) {
        this.orderId=orderId;
        this.customerName = customerName;
        this.orderNumber = orderNumber;
        this.orderStatus = orderStatus;
        this.noOfItems=noOfItems;
        this.cost=cost;
        this.thumbnail=thumbnail;
        this.deliveryDate=deliveryDate;
        this.orderType=orderType;
        this.shopRefNo=shopRefNo;
    }

    /**
     * Leaves noOfItems and cost null, so getCost() returns null for an item built this way.
     */
    public Item( String orderId,String customerName, String orderNumber, String orderStatus,String thumbnail , String deliveryDate
    ,int orderType,String shopRefNo ) {
        this.orderId=orderId;
        this.customerName = customerName;
        this.orderNumber = orderNumber;
        this.orderStatus = orderStatus;
        this.thumbnail=thumbnail;
        this.deliveryDate=deliveryDate;
        this.orderType=orderType;
        this.shopRefNo=shopRefNo;
    }


    /**
     * Leaves thumbnail, deliveryDate and shopRefNo null and orderType 0.
     */
    public Item(String orderId,String customer, String orderNum, String costed, String orderStats, String noOfItem) {
        this.orderId=orderId;
        this.customerName = customer;
        this.orderNumber = orderNum;
        this.cost = costed;
        this.orderStatus = orderStats;
        this.noOfItems = noOfItem;
    }

    /**
     * Like the six-argument form without noOfItems, so noOfItems also stays null, alongside null
     * thumbnail, deliveryDate and shopRefNo and an orderType of 0.
     */
    public Item(String orderId,String customer, String orderNum, String costed, String orderStats) {
        this.orderId=orderId;
        this.customerName = customer;
        this.orderNumber = orderNum;
        this.cost = costed;
        this.orderStatus = orderStats;

    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getNoOfItems() {
        return noOfItems;
    }

    public void setNoOfItems(String noOfItems) {
        this.noOfItems = noOfItems;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }



    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }


    /**
     * Plain int, so 0 is returned both for an explicit 0 and for items built by the two shorter
     * constructors.
     */
    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getShopRefNo() {
        return shopRefNo;
    }

    public void setShopRefNo(String shopRefNo) {
        this.shopRefNo = shopRefNo;
    }
}
