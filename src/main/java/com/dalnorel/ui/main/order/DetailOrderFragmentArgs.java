/*
 * Converts DetailOrderFragment's arguments between a Bundle and a typed holder backed by a map
 * from argument name to value. fromBundle validates as it copies, and always leaves both keys in
 * the map. toBundle writes both keys back, filling the flag with false if the map lacks it.
 * Builder builds the same map for navigation callers, starting from a required orderId or from an
 * existing instance.
 */
package com.dalnorel.ui.main.order;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Navigation arguments for DetailOrderFragment. orderId is required; isDeliverdOrderCheck
 * defaults to false when a caller leaves it out.
 */
public class DetailOrderFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to boxed value; the getters cast on read.
   */
  private final HashMap arguments = new HashMap();

  private DetailOrderFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private DetailOrderFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DetailOrderFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DetailOrderFragmentArgs __result = new DetailOrderFragmentArgs();
    // The class loader is set before reading so the bundle unparcels with this app's classes.
    bundle.setClassLoader(DetailOrderFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("orderId")) {
      String orderId;
      orderId = bundle.getString("orderId");
      // A key that is present but null is rejected just like a missing one, because getOrderId
      // promises a non-null String.
      if (orderId == null) {
        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("orderId", orderId);
    } else {
      throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isDeliverdOrderCheck")) {
      boolean isDeliverdOrderCheck;
      isDeliverdOrderCheck = bundle.getBoolean("isDeliverdOrderCheck");
      __result.arguments.put("isDeliverdOrderCheck", isDeliverdOrderCheck);
    } else {
      // The default is stored explicitly so getIsDeliverdOrderCheck always finds a Boolean to
      // unbox on a parsed instance.
      __result.arguments.put("isDeliverdOrderCheck", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getOrderId() {
    return (String) arguments.get("orderId");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsDeliverdOrderCheck() {
    return (boolean) arguments.get("isDeliverdOrderCheck");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("orderId")) {
      String orderId = (String) arguments.get("orderId");
      __result.putString("orderId", orderId);
    }
    if (arguments.containsKey("isDeliverdOrderCheck")) {
      boolean isDeliverdOrderCheck = (boolean) arguments.get("isDeliverdOrderCheck");
      __result.putBoolean("isDeliverdOrderCheck", isDeliverdOrderCheck);
    } else {
      // A Builder that never set the flag still produces a bundle with false here, so fromBundle
      // on that bundle reads the same value.
      __result.putBoolean("isDeliverdOrderCheck", false);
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
    DetailOrderFragmentArgs that = (DetailOrderFragmentArgs) object;
    // equals checks key presence before values. An instance holding the flag key and one without
    // it are unequal even when their orderIds match.
    if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
      return false;
    }
    if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
      return false;
    }
    if (arguments.containsKey("isDeliverdOrderCheck") != that.arguments.containsKey("isDeliverdOrderCheck")) {
      return false;
    }
    // The flag values are compared only when both instances hold the key, since the line above has
    // already matched their presence.
    if (arguments.containsKey("isDeliverdOrderCheck") && getIsDeliverdOrderCheck() != that.getIsDeliverdOrderCheck()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
    // The flag adds 1 only when present and true, so absent and false hash alike, e.g. 31 * (31 +
    // orderId hash) + 0 in both cases.
    result = 31 * result + (arguments.containsKey("isDeliverdOrderCheck") && getIsDeliverdOrderCheck() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DetailOrderFragmentArgs{"
        + "orderId=" + getOrderId()
        + ", isDeliverdOrderCheck=" + arguments.get("isDeliverdOrderCheck")
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(DetailOrderFragmentArgs original) {
      // Copies the entries into the builder's own map; later setter calls leave the original
      // instance untouched.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String orderId) {
      // The runtime check is needed because @NonNull is only an annotation, and Java callers can
      // still pass null.
      if (orderId == null) {
        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderId", orderId);
    }

    @NonNull
    public DetailOrderFragmentArgs build() {
      DetailOrderFragmentArgs result = new DetailOrderFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setOrderId(@NonNull String orderId) {
      if (orderId == null) {
        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderId", orderId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setIsDeliverdOrderCheck(boolean isDeliverdOrderCheck) {
      // An instance built without this call has no flag key; its toBundle still writes false.
      this.arguments.put("isDeliverdOrderCheck", isDeliverdOrderCheck);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOrderId() {
      return (String) arguments.get("orderId");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsDeliverdOrderCheck() {
      // Returns the flag as set on this builder or copied from the original.
      return (boolean) arguments.get("isDeliverdOrderCheck");
    }
  }
}
