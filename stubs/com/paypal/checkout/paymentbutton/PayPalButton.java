// Stand-in for the PayPal Checkout SDK (com.paypal.checkout), written from SubscribePlanDialog's calls. Billing
// service: the stand-in answers unpaid (a press of the PayPal button ends in the payer cancelling).
// The PayPal button, built in code (a button labelled "PayPal"). setup() takes the app's callbacks; a
// press asks CreateOrder for the order, and the checkout then ends with the payer cancelling
// (OnCancel). OnApprove is never called. A failure while the app builds its order goes to OnError.
package com.paypal.checkout.paymentbutton;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.paypal.checkout.approve.OnApprove;
import com.paypal.checkout.cancel.OnCancel;
import com.paypal.checkout.createorder.CreateOrder;
import com.paypal.checkout.createorder.CreateOrderActions;
import com.paypal.checkout.error.ErrorInfo;
import com.paypal.checkout.error.OnError;

public class PayPalButton extends AppCompatButton {

    private CreateOrder createOrder;
    private OnApprove onApprove;
    private OnCancel onCancel;
    private OnError onError;

    public PayPalButton(Context context) {
        this(context, null);
    }

    public PayPalButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("PayPal");
        setAllCaps(false);
        setBackgroundColor(Color.rgb(0xFF, 0xC4, 0x39));
        setTextColor(Color.rgb(0x00, 0x30, 0x87));
        setOnClickListener(v -> startCheckout());
    }

    public void setup(CreateOrder createOrder, OnApprove onApprove, OnCancel onCancel, OnError onError) {
        this.createOrder = createOrder;
        this.onApprove = onApprove;
        this.onCancel = onCancel;
        this.onError = onError;
    }

    private void startCheckout() {
        if (createOrder == null) {
            return;
        }
        try {
            createOrder.create(new CreateOrderActions(onCancel));
        } catch (RuntimeException e) {
            if (onError != null) {
                onError.onError(new ErrorInfo("The order could not be created", e));
            }
        }
    }
}
