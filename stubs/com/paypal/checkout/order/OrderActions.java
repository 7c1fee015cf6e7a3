// Stand-in for the PayPal Checkout SDK (com.paypal.checkout), written from SubscribePlanDialog's calls. Billing
// service: the stand-in answers unpaid (a press of the PayPal button ends in the payer cancelling).
// What can be done with an approved order (capture it). Nothing is approved here, so no
// implementation exists.
package com.paypal.checkout.order;

public interface OrderActions {

    void capture(OnCaptureComplete onCaptureComplete);
}
