/*
 * Builds the navigation requests that leave the new-item screen for six destinations, each as a
 * NavDirections object pairing a fixed action resource id with a set of optional typed arguments.
 * A caller gets an empty request from a static factory method, chains setters to fill it, and
 * hands it to a navigation controller, which reads getActionId and getArguments. Each request
 * class keeps its own private HashMap keyed by argument name, and that map is the only state.
 * getArguments copies only the keys that were set into a new Bundle, and equals, hashCode and
 * toString read the same map, so two requests with the same action and the same set arguments
 * compare equal.
 */
package com.dalnorel.ui.main.items;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalnorel.R;

import java.util.HashMap;

/**
 * Holds only static factory methods; the private constructor below means the class itself is never
 * instantiated.
 */
public class NewItemFragmentDirections {
  private NewItemFragmentDirections() {
  }

  /**
   * Each factory call returns a new request with an empty argument map, so two requests built here
   * never share state.
   */
  @NonNull
  public static ActionNewItemFragmentToOrderFragment actionNewItemFragmentToOrderFragment() {
    return new ActionNewItemFragmentToOrderFragment();
  }

  /**
   * The returned request has none of its seven arguments set; the caller chains the setters it
   * needs before navigating.
   */
  @NonNull
  public static ActionNewItemFragmentToNewMeasurementFragment actionNewItemFragmentToNewMeasurementFragment(
      ) {
    return new ActionNewItemFragmentToNewMeasurementFragment();
  }

  @NonNull
  public static ActionNewItemFragmentToMeasurementFragment actionNewItemFragmentToMeasurementFragment(
      ) {
    return new ActionNewItemFragmentToMeasurementFragment();
  }

  /**
   * Starts with neither orderId nor isDeliverdOrderCheck set.
   */
  @NonNull
  public static ActionNewItemFragmentToDetailOrderFragment actionNewItemFragmentToDetailOrderFragment(
      ) {
    return new ActionNewItemFragmentToDetailOrderFragment();
  }

  /**
   * The single argument of this request is stored under the key order_dress_id, not under the
   * setter's camel-case name.
   */
  @NonNull
  public static ActionNewItemFragmentToTaskFragment actionNewItemFragmentToTaskFragment() {
    return new ActionNewItemFragmentToTaskFragment();
  }

  /**
   * Starts with tabSelect unset, so getTabSelect on the fresh object throws until setTabSelect is
   * called.
   */
  @NonNull
  public static ActionNewItemFragmentToAdministrationFragment actionNewItemFragmentToAdministrationFragment(
      ) {
    return new ActionNewItemFragmentToAdministrationFragment();
  }

  /**
   * Carries at most one argument, orderId, and the private constructor leaves the factory method
   * as the only way to get an instance.
   */
  public static class ActionNewItemFragmentToOrderFragment implements NavDirections {
    /**
     * Raw map from argument name to value; a missing key means the argument is unset, which is
     * kept apart from any value it could hold.
     */
    private final HashMap arguments = new HashMap();

    private ActionNewItemFragmentToOrderFragment() {
    }

    @NonNull
    public ActionNewItemFragmentToOrderFragment setOrderId(@NonNull String orderId) {
      // The annotation does not stop a caller passing null, so it is checked here; because of
      // this, a present orderId key always holds a non-null String.
      if (orderId == null) {
        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
      }
      // A second call replaces the earlier value, since put overwrites the key.
      this.arguments.put("orderId", orderId);
      // Returning this lets setters be chained on the factory's result.
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on every call, so a Bundle returned earlier does not pick up values
      // set afterwards.
      Bundle __outState = new Bundle();
      // An unset orderId is left out of the Bundle entirely rather than written as null, so the
      // receiving side finds the key absent.
      if (arguments.containsKey("orderId")) {
        String orderId = (String) arguments.get("orderId");
        __outState.putString("orderId", orderId);
      }
      return __outState;
    }

