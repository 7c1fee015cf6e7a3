/*
 * Builds navigation requests from the item screen to three destinations: a new-item screen, an
 * administration screen and a new-measurement screen. Each static factory returns a new builder
 * that implements NavDirections, and its setters record arguments in a private HashMap and return
 * the builder so calls can be chained. When the request is used, getArguments copies only the keys
 * that were set into a Bundle, and getActionId names the navigation action. equals, hashCode and
 * toString all read the same map, so two builders with the same set arguments and the same class
 * compare equal. String setters reject null before storing, so the dress item is the only value
 * that can be held as null.
 */
package com.dalnorel.ui.main.items;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalnorel.R;
import com.dalnorel.model.models.DressItem;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factories. Each call returns a fresh builder.
 */
public class ItemFragmentDirections {
  private ItemFragmentDirections() {
  }

  /**
   * The dress item is the one required argument of this action. It may be null and is stored at
   * construction.
   */
  @NonNull
  public static ActionItemFragmentToNewItemFragment actionItemFragmentToNewItemFragment(
      DressItem dressItem) {
    return new ActionItemFragmentToNewItemFragment(dressItem);
  }

  /**
   * No argument is required here. tabSelect is optional and set afterwards.
   */
  @NonNull
  public static ActionItemFragmentToAdministrationFragment actionItemFragmentToAdministrationFragment(
      ) {
    return new ActionItemFragmentToAdministrationFragment();
  }

  /**
   * No argument is required here. Every argument of this action is optional and set through the
   * chained setters.
   */
  @NonNull
  public static ActionItemFragmentToNewMeasurementFragment actionItemFragmentToNewMeasurementFragment(
      ) {
    return new ActionItemFragmentToNewMeasurementFragment();
  }

  public static class ActionItemFragmentToNewItemFragment implements NavDirections {
    /**
     * Raw map from argument name to boxed value. A key being present means the argument was set,
     * which getArguments, equals and hashCode all test before reading the value.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Putting the key here means "dressItem" is present in every instance of this class, even when
     * the value is null, because this private constructor is the only way to build one.
     */
    private ActionItemFragmentToNewItemFragment(DressItem dressItem) {
      this.arguments.put("dressItem", dressItem);
    }

    @NonNull
    public ActionItemFragmentToNewItemFragment setCustomerType(int customerType) {
      // The int is autoboxed into an Integer. A second call overwrites the first value.
      this.arguments.put("customerType", customerType);
      return this;
    }

    @NonNull
    public ActionItemFragmentToNewItemFragment setItemStatus(int itemStatus) {
      this.arguments.put("itemStatus", itemStatus);
      return this;
    }

