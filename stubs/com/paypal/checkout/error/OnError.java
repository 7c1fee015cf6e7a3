// Stand-in for the PayPal Checkout SDK (com.paypal.checkout), written from SubscribePlanDialog's calls. Billing
// service: the stand-in answers unpaid (a press of the PayPal button ends in the payer cancelling).
// Told when a checkout fails.
package com.paypal.checkout.error;

public interface OnError {

    void onError(ErrorInfo errorInfo);
}
