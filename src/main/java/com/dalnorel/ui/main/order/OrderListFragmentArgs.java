/*
 * Turns OrderListFragment's four arguments into typed getters and back. fromBundle writes every
 * key into the map, taking the bundle's value when present and the default otherwise. It rejects
 * any String key that is present but null. toBundle fills a default for any key the map lacks, so
 * every bundle produced here carries all four keys. Builder starts empty or from an existing
 * instance, and its String setters refuse null.
 */
package com.dalnorel.ui.main.order;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Navigation arguments for OrderListFragment. Every argument has a default (tabSelect 1,
 * istabSelected "false", customerName and customerId "0"), so a missing key reads as its default.
 * "0" for the customer means no customer was chosen.
 */
public class OrderListFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to boxed value; fromBundle fills all four keys, while a Builder
   * fills only the ones it was given.
   */
  private final HashMap arguments = new HashMap();

  private OrderListFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private OrderListFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OrderListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OrderListFragmentArgs __result = new OrderListFragmentArgs();
    // The class loader is set before reading so the bundle unparcels with this app's classes.
    bundle.setClassLoader(OrderListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("tabSelect")) {
      int tabSelect;
      // A bundle with tabSelect 2 gives 2; without the key, the else branch stores 1.
      tabSelect = bundle.getInt("tabSelect");
      __result.arguments.put("tabSelect", tabSelect);
    } else {
      __result.arguments.put("tabSelect", 1);
    }
    if (bundle.containsKey("istabSelected")) {
      String istabSelected;
      istabSelected = bundle.getString("istabSelected");
      // A present-but-null value is an error rather than a fallback to the default, so a caller
      // that puts null in the bundle fails here.
      if (istabSelected == null) {
        throw new IllegalArgumentException("Argument \"istabSelected\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("istabSelected", istabSelected);
    } else {
      // The flag is stored as a String, and its default is the text "false", not a boolean.
      __result.arguments.put("istabSelected", "false");
    }
    if (bundle.containsKey("customerName")) {
      String customerName;
      customerName = bundle.getString("customerName");
      if (customerName == null) {
        throw new IllegalArgumentException("Argument \"customerName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("customerName", customerName);
    } else {
      __result.arguments.put("customerName", "0");
    }
    if (bundle.containsKey("customerId")) {
      String customerId;
      customerId = bundle.getString("customerId");
      if (customerId == null) {
        throw new IllegalArgumentException("Argument \"customerId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("customerId", customerId);
    } else {
      __result.arguments.put("customerId", "0");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getTabSelect() {
    // Unboxes the stored Integer. fromBundle always stores one; a Builder instance has one only if
    // setTabSelect was called.
    return (int) arguments.get("tabSelect");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getIstabSelected() {
    return (String) arguments.get("istabSelected");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCustomerName() {
    return (String) arguments.get("customerName");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCustomerId() {
    return (String) arguments.get("customerId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Example: new Builder().setTabSelect(3).build().toBundle() yields tabSelect 3, istabSelected
    // "false", customerName "0" and customerId "0".
    if (arguments.containsKey("tabSelect")) {
      int tabSelect = (int) arguments.get("tabSelect");
      __result.putInt("tabSelect", tabSelect);
    } else {
      __result.putInt("tabSelect", 1);
    }
    if (arguments.containsKey("istabSelected")) {
      String istabSelected = (String) arguments.get("istabSelected");
      __result.putString("istabSelected", istabSelected);
    } else {
      __result.putString("istabSelected", "false");
    }
    if (arguments.containsKey("customerName")) {
      String customerName = (String) arguments.get("customerName");
      __result.putString("customerName", customerName);
    } else {
      __result.putString("customerName", "0");
    }
    if (arguments.containsKey("customerId")) {
      String customerId = (String) arguments.get("customerId");
      __result.putString("customerId", customerId);
    } else {
      __result.putString("customerId", "0");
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
    OrderListFragmentArgs that = (OrderListFragmentArgs) object;
    // Presence is compared before value for each argument. new Builder().build() (no keys) and
    // fromBundle of an empty bundle (all defaults) are therefore unequal, although their bundles
    // match.
    if (arguments.containsKey("tabSelect") != that.arguments.containsKey("tabSelect")) {
      return false;
    }
    // The tab values are compared only when both instances hold the key, so no absent Integer is
    // unboxed.
    if (arguments.containsKey("tabSelect") && getTabSelect() != that.getTabSelect()) {
      return false;
    }
    if (arguments.containsKey("istabSelected") != that.arguments.containsKey("istabSelected")) {
      return false;
    }
    // This is a null-safe String comparison; a getter returns null when the map has no such key.
    if (getIstabSelected() != null ? !getIstabSelected().equals(that.getIstabSelected()) : that.getIstabSelected() != null) {
      return false;
    }
    if (arguments.containsKey("customerName") != that.arguments.containsKey("customerName")) {
      return false;
    }
    if (getCustomerName() != null ? !getCustomerName().equals(that.getCustomerName()) : that.getCustomerName() != null) {
      return false;
    }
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
    // An absent tabSelect adds 0, and each String adds its hashCode or 0 when null. Instances that
    // equals treats as the same therefore hash the same.
    result = 31 * result + (arguments.containsKey("tabSelect") ? getTabSelect() : 0);
    result = 31 * result + (getIstabSelected() != null ? getIstabSelected().hashCode() : 0);
    result = 31 * result + (getCustomerName() != null ? getCustomerName().hashCode() : 0);
    result = 31 * result + (getCustomerId() != null ? getCustomerId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OrderListFragmentArgs{"
        + "tabSelect=" + arguments.get("tabSelect")
        + ", istabSelected=" + getIstabSelected()
        + ", customerName=" + getCustomerName()
        + ", customerId=" + getCustomerId()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(OrderListFragmentArgs original) {
      // Copies the entries into the builder's own map, so later setters don't change the original
      // instance.
      this.arguments.putAll(original.arguments);
    }

    /**
     * An empty builder builds an instance with no keys; its toBundle still writes all four
     * defaults.
     */
    public Builder() {
    }

    @NonNull
    public OrderListFragmentArgs build() {
      OrderListFragmentArgs result = new OrderListFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setTabSelect(int tabSelect) {
      this.arguments.put("tabSelect", tabSelect);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setIstabSelected(@NonNull String istabSelected) {
      // The runtime check is needed because @NonNull is only an annotation, and Java callers can
      // still pass null.
      if (istabSelected == null) {
        throw new IllegalArgumentException("Argument \"istabSelected\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("istabSelected", istabSelected);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setCustomerName(@NonNull String customerName) {
      if (customerName == null) {
        throw new IllegalArgumentException("Argument \"customerName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customerName", customerName);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setCustomerId(@NonNull String customerId) {
      if (customerId == null) {
        throw new IllegalArgumentException("Argument \"customerId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customerId", customerId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getTabSelect() {
      // Returns the value set on this builder or copied from the original instance.
      return (int) arguments.get("tabSelect");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getIstabSelected() {
      return (String) arguments.get("istabSelected");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCustomerName() {
      return (String) arguments.get("customerName");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCustomerId() {
      return (String) arguments.get("customerId");
    }
  }
}
