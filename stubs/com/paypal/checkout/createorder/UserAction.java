// Stand-in for the PayPal Checkout SDK (com.paypal.checkout), written from SubscribePlanDialog's calls. Billing
// service: the stand-in answers unpaid (a press of the PayPal button ends in the payer cancelling).
// What the payer's confirm button says.
package com.paypal.checkout.createorder;

public enum UserAction {
    PAY_NOW
}
