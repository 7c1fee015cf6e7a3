/*
 * Offers the single navigation action out of PlansFragment, which leads to the payment screen, as
 * a NavDirections object. A caller gets an empty action from the static factory, chains the four
 * setters, and passes the action to a NavController. The NavController takes the destination from
 * getActionId and the arguments from getArguments. The setters refuse null, and getArguments
 * copies only the keys whose setter has run, so an argument that was never set is simply absent
 * from the Bundle.
 */
package com.dalnorel.ui.main.plans;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalnorel.R;

import java.util.HashMap;

/**
 * Navigation actions leaving PlansFragment (fired from SubscribePlanDialog, which is shown over it).
 */
public class PlansFragmentDirections {
    /**
     * Holds only the static factory and is never instantiated.
     */
    private PlansFragmentDirections() {
    }

    @NonNull
    public static ActionPlansFragmentToPaymentFragment actionPlansFragmentToPaymentFragment() {
        return new ActionPlansFragmentToPaymentFragment();
    }

    /**
     * Action to the payment screen. Its four String arguments are non-null; each reaches the bundle
     * once it is set, under the key PaymentFragmentArgs reads.
     */
    public static class ActionPlansFragmentToPaymentFragment implements NavDirections {
        /**
         * Keyed by the same names that getArguments writes to the Bundle. A key appears here only
         * after its setter has run.
         */
        private final HashMap arguments = new HashMap();

        private ActionPlansFragmentToPaymentFragment() {
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionPlansFragmentToPaymentFragment setUrl(@NonNull String url) {
            // Rejects null when the value is set rather than at navigation time, so the map never
            // holds a null value.
            if (url == null) {
                throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("url", url);
            // Returns this so the four setters can be chained in one expression before navigate.
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionPlansFragmentToPaymentFragment setPlanId(@NonNull String planId) {
            // Same rule as setUrl: a null planId throws before anything is stored.
            if (planId == null) {
                throw new IllegalArgumentException("Argument \"planId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("planId", planId);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionPlansFragmentToPaymentFragment setSubscriptionType(@NonNull String subscriptionType) {
            // Same null check, so subscriptionType is either absent or non-null.
            if (subscriptionType == null) {
                throw new IllegalArgumentException("Argument \"subscriptionType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("subscriptionType", subscriptionType);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionPlansFragmentToPaymentFragment setSubscriptionPeriod(@NonNull String subscriptionPeriod) {
            // Same null check, so subscriptionPeriod is either absent or non-null.
            if (subscriptionPeriod == null) {
                throw new IllegalArgumentException("Argument \"subscriptionPeriod\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("subscriptionPeriod", subscriptionPeriod);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Each key is copied only if its setter ran. An action built without setUrl yields a
            // Bundle with no url entry, and the receiving screen then sees the argument as
            // missing.
            if (arguments.containsKey("url")) {
                String url = (String) arguments.get("url");
                __result.putString("url", url);
            }
            if (arguments.containsKey("planId")) {
                String planId = (String) arguments.get("planId");
                __result.putString("planId", planId);
            }
            if (arguments.containsKey("subscriptionType")) {
                String subscriptionType = (String) arguments.get("subscriptionType");
                __result.putString("subscriptionType", subscriptionType);
            }
            if (arguments.containsKey("subscriptionPeriod")) {
                String subscriptionPeriod = (String) arguments.get("subscriptionPeriod");
                __result.putString("subscriptionPeriod", subscriptionPeriod);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // The action id from the navigation graph. NavController resolves the target
            // destination and any options declared on the action from it.
            return R.id.action_plansFragment_to_paymentFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getUrl() {
            // Gives null until setUrl has been called. Like the other getters, it reads straight
            // from the map.
            return (String) arguments.get("url");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getPlanId() {
            return (String) arguments.get("planId");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getSubscriptionType() {
            return (String) arguments.get("subscriptionType");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getSubscriptionPeriod() {
            return (String) arguments.get("subscriptionPeriod");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionPlansFragmentToPaymentFragment that = (ActionPlansFragmentToPaymentFragment) object;
            // For each argument in turn, presence is compared and then the value. The first
            // mismatch returns false.
            if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
                return false;
            }
            if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
                return false;
            }
            if (arguments.containsKey("planId") != that.arguments.containsKey("planId")) {
                return false;
            }
            if (getPlanId() != null ? !getPlanId().equals(that.getPlanId()) : that.getPlanId() != null) {
                return false;
            }
            if (arguments.containsKey("subscriptionType") != that.arguments.containsKey("subscriptionType")) {
                return false;
            }
            if (getSubscriptionType() != null ? !getSubscriptionType().equals(that.getSubscriptionType()) : that.getSubscriptionType() != null) {
                return false;
            }
            if (arguments.containsKey("subscriptionPeriod") != that.arguments.containsKey("subscriptionPeriod")) {
                return false;
            }
            if (getSubscriptionPeriod() != null ? !getSubscriptionPeriod().equals(that.getSubscriptionPeriod()) : that.getSubscriptionPeriod() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folds the four values in setter order with multiplier 31, counting a missing one as
            // 0, then folds in the action id. With nothing set, the four steps give 31, 961, 29791
            // and 923521, and the result is 28629151 plus the action id, in wrapping int
            // arithmetic.
            result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
            result = 31 * result + (getPlanId() != null ? getPlanId().hashCode() : 0);
            result = 31 * result + (getSubscriptionType() != null ? getSubscriptionType().hashCode() : 0);
            result = 31 * result + (getSubscriptionPeriod() != null ? getSubscriptionPeriod().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Unset arguments print as null, and the action id is printed as a raw int.
            return "ActionPlansFragmentToPaymentFragment(actionId=" + getActionId() + "){"
                    + "url=" + getUrl()
                    + ", planId=" + getPlanId()
                    + ", subscriptionType=" + getSubscriptionType()
                    + ", subscriptionPeriod=" + getSubscriptionPeriod()
                    + "}";
        }
    }
}
