// Stand-in for the PayPal Checkout SDK (com.paypal.checkout), written from SubscribePlanDialog's calls. Billing
// service: the stand-in answers unpaid (a press of the PayPal button ends in the payer cancelling).
// A payer's approval of an order (never made here: the payer always cancels).
package com.paypal.checkout.approve;

import com.paypal.checkout.order.OrderActions;

public class Approval {

    private final OrderActions orderActions;
    private final ApprovalData data;

    public Approval(OrderActions orderActions, ApprovalData data) {
        this.orderActions = orderActions;
        this.data = data;
    }

    public OrderActions getOrderActions() {
        return orderActions;
    }

    public ApprovalData getData() {
        return data;
    }
}
