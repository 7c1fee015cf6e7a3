/*
 * Defines one NavDirections class for each navigation action that leaves the order screen, each
 * pairing a fixed R.id action id with arguments kept in a per-instance HashMap under string keys.
 * A caller gets an instance from a static factory method, chains setters that put values into that
 * map, and passes the object to navigation, which reads getActionId and getArguments. getArguments
 * copies only the keys that some setter or constructor stored, so the receiving screen sees an
 * unset argument as missing from the Bundle rather than as a default value. The typed getters read
 * the same map, and equals, hashCode and toString are built on the map contents plus the action
 * id.
 */
package com.dalnorel.ui.main.order;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalnorel.R;
import com.dalnorel.model.models.DressItem;

import java.io.Serializable;
import java.util.HashMap;

public class OrderFragmentDirections {
  /**
   * The private constructor leaves the static factory methods as the only public way to obtain the
   * nested action objects.
   */
  private OrderFragmentDirections() {
  }

  /**
   * Returns a fresh action whose map is empty, so getArguments yields an empty Bundle until a
   * setter runs; each call builds a new object, so setters on one never affect another.
   */
  @NonNull
  public static ActionOrderFragmentToItemFragment actionOrderFragmentToItemFragment() {
    return new ActionOrderFragmentToItemFragment();
  }

  /**
   * dressItem is stored at construction even when it is null, so this action's map always contains
   * the dressItem key and getArguments always writes it.
   */
  @NonNull
  public static ActionOrderFragmentToViewItemFragment actionOrderFragmentToViewItemFragment(
      DressItem dressItem) {
    return new ActionOrderFragmentToViewItemFragment(dressItem);
  }

  /**
   * As with the view-item action, dressItem goes into the map right away and may be null; every
   * other argument of the returned object starts unset.
   */
  @NonNull
  public static ActionOrderFragmentToNewItemFragment actionOrderFragmentToNewItemFragment(
      DressItem dressItem) {
    return new ActionOrderFragmentToNewItemFragment(dressItem);
  }

  /**
   * The returned action starts with no arguments; tabSelect and the three String values are added
   * only through its setters.
   */
  @NonNull
  public static ActionOrderFragmentToOrderListFragment actionOrderFragmentToOrderListFragment() {
    return new ActionOrderFragmentToOrderListFragment();
  }

  /**
   * The returned action carries no argument until setOrderDressId runs.
   */
  @NonNull
  public static ActionOrderFragmentToEdittaskFragment actionOrderFragmentToEdittaskFragment() {
    return new ActionOrderFragmentToEdittaskFragment();
  }

  /**
   * The returned action has an empty map, so getTabSelect on it throws until setTabSelect is
   * called.
   */
  @NonNull
  public static ActionOrderFragmentToAdministrationFragment actionOrderFragmentToAdministrationFragment(
      ) {
    return new ActionOrderFragmentToAdministrationFragment();
  }

  /**
   * All four String arguments of the returned action start unset and are added only by their
   * setters.
   */
  @NonNull
  public static ActionOrderFragmentToEditExpenseFragment actionOrderFragmentToEditExpenseFragment()
      {
    return new ActionOrderFragmentToEditExpenseFragment();
  }

  /**
   * Six optional arguments, three ints and three Strings, all set through chained setters; none is
   * required at construction.
   */
  public static class ActionOrderFragmentToItemFragment implements NavDirections {
    /**
     * Raw HashMap holding boxed Integer and String values; its keys are reused unchanged as the
     * Bundle keys in getArguments, which is why the casts and unchecked suppressions appear
     * throughout.
     */
    private final HashMap arguments = new HashMap();

    private ActionOrderFragmentToItemFragment() {
    }

