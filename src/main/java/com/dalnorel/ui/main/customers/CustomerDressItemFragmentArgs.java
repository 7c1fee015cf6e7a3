/*
 * Carries the customerId and customerName arguments of the dress-measurement history screen, which
 * CustomerDressItemFragment reads in onCreateView. fromBundle copies each key present in a Bundle
 * into a private map and rejects nulls. The getters read that map, and toBundle writes the set
 * keys back into a new Bundle. Builder fills a map of its own, either empty or copied from an
 * existing instance, and build passes a copy of it to a new instance. equals and hashCode depend
 * on both keys.
 */
package com.dalnorel.ui.main.customers;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of the dress-measurement history screen.
 */
public class CustomerDressItemFragmentArgs implements NavArgs {
  /**
   * Keys appear only when they were present in the source bundle or set on the Builder.
   */
  private final HashMap arguments = new HashMap();

  private CustomerDressItemFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private CustomerDressItemFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so the Builder can be changed and built again without touching
    // this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CustomerDressItemFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CustomerDressItemFragmentArgs __result = new CustomerDressItemFragmentArgs();
    // Set before any value is read, so the bundle unparcels its contents with the app's class
    // loader.
    bundle.setClassLoader(CustomerDressItemFragmentArgs.class.getClassLoader());
    // A key missing from the bundle stays missing; the graph's defaults are merged into the
    // bundle by NavController before it gets here.
    if (bundle.containsKey("customerId")) {
      String customerId;
      customerId = bundle.getString("customerId");
      // A present but null customerId throws, so a stored value is always a string.
      if (customerId == null) {
        throw new IllegalArgumentException("Argument \"customerId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("customerId", customerId);
    }
    // Each key is handled on its own: a bundle that holds only customerName yields arguments with
    // no customerId.
    if (bundle.containsKey("customerName")) {
      String customerName;
      customerName = bundle.getString("customerName");
      if (customerName == null) {
        throw new IllegalArgumentException("Argument \"customerName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("customerName", customerName);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCustomerId() {
    // Returns null if the key was never set.
    return (String) arguments.get("customerId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCustomerName() {
    return (String) arguments.get("customerName");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Only present keys are written, so fromBundle(args.toBundle()) equals args.
    if (arguments.containsKey("customerId")) {
      String customerId = (String) arguments.get("customerId");
      __result.putString("customerId", customerId);
    }
    if (arguments.containsKey("customerName")) {
      String customerName = (String) arguments.get("customerName");
      __result.putString("customerName", customerName);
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
    CustomerDressItemFragmentArgs that = (CustomerDressItemFragmentArgs) object;
    // A missing key and a present key never compare equal, even before their values are read.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: customerId "a" (hash 97) with no name gives (31+97)*31+0 = 3968.
    result = 31 * result + (getCustomerId() != null ? getCustomerId().hashCode() : 0);
    result = 31 * result + (getCustomerName() != null ? getCustomerName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Reads through the getters, so an unset argument prints as null.
    return "CustomerDressItemFragmentArgs{"
        + "customerId=" + getCustomerId()
        + ", customerName=" + getCustomerName()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(CustomerDressItemFragmentArgs original) {
      // Copying the map keeps the original unchanged while this Builder is edited.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public CustomerDressItemFragmentArgs build() {
      // Each build returns a new instance with its own copy, so one Builder can build several
      // instances.
      CustomerDressItemFragmentArgs result = new CustomerDressItemFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setCustomerId(@NonNull String customerId) {
      // Throws on null just as fromBundle does, so both ways of creating arguments keep the same
      // rule.
      if (customerId == null) {
        throw new IllegalArgumentException("Argument \"customerId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customerId", customerId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setCustomerName(@NonNull String customerName) {
      if (customerName == null) {
        throw new IllegalArgumentException("Argument \"customerName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customerName", customerName);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCustomerId() {
      return (String) arguments.get("customerId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCustomerName() {
      return (String) arguments.get("customerName");
    }
  }
}
