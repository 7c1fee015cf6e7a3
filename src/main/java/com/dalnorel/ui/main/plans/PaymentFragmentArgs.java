/*
 * Holds the four string arguments of the payment screen (url, planId, subscriptionType,
 * subscriptionPeriod) in a map keyed by argument name. fromBundle reads them out of a Bundle, the
 * Builder assembles them in code, and toBundle writes them back. A key is in the map only if it
 * was supplied, and any supplied value must be non-null, so a getter returns null only for a
 * missing key. equals, hashCode and toString all work from the same four values.
 */
package com.dalnorel.ui.main.plans;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PaymentFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to String. Every path that puts a value rejects null, so each
     * value in it is a non-null String.
     */
    private final HashMap arguments = new HashMap();

    private PaymentFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private PaymentFragmentArgs(HashMap argumentsMap) {
        // putAll copies the entries, so later changes to the Builder's map do not reach this
        // instance.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static PaymentFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PaymentFragmentArgs __result = new PaymentFragmentArgs();
        // Makes the Bundle unparcel its values with this class's loader before any key is read.
        bundle.setClassLoader(PaymentFragmentArgs.class.getClassLoader());
        // Each key is copied only if present. A present key whose value is null throws
        // IllegalArgumentException, while a missing key is left out and its getter later returns
        // null.
        if (bundle.containsKey("url")) {
            String url;
            url = bundle.getString("url");
            if (url == null) {
                throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("url", url);
        }
        if (bundle.containsKey("planId")) {
            String planId;
            planId = bundle.getString("planId");
            if (planId == null) {
                throw new IllegalArgumentException("Argument \"planId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("planId", planId);
        }
        if (bundle.containsKey("subscriptionType")) {
            String subscriptionType;
            subscriptionType = bundle.getString("subscriptionType");
            if (subscriptionType == null) {
                throw new IllegalArgumentException("Argument \"subscriptionType\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("subscriptionType", subscriptionType);
        }
        if (bundle.containsKey("subscriptionPeriod")) {
            String subscriptionPeriod;
            subscriptionPeriod = bundle.getString("subscriptionPeriod");
            if (subscriptionPeriod == null) {
                throw new IllegalArgumentException("Argument \"subscriptionPeriod\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("subscriptionPeriod", subscriptionPeriod);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUrl() {
        // Cast out of the raw map; null if url was never supplied.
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

    /**
     * The reverse of fromBundle: only keys present in the map are written, so after a round trip a
     * missing key is still missing.
     */
    public Bundle toBundle() {
        Bundle __result = new Bundle();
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

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PaymentFragmentArgs that = (PaymentFragmentArgs) object;
        // Each key is compared first by presence and then by value with a null-safe equals; all
        // four keys must match.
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
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the four values in a fixed order with multiplier 31, and a missing value adds 0.
        // With no arguments the result is 31^4 = 923521. Objects that are equal get equal hashes
        // because both methods read the same four getters.
        int __result = 1;
        __result = 31 * __result + (getUrl() != null ? getUrl().hashCode() : 0);
        __result = 31 * __result + (getPlanId() != null ? getPlanId().hashCode() : 0);
        __result = 31 * __result + (getSubscriptionType() != null ? getSubscriptionType().hashCode() : 0);
        __result = 31 * __result + (getSubscriptionPeriod() != null ? getSubscriptionPeriod().hashCode() : 0);
        return __result;
    }

    @Override
    public String toString() {
        // A missing argument is printed as null.
        return "PaymentFragmentArgs{"
                + "url=" + getUrl()
                + ", planId=" + getPlanId()
                + ", subscriptionType=" + getSubscriptionType()
                + ", subscriptionPeriod=" + getSubscriptionPeriod()
                + "}";
    }

    /**
     * Mutable collector of the same four keys. build hands its map to the private constructor,
     * which copies it, so one builder can produce several independent instances.
     */
    public static class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(PaymentFragmentArgs original) {
            // Starts from a copy of an existing instance's arguments, so setters can change some
            // keys and keep the rest.
            this.arguments.putAll(original.arguments);
        }

        public Builder() {
        }

        @NonNull
        public PaymentFragmentArgs build() {
            PaymentFragmentArgs result = new PaymentFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public PaymentFragmentArgs.Builder setUrl(@NonNull String url) {
            // The explicit check throws IllegalArgumentException even for callers that ignore the
            // @NonNull annotation.
            if (url == null) {
                throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("url", url);
            return this;
        }

        @NonNull
        public PaymentFragmentArgs.Builder setPlanId(@NonNull String planId) {
            if (planId == null) {
                throw new IllegalArgumentException("Argument \"planId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("planId", planId);
            return this;
        }

        @NonNull
        public PaymentFragmentArgs.Builder setSubscriptionType(@NonNull String subscriptionType) {
            if (subscriptionType == null) {
                throw new IllegalArgumentException("Argument \"subscriptionType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("subscriptionType", subscriptionType);
            return this;
        }

        @NonNull
        public PaymentFragmentArgs.Builder setSubscriptionPeriod(@NonNull String subscriptionPeriod) {
            if (subscriptionPeriod == null) {
                throw new IllegalArgumentException("Argument \"subscriptionPeriod\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("subscriptionPeriod", subscriptionPeriod);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getUrl() {
            // Returns null for any key that has not been set on this builder.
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
    }
}
