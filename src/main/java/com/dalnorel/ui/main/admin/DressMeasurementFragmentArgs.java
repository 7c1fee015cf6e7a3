/*
 * Carries up to three optional string navigation arguments (a dress ID, a dress name and a gender
 * ID) for the dress measurement screen, held in a map keyed by their bundle key names. fromBundle
 * reads them out of an Android Bundle, toBundle writes them back, and the nested Builder assembles
 * a fresh or copied set before build() freezes it into a new instance. A key missing from the map
 * means the argument was never supplied, and the getters then return null. A key that is present
 * always has a non-null value, because both the bundle reader and the builder setters reject
 * nulls.
 */
package com.dalnorel.ui.main.admin;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DressMeasurementFragmentArgs implements NavArgs {
    /**
     * Raw map from bundle key to String value; the key names ("dressId", "dressName", "gender_id")
     * are shared by fromBundle, toBundle, the getters and equals, so renaming one means changing
     * it everywhere.
     */
    private final HashMap arguments = new HashMap();

    private DressMeasurementFragmentArgs() {
    }

    /**
     * Used only by Builder.build(); putAll copies the entries, so later setter calls on the same
     * builder do not change an instance already built.
     */
    @SuppressWarnings("unchecked")
    private DressMeasurementFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static DressMeasurementFragmentArgs fromBundle(@NonNull Bundle bundle) {
        DressMeasurementFragmentArgs __result = new DressMeasurementFragmentArgs();
        // The class loader is set on the bundle before any value is read from it.
        bundle.setClassLoader(DressMeasurementFragmentArgs.class.getClassLoader());
        // Each key is copied only if the bundle contains it, so a bundle with none of the keys
        // yields an instance whose getters all return null.
        if (bundle.containsKey("dressId")) {
            String dressId;
            dressId = bundle.getString("dressId");
            // A key that is present but maps to null is rejected with IllegalArgumentException,
            // which keeps present keys non-null.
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
        if (bundle.containsKey("gender_id")) {
            String genderId;
            genderId = bundle.getString("gender_id");
            if (genderId == null) {
                throw new IllegalArgumentException("Argument \"gender_id\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("gender_id", genderId);
        }
        return __result;
    }

    /**
     * Returns null both when the argument was never supplied and, in principle, when it is absent
     * from the map; present values are never null.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public String getDressId() {
        return (String) arguments.get("dressId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getDressName() {
        return (String) arguments.get("dressName");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getGenderId() {
        return (String) arguments.get("gender_id");
    }

    /**
     * Writes only the keys present in the map, so fromBundle(args.toBundle()) gives back an
     * instance equal to args.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("dressId")) {
            String dressId = (String) arguments.get("dressId");
            __result.putString("dressId", dressId);
        }
        if (arguments.containsKey("dressName")) {
            String dressName = (String) arguments.get("dressName");
            __result.putString("dressName", dressName);
        }
        if (arguments.containsKey("gender_id")) {
            String genderId = (String) arguments.get("gender_id");
            __result.putString("gender_id", genderId);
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
        DressMeasurementFragmentArgs that = (DressMeasurementFragmentArgs) object;
        // Presence is compared before value, so an instance lacking "dressId" differs from one
        // holding it, even though both would then be checked by value.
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
        if (arguments.containsKey("gender_id") != that.arguments.containsKey("gender_id")) {
            return false;
        }
        if (getGenderId() != null ? !getGenderId().equals(that.getGenderId()) : that.getGenderId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the three values with the usual 31-multiplier scheme, using 0 for null; with no
        // arguments set the result is 31*(31*(31*1+0)+0)+0 = 29791.
        int result = 1;
        result = 31 * result + (getDressId() != null ? getDressId().hashCode() : 0);
        result = 31 * result + (getDressName() != null ? getDressName().hashCode() : 0);
        result = 31 * result + (getGenderId() != null ? getGenderId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DressMeasurementFragmentArgs{" +
                "dressId=" + getDressId() +
                ", dressName=" + getDressName() +
                ", genderId=" + getGenderId() +
                "}";
    }

    /**
     * Mutable builder over its own map; setters return this so calls can be chained, and build()
     * copies the map into a new immutable-by-API instance.
     */
    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Starts from a copy of an existing instance's arguments, so setters here do not touch the
         * original.
         */
        public Builder(DressMeasurementFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder() {
        }

        @NonNull
        public DressMeasurementFragmentArgs build() {
            DressMeasurementFragmentArgs result = new DressMeasurementFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setDressId(@NonNull String dressId) {
            // The @NonNull annotation does not stop a null at run time, so this explicit check
            // keeps present keys non-null as fromBundle does.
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

        @NonNull
        public Builder setGenderId(@NonNull String genderId) {
            if (genderId == null) {
                throw new IllegalArgumentException("Argument \"gender_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("gender_id", genderId);
            return this;
        }

        /**
         * Lets the caller read back what has been set so far; returns null for any argument not
         * yet set.
         */
        @SuppressWarnings("unchecked")
        @Nullable
        public String getDressId() {
            return (String) arguments.get("dressId");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getDressName() {
            return (String) arguments.get("dressName");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getGenderId() {
            return (String) arguments.get("gender_id");
        }
    }
}
