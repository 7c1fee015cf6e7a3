// Stand-in for the PayPal Checkout SDK (com.paypal.checkout), written from SubscribePlanDialog's calls. Billing
// service: the stand-in answers unpaid (a press of the PayPal button ends in the payer cancelling).
// Told when the payer cancels: how every checkout here ends.
package com.paypal.checkout.cancel;

public interface OnCancel {

    void onCancel();
}
