/*
 * Moves the customer name, measurement name and date between screens as a Bundle. fromBundle reads
 * a Bundle into a private map, toBundle writes the map back out, and the Builder either assembles
 * a new set or copies an existing one. Every argument is a String, and each key is stored only
 * with a non-null value, because every entry point rejects null. Keys absent from the source stay
 * absent, so their getters return null and toBundle leaves them out.
 */
package com.dalnorel.ui.main.customers;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of the screen that shows one measurement's values.
 */
public class ViewCustomerMeasurementsFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; fromBundle and the Builder are its only writers.
   */
  private final HashMap arguments = new HashMap();

  private ViewCustomerMeasurementsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ViewCustomerMeasurementsFragmentArgs(HashMap argumentsMap) {
    // Used by Builder.build. putAll copies the entries, so setters called on the Builder later do
    // not change an args object that was already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ViewCustomerMeasurementsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ViewCustomerMeasurementsFragmentArgs __result = new ViewCustomerMeasurementsFragmentArgs();
    // The class loader is set before any read, so the Bundle can unparcel its contents with this
    // app's classes.
    bundle.setClassLoader(ViewCustomerMeasurementsFragmentArgs.class.getClassLoader());
    // A key missing from the bundle stays missing; the graph's defaults are merged into the
    // bundle by NavController before it gets here.
    if (bundle.containsKey("customerName")) {
      String customerName;
      // A key that is present but holds null fails here instead of storing null.
      customerName = bundle.getString("customerName");
      if (customerName == null) {
        throw new IllegalArgumentException("Argument \"customerName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("customerName", customerName);
    }
    if (bundle.containsKey("measurementName")) {
      String measurementName;
      measurementName = bundle.getString("measurementName");
      if (measurementName == null) {
        throw new IllegalArgumentException("Argument \"measurementName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("measurementName", measurementName);
    }
    if (bundle.containsKey("measurementDate")) {
      String measurementDate;
      measurementDate = bundle.getString("measurementDate");
      if (measurementDate == null) {
        throw new IllegalArgumentException("Argument \"measurementDate\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("measurementDate", measurementDate);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCustomerName() {
    // Returns null when the key was absent from the source Bundle or Builder.
    return (String) arguments.get("customerName");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getMeasurementName() {
    return (String) arguments.get("measurementName");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getMeasurementDate() {
    // Null when absent, which is why the fragment checks for null before formatting the date.
    return (String) arguments.get("measurementDate");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Writes only the keys that are present, so fromBundle(toBundle()) gives an equal object.
    Bundle __result = new Bundle();
    if (arguments.containsKey("customerName")) {
      String customerName = (String) arguments.get("customerName");
      __result.putString("customerName", customerName);
    }
    if (arguments.containsKey("measurementName")) {
      String measurementName = (String) arguments.get("measurementName");
      __result.putString("measurementName", measurementName);
    }
    if (arguments.containsKey("measurementDate")) {
      String measurementDate = (String) arguments.get("measurementDate");
      __result.putString("measurementDate", measurementDate);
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
    ViewCustomerMeasurementsFragmentArgs that = (ViewCustomerMeasurementsFragmentArgs) object;
    // For each key, presence is compared before value, so a set that lacks a key differs from one
    // that holds any string for it.
    if (arguments.containsKey("customerName") != that.arguments.containsKey("customerName")) {
      return false;
    }
    if (getCustomerName() != null ? !getCustomerName().equals(that.getCustomerName()) : that.getCustomerName() != null) {
      return false;
    }
    if (arguments.containsKey("measurementName") != that.arguments.containsKey("measurementName")) {
      return false;
    }
    if (getMeasurementName() != null ? !getMeasurementName().equals(that.getMeasurementName()) : that.getMeasurementName() != null) {
      return false;
    }
    if (arguments.containsKey("measurementDate") != that.arguments.containsKey("measurementDate")) {
      return false;
    }
    if (getMeasurementDate() != null ? !getMeasurementDate().equals(that.getMeasurementDate()) : that.getMeasurementDate() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Absent keys add 0. For example, with all three absent the result is 31*(31*(31*1+0)+0)+0 =
    // 29791.
    result = 31 * result + (getCustomerName() != null ? getCustomerName().hashCode() : 0);
    result = 31 * result + (getMeasurementName() != null ? getMeasurementName().hashCode() : 0);
    result = 31 * result + (getMeasurementDate() != null ? getMeasurementDate().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ViewCustomerMeasurementsFragmentArgs{"
        + "customerName=" + getCustomerName()
        + ", measurementName=" + getMeasurementName()
        + ", measurementDate=" + getMeasurementDate()
        + "}";
  }

  /**
   * Mutable counterpart of the args: start empty or from a copy, apply setters, then build.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(ViewCustomerMeasurementsFragmentArgs original) {
      // Copies the entries, so edits made through this Builder leave the original args unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public ViewCustomerMeasurementsFragmentArgs build() {
      // Each build copies the current map, so one Builder can produce several independent args
      // objects.
      ViewCustomerMeasurementsFragmentArgs result = new ViewCustomerMeasurementsFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setCustomerName(@NonNull String customerName) {
      // Rejecting null here keeps the same rule that fromBundle enforces, so a built object never
      // holds a null value.
      if (customerName == null) {
        throw new IllegalArgumentException("Argument \"customerName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customerName", customerName);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setMeasurementName(@NonNull String measurementName) {
      if (measurementName == null) {
        throw new IllegalArgumentException("Argument \"measurementName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("measurementName", measurementName);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setMeasurementDate(@NonNull String measurementDate) {
      if (measurementDate == null) {
        throw new IllegalArgumentException("Argument \"measurementDate\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("measurementDate", measurementDate);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCustomerName() {
      // Reads the Builder's own map, so it reflects any setters called since construction; it
      // returns null when the key is unset.
      return (String) arguments.get("customerName");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMeasurementName() {
      return (String) arguments.get("measurementName");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMeasurementDate() {
      return (String) arguments.get("measurementDate");
    }
  }
}
