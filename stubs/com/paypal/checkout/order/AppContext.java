// Stand-in for the PayPal Checkout SDK (com.paypal.checkout), written from SubscribePlanDialog's calls. Billing
// service: the stand-in answers unpaid (a press of the PayPal button ends in the payer cancelling).
// How the checkout presents itself (the payer's action).
package com.paypal.checkout.order;

import com.paypal.checkout.createorder.UserAction;

public class AppContext {

    private final UserAction userAction;

    private AppContext(Builder builder) {
        this.userAction = builder.userAction;
    }

    public UserAction getUserAction() {
        return userAction;
    }

    @Override
    public String toString() {
        return "AppContext(userAction=" + userAction + ")";
    }

    public static class Builder {

        private UserAction userAction;

        public Builder userAction(UserAction userAction) {
            this.userAction = userAction;
            return this;
        }

        public AppContext build() {
            return new AppContext(this);
        }
    }
}
