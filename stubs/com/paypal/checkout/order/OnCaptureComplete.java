// Stand-in for the PayPal Checkout SDK (com.paypal.checkout), written from SubscribePlanDialog's calls. Billing
// service: the stand-in answers unpaid (a press of the PayPal button ends in the payer cancelling).
// Told the result of capturing an approved order (never reached here: nothing is approved).
package com.paypal.checkout.order;

public interface OnCaptureComplete {

    void onCaptureComplete(CaptureOrderResult result);
}
