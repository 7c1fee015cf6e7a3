/*
 * Keeps the one boolean navigation argument for PlansFragment in a map. fromBundle reads it from a
 * Bundle, toBundle writes it back, and the nested Builder assembles it by hand. fromBundle and
 * toBundle both write false when the key is missing. So a Bundle without the key and one holding
 * false give equal instances and the same Bundle on the way out.
 */
package com.dalnorel.ui.main.plans;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Typed access to the navigation argument "fromOrderList" for PlansFragment (default false, as in
 * the navigation graph).
 */
public class PlansFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name. The boolean is stored boxed, and the casts in the getters
     * unbox it.
     */
    private final HashMap arguments = new HashMap();

    private PlansFragmentArgs() {
    }

    /**
     * Copies the entries, so later puts on the Builder's map do not reach an instance that was
     * already built.
     */
    private PlansFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static PlansFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PlansFragmentArgs __result = new PlansFragmentArgs();
        // Sets this app's class loader on the bundle before any key is read from it.
        bundle.setClassLoader(PlansFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("fromOrderList")) {
            boolean fromOrderList;
            fromOrderList = bundle.getBoolean("fromOrderList");
            __result.arguments.put("fromOrderList", fromOrderList);
        } else {
            // An absent key falls back to false, matching toBundle, so fromBundle on an empty
            // Bundle yields getFromOrderList() == false.
            __result.arguments.put("fromOrderList", false);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getFromOrderList() {
        // Unboxes the stored Boolean. Instances made by fromBundle always hold the key, because
        // both branches above put it.
        return (boolean) arguments.get("fromOrderList");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("fromOrderList")) {
            boolean fromOrderList = (boolean) arguments.get("fromOrderList");
            __result.putBoolean("fromOrderList", fromOrderList);
        } else {
            // A missing key is written as false, so the Bundle returned here always carries
            // fromOrderList.
            __result.putBoolean("fromOrderList", false);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PlansFragmentArgs that = (PlansFragmentArgs) object;
        // Two instances are equal when both lack the key, or when both hold it with the same
        // value.
        if (arguments.containsKey("fromOrderList") != that.arguments.containsKey("fromOrderList")) {
            return false;
        }
        if (arguments.containsKey("fromOrderList") && getFromOrderList() != that.getFromOrderList()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Only true adds 1. The result is 32 for true and 31 for false or a missing key, so equal
        // instances always share a hash.
        result = 31 * result + (arguments.containsKey("fromOrderList") && getFromOrderList() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PlansFragmentArgs{" +
                "fromOrderList=" + arguments.get("fromOrderList") +
                "}";
    }

    /**
     * Starts empty or from a copy of an existing instance's map. build copies the map again, so
     * one Builder can produce several independent instances.
     */
    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(PlansFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder() {
        }

        @NonNull
        public PlansFragmentArgs build() {
            PlansFragmentArgs result = new PlansFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setFromOrderList(boolean fromOrderList) {
            this.arguments.put("fromOrderList", fromOrderList);
            return this;
        }

        @SuppressWarnings("unchecked")
        public boolean getFromOrderList() {
            return (boolean) arguments.get("fromOrderList");
        }
    }
}
