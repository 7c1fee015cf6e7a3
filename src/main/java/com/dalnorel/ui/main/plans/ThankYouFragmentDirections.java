/*
 * Builds the navigation request that moves from the thank-you screen to the account screen. The
 * request carries one optional boolean named "restart". Callers get an instance from the static
 * factory, may chain setRestart, and pass it to a NavController, which reads getActionId and
 * getArguments. Arguments live in a map, so an unset flag is absent rather than false, and the
 * bundle, equals and toString all tell those two states apart.
 */
package com.dalnorel.ui.main.plans;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalnorel.R;

import java.util.HashMap;

public class ThankYouFragmentDirections {
  private ThankYouFragmentDirections() {
  }

  @NonNull
  public static ActionThankYouFragmentToMyAccountFragment actionThankYouFragmentToMyAccountFragment(
      ) {
    return new ActionThankYouFragmentToMyAccountFragment();
  }

  public static class ActionThankYouFragmentToMyAccountFragment implements NavDirections {
    /**
     * Untyped map keyed by argument name; a key is present only after its setter has run.
     */
    private final HashMap arguments = new HashMap();

    private ActionThankYouFragmentToMyAccountFragment() {
    }

    @NonNull
    public ActionThankYouFragmentToMyAccountFragment setRestart(boolean restart) {
      this.arguments.put("restart", restart);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // When the flag was never set, the key is left out of the bundle, so the receiving screen
      // applies its own default instead of getting an explicit false.
      if (arguments.containsKey("restart")) {
        boolean restart = (boolean) arguments.get("restart");
        __result.putBoolean("restart", restart);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_thankYouFragment_to_myAccountFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getRestart() {
      // Precondition: call setRestart first. A missing value unboxes to a NullPointerException;
      // equals and hashCode call this method only when it is set.
      return (boolean) arguments.get("restart");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionThankYouFragmentToMyAccountFragment that = (ActionThankYouFragmentToMyAccountFragment) object;
      // Two actions differ when only one has restart set, even if the set value is false.
      if (arguments.containsKey("restart") != that.arguments.containsKey("restart")) {
        return false;
      }
      if (arguments.containsKey("restart") && getRestart() != that.getRestart()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // An unset flag and a false flag both add 0 here, so they hash alike while equals keeps them
      // apart; equal objects still hash equally.
      result = 31 * result + (arguments.containsKey("restart") && getRestart() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reads the map directly rather than calling getRestart, so an unset flag prints as null
      // instead of throwing.
      return "ActionThankYouFragmentToMyAccountFragment(actionId=" + getActionId() + "){"
          + "restart=" + arguments.get("restart")
          + "}";
    }
  }
}