    @Override
    @IdRes
    public int getActionId() {
      // The action id is the same for every instance and does not depend on the arguments.
      return R.id.action_newItemFragment_to_orderFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getOrderId() {
      // When setOrderId was never called this returns null, because HashMap.get yields null for a
      // missing key.
      return (String) arguments.get("orderId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // getClass is compared rather than using instanceof, so a request of any other class, even
      // one with the same argument names, is never equal.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNewItemFragmentToOrderFragment that = (ActionNewItemFragmentToOrderFragment) object;
      // Presence is compared first; with setters rejecting null, a present key always has a
      // non-null value, so this check plus the value check below match set and unset state
      // exactly.
      if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
        return false;
      }
      if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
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
      // Start at 1, add the orderId hash, then the action id; with orderId unset this gives 31 *
      // 31 + actionId, that is 961 + actionId.
      result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // An unset orderId prints as null here instead of throwing.
      return "ActionNewItemFragmentToOrderFragment(actionId=" + getActionId() + "){"
          + "orderId=" + getOrderId()
          + "}";
    }
  }

  /**
   * Every argument starts unset. The caller sets only what the measurement screen needs.
   */
  public static class ActionNewItemFragmentToNewMeasurementFragment implements NavDirections {
    /**
     * Values are Strings for the six text arguments and a boxed Integer for itemStatus; each key
     * is present only after its setter ran.
     */
    private final HashMap arguments = new HashMap();

    private ActionNewItemFragmentToNewMeasurementFragment() {
    }

    @NonNull
    public ActionNewItemFragmentToNewMeasurementFragment setDressId(@NonNull String dressId) {
      if (dressId == null) {
        // Rejecting null keeps every present dressId key paired with a non-null String, which
        // equals and getArguments rely on.
        throw new IllegalArgumentException("Argument \"dressId\" is marked as non-null but was passed a null value.");
      }
      // Overwrites any dressId set earlier on the same request.
      this.arguments.put("dressId", dressId);
      return this;
    }

