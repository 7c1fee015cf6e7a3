/*
 * Builds navigation actions from the reports screen to an order list and to an order detail
 * screen. Each static factory returns a new action with nothing set, and callers chain setters
 * that store values in a private map keyed by argument name. The navigation framework then reads
 * the action id and the Bundle built by getArguments. Only arguments that were actually set reach
 * the Bundle. equals, hashCode and toString are derived from the same map plus the fixed action
 * id.
 */
package com.dalnorel.ui.main.reports;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalnorel.R;

import java.util.HashMap;

/**
 * Holds only static factories; the private constructor prevents instances of the outer class.
 */
public class ReportsFragmentDirections {
  private ReportsFragmentDirections() {
  }

  /**
   * Each call returns a new action with no arguments set, so values chosen for one navigation are
   * not carried into the next.
   */
  @NonNull
  public static ActionReportsFragmentToOrderListFragment actionReportsFragmentToOrderListFragment(
      ) {
    return new ActionReportsFragmentToOrderListFragment();
  }

  @NonNull
  public static ActionReportsFragmentToDetailOrderFragment actionReportsFragmentToDetailOrderFragment(
      ) {
    return new ActionReportsFragmentToDetailOrderFragment();
  }

  /**
   * Carries up to four optional arguments for the order-list destination: one int and three
   * strings.
   */
  public static class ActionReportsFragmentToOrderListFragment implements NavDirections {
    /**
     * Raw map from argument name to boxed value. A key being present marks that argument as set,
     * and calling a setter again overwrites the earlier value.
     */
    private final HashMap arguments = new HashMap();

    private ActionReportsFragmentToOrderListFragment() {
    }

    /**
     * Autoboxes the int into the map; any int is accepted, including zero or a negative value.
     */
    @NonNull
    public ActionReportsFragmentToOrderListFragment setTabSelect(int tabSelect) {
      this.arguments.put("tabSelect", tabSelect);
      return this;
    }