    /**
     * The int is autoboxed to Integer on put; calling the setter again replaces the earlier value,
     * and returning this lets calls chain.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderFragmentToItemFragment setCustomerType(int customerType) {
      this.arguments.put("customerType", customerType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderFragmentToItemFragment setItemStatus(int itemStatus) {
      this.arguments.put("itemStatus", itemStatus);
      return this;
    }

    /**
     * A null genderId is rejected with IllegalArgumentException before anything is stored, so a
     * String key that is present in the map never maps to null.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderFragmentToItemFragment setGenderId(@NonNull String genderId) {
      if (genderId == null) {
        throw new IllegalArgumentException("Argument \"genderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("genderId", genderId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderFragmentToItemFragment setCustomerId(@NonNull String customerId) {
      if (customerId == null) {
        throw new IllegalArgumentException("Argument \"customerId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customerId", customerId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderFragmentToItemFragment setCustomerName(@NonNull String customerName) {
      if (customerName == null) {
        throw new IllegalArgumentException("Argument \"customerName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customerName", customerName);
      return this;
    }

    /**
     * Like the other int setters, this needs no null check because a primitive cannot be null.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderFragmentToItemFragment setItemNo(int itemNo) {
      this.arguments.put("itemNo", itemNo);
      return this;
    }

    /**
     * Builds a new Bundle on each call, testing each key with containsKey so unset arguments are
     * left out rather than written as 0 or null.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("customerType")) {
        // The cast from Object to int unboxes the stored Integer; it cannot see null here because
        // the containsKey test above already passed.
        int customerType = (int) arguments.get("customerType");
        __result.putInt("customerType", customerType);
      }
      if (arguments.containsKey("itemStatus")) {
        int itemStatus = (int) arguments.get("itemStatus");
        __result.putInt("itemStatus", itemStatus);
      }
      if (arguments.containsKey("genderId")) {
        String genderId = (String) arguments.get("genderId");
        __result.putString("genderId", genderId);
      }
      if (arguments.containsKey("customerId")) {
        String customerId = (String) arguments.get("customerId");
        __result.putString("customerId", customerId);
      }
      if (arguments.containsKey("customerName")) {
        String customerName = (String) arguments.get("customerName");
        __result.putString("customerName", customerName);
      }
      if (arguments.containsKey("itemNo")) {
        int itemNo = (int) arguments.get("itemNo");
        __result.putInt("itemNo", itemNo);
      }
      return __result;
    }

    /**
     * Always the same resource id for this class, which is why equals can compare it without ever
     * finding a difference between two instances of one class.
     */
    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_orderFragment_to_itemFragment;
    }

    /**
     * Unboxing a missing value throws NullPointerException, so this getter needs setCustomerType
     * to have run; equals and hashCode test containsKey first for that reason.
     */
    @SuppressWarnings("unchecked")
    public int getCustomerType() {
      return (int) arguments.get("customerType");
    }

    @SuppressWarnings("unchecked")
    public int getItemStatus() {
      return (int) arguments.get("itemStatus");
    }

