/*
 * Builds the navigation requests for the three actions that leave the order list, each one a
 * NavDirections object that carries its graph action id and an argument Bundle. A caller gets an
 * instance from a static factory, sets arguments through chained setters, and passes the object to
 * NavController.navigate, which reads getActionId and getArguments. Each object stores only the
 * arguments set on it. getArguments and the getters fill in false for any boolean that was never
 * set.
 */
package com.dalnorel.ui.main.order;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalnorel.R;

import java.util.HashMap;

/**
 * Builds the NavDirections for each action that leaves the order list: the customer picker that
 * starts a new order, the plans screen and an order's detail. Boolean arguments default to false.
 */
public class OrderListFragmentDirections {
  /**
   * The constructor is private, so instances come only from the static factory methods below.
   */
  private OrderListFragmentDirections() {
  }

  @NonNull
  public static ActionOrderListFragmentToCustomersFragment actionOrderListFragmentToCustomersFragment(
      ) {
    return new ActionOrderListFragmentToCustomersFragment();
  }

  @NonNull
  public static ActionOrderListFragmentToPlansFragment actionOrderListFragmentToPlansFragment() {
    return new ActionOrderListFragmentToPlansFragment();
  }

  @NonNull
  public static ActionOrderListFragmentToDetailOrderFragment actionOrderListFragmentToDetailOrderFragment(
      ) {
    return new ActionOrderListFragmentToDetailOrderFragment();
  }

  /**
   * Directions to the customer list, opened as a picker for a new order when isEditCustomer is
   * false.
   */
  public static class ActionOrderListFragmentToCustomersFragment implements NavDirections {
    /**
     * Holds only the arguments a setter has stored. A missing key means the default is used, and
     * equals tells a missing key apart from a stored one.
     */
    private final HashMap arguments = new HashMap();

    private ActionOrderListFragmentToCustomersFragment() {
    }

