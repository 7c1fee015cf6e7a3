// Stand-in for the PayPal Checkout SDK (com.paypal.checkout), written from SubscribePlanDialog's calls. Billing
// service: the stand-in answers unpaid (a press of the PayPal button ends in the payer cancelling).
// Told when the payer approves (never called here).
package com.paypal.checkout.approve;

public interface OnApprove {

    void onApprove(Approval approval);
}
