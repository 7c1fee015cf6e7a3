/*
 * Builds the navigation requests that the task board issues. Each static factory returns an action
 * with no arguments set. Callers chain setters that store values in that action's own map and
 * return the same object, and NavController.navigate then reads getActionId and getArguments from
 * it. Only keys that a setter stored reach the Bundle, so an argument that was never set is absent
 * rather than null. equals, hashCode and toString all read the same map and action id, so two
 * actions built with the same setter calls compare equal.
 */
package com.dalnorel.ui.main.tasks;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dalnorel.R;

import java.util.HashMap;

/**
 * Navigation actions leaving the task board: to a dress item's task timeline and to the
 * administration screen.
 */
public class TaskListFragmentDirections {
  /**
   * Private, so the class is used only through its static factories.
   */
  private TaskListFragmentDirections() {
  }

  /**
   * Returns a new action on each call, and returned objects share no state, so setters on one
   * never change another.
   */
  @NonNull
  public static ActionTaskListFragmentToDetailTaskFragment actionTaskListFragmentToDetailTaskFragment(
      ) {
    return new ActionTaskListFragmentToDetailTaskFragment();
  }

  @NonNull
  public static ActionTaskListFragmentToAdministrationFragment actionTaskListFragmentToAdministrationFragment(
      ) {
    return new ActionTaskListFragmentToAdministrationFragment();
  }

  /**
   * Carries the dress item (its order dress id) and the texts the timeline screen shows. All six
   * arguments are nullable strings.
   */
  public static class ActionTaskListFragmentToDetailTaskFragment implements NavDirections {
    /**
     * Raw map keyed by argument name. A key is present once its setter has run, even if the value
     * passed was null, and getArguments and equals both test that presence.
     */
    private final HashMap arguments = new HashMap();

    private ActionTaskListFragmentToDetailTaskFragment() {
    }

    /**
     * Replaces any earlier value for the key and returns this so calls chain, e.g.
     * actionTaskListFragmentToDetailTaskFragment().setItemId("12").setPrice("500").
     */
    @NonNull
    public ActionTaskListFragmentToDetailTaskFragment setItemId(@Nullable String itemId) {
      this.arguments.put("itemId", itemId);
      return this;
    }

    @NonNull
    public ActionTaskListFragmentToDetailTaskFragment setCustomerName(@Nullable String customerName) {
      this.arguments.put("customerName", customerName);
      return this;
    }

    @NonNull
    public ActionTaskListFragmentToDetailTaskFragment setDresName(@Nullable String dresName) {
      this.arguments.put("dresName", dresName);
      return this;
    }

    @NonNull
    public ActionTaskListFragmentToDetailTaskFragment setImageUrl(@Nullable String imageUrl) {
      this.arguments.put("imageUrl", imageUrl);
      return this;
    }

    @NonNull
    public ActionTaskListFragmentToDetailTaskFragment setOrderNo(@Nullable String orderNo) {
      this.arguments.put("orderNo", orderNo);
      return this;
    }

    @NonNull
    public ActionTaskListFragmentToDetailTaskFragment setPrice(@Nullable String price) {
      this.arguments.put("price", price);
      return this;
    }

