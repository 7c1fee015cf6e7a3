/*
 * Carries the single string argument orderId for a navigation destination, moving it between a
 * Bundle and a key-value map. fromBundle reads incoming arguments, toBundle writes them back, and
 * the Builder assembles or copies instances. All of them use the key "orderId" and leave it out of
 * the map when no value was given.
 */
package com.dalnorel.ui.main.order;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OrderFragmentArgs implements NavArgs {
  /**
   * A missing key means the argument was never supplied, which equals and toBundle keep distinct
   * from a present value.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private OrderFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private OrderFragmentArgs(HashMap argumentsMap) {
    // putAll copies the builder's entries, so later builder changes do not alter an instance
    // already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OrderFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OrderFragmentArgs __result = new OrderFragmentArgs();
    // Setting the class loader before any read lets the bundle unmarshal with this app's classes.
    bundle.setClassLoader(OrderFragmentArgs.class.getClassLoader());
    // The key is optional: a bundle without it yields args whose getOrderId returns null, but a
    // key present with a null value throws.
    if (bundle.containsKey("orderId")) {
      String orderId;
      orderId = bundle.getString("orderId");
      if (orderId == null) {
        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("orderId", orderId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getOrderId() {
    return (String) arguments.get("orderId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writing the key only when present lets fromBundle(toBundle()) reproduce the same map.
    if (arguments.containsKey("orderId")) {
      String orderId = (String) arguments.get("orderId");
      __result.putString("orderId", orderId);
    }
    return __result;
  }

  @Override
  @SuppressWarnings({"unchecked", "access"})
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    OrderFragmentArgs that = (OrderFragmentArgs) object;
    // Presence is compared first so that two instances agree on whether orderId was supplied
    // before their values are compared.
    if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
      return false;
    }
    if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With orderId "a" the result is 31 * 1 + 97 = 128; with no orderId it is 31.
    result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OrderFragmentArgs{"
        + "orderId=" + getOrderId()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(OrderFragmentArgs original) {
      // Copies the original's entries so editing the builder leaves the original untouched.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @NonNull
    public OrderFragmentArgs build() {
      OrderFragmentArgs result = new OrderFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setOrderId(@NonNull String orderId) {
      // The null check runs even though the parameter is annotated NonNull, because callers in
      // other languages or unchecked code can still pass null.
      if (orderId == null) {
        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderId", orderId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOrderId() {
      return (String) arguments.get("orderId");
    }
  }
}
