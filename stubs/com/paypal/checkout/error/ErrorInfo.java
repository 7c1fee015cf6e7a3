// Stand-in for the PayPal Checkout SDK (com.paypal.checkout), written from SubscribePlanDialog's calls. Billing
// service: the stand-in answers unpaid (a press of the PayPal button ends in the payer cancelling).
// What went wrong in a checkout.
package com.paypal.checkout.error;

public class ErrorInfo {

    private final String reason;
    private final Throwable error;

    public ErrorInfo(String reason, Throwable error) {
        this.reason = reason;
        this.error = error;
    }

    public String getReason() {
        return reason;
    }

    public Throwable getError() {
        return error;
    }

    @Override
    public String toString() {
        return "ErrorInfo(reason=" + reason + ", error=" + error + ")";
    }
}