    /**
     * Copies each present key into a new Bundle with putString. A setter called with null puts a
     * null string under its key, while an unset key is left out, e.g. calling only setItemId("12")
     * gives a Bundle that holds just itemId.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("itemId")) {
        String itemId = (String) arguments.get("itemId");
        __result.putString("itemId", itemId);
      }
      if (arguments.containsKey("customerName")) {
        String customerName = (String) arguments.get("customerName");
        __result.putString("customerName", customerName);
      }
      if (arguments.containsKey("dresName")) {
        String dresName = (String) arguments.get("dresName");
        __result.putString("dresName", dresName);
      }
      if (arguments.containsKey("imageUrl")) {
        String imageUrl = (String) arguments.get("imageUrl");
        __result.putString("imageUrl", imageUrl);
      }
      if (arguments.containsKey("orderNo")) {
        String orderNo = (String) arguments.get("orderNo");
        __result.putString("orderNo", orderNo);
      }
      if (arguments.containsKey("price")) {
        String price = (String) arguments.get("price");
        __result.putString("price", price);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Names the graph action to run; equals and hashCode include it.
      return R.id.action_taskListFragment_to_detailTaskFragment;
    }

    /**
     * Returns null both when itemId was never set and when it was set to null; the getters cannot
     * tell these apart, only getArguments and equals can.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public String getItemId() {
      return (String) arguments.get("itemId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getCustomerName() {
      return (String) arguments.get("customerName");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getDresName() {
      return (String) arguments.get("dresName");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getImageUrl() {
      return (String) arguments.get("imageUrl");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getOrderNo() {
      return (String) arguments.get("orderNo");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPrice() {
      return (String) arguments.get("price");
    }

    /**
     * Two actions are equal only when, for each of the six keys in turn, both have the key or both
     * lack it, the values match by String.equals (two nulls match), and the action ids agree. An
     * unset itemId and one set to null therefore differ.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionTaskListFragmentToDetailTaskFragment that = (ActionTaskListFragmentToDetailTaskFragment) object;
      if (arguments.containsKey("itemId") != that.arguments.containsKey("itemId")) {
        return false;
      }
      if (getItemId() != null ? !getItemId().equals(that.getItemId()) : that.getItemId() != null) {
        return false;
      }
      if (arguments.containsKey("customerName") != that.arguments.containsKey("customerName")) {
        return false;
      }
      if (getCustomerName() != null ? !getCustomerName().equals(that.getCustomerName()) : that.getCustomerName() != null) {
        return false;
      }
      if (arguments.containsKey("dresName") != that.arguments.containsKey("dresName")) {
        return false;
      }
      if (getDresName() != null ? !getDresName().equals(that.getDresName()) : that.getDresName() != null) {
        return false;
      }
      if (arguments.containsKey("imageUrl") != that.arguments.containsKey("imageUrl")) {
        return false;
      }
      if (getImageUrl() != null ? !getImageUrl().equals(that.getImageUrl()) : that.getImageUrl() != null) {
        return false;
      }
      if (arguments.containsKey("orderNo") != that.arguments.containsKey("orderNo")) {
        return false;
      }
      if (getOrderNo() != null ? !getOrderNo().equals(that.getOrderNo()) : that.getOrderNo() != null) {
        return false;
      }
      if (arguments.containsKey("price") != that.arguments.containsKey("price")) {
        return false;
      }
      if (getPrice() != null ? !getPrice().equals(that.getPrice()) : that.getPrice() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds the six values in a fixed order with multiplier 31, counting null as 0, then adds the
     * action id; int overflow simply wraps. Unset and null-set keys hash alike, which is
     * consistent with equals because equal objects still get equal hashes.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getItemId() != null ? getItemId().hashCode() : 0);
      result = 31 * result + (getCustomerName() != null ? getCustomerName().hashCode() : 0);
      result = 31 * result + (getDresName() != null ? getDresName().hashCode() : 0);
      result = 31 * result + (getImageUrl() != null ? getImageUrl().hashCode() : 0);
      result = 31 * result + (getOrderNo() != null ? getOrderNo().hashCode() : 0);
      result = 31 * result + (getPrice() != null ? getPrice().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Unset and null-set values both print as "null".
      return "ActionTaskListFragmentToDetailTaskFragment(actionId=" + getActionId() + "){"
          + "itemId=" + getItemId()
          + ", customerName=" + getCustomerName()
          + ", dresName=" + getDresName()
          + ", imageUrl=" + getImageUrl()
          + ", orderNo=" + getOrderNo()
          + ", price=" + getPrice()
          + "}";
    }
  }

  /**
   * Action to the administration screen, carrying one optional int argument, tabSelect.
   */
  public static class ActionTaskListFragmentToAdministrationFragment implements NavDirections {
    /**
     * tabSelect is stored only when setTabSelect is called. Otherwise the graph's default value
     * applies at the destination.
     */
    private final HashMap arguments = new HashMap();

    private ActionTaskListFragmentToAdministrationFragment() {
    }

    @NonNull
    public ActionTaskListFragmentToAdministrationFragment setTabSelect(int tabSelect) {
      // The int is boxed into the map, and a later call replaces it.
      this.arguments.put("tabSelect", tabSelect);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("tabSelect")) {
        // Unboxes the stored Integer. This is reached only when the key is present, so the value
        // is always the one setTabSelect stored.
        int tabSelect = (int) arguments.get("tabSelect");
        __result.putInt("tabSelect", tabSelect);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_taskListFragment_to_administrationFragment;
    }

    /**
     * Valid only after setTabSelect. Otherwise the map returns null and the int cast unboxes it,
     * throwing NullPointerException, which is why equals, hashCode and toString check containsKey
     * first.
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
      ActionTaskListFragmentToAdministrationFragment that = (ActionTaskListFragmentToAdministrationFragment) object;
      if (arguments.containsKey("tabSelect") != that.arguments.containsKey("tabSelect")) {
        return false;
      }
      // The containsKey guard stops getTabSelect from unboxing a missing value when both actions
      // lack the key.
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
      // Example: unset gives 31*1+0 = 31, then 31*31 + actionId = 961 + actionId. tabSelect 2
      // gives 33, then 1023 + actionId. Tab 0 and unset hash alike, but equals still tells them
      // apart.
      result = 31 * result + (arguments.containsKey("tabSelect") ? getTabSelect() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints "default" for an unset key instead of calling getTabSelect, which would throw.
      return "ActionTaskListFragmentToAdministrationFragment(actionId=" + getActionId() + "){"
          + "tabSelect=" + (arguments.containsKey("tabSelect") ? getTabSelect() : "default")
          + "}";
    }
  }
}
