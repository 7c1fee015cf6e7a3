/*
 * Holds the item screen's navigation arguments in a key-to-value map. Instances are read from a
 * Bundle by fromBundle, written back by toBundle, or assembled with the nested Builder. There are
 * six keys: customerType, itemStatus and itemNo hold ints, and genderId, customerId and
 * customerName hold strings that may not be null. A key missing from the Bundle is left out of the
 * map rather than given a default, so containsKey separates set from unset in toBundle, equals and
 * hashCode.
 */
package com.dalnorel.ui.main.items;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ItemFragmentArgs implements NavArgs {
    /**
     * Values are stored as boxed Integer or String and cast back by the getters.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from fromBundle or Builder.build.
     */
    private ItemFragmentArgs() {
    }

    /**
     * Copies the entries, so later changes to the Builder's map do not reach the built arguments.
     */
    private ItemFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static ItemFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ItemFragmentArgs __result = new ItemFragmentArgs();
        // Set before any read so the Bundle's values are unparceled with this app's class loader.
        bundle.setClassLoader(ItemFragmentArgs.class.getClassLoader());
        // Each key is copied only when present; absent keys stay out of the map.
        if (bundle.containsKey("customerType")) {
            int customerType;
            customerType = bundle.getInt("customerType");
            __result.arguments.put("customerType", customerType);
        }
        if (bundle.containsKey("itemStatus")) {
            int itemStatus;
            itemStatus = bundle.getInt("itemStatus");
            __result.arguments.put("itemStatus", itemStatus);
        }
        if (bundle.containsKey("genderId")) {
            String genderId;
            genderId = bundle.getString("genderId");
            // A string key that is present but holds null is rejected at once with
            // IllegalArgumentException.
            if (genderId == null) {
                throw new IllegalArgumentException("Argument \"genderId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("genderId", genderId);
        }
        if (bundle.containsKey("customerId")) {
            String customerId;
            customerId = bundle.getString("customerId");
            if (customerId == null) {
                throw new IllegalArgumentException("Argument \"customerId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("customerId", customerId);
        }
        if (bundle.containsKey("customerName")) {
            String customerName;
            customerName = bundle.getString("customerName");
            if (customerName == null) {
                throw new IllegalArgumentException("Argument \"customerName\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("customerName", customerName);
        }
        if (bundle.containsKey("itemNo")) {
            int itemNo;
            itemNo = bundle.getInt("itemNo");
            __result.arguments.put("itemNo", itemNo);
        }
        return __result;
    }

    /**
     * Requires customerType to have been set; for an unset key, get returns null and the unboxing
     * cast throws NullPointerException. The other int getters follow the same rule.
     */
    public int getCustomerType() {
        return (int) arguments.get("customerType");
    }

    public int getItemStatus() {
        return (int) arguments.get("itemStatus");
    }

    @NonNull
    public String getGenderId() {
        return (String) arguments.get("genderId");
    }

    @NonNull
    public String getCustomerId() {
        return (String) arguments.get("customerId");
    }

    @NonNull
    public String getCustomerName() {
        return (String) arguments.get("customerName");
    }

    public int getItemNo() {
        return (int) arguments.get("itemNo");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("customerType")) {
            int customerType = (int) arguments.get("customerType");
            __result.putInt("customerType", customerType);
        }
        if (arguments.containsKey("itemStatus")) {
            int itemStatus = (int) arguments.get("itemStatus");
            __result.putInt("itemStatus", itemStatus);
        }
        if (arguments.containsKey("genderId")) {
            String genderId = (String) arguments.get("genderId");
            __result.putString("genderId", genderId);
        }
        if (arguments.containsKey("customerId")) {
            String customerId = (String) arguments.get("customerId");
            __result.putString("customerId", customerId);
        }
        if (arguments.containsKey("customerName")) {
            String customerName = (String) arguments.get("customerName");
            __result.putString("customerName", customerName);
        }
        if (arguments.containsKey("itemNo")) {
            int itemNo = (int) arguments.get("itemNo");
            __result.putInt("itemNo", itemNo);
        }
        return __result;
    }

    /**
     * Two instances are equal when every key is set in both or in neither, and every key set in
     * both has the same value.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ItemFragmentArgs that = (ItemFragmentArgs) object;
        if (arguments.containsKey("customerType") != that.arguments.containsKey("customerType")) {
            return false;
        }
        // Int values are compared only when present, because the getter would throw on an unset
        // key.
        if (arguments.containsKey("customerType") && getCustomerType() != that.getCustomerType()) {
            return false;
        }
        if (arguments.containsKey("itemStatus") != that.arguments.containsKey("itemStatus")) {
            return false;
        }
        if (arguments.containsKey("itemStatus") && getItemStatus() != that.getItemStatus()) {
            return false;
        }
        if (arguments.containsKey("genderId") != that.arguments.containsKey("genderId")) {
            return false;
        }
        // A string getter returns null for an unset key, so this null-safe comparison also covers
        // a key that is missing from both.
        if (getGenderId() != null ? !getGenderId().equals(that.getGenderId()) : that.getGenderId() != null) {
            return false;
        }
        if (arguments.containsKey("customerId") != that.arguments.containsKey("customerId")) {
            return false;
        }
        if (getCustomerId() != null ? !getCustomerId().equals(that.getCustomerId()) : that.getCustomerId() != null) {
            return false;
        }
        if (arguments.containsKey("customerName") != that.arguments.containsKey("customerName")) {
            return false;
        }
        if (getCustomerName() != null ? !getCustomerName().equals(that.getCustomerName()) : that.getCustomerName() != null) {
            return false;
        }
        if (arguments.containsKey("itemNo") != that.arguments.containsKey("itemNo")) {
            return false;
        }
        if (arguments.containsKey("itemNo") && getItemNo() != that.getItemNo()) {
            return false;
        }
        return true;
    }

    /**
     * Combines the six keys with multiplier 31, and an unset key adds 0, which keeps it consistent
     * with equals. Example: with only customerType = 1 set, result is 31 + 1 = 32, then five more
     * multiplications by 31 give 32 × 28629151 = 916132832.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (arguments.containsKey("customerType") ? getCustomerType() : 0);
        result = 31 * result + (arguments.containsKey("itemStatus") ? getItemStatus() : 0);
        result = 31 * result + (getGenderId() != null ? getGenderId().hashCode() : 0);
        result = 31 * result + (getCustomerId() != null ? getCustomerId().hashCode() : 0);
        result = 31 * result + (getCustomerName() != null ? getCustomerName().hashCode() : 0);
        result = 31 * result + (arguments.containsKey("itemNo") ? getItemNo() : 0);
        return result;
    }

    /**
     * String concatenation prints an unset int key as "null" instead of throwing.
     */
    @Override
    public String toString() {
        return "ItemFragmentArgs{"
                + "customerType=" + arguments.get("customerType")
                + ", itemStatus=" + arguments.get("itemStatus")
                + ", genderId=" + getGenderId()
                + ", customerId=" + getCustomerId()
                + ", customerName=" + getCustomerName()
                + ", itemNo=" + arguments.get("itemNo")
                + "}";
    }

    /**
     * Starts empty or from a copy of an existing set of arguments; setters return the builder so
     * calls can be chained.
     */
    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        public Builder(ItemFragmentArgs original) {
            // Copies the entries, so changes to this builder leave the original arguments
            // unchanged.
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public ItemFragmentArgs build() {
            // The constructor copies the map, so calling build again after more setters yields
            // separate objects.
            ItemFragmentArgs result = new ItemFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setCustomerType(int customerType) {
            this.arguments.put("customerType", customerType);
            return this;
        }

        @NonNull
        public Builder setItemStatus(int itemStatus) {
            this.arguments.put("itemStatus", itemStatus);
            return this;
        }

        @NonNull
        public Builder setGenderId(@NonNull String genderId) {
            // Rejects null at once, so the map never holds a null string value.
            if (genderId == null) {
                throw new IllegalArgumentException("Argument \"genderId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("genderId", genderId);
            return this;
        }

        @NonNull
        public Builder setCustomerId(@NonNull String customerId) {
            if (customerId == null) {
                throw new IllegalArgumentException("Argument \"customerId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("customerId", customerId);
            return this;
        }

        @NonNull
        public Builder setCustomerName(@NonNull String customerName) {
            if (customerName == null) {
                throw new IllegalArgumentException("Argument \"customerName\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("customerName", customerName);
            return this;
        }

        @NonNull
        public Builder setItemNo(int itemNo) {
            this.arguments.put("itemNo", itemNo);
            return this;
        }

        /**
         * Same as the outer getters: an unset int key makes the unboxing cast throw
         * NullPointerException.
         */
        public int getCustomerType() {
            return (int) arguments.get("customerType");
        }

        public int getItemStatus() {
            return (int) arguments.get("itemStatus");
        }

        @NonNull
        public String getGenderId() {
            return (String) arguments.get("genderId");
        }

        @NonNull
        public String getCustomerId() {
            return (String) arguments.get("customerId");
        }

        @NonNull
        public String getCustomerName() {
            return (String) arguments.get("customerName");
        }

        public int getItemNo() {
            return (int) arguments.get("itemNo");
        }
    }
}
