/*
 * Carries one screen's navigation arguments as a map from argument name to value, and converts
 * them to and from an Android Bundle. fromBundle reads a Bundle into a new instance, the Builder
 * assembles one in code, and toBundle writes the present entries back out under the same keys, so
 * fromBundle can read that Bundle back. Only keys that were supplied are stored, and equals,
 * hashCode, toString and toBundle all tell an absent key apart from a present one. dressItem is
 * the one argument fromBundle requires and the one a Builder can be seeded with; every other key
 * is optional.
 */
package com.dalnorel.ui.main.items;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.dalnorel.model.models.DressItem;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Instances do not change once created: this class has no setter, and its map is filled only by
 * the private constructors and by fromBundle on a fresh instance.
 */
public class NewItemFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name. Values are boxed Integer for the three int arguments, String for the
     * text arguments and DressItem for dressItem. A key is present only if it was supplied, and
     * toBundle, equals and the int getters all depend on that presence.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Leaves the map empty so fromBundle can fill it key by key.
     */
    private NewItemFragmentArgs() {
    }

    /**
     * Used by Builder.build; putAll copies the entries into this instance's own map, so later
     * setter calls on the Builder do not change an instance that is already built.
     */
    private NewItemFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static NewItemFragmentArgs fromBundle(@NonNull Bundle bundle) {
        NewItemFragmentArgs __result = new NewItemFragmentArgs();
        // The class loader is set before any read so that bundle.get can recreate the DressItem
        // value, a custom class stored in the Bundle.
        bundle.setClassLoader(NewItemFragmentArgs.class.getClassLoader());
        // Each optional key is copied only when the Bundle contains it, so a missing key stays
        // missing here rather than taking a default, and getInt is only reached for keys that
        // exist.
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
        if (bundle.containsKey("dressId")) {
            String dressId;
            dressId = bundle.getString("dressId");
            // A String key that exists but maps to null is rejected, and the same check is
            // repeated for every String argument. For example, a Bundle with dressId present but
            // null throws IllegalArgumentException, and no instance is returned.
            if (dressId == null) {
                throw new IllegalArgumentException("Argument \"dressId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("dressId", dressId);
        }
        if (bundle.containsKey("measurementName")) {
            String measurementName;
            measurementName = bundle.getString("measurementName");
            if (measurementName == null) {
                throw new IllegalArgumentException("Argument \"measurementName\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("measurementName", measurementName);
        }
        if (bundle.containsKey("measurementId")) {
            String measurementId;
            measurementId = bundle.getString("measurementId");
            if (measurementId == null) {
                throw new IllegalArgumentException("Argument \"measurementId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("measurementId", measurementId);
        }
        if (bundle.containsKey("dressItem")) {
            // This guard tests the declared class itself at run time, before the value is read,
            // and throws UnsupportedOperationException if DressItem implements neither Parcelable
            // nor Serializable.
            if (!Parcelable.class.isAssignableFrom(DressItem.class) &&
                    !Serializable.class.isAssignableFrom(DressItem.class)){
                throw new UnsupportedOperationException(DressItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            DressItem dressItem;
            // bundle.get returns the stored object whether putParcelable or putSerializable wrote
            // it, so one read covers both branches that toBundle can take.
            dressItem = (DressItem) bundle.get("dressItem");
            __result.arguments.put("dressItem", dressItem);
        } else {
            throw new IllegalArgumentException("Required argument \"dressItem\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("dressName")) {
            String dressName;
            dressName = bundle.getString("dressName");
            if (dressName == null) {
                throw new IllegalArgumentException("Argument \"dressName\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("dressName", dressName);
        }
        if (bundle.containsKey("orderId")) {
            String orderId;
            orderId = bundle.getString("orderId");
            if (orderId == null) {
                throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("orderId", orderId);
        }
        if (bundle.containsKey("orderStatus")) {
            String orderStatus;
            orderStatus = bundle.getString("orderStatus");
            if (orderStatus == null) {
                throw new IllegalArgumentException("Argument \"orderStatus\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("orderStatus", orderStatus);
        }
        if (bundle.containsKey("itemNo")) {
            int itemNo;
            itemNo = bundle.getInt("itemNo");
            __result.arguments.put("itemNo", itemNo);
        }
        if (bundle.containsKey("itemId")) {
            String itemId;
            itemId = bundle.getString("itemId");
            if (itemId == null) {
                throw new IllegalArgumentException("Argument \"itemId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("itemId", itemId);
        }
        if (bundle.containsKey("defaultPrice")) {
            String defaultPrice;
            defaultPrice = bundle.getString("defaultPrice");
            if (defaultPrice == null) {
                throw new IllegalArgumentException("Argument \"defaultPrice\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("defaultPrice", defaultPrice);
        }
        // The result holds exactly the keys found in the Bundle, and dressItem is always among
        // them.
        return __result;
    }

    /**
     * Casting the map's Object to int unboxes an Integer, so this throws NullPointerException when
     * customerType was never supplied; callers must know the key is present. getItemStatus and
     * getItemNo follow the same rule.
     */
    public int getCustomerType() {
        return (int) arguments.get("customerType");
    }

    public int getItemStatus() {
        return (int) arguments.get("itemStatus");
    }

    /**
     * Returns null when dressId was never supplied, because a map lookup of an absent key returns
     * null; each String getter behaves the same way.
     */
    @NonNull
    public String getDressId() {
        return (String) arguments.get("dressId");
    }

    @NonNull
    public String getMeasurementName() {
        return (String) arguments.get("measurementName");
    }

    @NonNull
    public String getMeasurementId() {
        return (String) arguments.get("measurementId");
    }

    /**
     * The dressItem key is present in every instance, because fromBundle throws without it and
     * each Builder constructor carries it in.
     */
    @NonNull
    public DressItem getDressItem() {
        return (DressItem) arguments.get("dressItem");
    }

    @NonNull
    public String getDressName() {
        return (String) arguments.get("dressName");
    }

    @NonNull
    public String getOrderId() {
        return (String) arguments.get("orderId");
    }

    @NonNull
    public String getOrderStatus() {
        return (String) arguments.get("orderStatus");
    }

    public int getItemNo() {
        return (int) arguments.get("itemNo");
    }

    @NonNull
    public String getItemId() {
        return (String) arguments.get("itemId");
    }

    @NonNull
    public String getDefaultPrice() {
        return (String) arguments.get("defaultPrice");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        // Writes the present entries under the same keys and Bundle types that fromBundle reads,
        // so the resulting Bundle can be passed back through fromBundle.
        Bundle __result = new Bundle();
        // Absent keys are skipped rather than written with a default, so a key missing here is
        // still missing after fromBundle.
        if (arguments.containsKey("customerType")) {
            int customerType = (int) arguments.get("customerType");
            __result.putInt("customerType", customerType);
        }
        if (arguments.containsKey("itemStatus")) {
            int itemStatus = (int) arguments.get("itemStatus");
            __result.putInt("itemStatus", itemStatus);
        }
        if (arguments.containsKey("dressId")) {
            String dressId = (String) arguments.get("dressId");
            __result.putString("dressId", dressId);
        }
        if (arguments.containsKey("measurementName")) {
            String measurementName = (String) arguments.get("measurementName");
            __result.putString("measurementName", measurementName);
        }
        if (arguments.containsKey("measurementId")) {
            String measurementId = (String) arguments.get("measurementId");
            __result.putString("measurementId", measurementId);
        }
        if (arguments.containsKey("dressItem")) {
            DressItem dressItem = (DressItem) arguments.get("dressItem");
            // Parcelable is used when DressItem implements it. A null value also takes this
            // branch, since Class.cast returns null for null and putParcelable accepts it, so the
            // key is still written.
            if (Parcelable.class.isAssignableFrom(DressItem.class) || dressItem == null) {
                __result.putParcelable("dressItem", (Parcelable) Parcelable.class.cast(dressItem));
            } else if (Serializable.class.isAssignableFrom(DressItem.class)) {
                __result.putSerializable("dressItem", (Serializable) Serializable.class.cast(dressItem));
            } else {
                throw new UnsupportedOperationException(DressItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("dressName")) {
            String dressName = (String) arguments.get("dressName");
            __result.putString("dressName", dressName);
        }
        if (arguments.containsKey("orderId")) {
            String orderId = (String) arguments.get("orderId");
            __result.putString("orderId", orderId);
        }
        if (arguments.containsKey("orderStatus")) {
            String orderStatus = (String) arguments.get("orderStatus");
            __result.putString("orderStatus", orderStatus);
        }
        if (arguments.containsKey("itemNo")) {
            int itemNo = (int) arguments.get("itemNo");
            __result.putInt("itemNo", itemNo);
        }
        if (arguments.containsKey("itemId")) {
            String itemId = (String) arguments.get("itemId");
            __result.putString("itemId", itemId);
        }
        if (arguments.containsKey("defaultPrice")) {
            String defaultPrice = (String) arguments.get("defaultPrice");
            __result.putString("defaultPrice", defaultPrice);
        }
        return __result;
    }

    /**
     * Compares the two maps key by key in a fixed order, first checking that a key is present on
     * both sides and then comparing its value, and returns false at the first difference.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        NewItemFragmentArgs that = (NewItemFragmentArgs) object;
        if (arguments.containsKey("customerType") != that.arguments.containsKey("customerType")) {
            return false;
        }
        // The int value is compared only when the key is present, because the getter would throw
        // on a missing key; the line before has already matched presence. Example: customerType 0
        // on one side and absent on the other fails at the presence check, even though hashCode
        // gives both sides the same contribution of 0.
        if (arguments.containsKey("customerType") && getCustomerType() != that.getCustomerType()) {
            return false;
        }
        if (arguments.containsKey("itemStatus") != that.arguments.containsKey("itemStatus")) {
            return false;
        }
        if (arguments.containsKey("itemStatus") && getItemStatus() != that.getItemStatus()) {
            return false;
        }
        if (arguments.containsKey("dressId") != that.arguments.containsKey("dressId")) {
            return false;
        }
        // Once presence matches, a String or DressItem value is compared with equals, and two
        // nulls count as equal. When both sides lack the key, both getters return null and the
        // check passes.
        if (getDressId() != null ? !getDressId().equals(that.getDressId()) : that.getDressId() != null) {
            return false;
        }
        if (arguments.containsKey("measurementName") != that.arguments.containsKey("measurementName")) {
            return false;
        }
        if (getMeasurementName() != null ? !getMeasurementName().equals(that.getMeasurementName()) : that.getMeasurementName() != null) {
            return false;
        }
        if (arguments.containsKey("measurementId") != that.arguments.containsKey("measurementId")) {
            return false;
        }
        if (getMeasurementId() != null ? !getMeasurementId().equals(that.getMeasurementId()) : that.getMeasurementId() != null) {
            return false;
        }
        if (arguments.containsKey("dressItem") != that.arguments.containsKey("dressItem")) {
            return false;
        }
        if (getDressItem() != null ? !getDressItem().equals(that.getDressItem()) : that.getDressItem() != null) {
            return false;
        }
        if (arguments.containsKey("dressName") != that.arguments.containsKey("dressName")) {
            return false;
        }
        if (getDressName() != null ? !getDressName().equals(that.getDressName()) : that.getDressName() != null) {
            return false;
        }
        if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
            return false;
        }
        if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
            return false;
        }
        if (arguments.containsKey("orderStatus") != that.arguments.containsKey("orderStatus")) {
            return false;
        }
        if (getOrderStatus() != null ? !getOrderStatus().equals(that.getOrderStatus()) : that.getOrderStatus() != null) {
            return false;
        }
        if (arguments.containsKey("itemNo") != that.arguments.containsKey("itemNo")) {
            return false;
        }
        if (arguments.containsKey("itemNo") && getItemNo() != that.getItemNo()) {
            return false;
        }
        if (arguments.containsKey("itemId") != that.arguments.containsKey("itemId")) {
            return false;
        }
        if (getItemId() != null ? !getItemId().equals(that.getItemId()) : that.getItemId() != null) {
            return false;
        }
        if (arguments.containsKey("defaultPrice") != that.arguments.containsKey("defaultPrice")) {
            return false;
        }
        if (getDefaultPrice() != null ? !getDefaultPrice().equals(that.getDefaultPrice()) : that.getDefaultPrice() != null) {
            return false;
        }
        return true;
    }

    /**
     * Folds the twelve arguments in the same order as equals, multiplying by 31 at each step; a
     * missing or null value adds 0, and int overflow simply wraps. With every key absent except
     * dressItem, whose hash is h, the running value is 31*31*31*31*31*31 = 887503681 plus h just
     * after the dressItem step, and six more multiplications by 31 follow.
     */
    @Override
    public int hashCode() {
        int result = 1;
        // An absent int argument contributes 0, so its unboxing getter is only called when the
        // key is present.
        result = 31 * result + (arguments.containsKey("customerType") ? getCustomerType() : 0);
        result = 31 * result + (arguments.containsKey("itemStatus") ? getItemStatus() : 0);
        result = 31 * result + (getDressId() != null ? getDressId().hashCode() : 0);
        result = 31 * result + (getMeasurementName() != null ? getMeasurementName().hashCode() : 0);
        result = 31 * result + (getMeasurementId() != null ? getMeasurementId().hashCode() : 0);
        result = 31 * result + (getDressItem() != null ? getDressItem().hashCode() : 0);
        result = 31 * result + (getDressName() != null ? getDressName().hashCode() : 0);
        result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
        result = 31 * result + (getOrderStatus() != null ? getOrderStatus().hashCode() : 0);
        result = 31 * result + (arguments.containsKey("itemNo") ? getItemNo() : 0);
        result = 31 * result + (getItemId() != null ? getItemId().hashCode() : 0);
        result = 31 * result + (getDefaultPrice() != null ? getDefaultPrice().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Calls every getter except for the int arguments, which are read from the map so that
        // absent ones print as null.
        return "NewItemFragmentArgs{"
                + "customerType=" + arguments.get("customerType")
                + ", itemStatus=" + arguments.get("itemStatus")
                + ", dressId=" + getDressId()
                + ", measurementName=" + getMeasurementName()
                + ", measurementId=" + getMeasurementId()
                + ", dressItem=" + getDressItem()
                + ", dressName=" + getDressName()
                + ", orderId=" + getOrderId()
                + ", orderStatus=" + getOrderStatus()
                + ", itemNo=" + arguments.get("itemNo")
                + ", itemId=" + getItemId()
                + ", defaultPrice=" + getDefaultPrice()
                + "}";
    }

    /**
     * Assembles an instance in code. Each setter replaces any earlier value for the same key and
     * returns this for chaining, and build can be called more than once, with each call taking its
     * own copy of the map.
     */
    public static class Builder {
        /**
         * Kept apart from every instance's map: the copy constructor and build both copy entries,
         * so changing the Builder never alters an args object.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Starts from every entry of an existing instance; keys absent there stay absent until a
         * setter is called.
         */
        public Builder(NewItemFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * Seeds the one argument that fromBundle requires; every other key starts absent.
         */
        public Builder(DressItem dressItem) {
            this.arguments.put("dressItem", dressItem);
        }

        @NonNull
        public NewItemFragmentArgs build() {
            NewItemFragmentArgs result = new NewItemFragmentArgs(arguments);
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

        /**
         * String setters reject null with IllegalArgumentException, the same check fromBundle
         * applies, so a built instance never holds a null String.
         */
        @NonNull
        public Builder setDressId(@NonNull String dressId) {
            if (dressId == null) {
                throw new IllegalArgumentException("Argument \"dressId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("dressId", dressId);
            return this;
        }

        @NonNull
        public Builder setMeasurementName(@NonNull String measurementName) {
            if (measurementName == null) {
                throw new IllegalArgumentException("Argument \"measurementName\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("measurementName", measurementName);
            return this;
        }

        @NonNull
        public Builder setMeasurementId(@NonNull String measurementId) {
            if (measurementId == null) {
                throw new IllegalArgumentException("Argument \"measurementId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("measurementId", measurementId);
            return this;
        }

        /**
         * Replaces the value given to the constructor or copied from the original instance.
         */
        @NonNull
        public Builder setDressItem(@NonNull DressItem dressItem) {
            this.arguments.put("dressItem", dressItem);
            return this;
        }

        @NonNull
        public Builder setDressName(@NonNull String dressName) {
            if (dressName == null) {
                throw new IllegalArgumentException("Argument \"dressName\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("dressName", dressName);
            return this;
        }

        @NonNull
        public Builder setOrderId(@NonNull String orderId) {
            if (orderId == null) {
                throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("orderId", orderId);
            return this;
        }

        @NonNull
        public Builder setOrderStatus(@NonNull String orderStatus) {
            if (orderStatus == null) {
                throw new IllegalArgumentException("Argument \"orderStatus\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("orderStatus", orderStatus);
            return this;
        }

        /**
         * Int setters accept any value, including 0 and negatives. Setting the key makes it
         * present, and equals counts that presence even when the value is 0.
         */
        @NonNull
        public Builder setItemNo(int itemNo) {
            this.arguments.put("itemNo", itemNo);
            return this;
        }

        @NonNull
        public Builder setItemId(@NonNull String itemId) {
            if (itemId == null) {
                throw new IllegalArgumentException("Argument \"itemId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("itemId", itemId);
            return this;
        }

        @NonNull
        public Builder setDefaultPrice(@NonNull String defaultPrice) {
            if (defaultPrice == null) {
                throw new IllegalArgumentException("Argument \"defaultPrice\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("defaultPrice", defaultPrice);
            return this;
        }

        /**
         * Reads the Builder's pending value under the same unboxing rule as the instance getters,
         * so it throws NullPointerException if customerType has not been set.
         */
        public int getCustomerType() {
            return (int) arguments.get("customerType");
        }

        public int getItemStatus() {
            return (int) arguments.get("itemStatus");
        }

        /**
         * Returns null for a String key that has not been set yet.
         */
        @NonNull
        public String getDressId() {
            return (String) arguments.get("dressId");
        }

        @NonNull
        public String getMeasurementName() {
            return (String) arguments.get("measurementName");
        }

        @NonNull
        public String getMeasurementId() {
            return (String) arguments.get("measurementId");
        }

        @NonNull
        public DressItem getDressItem() {
            return (DressItem) arguments.get("dressItem");
        }

        @NonNull
        public String getDressName() {
            return (String) arguments.get("dressName");
        }

        @NonNull
        public String getOrderId() {
            return (String) arguments.get("orderId");
        }

        @NonNull
        public String getOrderStatus() {
            return (String) arguments.get("orderStatus");
        }

        public int getItemNo() {
            return (int) arguments.get("itemNo");
        }

        @NonNull
        public String getItemId() {
            return (String) arguments.get("itemId");
        }

        @NonNull
        public String getDefaultPrice() {
            return (String) arguments.get("defaultPrice");
        }
    }
}