    /**
     * Rejects null with IllegalArgumentException before touching the map, so a failed call leaves
     * any earlier value in place. The other string setters use the same check.
     */
    @NonNull
    public ActionReportsFragmentToOrderListFragment setIstabSelected(
        @NonNull String istabSelected) {
      if (istabSelected == null) {
        throw new IllegalArgumentException("Argument \"istabSelected\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("istabSelected", istabSelected);
      return this;
    }

    @NonNull
    public ActionReportsFragmentToOrderListFragment setCustomerName(@NonNull String customerName) {
      if (customerName == null) {
        throw new IllegalArgumentException("Argument \"customerName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customerName", customerName);
      return this;
    }

    @NonNull
    public ActionReportsFragmentToOrderListFragment setCustomerId(@NonNull String customerId) {
      if (customerId == null) {
        throw new IllegalArgumentException("Argument \"customerId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customerId", customerId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is built on each call from the keys present. An action with nothing set
      // yields an empty Bundle, and unset arguments are absent from it rather than stored as null
      // or zero.
      Bundle __result = new Bundle();
      if (arguments.containsKey("tabSelect")) {
        int tabSelect = (int) arguments.get("tabSelect");
        __result.putInt("tabSelect", tabSelect);
      }
      if (arguments.containsKey("istabSelected")) {
        String istabSelected = (String) arguments.get("istabSelected");
        __result.putString("istabSelected", istabSelected);
      }
      if (arguments.containsKey("customerName")) {
        String customerName = (String) arguments.get("customerName");
        __result.putString("customerName", customerName);
      }
      if (arguments.containsKey("customerId")) {
        String customerId = (String) arguments.get("customerId");
        __result.putString("customerId", customerId);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Fixed id of the navigation action in the app's resources, the same for every instance of
      // this class.
      return R.id.action_reportsFragment_to_orderListFragment;
    }

    /**
     * Unboxing an absent value throws NullPointerException. tabSelect must therefore be set before
     * this getter is used; equals and hashCode check for it first, and toString reads the map.
     */
    @SuppressWarnings("unchecked")
    public int getTabSelect() {
      return (int) arguments.get("tabSelect");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getIstabSelected() {
      // Returns null when istabSelected was never set; equals, hashCode and toString all handle
      // that result.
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

    /**
     * Two actions are equal when the same arguments are set with equal values. Presence is
     * compared before value, so an unset tabSelect never reaches the unboxing getter.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object != null && getClass() == object.getClass()) {
        ActionReportsFragmentToOrderListFragment that = (ActionReportsFragmentToOrderListFragment) object;
        if (arguments.containsKey("tabSelect") != that.arguments.containsKey("tabSelect")) {
          return false;
        }
        if (arguments.containsKey("tabSelect") && getTabSelect() != that.getTabSelect()) {
          return false;
        }
        if (arguments.containsKey("istabSelected") != that.arguments.containsKey("istabSelected")) {
          return false;
        }
        // Here a null from either getter means the argument is unset, and the presence check just
        // above already ensured both sides agree on that.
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
        // Both objects share the fixed action id, so this check never fails for two instances of
        // this class.
        if (getActionId() != that.getActionId()) {
          return false;
        }
        return true;
      }
      return false;
    }

    /**
     * Mixes each argument in with the multiplier 31 and counts unset values as 0. With nothing set
     * the running value goes 1, 31, 961, 29791, 923521, and the result is 31 × 923521 + actionId,
     * that is 28629151 + actionId.
     */
    @Override
    public int hashCode() {
      int __result = 1;
      // An unset tabSelect and a tabSelect of 0 add the same amount here; equals still tells them
      // apart by key presence.
      __result = 31 * __result + (arguments.containsKey("tabSelect") ? getTabSelect() : 0);
      __result = 31 * __result + (getIstabSelected() != null ? getIstabSelected().hashCode() : 0);
      __result = 31 * __result + (getCustomerName() != null ? getCustomerName().hashCode() : 0);
      __result = 31 * __result + (getCustomerId() != null ? getCustomerId().hashCode() : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      return "ActionReportsFragmentToOrderListFragment(actionId=" + getActionId() + "){"
          + "tabSelect=" + arguments.get("tabSelect")
          + ", istabSelected=" + getIstabSelected()
          + ", customerName=" + getCustomerName()
          + ", customerId=" + getCustomerId()
          + "}";
    }
  }

  /**
   * Carries an order id and a boolean flag for the order-detail destination.
   */
  public static class ActionReportsFragmentToDetailOrderFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionReportsFragmentToDetailOrderFragment() {
    }

    @NonNull
    public ActionReportsFragmentToDetailOrderFragment setOrderId(@NonNull String orderId) {
      if (orderId == null) {
        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderId", orderId);
      return this;
    }

    @NonNull
    public ActionReportsFragmentToDetailOrderFragment setIsDeliverdOrderCheck(
        boolean isDeliverdOrderCheck) {
      // Stores a boxed Boolean, so an explicit false is recorded as set and stays distinct from
      // never calling this setter.
      this.arguments.put("isDeliverdOrderCheck", isDeliverdOrderCheck);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Same rule as the order-list action: only keys that were set are written, so a missing flag
      // is absent from the Bundle rather than false.
      Bundle __result = new Bundle();
      if (arguments.containsKey("orderId")) {
        String orderId = (String) arguments.get("orderId");
        __result.putString("orderId", orderId);
      }
      if (arguments.containsKey("isDeliverdOrderCheck")) {
        boolean isDeliverdOrderCheck = (boolean) arguments.get("isDeliverdOrderCheck");
        __result.putBoolean("isDeliverdOrderCheck", isDeliverdOrderCheck);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_reportsFragment_to_detailOrderFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOrderId() {
      // Returns null when orderId was never set.
      return (String) arguments.get("orderId");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsDeliverdOrderCheck() {
      // Unboxing throws NullPointerException when isDeliverdOrderCheck was never set. equals and
      // hashCode call this only when it is set.
      return (boolean) arguments.get("isDeliverdOrderCheck");
    }

    /**
     * Compares orderId by presence and then by value, then does the same for the flag. The flag
     * getter runs only after both sides are known to hold it.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object != null && getClass() == object.getClass()) {
        ActionReportsFragmentToDetailOrderFragment that = (ActionReportsFragmentToDetailOrderFragment) object;
        if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
          return false;
        }
        if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
          return false;
        }
        if (arguments.containsKey("isDeliverdOrderCheck") != that.arguments.containsKey("isDeliverdOrderCheck")) {
          return false;
        }
        if (arguments.containsKey("isDeliverdOrderCheck") && getIsDeliverdOrderCheck() != that.getIsDeliverdOrderCheck()) {
          return false;
        }
        if (getActionId() != that.getActionId()) {
          return false;
        }
        return true;
      }
      return false;
    }

    @Override
    public int hashCode() {
      int __result = 1;
      __result = 31 * __result + (getOrderId() != null ? getOrderId().hashCode() : 0);
      // Adds 1 only when the flag is set and true; unset and false both add 0. With nothing set
      // the running value goes 1, 31, 961, and the result is 29791 + actionId.
      __result = 31 * __result + (arguments.containsKey("isDeliverdOrderCheck") && getIsDeliverdOrderCheck() ? 1 : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      // Prints null for any argument that was never set.
      return "ActionReportsFragmentToDetailOrderFragment(actionId=" + getActionId() + "){"
          + "orderId=" + getOrderId()
          + ", isDeliverdOrderCheck=" + arguments.get("isDeliverdOrderCheck")
          + "}";
    }
  }
}
