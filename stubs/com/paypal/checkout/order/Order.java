// Stand-in for the PayPal Checkout SDK (com.paypal.checkout), written from SubscribePlanDialog's calls. Billing
// service: the stand-in answers unpaid (a press of the PayPal button ends in the payer cancelling).
// The order to check out: intent, app context and purchase units.
package com.paypal.checkout.order;

import com.paypal.checkout.createorder.OrderIntent;

import java.util.ArrayList;
import java.util.List;

public class Order {

    private final OrderIntent intent;
    private final AppContext appContext;
    private final List<PurchaseUnit> purchaseUnitList;

    public Order(OrderIntent intent, AppContext appContext, List<PurchaseUnit> purchaseUnitList) {
        this.intent = intent;
        this.appContext = appContext;
        this.purchaseUnitList = new ArrayList<>(purchaseUnitList);
    }

    public OrderIntent getIntent() {
        return intent;
    }

    public AppContext getAppContext() {
        return appContext;
    }

    public List<PurchaseUnit> getPurchaseUnitList() {
        return purchaseUnitList;
    }

    @Override
    public String toString() {
        return "Order(intent=" + intent + ", appContext=" + appContext + ", purchaseUnitList=" + purchaseUnitList + ")";
    }
}
