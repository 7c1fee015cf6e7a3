/*
 * Carries the single customerId argument of the customer details screen between a navigation
 * Bundle and typed code. fromBundle copies the string from a Bundle into a private map,
 * getCustomerId reads it back, and toBundle writes it into a new Bundle. Builder fills a map of
 * its own, either empty or copied from an existing instance, and build copies that map into a new
 * instance. equals, hashCode and toString all read the value through getCustomerId.
 */
package com.dalnorel.ui.main.customers;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of the customer details screen.
 */
public class CustomerDetailsFragmentArgs implements NavArgs {
  /**
   * Holds only keys that were present in the bundle or set on a Builder, so toBundle and equals
   * can tell a missing argument apart from a set one.
   */
  private final HashMap arguments = new HashMap();

  private CustomerDetailsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private CustomerDetailsFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later changes to the Builder's map do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CustomerDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CustomerDetailsFragmentArgs __result = new CustomerDetailsFragmentArgs();
    // Set before any value is read, so the bundle unparcels its contents with the app's class
    // loader.
    bundle.setClassLoader(CustomerDetailsFragmentArgs.class.getClassLoader());
    // A key missing from the bundle stays missing; the graph's defaults are merged into the
    // bundle by NavController before it gets here.
    if (bundle.containsKey("customerId")) {
      String customerId;
      customerId = bundle.getString("customerId");
      // A key that is present but holds null is rejected rather than stored, so a stored
      // customerId is never null.
      if (customerId == null) {
        throw new IllegalArgumentException("Argument \"customerId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("customerId", customerId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCustomerId() {
    // Returns null when the key was never put; only strings are ever stored under this key, so the
    // cast holds.
    return (String) arguments.get("customerId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("customerId")) {
      String customerId = (String) arguments.get("customerId");
      __result.putString("customerId", customerId);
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
    CustomerDetailsFragmentArgs that = (CustomerDetailsFragmentArgs) object;
    // Presence is compared before the value, so an instance with no customerId never equals one
    // that has a value.
    if (arguments.containsKey("customerId") != that.arguments.containsKey("customerId")) {
      return false;
    }
    if (getCustomerId() != null ? !getCustomerId().equals(that.getCustomerId()) : that.getCustomerId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With no customerId the result is 31*1+0 = 31; otherwise the string's hash is added to 31.
    result = 31 * result + (getCustomerId() != null ? getCustomerId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CustomerDetailsFragmentArgs{"
        + "customerId=" + getCustomerId()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of the original's map, so setting a value here leaves the original
     * unchanged.
     */
    public Builder(CustomerDetailsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public CustomerDetailsFragmentArgs build() {
      CustomerDetailsFragmentArgs result = new CustomerDetailsFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setCustomerId(@NonNull String customerId) {
      if (customerId == null) {
        throw new IllegalArgumentException("Argument \"customerId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customerId", customerId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCustomerId() {
      return (String) arguments.get("customerId");
    }
  }
}
