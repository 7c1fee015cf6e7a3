package com.dalnorel.ui.main.order.viewmodel;

import androidx.lifecycle.ViewModel;

import com.dalnorel.model.models.Customer;
import com.dalnorel.model.models.DetailOrder;

/**
 * Shared by MainActivity's screens: the order shown in the order detail, its customer, the
 * delivery date a new item starts with, and a flag the list screens use to rebuild their adapter
 * once.
 */
public class DetailOrderViewModel extends ViewModel {

    private DetailOrder order;
    private Customer customer;
    private String deliveryDate;
    private boolean flagFirst;

    public DetailOrder getOrder() {
        return order;
    }

    public void setOrder(DetailOrder order) {
        this.order = order;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public boolean isFlagFirst() {
        return flagFirst;
    }

    public void setFlagFirst(boolean flagFirst) {
        this.flagFirst = flagFirst;
    }
}
