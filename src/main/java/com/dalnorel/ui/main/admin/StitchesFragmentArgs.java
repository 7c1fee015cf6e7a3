/*
 * Carries two string navigation arguments, a dress id and a dress name, between a Bundle and typed
 * getters. Both values live in one untyped HashMap keyed by "dressId" and "dressName". fromBundle
 * fills that map from an incoming Bundle and toBundle writes it back out. Builder fills its own
 * map through setters, and build copies it into a new instance. Either key may be absent, in which
 * case its getter returns null despite the NonNull annotation, and equals, hashCode and toString
 * then treat the value as null.
 */
package com.dalnorel.ui.main.admin;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class StitchesFragmentArgs implements NavArgs {
    /**
     * Holds only keys that were supplied, so containsKey separates "never set" from set. A present
     * key never maps to null, because fromBundle and the Builder setters reject null before
     * storing.
     */
    private final HashMap arguments = new HashMap();

    private StitchesFragmentArgs() {
    }

    /**
     * Copies the builder's map, so later builder calls do not change an instance that was already
     * built.
     */
    private StitchesFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static StitchesFragmentArgs fromBundle(@NonNull Bundle bundle) {
        StitchesFragmentArgs __result = new StitchesFragmentArgs();
        // Sets the class loader before any read, so the bundle can unparcel its contents with this
        // app's classes.
        bundle.setClassLoader(StitchesFragmentArgs.class.getClassLoader());
        // A missing key is skipped and stays absent, but a key that is present with a null value
        // throws. For example, a Bundle holding dressId mapped to null fails here rather than
        // yielding an args object.
        if (bundle.containsKey("dressId")) {
            String dressId;
            dressId = bundle.getString("dressId");
            if (dressId == null) {
                throw new IllegalArgumentException("Argument \"dressId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("dressId", dressId);
        }
        if (bundle.containsKey("dressName")) {
            String dressName;
            dressName = bundle.getString("dressName");
            if (dressName == null) {
                throw new IllegalArgumentException("Argument \"dressName\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("dressName", dressName);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDressId() {
        return (String) arguments.get("dressId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDressName() {
        return (String) arguments.get("dressName");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Writes only keys present in the map, so a round trip through fromBundle and toBundle
        // keeps absent keys absent.
        if (arguments.containsKey("dressId")) {
            String dressId = (String) arguments.get("dressId");
            __result.putString("dressId", dressId);
        }
        if (arguments.containsKey("dressName")) {
            String dressName = (String) arguments.get("dressName");
            __result.putString("dressName", dressName);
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
        StitchesFragmentArgs that = (StitchesFragmentArgs) object;
        // Compares presence first and then the value. Because a present key never holds null, an
        // absent key on one side compares as null against the other side's string.
        if (arguments.containsKey("dressId") != that.arguments.containsKey("dressId")) {
            return false;
        }
        if (getDressId() != null ? !getDressId().equals(that.getDressId()) : that.getDressId() != null) {
            return false;
        }
        if (arguments.containsKey("dressName") != that.arguments.containsKey("dressName")) {
            return false;
        }
        if (getDressName() != null ? !getDressName().equals(that.getDressName()) : that.getDressName() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the two values with the usual 31 multiplier and counts an absent value as 0. With
        // both absent the result is 31*(31*1+0)+0 = 961.
        int result = 1;
        result = 31 * result + (getDressId() != null ? getDressId().hashCode() : 0);
        result = 31 * result + (getDressName() != null ? getDressName().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "StitchesFragmentArgs{"
                + "dressId=" + getDressId()
                + ", dressName=" + getDressName()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        /**
         * Starts from a copy of an existing instance's map, so single values can be overridden
         * without touching the original.
         */
        public Builder(@NonNull StitchesFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public StitchesFragmentArgs build() {
            StitchesFragmentArgs result = new StitchesFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setDressId(@NonNull String dressId) {
            // Rejects null explicitly, since the NonNull annotation is not enforced at runtime.
            if (dressId == null) {
                throw new IllegalArgumentException("Argument \"dressId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("dressId", dressId);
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

        @SuppressWarnings("unchecked")
        @NonNull
        public String getDressId() {
            // Returns null while the matching setter has not been called.
            return (String) arguments.get("dressId");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getDressName() {
            return (String) arguments.get("dressName");
        }
    }
}
