/*
 * Builds the navigation requests that leave the order detail screen, one per destination, each
 * exposing an action id and an argument Bundle through the NavDirections interface. A caller picks
 * a static factory, optionally chains setters that record values in that object's own HashMap, and
 * hands the result to the navigation library, which reads getActionId and getArguments. Only keys
 * that a constructor or setter has stored reach the Bundle, so arguments never set are left out
 * rather than sent as defaults. The tasks route carries no arguments and uses the library's
 * ActionOnlyNavDirections instead of a nested class. equals and hashCode weigh which keys are
 * present, their values and the action id.
 */
package com.dalnorel.ui.main.order;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalnorel.R;
import com.dalnorel.model.models.DressItem;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds no state of its own; it only exposes static factories and the direction types they return.
 */
public class DetailOrderFragmentDirections {
  /**
   * Private so the class is used only through its static factories.
   */
  private DetailOrderFragmentDirections() {
  }

  /**
   * Starts a request to the item viewer with dressItem stored, even when null, so its Bundle
   * always has that key; orderNo and customerPhoneNumber are added by chaining setters afterwards.
   */
  @NonNull
  public static ActionDetailOrderFragmentToViewItemFragment actionDetailOrderFragmentToViewItemFragment(
      @Nullable DressItem dressItem) {
    return new ActionDetailOrderFragmentToViewItemFragment(dressItem);
  }

  /**
   * Like the viewer factory, stores dressItem up front with null allowed, so that key is always
   * present; every other item field stays absent until its setter runs.
   */
  @NonNull
  public static ActionDetailOrderFragmentToNewItemFragment actionDetailOrderFragmentToNewItemFragment(
      @Nullable DressItem dressItem) {
    return new ActionDetailOrderFragmentToNewItemFragment(dressItem);
  }

  /**
   * Returns a request with an empty argument map; each argument for the item screen is added only
   * by chaining its setter.
   */
  @NonNull
  public static ActionDetailOrderFragmentToItemFragment actionDetailOrderFragmentToItemFragment() {
    return new ActionDetailOrderFragmentToItemFragment();
  }

  /**
   * Creates a gallery request with no arguments yet; position, folderId and isCheckViewProfile are
   * each sent only if set.
   */
  @NonNull
  public static ActionDetailOrderFragmentToViewGalleryImagesFragment actionDetailOrderFragmentToViewGalleryImagesFragment(
      ) {
    return new ActionDetailOrderFragmentToViewGalleryImagesFragment();
  }

  /**
   * Creates a task editor request whose single argument goes under the key order_dress_id, not the
   * camel-case setter name.
   */
  @NonNull
  public static ActionDetailOrderFragmentToEdittaskFragment actionDetailOrderFragmentToEdittaskFragment(
      ) {
    return new ActionDetailOrderFragmentToEdittaskFragment();
  }

  /**
   * Routes to the tasks screen with only an action id; the library class supplies an empty
   * argument Bundle, so there is nothing to set or compare beyond that id.
   */
  @NonNull
  public static NavDirections actionDetailOrderFragmentToTasksFragment() {
    return new ActionOnlyNavDirections(R.id.action_detailOrderFragment_to_tasksFragment);
  }

  /**
   * Creates an administration screen request whose only argument, tabSelect, is optional.
   */
  @NonNull
  public static ActionDetailOrderFragmentToAdministrationFragment actionDetailOrderFragmentToAdministrationFragment(
      ) {
    return new ActionDetailOrderFragmentToAdministrationFragment();
  }

  /**
   * Creates an expense editor request; its four String arguments use snake_case keys that the
   * receiving screen must read by those exact names.
   */
  @NonNull
  public static ActionDetailOrderFragmentToEditExpenseFragment actionDetailOrderFragmentToEditExpenseFragment(
      ) {
    return new ActionDetailOrderFragmentToEditExpenseFragment();
  }

