/*
 * Navigation action from the expense screen to the administration screen, as a NavDirections with
 * an optional int tabSelect argument. A caller gets an action from the static factory and may
 * chain setTabSelect. The caller then hands the action to a NavController, which reads getActionId
 * and getArguments.
 */
package com.dalnorel.ui.main.shopexpense;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalnorel.R;

import java.util.HashMap;

public class DailyExpenseFragmentDirections {
  private DailyExpenseFragmentDirections() {
  }

  @NonNull
  public static ActionShopExpenseFragmentToAdministrationFragment actionShopExpenseFragmentToAdministrationFragment(
      ) {
    return new ActionShopExpenseFragmentToAdministrationFragment();
  }

  public static class ActionShopExpenseFragmentToAdministrationFragment implements NavDirections {
    /**
     * Holds tabSelect only after setTabSelect; when it is absent, no argument goes into the
     * Bundle.
     */
    private final HashMap arguments = new HashMap();

    private ActionShopExpenseFragmentToAdministrationFragment() {
    }

    @NonNull
    public ActionShopExpenseFragmentToAdministrationFragment setTabSelect(int tabSelect) {
      this.arguments.put("tabSelect", tabSelect);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Only arguments that were set are written, so an unset tabSelect leaves the Bundle empty.
      Bundle __result = new Bundle();
      if (arguments.containsKey("tabSelect")) {
        int tabSelect = (int) arguments.get("tabSelect");
        __result.putInt("tabSelect", tabSelect);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_shopExpenseFragment_to_administrationFragment;
    }

    /**
     * Requires setTabSelect to have been called: unboxing a missing value throws. equals, hashCode
     * and toString check for it first.
     */
    @SuppressWarnings("unchecked")
    public int getTabSelect() {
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
      ActionShopExpenseFragmentToAdministrationFragment that = (ActionShopExpenseFragmentToAdministrationFragment) object;
      // Two actions are equal only if both set or both omit tabSelect, and the values match when
      // set.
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
      // Uses the usual 31-multiplier combination. An unset tabSelect counts as 0, so it hashes
      // like tabSelect 0, while equals still tells the two apart.
      result = 31 * result + (arguments.containsKey("tabSelect") ? getTabSelect() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reads the map directly instead of calling getTabSelect, so an unset value prints as null
      // rather than throwing.
      return "ActionShopExpenseFragmentToAdministrationFragment(actionId=" + getActionId() + "){"
          + "tabSelect=" + arguments.get("tabSelect")
          + "}";
    }
  }
}
