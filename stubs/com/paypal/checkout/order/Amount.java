// Stand-in for the PayPal Checkout SDK (com.paypal.checkout), written from SubscribePlanDialog's calls. Billing
// service: the stand-in answers unpaid (a press of the PayPal button ends in the payer cancelling).
// An order amount: currency and value.
package com.paypal.checkout.order;

import com.paypal.checkout.createorder.CurrencyCode;

public class Amount {

    private final CurrencyCode currencyCode;
    private final String value;

    private Amount(Builder builder) {
        this.currencyCode = builder.currencyCode;
        this.value = builder.value;
    }

    public CurrencyCode getCurrencyCode() {
        return currencyCode;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "Amount(currencyCode=" + currencyCode + ", value=" + value + ")";
    }

    public static class Builder {

        private CurrencyCode currencyCode;
        private String value;

        public Builder currencyCode(CurrencyCode currencyCode) {
            this.currencyCode = currencyCode;
            return this;
        }

        public Builder value(String value) {
            this.value = value;
            return this;
        }

        public Amount build() {
            return new Amount(this);
        }
    }
}
