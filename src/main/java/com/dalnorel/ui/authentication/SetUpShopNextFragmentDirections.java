/*
 * Builds the NavDirections that SetUpShopNextFragment navigates with: one to the location screen
 * carrying optional coordinate strings, one to the main activity with no arguments, and the
 * sign-up graph's global action back to the first set-up screen. The action to the location screen
 * collects its arguments in a map through chained setters. The navigation controller then reads
 * getActionId() and getArguments() to move, and the bundle is read back on the other side by
 * ShopLocationFragmentArgs.fromBundle.
 */
package com.dalnorel.ui.authentication;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalnorel.NavigationSignupGraphDirections;
import com.dalnorel.R;

import java.util.HashMap;

/**
 * Navigation actions available from SetUpShopNextFragment. The private constructor prevents
 * instances.
 */
public class SetUpShopNextFragmentDirections {
  private SetUpShopNextFragmentDirections() {
  }

  @NonNull
  public static ActionSetUpShopNextFragmentToShopLocationFragment actionSetUpShopNextFragmentToShopLocationFragment() {
    return new ActionSetUpShopNextFragmentToShopLocationFragment();
  }

  @NonNull
  public static NavDirections actionSetUpShopNextFragmentToMainActivity() {
    // Carries only the action id; its arguments are an empty bundle.
    return new ActionOnlyNavDirections(R.id.action_setUpShopNextFragment_to_mainActivity);
  }

  @NonNull
  public static NavDirections actionGlobalSetUpShopFragment() {
    // Delegates to the graph-level directions, so it yields the same action as calling that class
    // directly.
    return NavigationSignupGraphDirections.actionGlobalSetUpShopFragment();
  }

  /**
   * Navigation action to the location screen. latitude and longitude are optional: each is present
   * only if its setter was called.
   */
  public static class ActionSetUpShopNextFragmentToShopLocationFragment implements NavDirections {
    /**
     * Raw map of argument name to String; a key exists only once its setter has run, and the
     * setters reject null, so a present key never holds null.
     */
    private final HashMap arguments = new HashMap();

    private ActionSetUpShopNextFragmentToShopLocationFragment() {
    }

    @NonNull
    public ActionSetUpShopNextFragmentToShopLocationFragment setLatitude(@NonNull String latitude) {
      if (latitude == null) {
        throw new IllegalArgumentException("Argument \"latitude\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("latitude", latitude);
      return this;
    }

    @NonNull
    public ActionSetUpShopNextFragmentToShopLocationFragment setLongitude(@NonNull String longitude) {
      if (longitude == null) {
        throw new IllegalArgumentException("Argument \"longitude\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("longitude", longitude);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Copies only the keys that were set; a missing key reaches
      // ShopLocationFragmentArgs.fromBundle, which substitutes "0.0".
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

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLatitude() {
      // Returns null when setLatitude was never called.
      return (String) arguments.get("latitude");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLongitude() {
      return (String) arguments.get("longitude");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSetUpShopNextFragmentToShopLocationFragment that = (ActionSetUpShopNextFragmentToShopLocationFragment) object;
      // Equal only when the same arguments are set, to equal strings, and the action ids match.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // With neither argument set the value is 31*31*31 + actionId = 29791 + actionId, the same
      // for every such instance.
      int result = 1;
      result = 31 * result + (getLatitude() != null ? getLatitude().hashCode() : 0);
      result = 31 * result + (getLongitude() != null ? getLongitude().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Unset arguments print as "null".
      return "ActionSetUpShopNextFragmentToShopLocationFragment(actionId=" + getActionId() + "){"
          + "latitude=" + getLatitude()
          + ", longitude=" + getLongitude()
          + "}";
    }

    @Override
    public int getActionId() {
      // One fixed id for every instance, which equals and hashCode fold in.
      return R.id.action_setUpShopNextFragment_to_shopLocationFragment;
    }
  }
}
