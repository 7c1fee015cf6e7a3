// Stand-in for the PayPal Checkout SDK (com.paypal.checkout), written from SubscribePlanDialog's calls. Billing
// service: the stand-in answers unpaid (a press of the PayPal button ends in the payer cancelling).
// The result of a capture (never made here: nothing is approved).
package com.paypal.checkout.order;

public class CaptureOrderResult {

    private final String status;

    public CaptureOrderResult(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "CaptureOrderResult(status=" + status + ")";
    }
}
