/*
 * Builds the two navigation actions that leave the expense editing screen, each pairing a fixed
 * action id from R with optional arguments that a caller sets through chained setters. Each action
 * keeps its arguments in a private map under the same string keys later written into the Bundle,
 * so getArguments copies only entries that were actually set. equals and hashCode combine the
 * argument values with the action id, so two actions configured the same way compare equal.
 */
package com.dalnorel.ui.main.items;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalnorel.R;

import java.util.HashMap;

public class EditExpenseFragmentDirections {
  /**
   * Never instantiated; the two static factory methods are the only way to obtain an action.
   */
  private EditExpenseFragmentDirections() {
  }

  @NonNull
  public static ActionEditExpenseFragmentToSelectExpenseFragment actionEditExpenseFragmentToSelectExpenseFragment() {
    return new ActionEditExpenseFragmentToSelectExpenseFragment();
  }

  @NonNull
  public static ActionEditExpenseFragmentToAdministrationFragment actionEditExpenseFragmentToAdministrationFragment() {
    return new ActionEditExpenseFragmentToAdministrationFragment();
  }

  public static class ActionEditExpenseFragmentToSelectExpenseFragment implements NavDirections {
    /**
     * Holds only keys a setter has stored; a missing key means the argument was not supplied, and
     * it is then left out of the Bundle.
     */
    private final HashMap arguments = new HashMap();

    private ActionEditExpenseFragmentToSelectExpenseFragment() {
    }

    @NonNull
    public ActionEditExpenseFragmentToSelectExpenseFragment setDressName(
        @NonNull String dressName) {
      // The @NonNull annotation is not enforced at runtime, so this explicit check rejects null
      // before it can be stored under "dress_name".
      if (dressName == null) {
        throw new IllegalArgumentException("Argument \"dress_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dress_name", dressName);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Copies the value only when it was set; an action built without calling setDressName yields
      // an empty Bundle.
      if (arguments.containsKey("dress_name")) {
        String dressName = (String) arguments.get("dress_name");
        __result.putString("dress_name", dressName);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_editExpenseFragment_to_selectExpenseFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDressName() {
      // A lookup of a missing key returns null, which is what this gives back when setDressName
      // was never called.
      return (String) arguments.get("dress_name");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionEditExpenseFragmentToSelectExpenseFragment that = (ActionEditExpenseFragmentToSelectExpenseFragment) object;
      // Presence is compared first; because setDressName rejects null, a present key always holds
      // a non-null string, so the null branch below only covers the unset case on both sides.
      if (arguments.containsKey("dress_name") != that.arguments.containsKey("dress_name")) {
        return false;
      }
      if (getDressName() != null ? !getDressName().equals(that.getDressName()) : that.getDressName() != null) {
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
      // Worked example: with no dress name the result is 31 * 1 + 0 = 31, then 31 * 31 + actionId
      // = 961 + actionId.
      result = 31 * result + (getDressName() != null ? getDressName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEditExpenseFragmentToSelectExpenseFragment(actionId=" + getActionId() + "){"
          + "dressName=" + getDressName()
          + "}";
    }
  }

  public static class ActionEditExpenseFragmentToAdministrationFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionEditExpenseFragmentToAdministrationFragment() {
    }

    @NonNull
    public ActionEditExpenseFragmentToAdministrationFragment setTabSelect(int tabSelect) {
      // The int is boxed to an Integer when stored; no range check is made, so any int is
      // accepted, including negatives.
      this.arguments.put("tabSelect", tabSelect);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("tabSelect")) {
        // The cast unboxes the stored Integer and is reached only when the key is present.
        int tabSelect = (int) arguments.get("tabSelect");
        __result.putInt("tabSelect", tabSelect);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_editExpenseFragment_to_administrationFragment;
    }

    @SuppressWarnings("unchecked")
    public int getTabSelect() {
      // Unboxes the stored Integer; the callers below check containsKey first, because a missing
      // key yields null and null cannot be unboxed to int.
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
      ActionEditExpenseFragmentToAdministrationFragment that = (ActionEditExpenseFragmentToAdministrationFragment) object;
      if (arguments.containsKey("tabSelect") != that.arguments.containsKey("tabSelect")) {
        return false;
      }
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
      // An unset tab and a tab of 0 hash the same, but equals still tells them apart through the
      // containsKey check.
      result = 31 * result + (arguments.containsKey("tabSelect") ? getTabSelect() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEditExpenseFragmentToAdministrationFragment(actionId=" + getActionId() + "){"
          + "tabSelect=" + (arguments.containsKey("tabSelect") ? getTabSelect() : null)
          + "}";
    }
  }
}
