/*
 * Holds the arguments passed to the item view screen in a string-keyed map: a required DressItem
 * plus an optional order number and customer phone number. fromBundle rebuilds an instance from a
 * navigation Bundle and enforces the required and non-null rules, and toBundle writes the same
 * keys back. The nested Builder creates or copies instances for sending. Equality, hashing and
 * text form all go through the three getters, so the presence and content of each key decide them.
 */
package com.dalnorel.ui.main.items.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dalnorel.model.models.DressItem;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("ALL")
public class ViewItemFragmentArgs implements NavArgs {
  /**
   * Holds a key only for an argument that was supplied; equals and toBundle treat an absent key
   * differently from a key mapped to null.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
private ViewItemFragmentArgs() {
  }

  /**
   * Copies the entries, so later Builder changes do not reach an instance that was already built.
   */
  private ViewItemFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  public static ViewItemFragmentArgs fromBundle(Bundle bundle) {
    ViewItemFragmentArgs __result = new ViewItemFragmentArgs();
    // Sets the class loader before reading, so the DressItem stored in the bundle can be restored
    // with this app's classes.
    bundle.setClassLoader(ViewItemFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("dressItem")) {
      DressItem dressItem;
      // Chooses how to read the item by its declared type; the plain get call serves both
      // Parcelable and Serializable values.
      if (Parcelable.class.isAssignableFrom(DressItem.class) || Serializable.class.isAssignableFrom(DressItem.class)) {
        dressItem = (DressItem)bundle.get("dressItem");
      } else {
        throw new UnsupportedOperationException(DressItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("dressItem", dressItem);
    } else {
      // dressItem has no default, so a bundle without it cannot produce arguments.
      throw new IllegalArgumentException("Required argument \"dressItem\" is missing and does not have an android:defaultValue");
    }
    // orderNo is optional: when the key is absent, no entry is stored and getOrderNo returns null,
    // but a key present with a null value is rejected.
    if (bundle.containsKey("orderNo")) {
      String orderNo;
      orderNo = bundle.getString("orderNo");
      if (orderNo == null) {
        throw new IllegalArgumentException("Argument \"orderNo\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("orderNo", orderNo);
    }
    // Same rule as orderNo: optional, yet never null when present.
    if (bundle.containsKey("customerPhoneNumber")) {
      String customerPhoneNumber;
      customerPhoneNumber = bundle.getString("customerPhoneNumber");
      if (customerPhoneNumber == null) {
        throw new IllegalArgumentException("Argument \"customerPhoneNumber\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("customerPhoneNumber", customerPhoneNumber);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public DressItem getDressItem() {
    return (DressItem) arguments.get("dressItem");
  }

  @SuppressWarnings("unchecked")
  public String getOrderNo() {
    return (String) arguments.get("orderNo");
  }

  @SuppressWarnings("unchecked")
  public String getCustomerPhoneNumber() {
    return (String) arguments.get("customerPhoneNumber");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("dressItem")) {
      DressItem dressItem = (DressItem) arguments.get("dressItem");
      // A null dressItem takes the Parcelable branch whatever the class implements, so the key is
      // still written and holds null.
      if (Parcelable.class.isAssignableFrom(DressItem.class) || dressItem == null) {
        __result.putParcelable("dressItem", (Parcelable) Parcelable.class.cast(dressItem));
      } else if (Serializable.class.isAssignableFrom(DressItem.class)) {
        __result.putSerializable("dressItem", (Serializable) Serializable.class.cast(dressItem));
      } else {
        throw new UnsupportedOperationException(DressItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // Optional strings are written only when set, so a round trip through fromBundle keeps the
    // same keys.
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
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ViewItemFragmentArgs that = (ViewItemFragmentArgs) object;
    // Presence is compared before value, so arguments lacking dressItem differ from arguments
    // holding a null dressItem.
    if (arguments.containsKey("dressItem") != that.arguments.containsKey("dressItem")) {
      return false;
    }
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
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the three values with the usual 31 multiplier, counting null as 0; with all three
    // null the result runs 1, 31, 961, 29791. Presence is not hashed, and equal objects still hash
    // alike.
    int result = 1;
    result = 31 * result + (getDressItem() != null ? getDressItem().hashCode() : 0);
    result = 31 * result + (getOrderNo() != null ? getOrderNo().hashCode() : 0);
    result = 31 * result + (getCustomerPhoneNumber() != null ? getCustomerPhoneNumber().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ViewItemFragmentArgs{"
        + "dressItem=" + getDressItem()
        + ", orderNo=" + getOrderNo()
        + ", customerPhoneNumber=" + getCustomerPhoneNumber()
        + "}";
  }

  /**
   * Makes argument sets for navigating to the item screen; the DressItem comes in through a
   * constructor, so the key is always present in what build returns.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(DressItem dressItem) {
      this.arguments.put("dressItem", dressItem);
    }

    @SuppressWarnings("unchecked")
    public Builder(ViewItemFragmentArgs original) {
      // Copies the original's entries, so edits made here leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public ViewItemFragmentArgs build() {
      ViewItemFragmentArgs result = new ViewItemFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setDressItem(DressItem dressItem) {
      // Unlike the string setters, this accepts null and stores it as a present key.
      this.arguments.put("dressItem", dressItem);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Builder setOrderNo(String orderNo) {
      if (orderNo == null) {
        throw new IllegalArgumentException("Argument \"orderNo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderNo", orderNo);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Builder setCustomerPhoneNumber(String customerPhoneNumber) {
      if (customerPhoneNumber == null) {
        throw new IllegalArgumentException("Argument \"customerPhoneNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customerPhoneNumber", customerPhoneNumber);
      return this;
    }

    @SuppressWarnings("unchecked")
    public DressItem getDressItem() {
      return (DressItem) arguments.get("dressItem");
    }

    @SuppressWarnings("unchecked")
    public String getOrderNo() {
      return (String) arguments.get("orderNo");
    }

    @SuppressWarnings("unchecked")
    public String getCustomerPhoneNumber() {
      return (String) arguments.get("customerPhoneNumber");
    }
  }
}
