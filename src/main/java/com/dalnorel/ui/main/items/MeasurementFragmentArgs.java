/*
 * Carries the navigation argument "dressId" for the measurement screen in a map keyed by argument
 * name. fromBundle and toBundle convert between that map and a Bundle, and Builder assembles an
 * instance by hand. A missing key is allowed and leaves getDressId returning null, while an
 * explicit null value is rejected with IllegalArgumentException.
 */
package com.dalnorel.ui.main.items;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MeasurementFragmentArgs implements NavArgs {
    /**
     * Raw map holding at most the "dressId" entry, and only when that argument was supplied.
     */
    private final HashMap arguments = new HashMap();

    private MeasurementFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private MeasurementFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static MeasurementFragmentArgs fromBundle(Bundle bundle) {
        MeasurementFragmentArgs __result = new MeasurementFragmentArgs();
        // Sets the class loader the Bundle should use when reading its values.
        bundle.setClassLoader(MeasurementFragmentArgs.class.getClassLoader());
        // An absent key is not an error: the result has no entry, and getDressId returns null.
        if (bundle.containsKey("dressId")) {
            String dressId;
            dressId = bundle.getString("dressId");
            if (dressId == null) {
                throw new IllegalArgumentException("Argument \"dressId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("dressId", dressId);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getDressId() {
        return (String) arguments.get("dressId");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The key is written only when present, so converting to a Bundle and back keeps the
        // argument absent.
        if (arguments.containsKey("dressId")) {
            String dressId = (String) arguments.get("dressId");
            __result.putString("dressId", dressId);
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
        MeasurementFragmentArgs that = (MeasurementFragmentArgs) object;
        // A stored value is never null, so comparing presence first tells an absent argument from
        // a present one.
        if (arguments.containsKey("dressId") != that.arguments.containsKey("dressId")) {
            return false;
        }
        if (getDressId() != null ? !getDressId().equals(that.getDressId()) : that.getDressId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For example, an absent argument gives 31 * 1 + 0 = 31; otherwise the string's hash is
        // added to 31.
        result = 31 * result + (getDressId() != null ? getDressId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MeasurementFragmentArgs{"
                + "dressId=" + getDressId()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        /**
         * Copies the entries of an existing instance so the builder can change them without
         * touching that instance.
         */
        public Builder(MeasurementFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public MeasurementFragmentArgs build() {
            // The constructor copies the builder's map, so later setDressId calls on this builder
            // do not alter an instance already built.
            MeasurementFragmentArgs __result = new MeasurementFragmentArgs(arguments);
            return __result;
        }

        public Builder setDressId(String dressId) {
            // Rejects null here as well, matching fromBundle, so a built instance never holds a
            // null id.
            if (dressId == null) {
                throw new IllegalArgumentException("Argument \"dressId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("dressId", dressId);
            return this;
        }

        @SuppressWarnings("unchecked")
        public String getDressId() {
            return (String) arguments.get("dressId");
        }
    }
}
