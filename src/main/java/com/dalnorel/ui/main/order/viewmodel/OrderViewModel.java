/*
 * Keeps an order's pricing figures for the screen. Total price, received payment, discount and GST
 * are held in LiveData so that observers see each new value. The visibility flag and discount
 * amount are plain fields that are read back only on request.
 */
package com.dalnorel.ui.main.order.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class OrderViewModel extends ViewModel {
    /**
     * Each LiveData stays null until its first setter call.
     */
    private MutableLiveData<Integer> totalPrice = new MutableLiveData<>();
    private MutableLiveData<Double> receivedPayment = new MutableLiveData<>();
    private MutableLiveData<Integer> discount = new MutableLiveData<>();
    private MutableLiveData<Double> gst = new MutableLiveData<>();
    /**
     * Not observable, and null until set.
     */
    private Integer checkIsVisibleDiscount;
    private Integer discountAmount;

    public Integer getCheckIsVisibleDiscount() {
        return checkIsVisibleDiscount;
    }

    public void setCheckIsVisibleDiscount(Integer checkIsVisibleDiscount) {
        this.checkIsVisibleDiscount = checkIsVisibleDiscount;
    }

    public Integer getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(Integer discountAmount) {
        this.discountAmount = discountAmount;
    }

    /**
     * Returned with the read-only LiveData type, so observers cannot push values.
     */
    public LiveData<Integer> getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        // LiveData.setValue must be called on the main thread and throws from a background thread.
        // The same holds for every setter below.
        this.totalPrice.setValue(totalPrice);
    }

    public LiveData<Double> getReceivedPayment() {
        return receivedPayment;
    }

    public void setReceivedPayment(double receivedPayment) {
        this.receivedPayment.setValue(receivedPayment);
    }

    public LiveData<Integer> getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount.setValue(discount);
    }

    public LiveData<Double> getGst() {
        return gst;
    }

    public void setGst(double gst) {
        this.gst.setValue(gst);
    }

}