    /**
     * Returns whatever the map holds, so a genderId that was never set comes back as null from
     * HashMap.get.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getGenderId() {
      return (String) arguments.get("genderId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCustomerId() {
      return (String) arguments.get("customerId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCustomerName() {
      return (String) arguments.get("customerName");
    }

    @SuppressWarnings("unchecked")
    public int getItemNo() {
      return (int) arguments.get("itemNo");
    }

    /**
     * Two actions are equal when the same keys are set, with equal values, and the action ids
     * match. An int value is unboxed only when its key is set, so two instances that both lack
     * customerType, itemStatus or itemNo still compare without throwing.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // getClass is compared exactly, so two different action classes never count as equal even
      // when their maps hold the same entries.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOrderFragmentToItemFragment that = (ActionOrderFragmentToItemFragment) object;
      if (arguments.containsKey("customerType") != that.arguments.containsKey("customerType")) {
        return false;
      }
      if (arguments.containsKey("customerType") && getCustomerType() != that.getCustomerType()) {
        return false;
      }
      if (arguments.containsKey("itemStatus") != that.arguments.containsKey("itemStatus")) {
        return false;
      }
      if (arguments.containsKey("itemStatus") && getItemStatus() != that.getItemStatus()) {
        return false;
      }
      if (arguments.containsKey("genderId") != that.arguments.containsKey("genderId")) {
        return false;
      }
      // Once the presence check above has passed, a null on both sides means both instances lack
      // genderId, and the ternary treats that as a match.
      if (getGenderId() != null ? !getGenderId().equals(that.getGenderId()) : that.getGenderId() != null) {
        return false;
      }
      if (arguments.containsKey("customerId") != that.arguments.containsKey("customerId")) {
        return false;
      }
      if (getCustomerId() != null ? !getCustomerId().equals(that.getCustomerId()) : that.getCustomerId() != null) {
        return false;
      }
      if (arguments.containsKey("customerName") != that.arguments.containsKey("customerName")) {
        return false;
      }
      if (getCustomerName() != null ? !getCustomerName().equals(that.getCustomerName()) : that.getCustomerName() != null) {
        return false;
      }
      if (arguments.containsKey("itemNo") != that.arguments.containsKey("itemNo")) {
        return false;
      }
      if (arguments.containsKey("itemNo") && getItemNo() != that.getItemNo()) {
        return false;
      }
      // Both sides are the same class at this point, so this test always passes; it keeps the
      // comparison aligned with hashCode, which also folds in the action id.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds every getter and the action id with multiplier 31. Overflow wraps silently and the
     * result stays deterministic. customerType, itemStatus and itemNo each contribute 0 when never
     * set.
     */
    @Override
    public int hashCode() {
      int result = 1;
      // With nothing set, each of the six argument steps multiplies by 31 and adds 0, leaving 31^6
      // = 887503681 before the action id is folded in.
      result = 31 * result + (arguments.containsKey("customerType") ? getCustomerType() : 0);
      result = 31 * result + (arguments.containsKey("itemStatus") ? getItemStatus() : 0);
      result = 31 * result + (getGenderId() != null ? getGenderId().hashCode() : 0);
      result = 31 * result + (getCustomerId() != null ? getCustomerId().hashCode() : 0);
      result = 31 * result + (getCustomerName() != null ? getCustomerName().hashCode() : 0);
      result = 31 * result + (arguments.containsKey("itemNo") ? getItemNo() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Reads the int arguments from the map and calls the other getters, so unset arguments print
     * as "null".
     */
    @Override
    public String toString() {
      return "ActionOrderFragmentToItemFragment(actionId=" + getActionId() + "){"
          + "customerType=" + arguments.get("customerType")
          + ", itemStatus=" + arguments.get("itemStatus")
          + ", genderId=" + getGenderId()
          + ", customerId=" + getCustomerId()
          + ", customerName=" + getCustomerName()
          + ", itemNo=" + arguments.get("itemNo")
          + "}";
    }
  }

  /**
   * dressItem is given to the constructor; orderNo and customerPhoneNumber are optional and added
   * by their setters.
   */
  public static class ActionOrderFragmentToViewItemFragment implements NavDirections {
    /**
     * Map from argument key to value; dressItem is always present, the two String keys only after
     * their setters.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Putting dressItem unconditionally means containsKey("dressItem") is true for every instance
     * of this class, even when the value itself is null.
     */
    @SuppressWarnings("unchecked")
    private ActionOrderFragmentToViewItemFragment(DressItem dressItem) {
      this.arguments.put("dressItem", dressItem);
    }

    /**
     * Unlike the String setters there is no null check here, so null replaces any earlier
     * DressItem and is kept in the map.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderFragmentToViewItemFragment setDressItem(DressItem dressItem) {
      this.arguments.put("dressItem", dressItem);
      return this;
    }

    /**
     * Throws IllegalArgumentException on null so the orderNo key, once present, always holds a
     * String.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderFragmentToViewItemFragment setOrderNo(
        @NonNull String orderNo) {
      if (orderNo == null) {
        throw new IllegalArgumentException("Argument \"orderNo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderNo", orderNo);
      return this;
    }

    /**
     * Same rule as setOrderNo: a null phone number is refused before the map is changed.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderFragmentToViewItemFragment setCustomerPhoneNumber(
        @NonNull String customerPhoneNumber) {
      if (customerPhoneNumber == null) {
        throw new IllegalArgumentException("Argument \"customerPhoneNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customerPhoneNumber", customerPhoneNumber);
      return this;
    }

    /**
     * Writes dressItem first, then the two Strings only if they were set; a Bundle from an action
     * with only the constructor argument holds one entry.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("dressItem")) {
        DressItem dressItem = (DressItem) arguments.get("dressItem");
        // The test is on the declared class DressItem, not on the instance, and a null value
        // always takes this branch because Parcelable.class.cast(null) returns null, so null goes
        // into the Bundle as a null Parcelable.
        if (Parcelable.class.isAssignableFrom(DressItem.class) || dressItem == null) {
          __result.putParcelable("dressItem", Parcelable.class.cast(dressItem));
        } else if (Serializable.class.isAssignableFrom(DressItem.class)) {
          __result.putSerializable("dressItem", Serializable.class.cast(dressItem));
        } else {
          // If DressItem is neither Parcelable nor Serializable, the failure appears only when
          // getArguments runs with a non-null value, not when the action is built.
          throw new UnsupportedOperationException(DressItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("orderNo")) {
        String orderNo = (String) arguments.get("orderNo");
        __result.putString("orderNo", orderNo);
      }
      if (arguments.containsKey("customerPhoneNumber")) {
        String customerPhoneNumber = (String) arguments.get("customerPhoneNumber");
        __result.putString("customerPhoneNumber", customerPhoneNumber);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_orderFragment_to_viewItemFragment;
    }

    /**
     * May return null, either when null was passed to the constructor or when setDressItem(null)
     * ran.
     */
    @SuppressWarnings("unchecked")
    public DressItem getDressItem() {
      return (DressItem) arguments.get("dressItem");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOrderNo() {
      return (String) arguments.get("orderNo");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCustomerPhoneNumber() {
      return (String) arguments.get("customerPhoneNumber");
    }

    /**
     * Follows the key-presence-then-value pattern for each argument, then compares action ids.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOrderFragmentToViewItemFragment that = (ActionOrderFragmentToViewItemFragment) object;
      if (arguments.containsKey("dressItem") != that.arguments.containsKey("dressItem")) {
        return false;
      }
      // Equality of the item rests on DressItem.equals; if that class keeps Object's identity
      // equals, two separate but identical items make the actions unequal.
      if (getDressItem() != null ? !getDressItem().equals(that.getDressItem()) : that.getDressItem() != null) {
        return false;
      }
      if (arguments.containsKey("orderNo") != that.arguments.containsKey("orderNo")) {
        return false;
      }
      if (getOrderNo() != null ? !getOrderNo().equals(that.getOrderNo()) : that.getOrderNo() != null) {
        return false;
      }
      if (arguments.containsKey("customerPhoneNumber") != that.arguments.containsKey("customerPhoneNumber")) {
        return false;
      }
      if (getCustomerPhoneNumber() != null ? !getCustomerPhoneNumber().equals(that.getCustomerPhoneNumber()) : that.getCustomerPhoneNumber() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * With a null dressItem and both Strings unset, the result is 1, then 31, 961 and 29791, then
     * 29791 * 31 + action id, which is 923521 + action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getDressItem() != null ? getDressItem().hashCode() : 0);
      result = 31 * result + (getOrderNo() != null ? getOrderNo().hashCode() : 0);
      result = 31 * result + (getCustomerPhoneNumber() != null ? getCustomerPhoneNumber().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Uses the getters, which never unbox, so unset Strings and a null dressItem simply print as
     * null.
     */
    @Override
    public String toString() {
      return "ActionOrderFragmentToViewItemFragment(actionId=" + getActionId() + "){"
          + "dressItem=" + getDressItem()
          + ", orderNo=" + getOrderNo()
          + ", customerPhoneNumber=" + getCustomerPhoneNumber()
          + "}";
    }
  }

  /**
   * dressItem comes through the constructor and the other eleven arguments are optional.
   * equals, hashCode and toString work without customerType, itemStatus or itemNo being set.
   */
  public static class ActionOrderFragmentToNewItemFragment implements NavDirections {
    /**
     * Map keyed by the same strings that getArguments uses; only dressItem is present from the
     * start.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Stores dressItem even when null, so its presence check in equals always passes for two
     * instances of this class.
     */
    @SuppressWarnings("unchecked")
    private ActionOrderFragmentToNewItemFragment(DressItem dressItem) {
      this.arguments.put("dressItem", dressItem);
    }

    /**
     * Overwrites any earlier customerType; the value is boxed on put.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderFragmentToNewItemFragment setCustomerType(int customerType) {
      this.arguments.put("customerType", customerType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderFragmentToNewItemFragment setItemStatus(int itemStatus) {
      this.arguments.put("itemStatus", itemStatus);
      return this;
    }

    /**
     * Each String setter on this class, including this one, throws IllegalArgumentException on
     * null, so a present String key never maps to null.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderFragmentToNewItemFragment setDressId(@NonNull String dressId) {
      if (dressId == null) {
        throw new IllegalArgumentException("Argument \"dressId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dressId", dressId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderFragmentToNewItemFragment setMeasurementName(
        @NonNull String measurementName) {
      if (measurementName == null) {
        throw new IllegalArgumentException("Argument \"measurementName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("measurementName", measurementName);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderFragmentToNewItemFragment setMeasurementId(
        @NonNull String measurementId) {
      if (measurementId == null) {
        throw new IllegalArgumentException("Argument \"measurementId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("measurementId", measurementId);
      return this;
    }

    /**
     * Accepts null without a check, matching the constructor, and replaces the earlier item.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderFragmentToNewItemFragment setDressItem(DressItem dressItem) {
      this.arguments.put("dressItem", dressItem);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderFragmentToNewItemFragment setDressName(@NonNull String dressName) {
      if (dressName == null) {
        throw new IllegalArgumentException("Argument \"dressName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dressName", dressName);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderFragmentToNewItemFragment setOrderId(@NonNull String orderId) {
      if (orderId == null) {
        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderId", orderId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderFragmentToNewItemFragment setOrderStatus(@NonNull String orderStatus) {
      if (orderStatus == null) {
        throw new IllegalArgumentException("Argument \"orderStatus\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderStatus", orderStatus);
      return this;
    }

    /**
     * Stores the int boxed; getItemNo and the equals comparison rely on this key being present
     * before they unbox.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderFragmentToNewItemFragment setItemNo(int itemNo) {
      this.arguments.put("itemNo", itemNo);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderFragmentToNewItemFragment setItemId(@NonNull String itemId) {
      if (itemId == null) {
        throw new IllegalArgumentException("Argument \"itemId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("itemId", itemId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderFragmentToNewItemFragment setDefaultPrice(@NonNull String defaultPrice) {
      if (defaultPrice == null) {
        throw new IllegalArgumentException("Argument \"defaultPrice\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("defaultPrice", defaultPrice);
      return this;
    }

    /**
     * Copies the twelve possible entries in a fixed order, skipping every key not in the map; the
     * order has no effect on lookups, which go by key.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("customerType")) {
        int customerType = (int) arguments.get("customerType");
        __result.putInt("customerType", customerType);
      }
      if (arguments.containsKey("itemStatus")) {
        int itemStatus = (int) arguments.get("itemStatus");
        __result.putInt("itemStatus", itemStatus);
      }
      if (arguments.containsKey("dressId")) {
        String dressId = (String) arguments.get("dressId");
        __result.putString("dressId", dressId);
      }
      if (arguments.containsKey("measurementName")) {
        String measurementName = (String) arguments.get("measurementName");
        __result.putString("measurementName", measurementName);
      }
      if (arguments.containsKey("measurementId")) {
        String measurementId = (String) arguments.get("measurementId");
        __result.putString("measurementId", measurementId);
      }
      if (arguments.containsKey("dressItem")) {
        DressItem dressItem = (DressItem) arguments.get("dressItem");
        // As in the view-item action, the branch is chosen from the DressItem class, and a null
        // item is always written with putParcelable.
        if (Parcelable.class.isAssignableFrom(DressItem.class) || dressItem == null) {
          __result.putParcelable("dressItem", Parcelable.class.cast(dressItem));
        } else if (Serializable.class.isAssignableFrom(DressItem.class)) {
          __result.putSerializable("dressItem", Serializable.class.cast(dressItem));
        } else {
          // A non-null item of a class that is neither Parcelable nor Serializable makes this
          // whole call fail, so no Bundle is returned for any of the arguments.
          throw new UnsupportedOperationException(DressItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("dressName")) {
        String dressName = (String) arguments.get("dressName");
        __result.putString("dressName", dressName);
      }
      if (arguments.containsKey("orderId")) {
        String orderId = (String) arguments.get("orderId");
        __result.putString("orderId", orderId);
      }
      if (arguments.containsKey("orderStatus")) {
        String orderStatus = (String) arguments.get("orderStatus");
        __result.putString("orderStatus", orderStatus);
      }
      if (arguments.containsKey("itemNo")) {
        int itemNo = (int) arguments.get("itemNo");
        __result.putInt("itemNo", itemNo);
      }
      if (arguments.containsKey("itemId")) {
        String itemId = (String) arguments.get("itemId");
        __result.putString("itemId", itemId);
      }
      if (arguments.containsKey("defaultPrice")) {
        String defaultPrice = (String) arguments.get("defaultPrice");
        __result.putString("defaultPrice", defaultPrice);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_orderFragment_to_newItemFragment;
    }

    /**
     * Unboxing throws NullPointerException when customerType was never set; callers without a
     * containsKey check must call setCustomerType first.
     */
    @SuppressWarnings("unchecked")
    public int getCustomerType() {
      return (int) arguments.get("customerType");
    }

    @SuppressWarnings("unchecked")
    public int getItemStatus() {
      return (int) arguments.get("itemStatus");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDressId() {
      return (String) arguments.get("dressId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMeasurementName() {
      return (String) arguments.get("measurementName");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMeasurementId() {
      return (String) arguments.get("measurementId");
    }

    /**
     * Can be null, as the constructor and setDressItem both accept null.
     */
    @SuppressWarnings("unchecked")
    public DressItem getDressItem() {
      return (DressItem) arguments.get("dressItem");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDressName() {
      return (String) arguments.get("dressName");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOrderId() {
      return (String) arguments.get("orderId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOrderStatus() {
      return (String) arguments.get("orderStatus");
    }

    /**
     * Throws NullPointerException until setItemNo has run, for the same unboxing reason as the
     * other int getters.
     */
    @SuppressWarnings("unchecked")
    public int getItemNo() {
      return (int) arguments.get("itemNo");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getItemId() {
      return (String) arguments.get("itemId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDefaultPrice() {
      return (String) arguments.get("defaultPrice");
    }

    /**
     * Same rules as the other equals methods: key presence, then value, then action id. An int
     * argument that both instances lack is not compared.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOrderFragmentToNewItemFragment that = (ActionOrderFragmentToNewItemFragment) object;
      if (arguments.containsKey("customerType") != that.arguments.containsKey("customerType")) {
        return false;
      }
      // The int values are compared only when this side has the key; the check above already
      // ensured the other side has it too.
      if (arguments.containsKey("customerType") && getCustomerType() != that.getCustomerType()) {
        return false;
      }
      if (arguments.containsKey("itemStatus") != that.arguments.containsKey("itemStatus")) {
        return false;
      }
      if (arguments.containsKey("itemStatus") && getItemStatus() != that.getItemStatus()) {
        return false;
      }
      if (arguments.containsKey("dressId") != that.arguments.containsKey("dressId")) {
        return false;
      }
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
      if (arguments.containsKey("dressItem") != that.arguments.containsKey("dressItem")) {
        return false;
      }
      // Relies on DressItem.equals for the value comparison once both sides are known to hold the
      // key.
      if (getDressItem() != null ? !getDressItem().equals(that.getDressItem()) : that.getDressItem() != null) {
        return false;
      }
      if (arguments.containsKey("dressName") != that.arguments.containsKey("dressName")) {
        return false;
      }
      if (getDressName() != null ? !getDressName().equals(that.getDressName()) : that.getDressName() != null) {
        return false;
      }
      if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
        return false;
      }
      if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
        return false;
      }
      if (arguments.containsKey("orderStatus") != that.arguments.containsKey("orderStatus")) {
        return false;
      }
      if (getOrderStatus() != null ? !getOrderStatus().equals(that.getOrderStatus()) : that.getOrderStatus() != null) {
        return false;
      }
      if (arguments.containsKey("itemNo") != that.arguments.containsKey("itemNo")) {
        return false;
      }
      if (arguments.containsKey("itemNo") && getItemNo() != that.getItemNo()) {
        return false;
      }
      if (arguments.containsKey("itemId") != that.arguments.containsKey("itemId")) {
        return false;
      }
      if (getItemId() != null ? !getItemId().equals(that.getItemId()) : that.getItemId() != null) {
        return false;
      }
      if (arguments.containsKey("defaultPrice") != that.arguments.containsKey("defaultPrice")) {
        return false;
      }
      if (getDefaultPrice() != null ? !getDefaultPrice().equals(that.getDefaultPrice()) : that.getDefaultPrice() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Unset customerType, itemStatus and itemNo contribute 0, as do unset String arguments.
     */
    @Override
    public int hashCode() {
      int result = 1;
      // Example: setCustomerType(2) alone changes the first step from 31 * 1 + 0 = 31 to 31 * 1 +
      // 2 = 33, and every later step carries that difference forward.
      result = 31 * result + (arguments.containsKey("customerType") ? getCustomerType() : 0);
      result = 31 * result + (arguments.containsKey("itemStatus") ? getItemStatus() : 0);
      result = 31 * result + (getDressId() != null ? getDressId().hashCode() : 0);
      result = 31 * result + (getMeasurementName() != null ? getMeasurementName().hashCode() : 0);
      result = 31 * result + (getMeasurementId() != null ? getMeasurementId().hashCode() : 0);
      result = 31 * result + (getDressItem() != null ? getDressItem().hashCode() : 0);
      result = 31 * result + (getDressName() != null ? getDressName().hashCode() : 0);
      result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
      result = 31 * result + (getOrderStatus() != null ? getOrderStatus().hashCode() : 0);
      result = 31 * result + (arguments.containsKey("itemNo") ? getItemNo() : 0);
      result = 31 * result + (getItemId() != null ? getItemId().hashCode() : 0);
      result = 31 * result + (getDefaultPrice() != null ? getDefaultPrice().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The three int arguments are read straight from the map, so when unset they print as null
      // instead of throwing through the unboxing getters.
      return "ActionOrderFragmentToNewItemFragment(actionId=" + getActionId() + "){"
          + "customerType=" + arguments.get("customerType")
          + ", itemStatus=" + arguments.get("itemStatus")
          + ", dressId=" + getDressId()
          + ", measurementName=" + getMeasurementName()
          + ", measurementId=" + getMeasurementId()
          + ", dressItem=" + getDressItem()
          + ", dressName=" + getDressName()
          + ", orderId=" + getOrderId()
          + ", orderStatus=" + getOrderStatus()
          + ", itemNo=" + arguments.get("itemNo")
          + ", itemId=" + getItemId()
          + ", defaultPrice=" + getDefaultPrice()
          + "}";
    }
  }

  /**
   * tabSelect is the only int argument; equals, hashCode and toString handle it being unset. The
   * three String arguments stay absent until set.
   */
  public static class ActionOrderFragmentToOrderListFragment implements NavDirections {
    /**
     * Map from key to value; starts empty since the factory takes no arguments.
     */
    private final HashMap arguments = new HashMap();

    private ActionOrderFragmentToOrderListFragment() {
    }

    /**
     * The only int argument here; stored boxed and replaced on a repeat call.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderFragmentToOrderListFragment setTabSelect(int tabSelect) {
      this.arguments.put("tabSelect", tabSelect);
      return this;
    }

    /**
     * Null is refused with IllegalArgumentException, so istabSelected, once present, always holds
     * a String.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderFragmentToOrderListFragment setIstabSelected(
        @NonNull String istabSelected) {
      if (istabSelected == null) {
        throw new IllegalArgumentException("Argument \"istabSelected\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("istabSelected", istabSelected);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderFragmentToOrderListFragment setCustomerName(
        @NonNull String customerName) {
      if (customerName == null) {
        throw new IllegalArgumentException("Argument \"customerName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customerName", customerName);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderFragmentToOrderListFragment setCustomerId(@NonNull String customerId)
        {
      if (customerId == null) {
        throw new IllegalArgumentException("Argument \"customerId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customerId", customerId);
      return this;
    }

    /**
     * Each of the four keys is written only if present, so an action with only setTabSelect gives
     * a one-entry Bundle.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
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
      return R.id.action_orderFragment_to_orderListFragment;
    }

    /**
     * Throws NullPointerException on unboxing when tabSelect was never set.
     */
    @SuppressWarnings("unchecked")
    public int getTabSelect() {
      return (int) arguments.get("tabSelect");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getIstabSelected() {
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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOrderFragmentToOrderListFragment that = (ActionOrderFragmentToOrderListFragment) object;
      if (arguments.containsKey("tabSelect") != that.arguments.containsKey("tabSelect")) {
        return false;
      }
      // Example: one action with setTabSelect(0) and one with nothing set differ at the presence
      // check above and are unequal, though both hash tabSelect as 0.
      if (arguments.containsKey("tabSelect") && getTabSelect() != that.getTabSelect()) {
        return false;
      }
      if (arguments.containsKey("istabSelected") != that.arguments.containsKey("istabSelected")) {
        return false;
      }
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Unset tabSelect and tabSelect set to 0 add the same 0, so those two actions share a hash
     * code while equals still tells them apart.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (arguments.containsKey("tabSelect") ? getTabSelect() : 0);
      result = 31 * result + (getIstabSelected() != null ? getIstabSelected().hashCode() : 0);
      result = 31 * result + (getCustomerName() != null ? getCustomerName().hashCode() : 0);
      result = 31 * result + (getCustomerId() != null ? getCustomerId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // tabSelect comes from the map directly, so it prints as null when unset.
      return "ActionOrderFragmentToOrderListFragment(actionId=" + getActionId() + "){"
          + "tabSelect=" + arguments.get("tabSelect")
          + ", istabSelected=" + getIstabSelected()
          + ", customerName=" + getCustomerName()
          + ", customerId=" + getCustomerId()
          + "}";
    }
  }

  /**
   * Carries one optional String, stored under the snake_case key order_dress_id rather than the
   * camelCase setter name.
   */
  public static class ActionOrderFragmentToEdittaskFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionOrderFragmentToEdittaskFragment() {
    }

    /**
     * The receiving side must read the order_dress_id key, because that, not orderDressId, is what
     * this setter stores and getArguments writes.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderFragmentToEdittaskFragment setOrderDressId(@NonNull String orderDressId)
        {
      if (orderDressId == null) {
        throw new IllegalArgumentException("Argument \"order_dress_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("order_dress_id", orderDressId);
      return this;
    }

    /**
     * Returns an empty Bundle when setOrderDressId never ran, otherwise a Bundle with the single
     * order_dress_id entry.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("order_dress_id")) {
        String orderDressId = (String) arguments.get("order_dress_id");
        __result.putString("order_dress_id", orderDressId);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_orderFragment_to_edittaskFragment;
    }

    /**
     * Returns null from HashMap.get when the key is absent.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getOrderDressId() {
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
      ActionOrderFragmentToEdittaskFragment that = (ActionOrderFragmentToEdittaskFragment) object;
      // Presence is compared first, then the String value with a null-safe check, then the action
      // id.
      if (arguments.containsKey("order_dress_id") != that.arguments.containsKey("order_dress_id")) {
        return false;
      }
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
      // With the value unset this gives 31 * 1 + 0 = 31 and then 31 * 31 + action id = 961 +
      // action id.
      result = 31 * result + (getOrderDressId() != null ? getOrderDressId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The label printed is orderDressId even though the stored and Bundle key is order_dress_id.
      return "ActionOrderFragmentToEdittaskFragment(actionId=" + getActionId() + "){"
          + "orderDressId=" + getOrderDressId()
          + "}";
    }
  }

  /**
   * tabSelect is the only argument. getTabSelect throws NullPointerException until setTabSelect
   * has run.
   */
  public static class ActionOrderFragmentToAdministrationFragment implements NavDirections {
    /**
     * Map that holds at most the single tabSelect key.
     */
    private final HashMap arguments = new HashMap();

    private ActionOrderFragmentToAdministrationFragment() {
    }

    /**
     * Boxes the int on put and replaces any earlier value; returns this for chaining.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderFragmentToAdministrationFragment setTabSelect(int tabSelect) {
      this.arguments.put("tabSelect", tabSelect);
      return this;
    }

    /**
     * Writes tabSelect only when it has been set, so an unset action yields an empty Bundle.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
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
      return R.id.action_orderFragment_to_administrationFragment;
    }

    /**
     * Direct unboxing of HashMap.get, which returns null for a missing key.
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
      ActionOrderFragmentToAdministrationFragment that = (ActionOrderFragmentToAdministrationFragment) object;
      if (arguments.containsKey("tabSelect") != that.arguments.containsKey("tabSelect")) {
        return false;
      }
      // Example: two actions both with setTabSelect(3) pass both checks and then match on action
      // id; if neither has it set, this comparison is skipped and they are equal.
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
      // Worked example: tabSelect set to 2 gives 31 * 1 + 2 = 33, then 33 * 31 + action id = 1023
      // + action id; unset gives 31 and then 961 + action id.
      result = 31 * result + (arguments.containsKey("tabSelect") ? getTabSelect() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reads tabSelect from the map, so an unset value prints as null instead of throwing.
      return "ActionOrderFragmentToAdministrationFragment(actionId=" + getActionId() + "){"
          + "tabSelect=" + arguments.get("tabSelect")
          + "}";
    }
  }

  /**
   * Four optional String arguments, each stored under a snake_case key that differs from its
   * setter and getter names.
   */
  public static class ActionOrderFragmentToEditExpenseFragment implements NavDirections {
    /**
     * Map keyed by order_dress_id, dress_name, customer_name and item_price, the same keys written
     * into the Bundle.
     */
    private final HashMap arguments = new HashMap();

    private ActionOrderFragmentToEditExpenseFragment() {
    }

    /**
     * Stores under order_dress_id, the same key the edit-task action uses for its single argument.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderFragmentToEditExpenseFragment setOrderDressId(@NonNull String orderDressId)
        {
      if (orderDressId == null) {
        throw new IllegalArgumentException("Argument \"order_dress_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("order_dress_id", orderDressId);
      return this;
    }

    /**
     * Null raises IllegalArgumentException whose message names the stored key dress_name.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderFragmentToEditExpenseFragment setDressName(@NonNull String dressName) {
      if (dressName == null) {
        throw new IllegalArgumentException("Argument \"dress_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dress_name", dressName);
      return this;
    }

    /**
     * The value goes under customer_name, not the customerName key that the item and order-list
     * actions use, so receivers must read the snake_case key.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderFragmentToEditExpenseFragment setCustomerName(
        @NonNull String customerName) {
      if (customerName == null) {
        throw new IllegalArgumentException("Argument \"customer_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customer_name", customerName);
      return this;
    }

    /**
     * itemPrice stays a String here; no numeric parsing or range check happens in this class.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderFragmentToEditExpenseFragment setItemPrice(@NonNull String itemPrice) {
      if (itemPrice == null) {
        throw new IllegalArgumentException("Argument \"item_price\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("item_price", itemPrice);
      return this;
    }

    /**
     * Copies each of the four keys only when present, under the same snake_case names.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("order_dress_id")) {
        String orderDressId = (String) arguments.get("order_dress_id");
        __result.putString("order_dress_id", orderDressId);
      }
      if (arguments.containsKey("dress_name")) {
        String dressName = (String) arguments.get("dress_name");
        __result.putString("dress_name", dressName);
      }
      if (arguments.containsKey("customer_name")) {
        String customerName = (String) arguments.get("customer_name");
        __result.putString("customer_name", customerName);
      }
      if (arguments.containsKey("item_price")) {
        String itemPrice = (String) arguments.get("item_price");
        __result.putString("item_price", itemPrice);
      }
      return __result;
    }

    /**
     * Fixed id of this action's resource; every instance returns the same value.
     */
    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_orderFragment_to_editExpenseFragment;
    }

    /**
     * Returns null when order_dress_id was never set.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getOrderDressId() {
      return (String) arguments.get("order_dress_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDressName() {
      return (String) arguments.get("dress_name");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCustomerName() {
      return (String) arguments.get("customer_name");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getItemPrice() {
      return (String) arguments.get("item_price");
    }

    /**
     * Each String argument is compared by presence and then by value with the null-safe ternary,
     * before the action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOrderFragmentToEditExpenseFragment that = (ActionOrderFragmentToEditExpenseFragment) object;
      if (arguments.containsKey("order_dress_id") != that.arguments.containsKey("order_dress_id")) {
        return false;
      }
      if (getOrderDressId() != null ? !getOrderDressId().equals(that.getOrderDressId()) : that.getOrderDressId() != null) {
        return false;
      }
      if (arguments.containsKey("dress_name") != that.arguments.containsKey("dress_name")) {
        return false;
      }
      if (getDressName() != null ? !getDressName().equals(that.getDressName()) : that.getDressName() != null) {
        return false;
      }
      if (arguments.containsKey("customer_name") != that.arguments.containsKey("customer_name")) {
        return false;
      }
      if (getCustomerName() != null ? !getCustomerName().equals(that.getCustomerName()) : that.getCustomerName() != null) {
        return false;
      }
      if (arguments.containsKey("item_price") != that.arguments.containsKey("item_price")) {
        return false;
      }
      if (getItemPrice() != null ? !getItemPrice().equals(that.getItemPrice()) : that.getItemPrice() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * With no argument set, four steps of 31 * result + 0 give 31^4 = 923521, and the final step
     * adds 923521 * 31 + action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getOrderDressId() != null ? getOrderDressId().hashCode() : 0);
      result = 31 * result + (getDressName() != null ? getDressName().hashCode() : 0);
      result = 31 * result + (getCustomerName() != null ? getCustomerName().hashCode() : 0);
      result = 31 * result + (getItemPrice() != null ? getItemPrice().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints camelCase labels such as dressName, while the map and Bundle keys are the
      // snake_case names.
      return "ActionOrderFragmentToEditExpenseFragment(actionId=" + getActionId() + "){"
          + "orderDressId=" + getOrderDressId()
          + ", dressName=" + getDressName()
          + ", customerName=" + getCustomerName()
          + ", itemPrice=" + getItemPrice()
          + "}";
    }
  }
}
