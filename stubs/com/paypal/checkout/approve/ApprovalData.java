// Stand-in for the PayPal Checkout SDK (com.paypal.checkout), written from SubscribePlanDialog's calls. Billing
// service: the stand-in answers unpaid (a press of the PayPal button ends in the payer cancelling).
// The ids of an approved payment (never made here: nothing is approved).
package com.paypal.checkout.approve;

public class ApprovalData {

    private final String paymentId;
    private final String orderId;

    public ApprovalData(String paymentId, String orderId) {
        this.paymentId = paymentId;
        this.orderId = orderId;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getOrderId() {
        return orderId;
    }
}
