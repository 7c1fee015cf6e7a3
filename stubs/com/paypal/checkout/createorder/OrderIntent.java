// Stand-in for the PayPal Checkout SDK (com.paypal.checkout), written from SubscribePlanDialog's calls. Billing
// service: the stand-in answers unpaid (a press of the PayPal button ends in the payer cancelling).
// What the order asks for (capture the payment at once).
package com.paypal.checkout.createorder;

public enum OrderIntent {
    CAPTURE
}