    @NonNull
    public ActionItemFragmentToNewItemFragment setDressId(@NonNull String dressId) {
      // The check runs before the put, so this key never maps to null. Every String setter below
      // follows the same rule.
      if (dressId == null) {
        throw new IllegalArgumentException("Argument \"dressId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dressId", dressId);
      return this;
    }

    @NonNull
    public ActionItemFragmentToNewItemFragment setMeasurementName(
        @NonNull String measurementName) {
      if (measurementName == null) {
        throw new IllegalArgumentException("Argument \"measurementName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("measurementName", measurementName);
      return this;
    }

    @NonNull
    public ActionItemFragmentToNewItemFragment setMeasurementId(@NonNull String measurementId) {
      if (measurementId == null) {
        throw new IllegalArgumentException("Argument \"measurementId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("measurementId", measurementId);
      return this;
    }

    @NonNull
    public ActionItemFragmentToNewItemFragment setDressItem(DressItem dressItem) {
      // Unlike the String setters this one has no null check. A null dress item is kept and later
      // written to the Bundle as a null parcelable.
      this.arguments.put("dressItem", dressItem);
      return this;
    }

    @NonNull
    public ActionItemFragmentToNewItemFragment setDressName(@NonNull String dressName) {
      if (dressName == null) {
        throw new IllegalArgumentException("Argument \"dressName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dressName", dressName);
      return this;
    }

    @NonNull
    public ActionItemFragmentToNewItemFragment setOrderId(@NonNull String orderId) {
      if (orderId == null) {
        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderId", orderId);
      return this;
    }

    @NonNull
    public ActionItemFragmentToNewItemFragment setOrderStatus(@NonNull String orderStatus) {
      if (orderStatus == null) {
        throw new IllegalArgumentException("Argument \"orderStatus\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderStatus", orderStatus);
      return this;
    }

    @NonNull
    public ActionItemFragmentToNewItemFragment setItemNo(int itemNo) {
      this.arguments.put("itemNo", itemNo);
      return this;
    }

    @NonNull
    public ActionItemFragmentToNewItemFragment setItemId(@NonNull String itemId) {
      if (itemId == null) {
        throw new IllegalArgumentException("Argument \"itemId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("itemId", itemId);
      return this;
    }

    @NonNull
    public ActionItemFragmentToNewItemFragment setDefaultPrice(@NonNull String defaultPrice) {
      if (defaultPrice == null) {
        throw new IllegalArgumentException("Argument \"defaultPrice\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("defaultPrice", defaultPrice);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call. Arguments that were never set are left out entirely
      // rather than written with a default value.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("customerType")) {
        // Unboxing is safe here because containsKey has already confirmed the key.
        int customerType = (int) arguments.get("customerType");
        __outBundle.putInt("customerType", customerType);
      }
      if (arguments.containsKey("itemStatus")) {
        int itemStatus = (int) arguments.get("itemStatus");
        __outBundle.putInt("itemStatus", itemStatus);
      }
      if (arguments.containsKey("dressId")) {
        String dressId = (String) arguments.get("dressId");
        __outBundle.putString("dressId", dressId);
      }
      if (arguments.containsKey("measurementName")) {
        String measurementName = (String) arguments.get("measurementName");
        __outBundle.putString("measurementName", measurementName);
      }
      if (arguments.containsKey("measurementId")) {
        String measurementId = (String) arguments.get("measurementId");
        __outBundle.putString("measurementId", measurementId);
      }
      // Always true for this class, since the constructor stores this key.
      if (arguments.containsKey("dressItem")) {
        DressItem dressItem = (DressItem) arguments.get("dressItem");
        // The test is on the class, not the instance. A null value always takes this branch
        // whatever DressItem implements. A non-null value goes here only when DressItem implements
        // Parcelable. If it only implements Serializable, it falls through to putSerializable.
        if (Parcelable.class.isAssignableFrom(DressItem.class) || dressItem == null) {
          __outBundle.putParcelable("dressItem", (Parcelable) Parcelable.class.cast(dressItem));
        } else if (Serializable.class.isAssignableFrom(DressItem.class)) {
          __outBundle.putSerializable("dressItem", (Serializable) Serializable.class.cast(dressItem));
        } else {
          // Reached only for a non-null dress item whose class implements neither interface. The
          // failure surfaces when the arguments are read, not when the setter is called.
          throw new UnsupportedOperationException(DressItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("dressName")) {
        String dressName = (String) arguments.get("dressName");
        __outBundle.putString("dressName", dressName);
      }
      if (arguments.containsKey("orderId")) {
        String orderId = (String) arguments.get("orderId");
        __outBundle.putString("orderId", orderId);
      }
      if (arguments.containsKey("orderStatus")) {
        String orderStatus = (String) arguments.get("orderStatus");
        __outBundle.putString("orderStatus", orderStatus);
      }
      if (arguments.containsKey("itemNo")) {
        int itemNo = (int) arguments.get("itemNo");
        __outBundle.putInt("itemNo", itemNo);
      }
      if (arguments.containsKey("itemId")) {
        String itemId = (String) arguments.get("itemId");
        __outBundle.putString("itemId", itemId);
      }
      if (arguments.containsKey("defaultPrice")) {
        String defaultPrice = (String) arguments.get("defaultPrice");
        __outBundle.putString("defaultPrice", defaultPrice);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public int getCustomerType() {
      // Unboxing a missing value throws NullPointerException, so this and the other int getters of
      // this class (itemStatus, itemNo) may be called only after their setter.
      return (int) arguments.get("customerType");
    }

    @SuppressWarnings("unchecked")
    public int getItemStatus() {
      return (int) arguments.get("itemStatus");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDressId() {
      // Returns null when dressId was never set, because the map lookup finds nothing. The other
      // String getters behave the same way.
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

    @SuppressWarnings("unchecked")
    public DressItem getDressItem() {
      // Returns null only when null was passed to the factory or to setDressItem, because the key
      // itself is always present.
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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionItemFragmentToNewItemFragment that = (ActionItemFragmentToNewItemFragment) object;
      // Presence is compared before value. So a builder with customerType set to 0 is not equal to
      // one where it is unset, even though hashCode adds 0 for both.
      if (arguments.containsKey("customerType") != that.arguments.containsKey("customerType")) {
        return false;
      }
      // The value is compared only when both sides hold the key, so the unboxing in
      // getCustomerType cannot throw here.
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
      // This is a null-safe comparison. Since the setters refuse null, a null here means unset,
      // and two unset sides count as equal.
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
      // Uses DressItem.equals, which is reference identity unless DressItem overrides it.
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
      // getActionId returns a constant and both classes already match, so this check passes
      // whenever it is reached.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // An int argument that was never set contributes 0, as do null String or DressItem
      // values. Int arithmetic wraps silently on overflow.
      int result = 1;
      // Each line folds one argument into the running value in a fixed order. Reordering them
      // changes the hash, but equal objects still agree with each other.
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
      // The action id is folded in last.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Int arguments are read from the map, so one that was never set prints as null.
      return "ActionItemFragmentToNewItemFragment(actionId=" + getActionId() + "){"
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

    @Override
    public int getActionId() {
      // This is the navigation action resource that these directions follow. Navigation reads it
      // together with getArguments.
      return R.id.action_itemFragment_to_newItemFragment;
    }
  }

  /**
   * Builder for the administration screen. Its only argument, tabSelect, is left out of the bundle
   * until set, but must be set before getTabSelect is used.
   */
  public static class ActionItemFragmentToAdministrationFragment implements NavDirections {
    /**
     * Uses the same presence-means-set map as the other builders, with tabSelect as its only key.
     */
    private final HashMap arguments = new HashMap();

    private ActionItemFragmentToAdministrationFragment() {
    }

    @NonNull
    public ActionItemFragmentToAdministrationFragment setTabSelect(int tabSelect) {
      // Boxed and stored. Leaving it unset keeps the Bundle from getArguments empty.
      this.arguments.put("tabSelect", tabSelect);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The Bundle stays empty when tabSelect was never set.
      if (arguments.containsKey("tabSelect")) {
        int tabSelect = (int) arguments.get("tabSelect");
        __outBundle.putInt("tabSelect", tabSelect);
      }
      return __outBundle;
    }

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
      ActionItemFragmentToAdministrationFragment that = (ActionItemFragmentToAdministrationFragment) object;
      // Set versus unset makes the two builders unequal before any value is compared.
      if (arguments.containsKey("tabSelect") != that.arguments.containsKey("tabSelect")) {
        return false;
      }
      // The key is guarded so getTabSelect is read only when both sides hold it, and unboxing
      // cannot throw.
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
      // Example: with tabSelect 2 the value becomes 31*1+2 = 33, then 33*31 + actionId = 1023 +
      // actionId. With tabSelect unset it becomes 31, then 961 + actionId.
      result = 31 * result + (arguments.containsKey("tabSelect") ? getTabSelect() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The value is read straight from the map, so an unset tabSelect prints as null instead of
      // throwing.
      return "ActionItemFragmentToAdministrationFragment(actionId=" + getActionId() + "){"
          + "tabSelect=" + arguments.get("tabSelect")
          + "}";
    }

    @Override
    public int getActionId() {
      // This is the action resource for the administration destination.
      return R.id.action_itemFragment_to_administrationFragment;
    }
  }

  public static class ActionItemFragmentToNewMeasurementFragment implements NavDirections {
    /**
     * All seven arguments start unset, so a fresh builder yields an empty Bundle.
     */
    private final HashMap arguments = new HashMap();

    private ActionItemFragmentToNewMeasurementFragment() {
    }

    @NonNull
    public ActionItemFragmentToNewMeasurementFragment setDressId(@NonNull String dressId) {
      // Null is rejected before the put, as in every String setter of this class, so a null read
      // later always means unset.
      if (dressId == null) {
        throw new IllegalArgumentException("Argument \"dressId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dressId", dressId);
      return this;
    }

    @NonNull
    public ActionItemFragmentToNewMeasurementFragment setMeasurementName(
        @NonNull String measurementName) {
      if (measurementName == null) {
        throw new IllegalArgumentException("Argument \"measurementName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("measurementName", measurementName);
      return this;
    }

    @NonNull
    public ActionItemFragmentToNewMeasurementFragment setMeasurementId(
        @NonNull String measurementId) {
      if (measurementId == null) {
        throw new IllegalArgumentException("Argument \"measurementId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("measurementId", measurementId);
      return this;
    }

    @NonNull
    public ActionItemFragmentToNewMeasurementFragment setMeasurementUnit(
        @NonNull String measurementUnit) {
      if (measurementUnit == null) {
        throw new IllegalArgumentException("Argument \"measurementUnit\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("measurementUnit", measurementUnit);
      return this;
    }

    @NonNull
    public ActionItemFragmentToNewMeasurementFragment setGenderId(@NonNull String genderId) {
      if (genderId == null) {
        throw new IllegalArgumentException("Argument \"genderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("genderId", genderId);
      return this;
    }

    @NonNull
    public ActionItemFragmentToNewMeasurementFragment setCustomerId(@NonNull String customerId) {
      if (customerId == null) {
        throw new IllegalArgumentException("Argument \"customerId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customerId", customerId);
      return this;
    }

    @NonNull
    public ActionItemFragmentToNewMeasurementFragment setItemStatus(int itemStatus) {
      // The only int argument here. It is boxed on the way into the map.
      this.arguments.put("itemStatus", itemStatus);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Only keys that were set are copied, in the order the checks appear.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("dressId")) {
        String dressId = (String) arguments.get("dressId");
        __outBundle.putString("dressId", dressId);
      }
      if (arguments.containsKey("measurementName")) {
        String measurementName = (String) arguments.get("measurementName");
        __outBundle.putString("measurementName", measurementName);
      }
      if (arguments.containsKey("measurementId")) {
        String measurementId = (String) arguments.get("measurementId");
        __outBundle.putString("measurementId", measurementId);
      }
      if (arguments.containsKey("measurementUnit")) {
        String measurementUnit = (String) arguments.get("measurementUnit");
        __outBundle.putString("measurementUnit", measurementUnit);
      }
      if (arguments.containsKey("genderId")) {
        String genderId = (String) arguments.get("genderId");
        __outBundle.putString("genderId", genderId);
      }
      if (arguments.containsKey("customerId")) {
        String customerId = (String) arguments.get("customerId");
        __outBundle.putString("customerId", customerId);
      }
      if (arguments.containsKey("itemStatus")) {
        // Unboxing is guarded by containsKey, so an unset itemStatus is skipped rather than
        // throwing.
        int itemStatus = (int) arguments.get("itemStatus");
        __outBundle.putInt("itemStatus", itemStatus);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDressId() {
      // Returns null when dressId was never set. The other String getters of this class do the
      // same.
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

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMeasurementUnit() {
      return (String) arguments.get("measurementUnit");
    }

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

    /**
     * Throws NullPointerException if setItemStatus was never called.
     */
    @SuppressWarnings("unchecked")
    public int getItemStatus() {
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
      ActionItemFragmentToNewMeasurementFragment that = (ActionItemFragmentToNewMeasurementFragment) object;
      // Each argument is checked for presence first and then compared null-safely. Two builders
      // with nothing set are equal.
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
      if (arguments.containsKey("itemStatus") != that.arguments.containsKey("itemStatus")) {
        return false;
      }
      // The value is compared only when both sides set it, so getItemStatus cannot throw here.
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
      // Example: with nothing set, each of the seven steps before the action only multiplies by
      // 31. That gives 31^7 = 27512614111, which wraps to 1742810335 in int, and the result is
      // then 31*1742810335 + actionId, again wrapping.
      result = 31 * result + (getDressId() != null ? getDressId().hashCode() : 0);
      result = 31 * result + (getMeasurementName() != null ? getMeasurementName().hashCode() : 0);
      result = 31 * result + (getMeasurementId() != null ? getMeasurementId().hashCode() : 0);
      result = 31 * result + (getMeasurementUnit() != null ? getMeasurementUnit().hashCode() : 0);
      result = 31 * result + (getGenderId() != null ? getGenderId().hashCode() : 0);
      result = 31 * result + (getCustomerId() != null ? getCustomerId().hashCode() : 0);
      result = 31 * result + (arguments.containsKey("itemStatus") ? getItemStatus() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // itemStatus is printed from the map, so it shows null when unset. The String getters
      // likewise print null for unset values.
      return "ActionItemFragmentToNewMeasurementFragment(actionId=" + getActionId() + "){"
          + "dressId=" + getDressId()
          + ", measurementName=" + getMeasurementName()
          + ", measurementId=" + getMeasurementId()
          + ", measurementUnit=" + getMeasurementUnit()
          + ", genderId=" + getGenderId()
          + ", customerId=" + getCustomerId()
          + ", itemStatus=" + arguments.get("itemStatus")
          + "}";
    }

    @Override
    public int getActionId() {
      // This is the action resource for the new-measurement destination.
      return R.id.action_itemFragment_to_newMeasurementFragment;
    }
  }
}