    @NonNull
    public ActionNewItemFragmentToNewMeasurementFragment setMeasurementName(
        @NonNull String measurementName) {
      if (measurementName == null) {
        throw new IllegalArgumentException("Argument \"measurementName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("measurementName", measurementName);
      return this;
    }

    @NonNull
    public ActionNewItemFragmentToNewMeasurementFragment setMeasurementId(
        @NonNull String measurementId) {
      if (measurementId == null) {
        throw new IllegalArgumentException("Argument \"measurementId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("measurementId", measurementId);
      return this;
    }

    @NonNull
    public ActionNewItemFragmentToNewMeasurementFragment setMeasurementUnit(
        @NonNull String measurementUnit) {
      if (measurementUnit == null) {
        throw new IllegalArgumentException("Argument \"measurementUnit\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("measurementUnit", measurementUnit);
      return this;
    }

    @NonNull
    public ActionNewItemFragmentToNewMeasurementFragment setGenderId(
        @NonNull String genderId) {
      if (genderId == null) {
        throw new IllegalArgumentException("Argument \"genderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("genderId", genderId);
      return this;
    }

    @NonNull
    public ActionNewItemFragmentToNewMeasurementFragment setCustomerId(
        @NonNull String customerId) {
      if (customerId == null) {
        throw new IllegalArgumentException("Argument \"customerId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customerId", customerId);
      return this;
    }

    @NonNull
    public ActionNewItemFragmentToNewMeasurementFragment setItemStatus(int itemStatus) {
      this.arguments.put("itemStatus", itemStatus);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Each argument is copied on its own, so any subset of the seven may be set and only that
      // subset reaches the Bundle.
      Bundle __outState = new Bundle();
      if (arguments.containsKey("dressId")) {
        String dressId = (String) arguments.get("dressId");
        __outState.putString("dressId", dressId);
      }
      if (arguments.containsKey("measurementName")) {
        String measurementName = (String) arguments.get("measurementName");
        __outState.putString("measurementName", measurementName);
      }
      if (arguments.containsKey("measurementId")) {
        String measurementId = (String) arguments.get("measurementId");
        __outState.putString("measurementId", measurementId);
      }
      if (arguments.containsKey("measurementUnit")) {
        String measurementUnit = (String) arguments.get("measurementUnit");
        __outState.putString("measurementUnit", measurementUnit);
      }
      if (arguments.containsKey("genderId")) {
        String genderId = (String) arguments.get("genderId");
        __outState.putString("genderId", genderId);
      }
      if (arguments.containsKey("customerId")) {
        String customerId = (String) arguments.get("customerId");
        __outState.putString("customerId", customerId);
      }
      if (arguments.containsKey("itemStatus")) {
        // Reached only when the key is present, so the stored Integer is unboxed without meeting
        // null.
        int itemStatus = (int) arguments.get("itemStatus");
        __outState.putInt("itemStatus", itemStatus);
      }
      return __outState;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_newItemFragment_to_newMeasurementFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getDressId() {
      // Like the other String getters here, this returns null when its setter was never called.
      return (String) arguments.get("dressId");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getMeasurementName() {
      return (String) arguments.get("measurementName");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getMeasurementId() {
      return (String) arguments.get("measurementId");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getMeasurementUnit() {
      return (String) arguments.get("measurementUnit");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getGenderId() {
      return (String) arguments.get("genderId");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getCustomerId() {
      return (String) arguments.get("customerId");
    }

    @SuppressWarnings("unchecked")
    public int getItemStatus() {
      // Unboxes the stored Integer, so setItemStatus must have been called first. With no entry
      // the cast of null throws NullPointerException.
      return (int) arguments.get("itemStatus");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNewItemFragmentToNewMeasurementFragment that = (ActionNewItemFragmentToNewMeasurementFragment) object;
      if (arguments.containsKey("dressId") != that.arguments.containsKey("dressId")) {
        return false;
      }
      // An unset value on both sides reads as null on both, and the presence check above has
      // already ruled out only one side being set.
      if (getDressId() != null ? !getDressId().equals(that.getDressId()) : that.getDressId() != null) {
        return false;
      }
      if (arguments.containsKey("measurementName") != that.arguments.containsKey("measurementName")) {
        return false;
      }
      if (getMeasurementName() != null ? !getMeasurementName().equals(that.getMeasurementName()) : that.getMeasurementName() != null) {
        return false;
      }
      if (arguments.containsKey("measurementId") != that.arguments.containsKey("measurementId")) {
        return false;
      }
      if (getMeasurementId() != null ? !getMeasurementId().equals(that.getMeasurementId()) : that.getMeasurementId() != null) {
        return false;
      }
      if (arguments.containsKey("measurementUnit") != that.arguments.containsKey("measurementUnit")) {
        return false;
      }
      if (getMeasurementUnit() != null ? !getMeasurementUnit().equals(that.getMeasurementUnit()) : that.getMeasurementUnit() != null) {
        return false;
      }
      if (arguments.containsKey("genderId") != that.arguments.containsKey("genderId")) {
        return false;
      }
      if (getGenderId() != null ? !getGenderId().equals(that.getGenderId()) : that.getGenderId() != null) {
        return false;
      }
      if (arguments.containsKey("customerId") != that.arguments.containsKey("customerId")) {
        return false;
      }
      if (getCustomerId() != null ? !getCustomerId().equals(that.getCustomerId()) : that.getCustomerId() != null) {
        return false;
      }
      // When exactly one side has itemStatus this returns false before any unboxing. When neither
      // has it, the next comparison is skipped.
      if (arguments.containsKey("itemStatus") != that.arguments.containsKey("itemStatus")) {
        return false;
      }
      if (arguments.containsKey("itemStatus") && getItemStatus() != that.getItemStatus()) {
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
      // Each step multiplies the running total by 31 and adds one field's hash, with an unset
      // field adding 0; across eight steps the product can exceed the int range and wraps around,
      // which Java int arithmetic does without error.
      result = 31 * result + (getDressId() != null ? getDressId().hashCode() : 0);
      result = 31 * result + (getMeasurementName() != null ? getMeasurementName().hashCode() : 0);
      result = 31 * result + (getMeasurementId() != null ? getMeasurementId().hashCode() : 0);
      result = 31 * result + (getMeasurementUnit() != null ? getMeasurementUnit().hashCode() : 0);
      result = 31 * result + (getGenderId() != null ? getGenderId().hashCode() : 0);
      result = 31 * result + (getCustomerId() != null ? getCustomerId().hashCode() : 0);
      // The containsKey guard keeps getItemStatus from unboxing null; an unset itemStatus and an
      // itemStatus of 0 both add 0, so they hash alike while equals still tells them apart.
      result = 31 * result + (arguments.containsKey("itemStatus") ? getItemStatus() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // itemStatus is read straight from the map, so when it is unset the text shows null instead
      // of getItemStatus throwing.
      return "ActionNewItemFragmentToNewMeasurementFragment(actionId=" + getActionId() + "){"
          + "dressId=" + getDressId()
          + ", measurementName=" + getMeasurementName()
          + ", measurementId=" + getMeasurementId()
          + ", measurementUnit=" + getMeasurementUnit()
          + ", genderId=" + getGenderId()
          + ", customerId=" + getCustomerId()
          + ", itemStatus=" + arguments.get("itemStatus")
          + "}";
    }
  }

  /**
   * Carries one optional argument, dressId, stored and checked the same way as the order request's
   * orderId.
   */
  public static class ActionNewItemFragmentToMeasurementFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionNewItemFragmentToMeasurementFragment() {
    }

    @NonNull
    public ActionNewItemFragmentToMeasurementFragment setDressId(@NonNull String dressId) {
      if (dressId == null) {
        // Null is refused, so a present dressId is always a non-null String.
        throw new IllegalArgumentException("Argument \"dressId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dressId", dressId);
      return this;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_newItemFragment_to_measurementFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outState = new Bundle();
      // With dressId unset the Bundle comes back empty.
      if (arguments.containsKey("dressId")) {
        String dressId = (String) arguments.get("dressId");
        __outState.putString("dressId", dressId);
      }
      return __outState;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getDressId() {
      // Returns null when setDressId was never called.
      return (String) arguments.get("dressId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNewItemFragmentToMeasurementFragment that = (ActionNewItemFragmentToMeasurementFragment) object;
      if (arguments.containsKey("dressId") != that.arguments.containsKey("dressId")) {
        return false;
      }
      if (getDressId() != null ? !getDressId().equals(that.getDressId()) : that.getDressId() != null) {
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
      // With dressId unset this gives 31 * 31 + actionId, that is 961 + actionId.
      result = 31 * result + (getDressId() != null ? getDressId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNewItemFragmentToMeasurementFragment(actionId=" + getActionId() + "){"
          + "dressId=" + getDressId()
          + "}";
    }
  }

  /**
   * Carries an optional orderId String and an optional isDeliverdOrderCheck flag stored as a boxed
   * Boolean.
   */
  public static class ActionNewItemFragmentToDetailOrderFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionNewItemFragmentToDetailOrderFragment() {
    }

    @NonNull
    public ActionNewItemFragmentToDetailOrderFragment setOrderId(@NonNull String orderId) {
      if (orderId == null) {
        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderId", orderId);
      return this;
    }

    @NonNull
    public ActionNewItemFragmentToDetailOrderFragment setIsDeliverdOrderCheck(
        boolean isDeliverdOrderCheck) {
      // The boolean is autoboxed, so no null check is needed; calling again with the other value
      // replaces the first.
      this.arguments.put("isDeliverdOrderCheck", isDeliverdOrderCheck);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outState = new Bundle();
      if (arguments.containsKey("orderId")) {
        String orderId = (String) arguments.get("orderId");
        __outState.putString("orderId", orderId);
      }
      if (arguments.containsKey("isDeliverdOrderCheck")) {
        // Reached only when the key is present, so the Boolean is unboxed without meeting null.
        boolean isDeliverdOrderCheck = (boolean) arguments.get("isDeliverdOrderCheck");
        __outState.putBoolean("isDeliverdOrderCheck", isDeliverdOrderCheck);
      }
      return __outState;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_newItemFragment_to_detailOrderFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getOrderId() {
      // Returns null when setOrderId was never called.
      return (String) arguments.get("orderId");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsDeliverdOrderCheck() {
      // Throws NullPointerException unless setIsDeliverdOrderCheck was called, because the stored
      // Boolean is unboxed.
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
      ActionNewItemFragmentToDetailOrderFragment that = (ActionNewItemFragmentToDetailOrderFragment) object;
      if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
        return false;
      }
      if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
        return false;
      }
      if (arguments.containsKey("isDeliverdOrderCheck") != that.arguments.containsKey("isDeliverdOrderCheck")) {
        return false;
      }
      // The containsKey guard means the getter, which would throw on a missing key, is called only
      // when both sides hold the flag.
      if (arguments.containsKey("isDeliverdOrderCheck") && getIsDeliverdOrderCheck() != that.getIsDeliverdOrderCheck()) {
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
      result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
      // A true flag adds 1 and a false or unset flag adds 0; with orderId unset and the flag true,
      // the total goes 1, 31, 31 * 31 + 1 = 962, then 31 * 962 + actionId = 29822 + actionId.
      result = 31 * result + (arguments.containsKey("isDeliverdOrderCheck") && getIsDeliverdOrderCheck() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNewItemFragmentToDetailOrderFragment(actionId=" + getActionId() + "){"
          + "orderId=" + getOrderId()
          + ", isDeliverdOrderCheck=" + arguments.get("isDeliverdOrderCheck")
          + "}";
    }
  }

  /**
   * Carries one optional String argument whose map and Bundle key is order_dress_id.
   */
  public static class ActionNewItemFragmentToTaskFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionNewItemFragmentToTaskFragment() {
    }

    @NonNull
    public ActionNewItemFragmentToTaskFragment setOrderDressId(@NonNull String orderDressId) {
      if (orderDressId == null) {
        // The message names the stored key order_dress_id rather than the parameter name.
        throw new IllegalArgumentException("Argument \"order_dress_id\" is marked as non-null but was passed a null value.");
      }
      // The key is order_dress_id, so the receiving screen must read that name, not orderDressId.
      this.arguments.put("order_dress_id", orderDressId);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outState = new Bundle();
      if (arguments.containsKey("order_dress_id")) {
        String orderDressId = (String) arguments.get("order_dress_id");
        // Left out of the Bundle when the setter was never called.
        __outState.putString("order_dress_id", orderDressId);
      }
      return __outState;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_newItemFragment_to_taskFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getOrderDressId() {
      // Returns null when setOrderDressId was never called.
      return (String) arguments.get("order_dress_id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNewItemFragmentToTaskFragment that = (ActionNewItemFragmentToTaskFragment) object;
      if (arguments.containsKey("order_dress_id") != that.arguments.containsKey("order_dress_id")) {
        return false;
      }
      // An unset value reads as null on both sides, and the presence check above ensures both are
      // unset together.
      if (getOrderDressId() != null ? !getOrderDressId().equals(that.getOrderDressId()) : that.getOrderDressId() != null) {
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
      // With order_dress_id unset this gives 961 + actionId, the same as the other one-String
      // requests.
      result = 31 * result + (getOrderDressId() != null ? getOrderDressId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNewItemFragmentToTaskFragment(actionId=" + getActionId() + "){"
          + "orderDressId=" + getOrderDressId()
          + "}";
    }
  }

  /**
   * Carries one optional int argument, tabSelect, stored as a boxed Integer.
   */
  public static class ActionNewItemFragmentToAdministrationFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionNewItemFragmentToAdministrationFragment() {
    }

    @NonNull
    public ActionNewItemFragmentToAdministrationFragment setTabSelect(int tabSelect) {
      // No null check is needed for an int; repeated calls keep only the last value.
      this.arguments.put("tabSelect", tabSelect);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outState = new Bundle();
      if (arguments.containsKey("tabSelect")) {
        // Runs only when the key is present, so unboxing never meets null.
        int tabSelect = (int) arguments.get("tabSelect");
        __outState.putInt("tabSelect", tabSelect);
      }
      return __outState;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_newItemFragment_to_administrationFragment;
    }

    @SuppressWarnings("unchecked")
    public int getTabSelect() {
      // Requires setTabSelect beforehand. A missing entry unboxes null and throws
      // NullPointerException.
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
      ActionNewItemFragmentToAdministrationFragment that = (ActionNewItemFragmentToAdministrationFragment) object;
      if (arguments.containsKey("tabSelect") != that.arguments.containsKey("tabSelect")) {
        return false;
      }
      // Guarded by containsKey so getTabSelect, which throws on a missing key, runs only when both
      // sides set it.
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
      // For tabSelect 2 the total goes 1, 31 + 2 = 33, then 33 * 31 + actionId = 1023 + actionId;
      // unset and tabSelect 0 both give 961 + actionId, and equals separates them by key presence.
      result = 31 * result + (arguments.containsKey("tabSelect") ? getTabSelect() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // tabSelect is read raw from the map, so an unset value prints as null instead of throwing.
      return "ActionNewItemFragmentToAdministrationFragment(actionId=" + getActionId() + "){"
          + "tabSelect=" + arguments.get("tabSelect")
          + "}";
    }
  }
}
