/*
 * Bundles everything one row needs into a single plain object: item name and image, price, tax and
 * discount, the dress item itself, and the ids, names and numbers of the owning order and
 * customer. Unlike the reply classes, it carries no Gson annotations and is filled through its
 * constructor. Every amount is a String, so no arithmetic or formatting happens here. Each setter
 * overwrites one field, and nothing keeps the fields consistent with each other or with dressItem.
 */
package com.dalnorel.model.models;

/**
 * A row of the order screen: one dress item with the order and customer it belongs to.
 * orderDate holds the item's delivery date as shown.
 */
public class OrderDetail {

    /**
     * Customer identifier, stored apart from the displayed customerName and customerNumber.
     */
    private String customerId;
    private String itemImage;
    private String itemName;
    /**
     * price, gstAmt and discount are text, so callers must parse them before any sum. A null or
     * non-numeric value passes through unchecked.
     */
    private String price;
    private String gstAmt;
    private String orderDate;
    /**
     * Holds the whole DressItem as well as the separately passed itemName and itemImage. The
     * setters change either side on its own, so the two can drift apart.
     */
    private DressItem dressItem;
    private String customerName;
    private String orderId;
    private String orderNo;
    private String statusId;
    private String customerNumber;
    private String discount;

    /**
     * Takes thirteen positional parameters, twelve of them Strings. Arguments of the same type are
     * easy to swap, so keep call sites in this exact order, from customerId first to discount
     * last.
     */
    public OrderDetail(String customerId, String itemImage, String itemName, String price, String gstAmt,
                       String orderDate, DressItem dressItem, String customerName, String orderId, String orderNo,
                       String statusId, String customerNumber, String discount) {
        this.customerId = customerId;
        this.itemImage = itemImage;
        this.itemName = itemName;
        this.price = price;
        this.gstAmt = gstAmt;
        this.orderDate = orderDate;
        this.dressItem = dressItem;
        this.customerName = customerName;
        this.orderId = orderId;
        this.orderNo = orderNo;
        this.statusId = statusId;
        this.customerNumber = customerNumber;
        this.discount = discount;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getItemImage() {
        return itemImage;
    }

    public void setItemImage(String itemImage) {
        this.itemImage = itemImage;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGstAmt() {
        return gstAmt;
    }

    public void setGstAmt(String gstAmt) {
        this.gstAmt = gstAmt;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public DressItem getDressItem() {
        return dressItem;
    }

    public void setDressItem(DressItem dressItem) {
        this.dressItem = dressItem;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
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

    public String getStatusId() {
        return statusId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }
}
