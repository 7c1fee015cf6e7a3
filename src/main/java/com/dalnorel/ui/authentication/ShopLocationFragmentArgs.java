/*
 * Reads and writes the two coordinate strings that ShopLocationFragment receives through
 * navigation. fromBundle turns the navigation bundle into an instance, filling a missing key with
 * "0.0". toBundle writes back only the keys held. Builder assembles an instance from an earlier
 * one or from nothing through chained setters. Values stay text here and are parsed by
 * ShopLocationFragment.parseCoordinate.
 */
package com.dalnorel.ui.authentication;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Navigation arguments of ShopLocationFragment (shopLocationFragment and editShopLocationFragment):
 * the shop's current latitude and longitude as text. Both are optional with the default "0.0"
 * (no location); callers may also pass "null".
 */
public class ShopLocationFragmentArgs implements NavArgs {
  /**
   * Raw map of argument name to String; filled by fromBundle or copied from a Builder, and not
   * changed afterwards by any method here.
   */
  private final HashMap arguments = new HashMap();

  private ShopLocationFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ShopLocationFragmentArgs(HashMap argumentsMap) {
    // Copies the Builder's map, so later Builder calls do not alter the built instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ShopLocationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ShopLocationFragmentArgs __result = new ShopLocationFragmentArgs();
    // Lets the bundle unparcel its entries with this app's class loader before any key is read.
    bundle.setClassLoader(ShopLocationFragmentArgs.class.getClassLoader());
    // A present key with a null value throws, while an absent key takes the default: a bundle
    // holding only latitude "18.5" gives latitude "18.5" and longitude "0.0".
    if (bundle.containsKey("latitude")) {
      String latitude;
      latitude = bundle.getString("latitude");
      if (latitude == null) {
        throw new IllegalArgumentException("Argument \"latitude\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("latitude", latitude);
    } else {
      __result.arguments.put("latitude", "0.0");
    }
    if (bundle.containsKey("longitude")) {
      String longitude;
      longitude = bundle.getString("longitude");
      if (longitude == null) {
        throw new IllegalArgumentException("Argument \"longitude\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("longitude", longitude);
    } else {
      __result.arguments.put("longitude", "0.0");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getLatitude() {
    return (String) arguments.get("latitude");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getLongitude() {
    return (String) arguments.get("longitude");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // An instance from fromBundle holds both keys and so writes both; one built from an empty
    // Builder writes neither.
    Bundle __result = new Bundle();
    if (arguments.containsKey("latitude")) {
      String latitude = (String) arguments.get("latitude");
      __result.putString("latitude", latitude);
    }
    if (arguments.containsKey("longitude")) {
      String longitude = (String) arguments.get("longitude");
      __result.putString("longitude", longitude);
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
    ShopLocationFragmentArgs that = (ShopLocationFragmentArgs) object;
    // Equal when the same keys are held with equal strings.
    if (arguments.containsKey("latitude") != that.arguments.containsKey("latitude")) {
      return false;
    }
    if (getLatitude() != null ? !getLatitude().equals(that.getLatitude()) : that.getLatitude() != null) {
      return false;
    }
    if (arguments.containsKey("longitude") != that.arguments.containsKey("longitude")) {
      return false;
    }
    if (getLongitude() != null ? !getLongitude().equals(that.getLongitude()) : that.getLongitude() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Both at the default "0.0": that string hashes to 47602, so the result is 31 * (31 + 47602) +
    // 47602 = 1524225.
    int result = 1;
    result = 31 * result + (getLatitude() != null ? getLatitude().hashCode() : 0);
    result = 31 * result + (getLongitude() != null ? getLongitude().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ShopLocationFragmentArgs{"
        + "latitude=" + getLatitude()
        + ", longitude=" + getLongitude()
        + "}";
  }

  /**
   * Builder() starts empty, so build() without setters gives an instance whose getters return null
   * and whose toBundle is empty; Builder(ShopLocationFragmentArgs) starts from a copy of the given
   * instance's values.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull ShopLocationFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public ShopLocationFragmentArgs build() {
      ShopLocationFragmentArgs result = new ShopLocationFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLatitude(@NonNull String latitude) {
      // Setters refuse null, keeping every stored value a non-null string.
      if (latitude == null) {
        throw new IllegalArgumentException("Argument \"latitude\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("latitude", latitude);
      return this;
    }

    @NonNull
    public Builder setLongitude(@NonNull String longitude) {
      if (longitude == null) {
        throw new IllegalArgumentException("Argument \"longitude\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("longitude", longitude);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLatitude() {
      // Null until the value is set or copied from a given instance.
      return (String) arguments.get("latitude");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLongitude() {
      return (String) arguments.get("longitude");
    }
  }
}