    @NonNull
    public ActionOrderListFragmentToCustomersFragment setIsEditCustomer(boolean isEditCustomer) {
      // The boolean is boxed into the raw map and unboxed again by the casts in getArguments and
      // getIsEditCustomer.
      this.arguments.put("isEditCustomer", isEditCustomer);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is always written, using false when nothing was set, so the destination never
      // finds isEditCustomer missing from the Bundle.
      if (arguments.containsKey("isEditCustomer")) {
        boolean isEditCustomer = (boolean) arguments.get("isEditCustomer");
        __result.putBoolean("isEditCustomer", isEditCustomer);
      } else {
        __result.putBoolean("isEditCustomer", false);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsEditCustomer() {
      if (!arguments.containsKey("isEditCustomer")) {
        return false;
      }
      return (boolean) arguments.get("isEditCustomer");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOrderListFragmentToCustomersFragment that = (ActionOrderListFragmentToCustomersFragment) object;
      // Presence is compared before value, so an unset instance and one explicitly set to false
      // are not equal, even though both report false. Their hash codes still match.
      if (arguments.containsKey("isEditCustomer") != that.arguments.containsKey("isEditCustomer")) {
        return false;
      }
      if (getIsEditCustomer() != that.getIsEditCustomer()) {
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
      // Worked example: with isEditCustomer true, result goes 1, then 31·1+1 = 32, then 31·32 +
      // actionId = 992 + actionId. With false, it is 961 + actionId.
      result = 31 * result + (getIsEditCustomer() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOrderListFragmentToCustomersFragment(actionId=" + getActionId() + "){"
          + "isEditCustomer=" + getIsEditCustomer()
          + "}";
    }

    @Override
    public int getActionId() {
      // The id of the action in the navigation graph, which NavController resolves to the customer
      // list destination.
      return R.id.action_orderListFragment_to_customersFragment;
    }
  }

  /**
   * Directions to the plans screen; fromOrderList tells it that the expiry banner opened it.
   */
  public static class ActionOrderListFragmentToPlansFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionOrderListFragmentToPlansFragment() {
    }

    @NonNull
    public ActionOrderListFragmentToPlansFragment setFromOrderList(boolean fromOrderList) {
      // The same builder pattern as setIsEditCustomer. Calls can be chained, and a later call
      // overwrites an earlier one.
      this.arguments.put("fromOrderList", fromOrderList);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // When setFromOrderList was never called, the Bundle still carries fromOrderList=false.
      if (arguments.containsKey("fromOrderList")) {
        boolean fromOrderList = (boolean) arguments.get("fromOrderList");
        __result.putBoolean("fromOrderList", fromOrderList);
      } else {
        __result.putBoolean("fromOrderList", false);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getFromOrderList() {
      if (!arguments.containsKey("fromOrderList")) {
        return false;
      }
      return (boolean) arguments.get("fromOrderList");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOrderListFragmentToPlansFragment that = (ActionOrderListFragmentToPlansFragment) object;
      // As in the customer action, an unset flag and an explicit false compare unequal.
      if (arguments.containsKey("fromOrderList") != that.arguments.containsKey("fromOrderList")) {
        return false;
      }
      if (getFromOrderList() != that.getFromOrderList()) {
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
      result = 31 * result + (getFromOrderList() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOrderListFragmentToPlansFragment(actionId=" + getActionId() + "){"
          + "fromOrderList=" + getFromOrderList()
          + "}";
    }

    @Override
    public int getActionId() {
      // The id of the action in the navigation graph that leads to the plans screen.
      return R.id.action_orderListFragment_to_plansFragment;
    }
  }

  /**
   * Directions to one order's detail. isDeliverdOrderCheck is true for rows of the delivered tab.
   */
  public static class ActionOrderListFragmentToDetailOrderFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionOrderListFragmentToDetailOrderFragment() {
    }

    @NonNull
    public ActionOrderListFragmentToDetailOrderFragment setOrderId(@NonNull String orderId) {
      // The check runs at runtime as well, because the @NonNull annotation alone does not stop a
      // null being passed.
      if (orderId == null) {
        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderId", orderId);
      return this;
    }

    @NonNull
    public ActionOrderListFragmentToDetailOrderFragment setIsDeliverdOrderCheck(
        boolean isDeliverdOrderCheck) {
      this.arguments.put("isDeliverdOrderCheck", isDeliverdOrderCheck);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Unlike the boolean, orderId gets no default. If setOrderId was never called, the Bundle
      // simply lacks the key.
      if (arguments.containsKey("orderId")) {
        String orderId = (String) arguments.get("orderId");
        __result.putString("orderId", orderId);
      }
      if (arguments.containsKey("isDeliverdOrderCheck")) {
        boolean isDeliverdOrderCheck = (boolean) arguments.get("isDeliverdOrderCheck");
        __result.putBoolean("isDeliverdOrderCheck", isDeliverdOrderCheck);
      } else {
        __result.putBoolean("isDeliverdOrderCheck", false);
      }
      return __result;
    }

    @NonNull
    public String getOrderId() {
      // Reads straight from the map, so it yields null until setOrderId has run. equals and
      // hashCode below handle that case.
      return (String) arguments.get("orderId");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsDeliverdOrderCheck() {
      if (!arguments.containsKey("isDeliverdOrderCheck")) {
        return false;
      }
      return (boolean) arguments.get("isDeliverdOrderCheck");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOrderListFragmentToDetailOrderFragment that = (ActionOrderListFragmentToDetailOrderFragment) object;
      if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
        return false;
      }
      // Null-safe comparison: two unset ids are equal, and a null id never equals a set one.
      if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
        return false;
      }
      if (arguments.containsKey("isDeliverdOrderCheck") != that.arguments.containsKey("isDeliverdOrderCheck")) {
        return false;
      }
      if (getIsDeliverdOrderCheck() != that.getIsDeliverdOrderCheck()) {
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
      // Worked example: with orderId "7" ("7".hashCode() = 55) and the flag false, result goes 1,
      // then 31+55 = 86, then 86·31 = 2666, then 2666·31 + actionId = 82646 + actionId.
      result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
      result = 31 * result + (getIsDeliverdOrderCheck() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOrderListFragmentToDetailOrderFragment(actionId=" + getActionId() + "){"
          + "orderId=" + getOrderId()
          + ", isDeliverdOrderCheck=" + getIsDeliverdOrderCheck()
          + "}";
    }

    @Override
    public int getActionId() {
      // The id of the action in the navigation graph that leads to the order detail screen.
      return R.id.action_orderListFragment_to_detailOrderFragment;
    }
  }
}
