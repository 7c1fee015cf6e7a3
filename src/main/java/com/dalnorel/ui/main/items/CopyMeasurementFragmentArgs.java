/*
 * Holds the three string navigation arguments of the copy screen (dressId, measurementName,
 * measurementId) in a map keyed by argument name. fromBundle reads them from a Bundle, and the
 * Builder assembles them in code; toBundle writes them back out. A key absent from the source is
 * left out of the map, so its getter returns null, while a key present with a null value is
 * rejected with IllegalArgumentException. equals and hashCode compare both which keys are present
 * and their values.
 */
package com.dalnorel.ui.main.items;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CopyMeasurementFragmentArgs implements NavArgs {
    /**
     * Only arguments actually supplied get entries; toBundle and equals rely on key presence, not
     * just on values.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private CopyMeasurementFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private CopyMeasurementFragmentArgs(HashMap argumentsMap) {
        // Copies the entries, so later Builder changes do not alter an already built instance.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static CopyMeasurementFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CopyMeasurementFragmentArgs __result = new CopyMeasurementFragmentArgs();
        // Sets the class loader before any value is read from the bundle.
        bundle.setClassLoader(CopyMeasurementFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("dressId")) {
            String dressId;
            dressId = bundle.getString("dressId");
        
            // A present key with a null value fails immediately; a missing key is tolerated and
            // left out of the map.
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
        
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDressId() {
        // Unchecked cast from the raw map; returns null when dressId was never supplied.
        return (String) arguments.get("dressId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMeasurementName() {
        return (String) arguments.get("measurementName");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMeasurementId() {
        return (String) arguments.get("measurementId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        // Writes only keys present in the map, so fromBundle(toBundle()) gives back the same set
        // of arguments.
        Bundle __result = new Bundle();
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
        return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CopyMeasurementFragmentArgs that = (CopyMeasurementFragmentArgs) object;
        // Key presence is compared before values. Since present values are never null, this tells
        // an instance with measurementId set apart from one without it.
        if (arguments.containsKey("dressId") != that.arguments.containsKey("dressId")) {
            return false;
        }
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
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Combines the three values in fixed order with multiplier 31, counting an absent one as
        // 0, so instances that are equal always hash the same.
        result = 31 * result + (getDressId() != null ? getDressId().hashCode() : 0);
        result = 31 * result + (getMeasurementName() != null ? getMeasurementName().hashCode() : 0);
        result = 31 * result + (getMeasurementId() != null ? getMeasurementId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Absent arguments print as "null".
        return "CopyMeasurementFragmentArgs{"
            + "dressId=" + getDressId()
            + ", measurementName=" + getMeasurementName()
            + ", measurementId=" + getMeasurementId()
            + "}";
    }

    /**
     * A mutable map that starts empty or as a copy of an existing instance; build snapshots it.
     */
    public static class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(CopyMeasurementFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder() {
        }

        @NonNull
        public CopyMeasurementFragmentArgs build() {
            // The constructor copies the map, so this Builder can keep changing and be built again
            // without affecting earlier results.
            CopyMeasurementFragmentArgs result = new CopyMeasurementFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setDressId(@NonNull String dressId) {
            // Rejects null up front so a null value can never be stored under a present key.
            if (dressId == null) {
                throw new IllegalArgumentException("Argument \"dressId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("dressId", dressId);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setMeasurementName(@NonNull String measurementName) {
            if (measurementName == null) {
                throw new IllegalArgumentException("Argument \"measurementName\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("measurementName", measurementName);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setMeasurementId(@NonNull String measurementId) {
            if (measurementId == null) {
                throw new IllegalArgumentException("Argument \"measurementId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("measurementId", measurementId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getDressId() {
            return (String) arguments.get("dressId");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getMeasurementName() {
            return (String) arguments.get("measurementName");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getMeasurementId() {
            return (String) arguments.get("measurementId");
        }
    }
}
