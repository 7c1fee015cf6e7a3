// Stand-in for the PayPal Checkout SDK (com.paypal.checkout), written from SubscribePlanDialog's calls. Billing
// service: the stand-in answers unpaid (a press of the PayPal button ends in the payer cancelling).
// One purchase of an order (its amount).
package com.paypal.checkout.order;

public class PurchaseUnit {

    private final Amount amount;

    private PurchaseUnit(Builder builder) {
        this.amount = builder.amount;
    }

    public Amount getAmount() {
        return amount;
    }

    @Override
    public String toString() {
        return "PurchaseUnit(amount=" + amount + ")";
    }

    public static class Builder {

        private Amount amount;

        public Builder amount(Amount amount) {
            this.amount = amount;
            return this;
        }

        public PurchaseUnit build() {
            return new PurchaseUnit(this);
        }
    }
}
