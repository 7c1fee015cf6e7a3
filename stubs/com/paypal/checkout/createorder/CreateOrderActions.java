// Stand-in for the PayPal Checkout SDK (com.paypal.checkout), written from SubscribePlanDialog's calls. Billing
// service: the stand-in answers unpaid (a press of the PayPal button ends in the payer cancelling).
// Handed to CreateOrder: the app gives it the order to check out; the stand-in then has the payer
// cancel (OnCancel), so nothing is approved or captured.
package com.paypal.checkout.createorder;

import android.os.Handler;
import android.os.Looper;

import com.paypal.checkout.cancel.OnCancel;
import com.paypal.checkout.order.Order;

public class CreateOrderActions {

    /** Told the id of the order once it is created. */
    public interface OnOrderCreated {
        void onCreated(String orderId);
    }

    private final OnCancel onCancel;
    private Order order;

    public CreateOrderActions(OnCancel onCancel) {
        this.onCancel = onCancel;
    }

    public void create(Order order, OnOrderCreated onOrderCreated) {
        this.order = order;
        // No payer can pay here: the checkout ends with the payer cancelling.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (onCancel != null) {
                onCancel.onCancel();
            }
        });
    }

    /** The order last given to create, or null. */
    public Order getOrder() {
        return order;
    }
}