  /**
   * Request to the item viewer carrying dressItem, orderNo and customerPhoneNumber; values wait in
   * the map below until getArguments copies them into a fresh Bundle.
   */
  public static class ActionDetailOrderFragmentToViewItemFragment implements NavDirections {
    /**
     * Raw map from argument key to boxed value; containsKey separates a value stored as null from
     * one never stored, which getArguments and equals both rely on.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Puts dressItem even when it is null, so in this class the dressItem key is present from
     * construction onward.
     */
    private ActionDetailOrderFragmentToViewItemFragment(@Nullable DressItem dressItem) {
      this.arguments.put("dressItem", dressItem);
    }

    /**
     * Overwrites the earlier dressItem, null included, and returns this so calls can be chained.
     */
    @NonNull
    public ActionDetailOrderFragmentToViewItemFragment setDressItem(@Nullable DressItem dressItem) {
      this.arguments.put("dressItem", dressItem);
      return this;
    }

    /**
     * Rejects null at run time because the annotation alone does not stop a Java caller; a
     * rejected call leaves the map unchanged.
     */
    @NonNull
    public ActionDetailOrderFragmentToViewItemFragment setOrderNo(@NonNull String orderNo) {
      if (orderNo == null) {
        throw new IllegalArgumentException("Argument \"orderNo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderNo", orderNo);
      return this;
    }

    /**
     * Same null guard as setOrderNo; a second call replaces the stored number rather than adding
     * another entry.
     */
    @NonNull
    public ActionDetailOrderFragmentToViewItemFragment setCustomerPhoneNumber(
        @NonNull String customerPhoneNumber) {
      if (customerPhoneNumber == null) {
        throw new IllegalArgumentException("Argument \"customerPhoneNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customerPhoneNumber", customerPhoneNumber);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so setter calls made later do not change the keys of a
      // Bundle already handed out.
      Bundle __result = new Bundle();
      if (arguments.containsKey("dressItem")) {
        DressItem dressItem = (DressItem) arguments.get("dressItem");
        // Chooses how to store dressItem by its declared class: a Parcelable type, or any null
        // value, goes through putParcelable, and Parcelable.class.cast(null) simply yields null.
        if (Parcelable.class.isAssignableFrom(DressItem.class) || dressItem == null) {
          __result.putParcelable("dressItem", Parcelable.class.cast(dressItem));
        } else if (Serializable.class.isAssignableFrom(DressItem.class)) {
          __result.putSerializable("dressItem", Serializable.class.cast(dressItem));
        } else {
          // Reached only for a non-null item whose class is neither Parcelable nor Serializable,
          // so getArguments throws instead of silently dropping the argument.
          throw new UnsupportedOperationException(DressItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // orderNo and customerPhoneNumber are copied only when a setter stored them; keys never set
      // are left out of the Bundle.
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

    /**
     * Returns the stored item, which may be null because the constructor and setter both accept
     * null.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public DressItem getDressItem() {
      return (DressItem) arguments.get("dressItem");
    }

    /**
     * Returns whatever setOrderNo stored; if it was never called, the map lookup yields null.
     */
    @NonNull
    public String getOrderNo() {
      return (String) arguments.get("orderNo");
    }

    @NonNull
    public String getCustomerPhoneNumber() {
      return (String) arguments.get("customerPhoneNumber");
    }

    /**
     * Equality needs the same class, the same set of present keys, equal values for each and the
     * same action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDetailOrderFragmentToViewItemFragment that = (ActionDetailOrderFragmentToViewItemFragment) object;
      // Since the constructor always stores dressItem, this presence check passes for any two
      // instances; the value check below does the real comparison.
      if (arguments.containsKey("dressItem") != that.arguments.containsKey("dressItem")) {
        return false;
      }
      // Null-tolerant comparison: two null items are equal, and a null item against a non-null one
      // is not.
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
      // Both sides return the same constant, so this cannot fail once the class check above has
      // passed.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Agrees with equals: requests that compare equal hold equal values and the same action id, so
     * they produce the same hash.
     */
    @Override
    public int hashCode() {
      // Worked case with dressItem null and neither String set: 31*1+0 = 31, then 961, then 29791,
      // and finally 31*29791 + action id = 923521 + action id.
      int result = 1;
      result = 31 * result + (getDressItem() != null ? getDressItem().hashCode() : 0);
      result = 31 * result + (getOrderNo() != null ? getOrderNo().hashCode() : 0);
      result = 31 * result + (getCustomerPhoneNumber() != null ? getCustomerPhoneNumber().hashCode() : 0);
      // Adding the action id last lets two requests with identical arguments but different
      // destinations hash apart.
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints each argument through its getter, so unset or null values show as null.
     */
    @Override
    public String toString() {
      return "ActionDetailOrderFragmentToViewItemFragment(actionId=" + getActionId() + "){"
          + "dressItem=" + getDressItem()
          + ", orderNo=" + getOrderNo()
          + ", customerPhoneNumber=" + getCustomerPhoneNumber()
          + "}";
    }

    /**
     * Resource id of the navigation action to the item viewer; the same constant comes back
     * whatever arguments are set.
     */
    @Override
    public int getActionId() {
      return R.id.action_detailOrderFragment_to_viewItemFragment;
    }
  }

  /**
   * Request to the new-item screen with three int arguments, one nullable DressItem and eight
   * Strings, each optional except dressItem, which the constructor always stores.
   */
  public static class ActionDetailOrderFragmentToNewItemFragment implements NavDirections {
    /**
     * Int arguments are stored boxed as Integer, so the getters that unbox them need the key to be
     * present.
     */
    private final HashMap arguments = new HashMap();

    /**
     * As in the viewer request, dressItem is stored at construction, null or not, so getArguments
     * always writes a dressItem entry.
     */
    private ActionDetailOrderFragmentToNewItemFragment(@Nullable DressItem dressItem) {
      this.arguments.put("dressItem", dressItem);
    }

    /**
     * Primitive parameter, so no null check is needed; each call replaces the earlier value and
     * returns this.
     */
    @NonNull
    public ActionDetailOrderFragmentToNewItemFragment setCustomerType(int customerType) {
      this.arguments.put("customerType", customerType);
      return this;
    }

    @NonNull
    public ActionDetailOrderFragmentToNewItemFragment setItemStatus(int itemStatus) {
      this.arguments.put("itemStatus", itemStatus);
      return this;
    }

    /**
     * This and the other String setters here share one pattern: throw IllegalArgumentException on
     * null, otherwise store the value and return this.
     */
    @NonNull
    public ActionDetailOrderFragmentToNewItemFragment setDressId(@NonNull String dressId) {
      if (dressId == null) {
        throw new IllegalArgumentException("Argument \"dressId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dressId", dressId);
      return this;
    }

    @NonNull
    public ActionDetailOrderFragmentToNewItemFragment setMeasurementName(
        @NonNull String measurementName) {
      if (measurementName == null) {
        throw new IllegalArgumentException("Argument \"measurementName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("measurementName", measurementName);
      return this;
    }

    @NonNull
    public ActionDetailOrderFragmentToNewItemFragment setMeasurementId(
        @NonNull String measurementId) {
      if (measurementId == null) {
        throw new IllegalArgumentException("Argument \"measurementId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("measurementId", measurementId);
      return this;
    }

    @NonNull
    public ActionDetailOrderFragmentToNewItemFragment setDressItem(@Nullable DressItem dressItem) {
      this.arguments.put("dressItem", dressItem);
      return this;
    }

    @NonNull
    public ActionDetailOrderFragmentToNewItemFragment setDressName(@NonNull String dressName) {
      if (dressName == null) {
        throw new IllegalArgumentException("Argument \"dressName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dressName", dressName);
      return this;
    }

    @NonNull
    public ActionDetailOrderFragmentToNewItemFragment setOrderId(@NonNull String orderId) {
      if (orderId == null) {
        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderId", orderId);
      return this;
    }

    @NonNull
    public ActionDetailOrderFragmentToNewItemFragment setOrderStatus(@NonNull String orderStatus) {
      if (orderStatus == null) {
        throw new IllegalArgumentException("Argument \"orderStatus\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderStatus", orderStatus);
      return this;
    }

    /**
     * itemNo may be any int, zero and negatives included; no range is enforced here.
     */
    @NonNull
    public ActionDetailOrderFragmentToNewItemFragment setItemNo(int itemNo) {
      this.arguments.put("itemNo", itemNo);
      return this;
    }

    @NonNull
    public ActionDetailOrderFragmentToNewItemFragment setItemId(@NonNull String itemId) {
      if (itemId == null) {
        throw new IllegalArgumentException("Argument \"itemId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("itemId", itemId);
      return this;
    }

    @NonNull
    public ActionDetailOrderFragmentToNewItemFragment setDefaultPrice(@NonNull String defaultPrice) {
      if (defaultPrice == null) {
        throw new IllegalArgumentException("Argument \"defaultPrice\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("defaultPrice", defaultPrice);
      return this;
    }

    /**
     * Writes keys in a fixed order, each only if present; for example after only setItemNo(2) the
     * Bundle holds dressItem from the constructor and itemNo = 2, nothing else.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("customerType")) {
        // The (int) cast unboxes the stored Integer; the containsKey guard above keeps a missing
        // key's null from reaching it.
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
      // Same Parcelable-or-Serializable choice as in the viewer request; a null dressItem always
      // takes the first branch.
      if (arguments.containsKey("dressItem")) {
        DressItem dressItem = (DressItem) arguments.get("dressItem");
        if (Parcelable.class.isAssignableFrom(DressItem.class) || dressItem == null) {
          __result.putParcelable("dressItem", Parcelable.class.cast(dressItem));
        } else if (Serializable.class.isAssignableFrom(DressItem.class)) {
          __result.putSerializable("dressItem", Serializable.class.cast(dressItem));
        } else {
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

    /**
     * Unboxes the stored Integer, so calling this before setCustomerType throws
     * NullPointerException; equals and hashCode check containsKey before calling it.
     */
    public int getCustomerType() {
      return (int) arguments.get("customerType");
    }

    /**
     * Same precondition as getCustomerType: setItemStatus must have run first.
     */
    public int getItemStatus() {
      return (int) arguments.get("itemStatus");
    }

    /**
     * Returns null when dressId was never set; the String getters here do not throw on a missing
     * key.
     */
    @NonNull
    public String getDressId() {
      return (String) arguments.get("dressId");
    }

    @NonNull
    public String getMeasurementName() {
      return (String) arguments.get("measurementName");
    }

    @NonNull
    public String getMeasurementId() {
      return (String) arguments.get("measurementId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public DressItem getDressItem() {
      return (DressItem) arguments.get("dressItem");
    }

    @NonNull
    public String getDressName() {
      return (String) arguments.get("dressName");
    }

    @NonNull
    public String getOrderId() {
      return (String) arguments.get("orderId");
    }

    @NonNull
    public String getOrderStatus() {
      return (String) arguments.get("orderStatus");
    }

    /**
     * Needs setItemNo first, for the same unboxing reason as the other int getters.
     */
    public int getItemNo() {
      return (int) arguments.get("itemNo");
    }

    @NonNull
    public String getItemId() {
      return (String) arguments.get("itemId");
    }

    @NonNull
    public String getDefaultPrice() {
      return (String) arguments.get("defaultPrice");
    }

    /**
     * Walks the twelve arguments in a fixed order, each first by presence and then by value, and
     * returns false at the first difference.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDetailOrderFragmentToNewItemFragment that = (ActionDetailOrderFragmentToNewItemFragment) object;
      if (arguments.containsKey("customerType") != that.arguments.containsKey("customerType")) {
        return false;
      }
      // If neither side set customerType, the presence check above passes and the value is not
      // compared, so nothing is unboxed. The same holds for every int argument.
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
      // Presence always matches between two instances because the constructor stores dressItem;
      // only the value check that follows can differ.
      if (arguments.containsKey("dressItem") != that.arguments.containsKey("dressItem")) {
        return false;
      }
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
      // Checked last; it cannot differ once the class check above has passed.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Unset ints are guarded by containsKey so hashing never unboxes null, and the hash stays
     * consistent with equals.
     */
    @Override
    public int hashCode() {
      // An int argument that was never set contributes 0, as do absent String and dressItem
      // fields.
      int result = 1;
      // Worked case: with only customerType = 2 set, this step gives 31*1 + 2 = 33, and each later
      // absent field just multiplies the running value by 31.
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
      // Int arithmetic here wraps on overflow in Java without error, which is harmless for a hash.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Int arguments are read from the map, so one that was never set prints as null.
      return "ActionDetailOrderFragmentToNewItemFragment(actionId=" + getActionId() + "){"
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

    /**
     * Constant action id for the new-item route, independent of the arguments.
     */
    @Override
    public int getActionId() {
      return R.id.action_detailOrderFragment_to_newItemFragment;
    }
  }

  /**
   * Request to the item screen carrying customer and item details; it has no DressItem, so a fresh
   * instance has an empty map and yields an empty Bundle.
   */
  public static class ActionDetailOrderFragmentToItemFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Stores nothing, so every argument of this request stays absent until its setter is called.
     */
    private ActionDetailOrderFragmentToItemFragment() {
    }

    /**
     * Accepts any int and replaces an earlier value; being primitive, it needs no null check.
     */
    @NonNull
    public ActionDetailOrderFragmentToItemFragment setCustomerType(int customerType) {
      this.arguments.put("customerType", customerType);
      return this;
    }

    @NonNull
    public ActionDetailOrderFragmentToItemFragment setItemStatus(int itemStatus) {
      this.arguments.put("itemStatus", itemStatus);
      return this;
    }

    /**
     * Throws IllegalArgumentException on null, leaving any earlier genderId in place; otherwise
     * stores it and returns this.
     */
    @NonNull
    public ActionDetailOrderFragmentToItemFragment setGenderId(@NonNull String genderId) {
      if (genderId == null) {
        throw new IllegalArgumentException("Argument \"genderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("genderId", genderId);
      return this;
    }

    @NonNull
    public ActionDetailOrderFragmentToItemFragment setCustomerId(@NonNull String customerId) {
      if (customerId == null) {
        throw new IllegalArgumentException("Argument \"customerId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customerId", customerId);
      return this;
    }

    @NonNull
    public ActionDetailOrderFragmentToItemFragment setCustomerName(@NonNull String customerName) {
      if (customerName == null) {
        throw new IllegalArgumentException("Argument \"customerName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customerName", customerName);
      return this;
    }

    @NonNull
    public ActionDetailOrderFragmentToItemFragment setItemNo(int itemNo) {
      this.arguments.put("itemNo", itemNo);
      return this;
    }

    /**
     * Emits at most six entries, one per stored key, in this fixed order; an untouched request
     * yields an empty Bundle.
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
     * Unboxing throws NullPointerException if customerType was never set, and the same holds for
     * getItemStatus and getItemNo.
     */
    public int getCustomerType() {
      return (int) arguments.get("customerType");
    }

    public int getItemStatus() {
      return (int) arguments.get("itemStatus");
    }

    /**
     * Returns null when unset, since the map has no entry for the key.
     */
    @NonNull
    public String getGenderId() {
      return (String) arguments.get("genderId");
    }

    @NonNull
    public String getCustomerId() {
      return (String) arguments.get("customerId");
    }

    @NonNull
    public String getCustomerName() {
      return (String) arguments.get("customerName");
    }

    public int getItemNo() {
      return (int) arguments.get("itemNo");
    }

    /**
     * Compares the six arguments by presence and value, then the action id; int values are read
     * only when both sides hold them.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDetailOrderFragmentToItemFragment that = (ActionDetailOrderFragmentToItemFragment) object;
      if (arguments.containsKey("customerType") != that.arguments.containsKey("customerType")) {
        return false;
      }
      // When neither object has customerType set, the presence check above lets that case through
      // and the value is not compared.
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
      // After the presence check, null on both sides means both left genderId unset, and those
      // compare equal.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Every field that equals compares feeds this hash too, so equal requests hash alike.
     */
    @Override
    public int hashCode() {
      int result = 1;
      // customerType, itemStatus and itemNo each contribute 0 when never set.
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
     * Ints are printed from the map directly so unset ones show as null instead of throwing, while
     * Strings go through their getters.
     */
    @Override
    public String toString() {
      return "ActionDetailOrderFragmentToItemFragment(actionId=" + getActionId() + "){"
          + "customerType=" + arguments.get("customerType")
          + ", itemStatus=" + arguments.get("itemStatus")
          + ", genderId=" + getGenderId()
          + ", customerId=" + getCustomerId()
          + ", customerName=" + getCustomerName()
          + ", itemNo=" + arguments.get("itemNo")
          + "}";
    }

    /**
     * Action id for the item route, the same for every instance.
     */
    @Override
    public int getActionId() {
      return R.id.action_detailOrderFragment_to_itemFragment;
    }
  }

  /**
   * Request to the gallery viewer with an optional int position, a String folderId and a boolean
   * flag.
   */
  public static class ActionDetailOrderFragmentToViewGalleryImagesFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionDetailOrderFragmentToViewGalleryImagesFragment() {
    }

    /**
     * Any int is stored as given; nothing here checks it against how many images exist.
     */
    @NonNull
    public ActionDetailOrderFragmentToViewGalleryImagesFragment setPosition(int position) {
      this.arguments.put("position", position);
      return this;
    }

    @NonNull
    public ActionDetailOrderFragmentToViewGalleryImagesFragment setFolderId(
        @NonNull String folderId) {
      if (folderId == null) {
        throw new IllegalArgumentException("Argument \"folderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("folderId", folderId);
      return this;
    }

    /**
     * Stored boxed as Boolean; the matching getter unboxes it and so needs this called first.
     */
    @NonNull
    public ActionDetailOrderFragmentToViewGalleryImagesFragment setIsCheckViewProfile(
        boolean isCheckViewProfile) {
      this.arguments.put("isCheckViewProfile", isCheckViewProfile);
      return this;
    }

    /**
     * Only set keys are written; for example setPosition(3) alone produces a Bundle holding
     * position = 3 and nothing else.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("position")) {
        int position = (int) arguments.get("position");
        __result.putInt("position", position);
      }
      if (arguments.containsKey("folderId")) {
        String folderId = (String) arguments.get("folderId");
        __result.putString("folderId", folderId);
      }
      // The cast unboxes the stored Boolean; the guard above keeps a missing key from reaching it.
      if (arguments.containsKey("isCheckViewProfile")) {
        boolean isCheckViewProfile = (boolean) arguments.get("isCheckViewProfile");
        __result.putBoolean("isCheckViewProfile", isCheckViewProfile);
      }
      return __result;
    }

    /**
     * Unboxes the Integer, so setPosition must be called first.
     */
    public int getPosition() {
      return (int) arguments.get("position");
    }

    @NonNull
    public String getFolderId() {
      return (String) arguments.get("folderId");
    }

    /**
     * Unboxes the Boolean; without setIsCheckViewProfile the map returns null and unboxing throws
     * NullPointerException.
     */
    public boolean getIsCheckViewProfile() {
      return (boolean) arguments.get("isCheckViewProfile");
    }

    /**
     * Same presence-then-value pattern as the other requests; the boolean is compared only when
     * both sides set it.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDetailOrderFragmentToViewGalleryImagesFragment that = (ActionDetailOrderFragmentToViewGalleryImagesFragment) object;
      if (arguments.containsKey("position") != that.arguments.containsKey("position")) {
        return false;
      }
      if (arguments.containsKey("position") && getPosition() != that.getPosition()) {
        return false;
      }
      if (arguments.containsKey("folderId") != that.arguments.containsKey("folderId")) {
        return false;
      }
      if (getFolderId() != null ? !getFolderId().equals(that.getFolderId()) : that.getFolderId() != null) {
        return false;
      }
      if (arguments.containsKey("isCheckViewProfile") != that.arguments.containsKey("isCheckViewProfile")) {
        return false;
      }
      // A flag set to false and one never set are told apart by the presence check above, not by
      // this value check.
      if (arguments.containsKey("isCheckViewProfile") && getIsCheckViewProfile() != that.getIsCheckViewProfile()) {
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
      result = 31 * result + (arguments.containsKey("position") ? getPosition() : 0);
      result = 31 * result + (getFolderId() != null ? getFolderId().hashCode() : 0);
      // A set true adds 1 while false and unset both add 0; with nothing set the running value is
      // 31, 961, then 29791 before the action id step, and false and unset sharing a hash still
      // agrees with equals.
      result = 31 * result + (arguments.containsKey("isCheckViewProfile") && getIsCheckViewProfile() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints position and the flag from the map, so unset ones appear as null.
     */
    @Override
    public String toString() {
      return "ActionDetailOrderFragmentToViewGalleryImagesFragment(actionId=" + getActionId() + "){"
          + "position=" + arguments.get("position")
          + ", folderId=" + getFolderId()
          + ", isCheckViewProfile=" + arguments.get("isCheckViewProfile")
          + "}";
    }

    /**
     * Action id for the gallery route, constant across instances.
     */
    @Override
    public int getActionId() {
      return R.id.action_detailOrderFragment_to_viewGalleryImagesFragment;
    }
  }

  /**
   * Request to the task editor holding a single String under the key order_dress_id.
   */
  public static class ActionDetailOrderFragmentToEdittaskFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionDetailOrderFragmentToEdittaskFragment() {
    }

    /**
     * The setter name is camel case but the stored key and the error message use order_dress_id;
     * the destination must read that key.
     */
    @NonNull
    public ActionDetailOrderFragmentToEdittaskFragment setOrderDressId(@NonNull String orderDressId) {
      if (orderDressId == null) {
        throw new IllegalArgumentException("Argument \"order_dress_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("order_dress_id", orderDressId);
      return this;
    }

    /**
     * Returns a one-entry Bundle when the id was set and an empty one otherwise.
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

    /**
     * Reads the snake_case key and returns null if the setter was never called.
     */
    @NonNull
    public String getOrderDressId() {
      return (String) arguments.get("order_dress_id");
    }

    /**
     * Equal when both lack the id or both hold equal strings, given the same class.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDetailOrderFragmentToEdittaskFragment that = (ActionDetailOrderFragmentToEdittaskFragment) object;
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
      // With the id unset: 31*1 + 0 = 31, then 31*31 + action id = 961 + action id.
      int result = 1;
      result = 31 * result + (getOrderDressId() != null ? getOrderDressId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * The label reads orderDressId even though the stored key is order_dress_id.
     */
    @Override
    public String toString() {
      return "ActionDetailOrderFragmentToEdittaskFragment(actionId=" + getActionId() + "){"
          + "orderDressId=" + getOrderDressId()
          + "}";
    }

    /**
     * Action id for the task editor route, constant across instances.
     */
    @Override
    public int getActionId() {
      return R.id.action_detailOrderFragment_to_edittaskFragment;
    }
  }

  /**
   * Request to the administration screen carrying an optional tab index.
   */
  public static class ActionDetailOrderFragmentToAdministrationFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionDetailOrderFragmentToAdministrationFragment() {
    }

    /**
     * Accepts any int; nothing here checks it against the tabs that exist.
     */
    @NonNull
    public ActionDetailOrderFragmentToAdministrationFragment setTabSelect(int tabSelect) {
      this.arguments.put("tabSelect", tabSelect);
      return this;
    }

    /**
     * The result is either empty or holds tabSelect as an int.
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

    /**
     * Precondition: setTabSelect must have been called, or unboxing null throws
     * NullPointerException. equals and hashCode call this getter only when it is set.
     */
    public int getTabSelect() {
      return (int) arguments.get("tabSelect");
    }

    /**
     * Presence must match, and the value is read only when both have tabSelect, so null is never
     * unboxed here.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDetailOrderFragmentToAdministrationFragment that = (ActionDetailOrderFragmentToAdministrationFragment) object;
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
      // With tabSelect = 2: 31*1 + 2 = 33, then 33*31 + action id = 1023 + action id.
      result = 31 * result + (arguments.containsKey("tabSelect") ? getTabSelect() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Reads the map directly, printing null for an unset tab rather than throwing.
     */
    @Override
    public String toString() {
      return "ActionDetailOrderFragmentToAdministrationFragment(actionId=" + getActionId() + "){"
          + "tabSelect=" + arguments.get("tabSelect")
          + "}";
    }

    /**
     * Action id for the administration route, constant across instances.
     */
    @Override
    public int getActionId() {
      return R.id.action_detailOrderFragment_to_administrationFragment;
    }
  }

  /**
   * Request to the expense editor with four String arguments, each stored under a snake_case key.
   */
  public static class ActionDetailOrderFragmentToEditExpenseFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionDetailOrderFragmentToEditExpenseFragment() {
    }

    /**
     * Stores under order_dress_id, the same key the task editor request uses.
     */
    @NonNull
    public ActionDetailOrderFragmentToEditExpenseFragment setOrderDressId(
        @NonNull String orderDressId) {
      if (orderDressId == null) {
        throw new IllegalArgumentException("Argument \"order_dress_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("order_dress_id", orderDressId);
      return this;
    }

    /**
     * Stored under dress_name, while the new-item request uses the key dressName, so the two
     * destinations read different keys.
     */
    @NonNull
    public ActionDetailOrderFragmentToEditExpenseFragment setDressName(@NonNull String dressName) {
      if (dressName == null) {
        throw new IllegalArgumentException("Argument \"dress_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dress_name", dressName);
      return this;
    }

    @NonNull
    public ActionDetailOrderFragmentToEditExpenseFragment setCustomerName(
        @NonNull String customerName) {
      if (customerName == null) {
        throw new IllegalArgumentException("Argument \"customer_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customer_name", customerName);
      return this;
    }

    /**
     * itemPrice is kept as a String, so no numeric parsing or checking happens here.
     */
    @NonNull
    public ActionDetailOrderFragmentToEditExpenseFragment setItemPrice(@NonNull String itemPrice) {
      if (itemPrice == null) {
        throw new IllegalArgumentException("Argument \"item_price\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("item_price", itemPrice);
      return this;
    }

    /**
     * Writes up to four String entries in fixed order; unset ones are absent, not empty strings.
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
     * Each getter here returns null for a key whose setter was never called.
     */
    @NonNull
    public String getOrderDressId() {
      return (String) arguments.get("order_dress_id");
    }

    @NonNull
    public String getDressName() {
      return (String) arguments.get("dress_name");
    }

    @NonNull
    public String getCustomerName() {
      return (String) arguments.get("customer_name");
    }

    @NonNull
    public String getItemPrice() {
      return (String) arguments.get("item_price");
    }

    /**
     * Compares presence and value for all four keys, then the action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDetailOrderFragmentToEditExpenseFragment that = (ActionDetailOrderFragmentToEditExpenseFragment) object;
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
     * Unset Strings add 0, so with all four unset the running value is 31, 961, 29791, then 923521
     * before the last step multiplies by 31 and adds the action id.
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

    /**
     * Labels use camel case even though the stored keys are snake_case.
     */
    @Override
    public String toString() {
      return "ActionDetailOrderFragmentToEditExpenseFragment(actionId=" + getActionId() + "){"
          + "orderDressId=" + getOrderDressId()
          + ", dressName=" + getDressName()
          + ", customerName=" + getCustomerName()
          + ", itemPrice=" + getItemPrice()
          + "}";
    }

    /**
     * Action id for the expense editor route, constant across instances.
     */
    @Override
    public int getActionId() {
      return R.id.action_detailOrderFragment_to_editExpenseFragment;
    }
  }
}
