// Stand-in for the PayPal Checkout SDK (com.paypal.checkout), written from SubscribePlanDialog's calls. Billing
// service: the stand-in answers unpaid (a press of the PayPal button ends in the payer cancelling).
// Asked to create the order when the button is pressed.
package com.paypal.checkout.createorder;

public interface CreateOrder {

    void create(CreateOrderActions createOrderActions);
}
