/*
 * Holds the navigation arguments for CustomerFragment: one optional boolean, isEditCustomer, kept
 * in a raw HashMap so that "absent" can be told apart from false. fromBundle and toBundle copy the
 * key only when it is present, and getIsEditCustomer reports an absent key as false. equals
 * compares both presence and value, while hashCode uses only the value. Builder fills its own map,
 * which build copies into a new instance.
 */
package com.dalnorel.ui.main.customers;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CustomerFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private CustomerFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private CustomerFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static CustomerFragmentArgs fromBundle(Bundle bundle) {
        CustomerFragmentArgs __result = new CustomerFragmentArgs();
        // Sets the class loader so the bundle's contents can be read back.
        bundle.setClassLoader(CustomerFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isEditCustomer")) {
            boolean isEditCustomer;
            isEditCustomer = bundle.getBoolean("isEditCustomer");
            __result.arguments.put("isEditCustomer", isEditCustomer);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsEditCustomer() {
        // Returns false for an absent key and for a stored false.
        return Boolean.TRUE.equals(arguments.get("isEditCustomer"));
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("isEditCustomer")) {
            boolean isEditCustomer = (boolean) arguments.get("isEditCustomer");
            __result.putBoolean("isEditCustomer", isEditCustomer);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CustomerFragmentArgs that = (CustomerFragmentArgs) object;
        // Arguments holding false and arguments without the key are not equal, although both hash
        // to 31.
        if (arguments.containsKey("isEditCustomer") != that.arguments.containsKey("isEditCustomer")) {
            return false;
        }
        return getIsEditCustomer() == that.getIsEditCustomer();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts from 1, so true hashes to 32 and false or absent to 31.
        result = 31 * result + (getIsEditCustomer() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CustomerFragmentArgs{"
                + "isEditCustomer=" + getIsEditCustomer()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        @SuppressWarnings("unchecked")
        public Builder(CustomerFragmentArgs original) {
            // Copies the original's map, so later setter calls do not change the original.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public CustomerFragmentArgs build() {
            // The new instance copies the builder's map, so later builder changes do not affect
            // it.
            CustomerFragmentArgs result = new CustomerFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        public Builder setIsEditCustomer(boolean isEditCustomer) {
            this.arguments.put("isEditCustomer", isEditCustomer);
            return this;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsEditCustomer() {
            return Boolean.TRUE.equals(arguments.get("isEditCustomer"));
        }
    }
}
