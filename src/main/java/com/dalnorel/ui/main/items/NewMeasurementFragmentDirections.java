/*
 * Builds the navigation action from the new-measurement screen to the administration screen,
 * optionally carrying an int tabSelect. The factory returns an action with no arguments, and
 * setTabSelect stores one. getArguments puts tabSelect in the bundle only if it was set; otherwise
 * the bundle has no tabSelect key.
 */
package com.dalnorel.ui.main.items;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalnorel.R;

import java.util.HashMap;

/**
 * Holds only the static factory, and the private constructor prevents instances.
 */
public class NewMeasurementFragmentDirections {
  private NewMeasurementFragmentDirections() {
  }

  @NonNull
  public static ActionNewMeasurementFragmentToAdministrationFragment actionNewMeasurementFragmentToAdministrationFragment(
      ) {
    return new ActionNewMeasurementFragmentToAdministrationFragment();
  }

  /**
   * Each instance is made fresh by the factory and changed in place by setTabSelect, which returns
   * the same instance for chaining.
   */
  public static class ActionNewMeasurementFragmentToAdministrationFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionNewMeasurementFragmentToAdministrationFragment() {
    }

    @NonNull
    public ActionNewMeasurementFragmentToAdministrationFragment setTabSelect(int tabSelect) {
      this.arguments.put("tabSelect", tabSelect);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("tabSelect")) {
        // The int cast unboxes the stored Integer.
        int tabSelect = (int) arguments.get("tabSelect");
        __result.putInt("tabSelect", tabSelect);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The graph's id for this action, which NavController uses to find the administration
      // destination.
      return R.id.action_newMeasurementFragment_to_administrationFragment;
    }

    @SuppressWarnings("unchecked")
    public int getTabSelect() {
      // Unboxes the stored value, so call it only after setTabSelect.
      return (int) arguments.get("tabSelect");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNewMeasurementFragmentToAdministrationFragment that = (ActionNewMeasurementFragmentToAdministrationFragment) object;
      if (arguments.containsKey("tabSelect") != that.arguments.containsKey("tabSelect")) {
        return false;
      }
      // The values are compared only when tabSelect is set, since the line above has already
      // matched its presence on both sides.
      if (arguments.containsKey("tabSelect") && getTabSelect() != that.getTabSelect()) {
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
      // An unset tab adds 0, so an unset tab and tab 0 hash alike, yet equals still tells them
      // apart.
      result = 31 * result + (arguments.containsKey("tabSelect") ? getTabSelect() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reads the map directly, so an unset tab prints as null instead of being unboxed.
      return "ActionNewMeasurementFragmentToAdministrationFragment(actionId=" + getActionId() + "){"
          + "tabSelect=" + arguments.get("tabSelect")
          + "}";
    }
  }
}
