/*
 * Holds the four string arguments of the edit-expense screen (order dress id, dress name, customer
 * name, item price) in a map keyed by their bundle keys. fromBundle reads them from a navigation
 * Bundle, toBundle writes them back, and the Builder assembles them in code. A key that is present
 * must hold a non-null value, otherwise an IllegalArgumentException is thrown. A key that is
 * missing is simply absent, and its getter then returns null.
 */
package com.dalnorel.ui.main.items;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class EditExpenseFragmentArgs implements NavArgs {
  /**
   * Raw map from bundle key to String value; a key is present only when it was set.
   */
  private final HashMap arguments = new HashMap();

  private EditExpenseFragmentArgs() {
  }

  /**
   * Copies the entries, so later changes to the given map do not reach this object.
   */
  private EditExpenseFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EditExpenseFragmentArgs fromBundle(@NonNull Bundle bundle) {
    // Each key is read only if the bundle contains it. Example: a bundle holding only
    // "order_dress_id" gives args whose other three getters return null.
    EditExpenseFragmentArgs __result = new EditExpenseFragmentArgs();
    // Lets the bundle resolve classes through this class's loader while its values are read.
    bundle.setClassLoader(EditExpenseFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("order_dress_id")) {
      String orderDressId;
      orderDressId = bundle.getString("order_dress_id");
      if (orderDressId == null) {
        throw new IllegalArgumentException("Argument \"order_dress_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("order_dress_id", orderDressId);
    }
    if (bundle.containsKey("dress_name")) {
      String dressName;
      dressName = bundle.getString("dress_name");
      if (dressName == null) {
        throw new IllegalArgumentException("Argument \"dress_name\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("dress_name", dressName);
    }
    if (bundle.containsKey("customer_name")) {
      String customerName;
      customerName = bundle.getString("customer_name");
      if (customerName == null) {
        throw new IllegalArgumentException("Argument \"customer_name\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("customer_name", customerName);
    }
    if (bundle.containsKey("item_price")) {
      String itemPrice;
      itemPrice = bundle.getString("item_price");
      if (itemPrice == null) {
        throw new IllegalArgumentException("Argument \"item_price\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("item_price", itemPrice);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getOrderDressId() {
    // Returns null when the key was never set, even though the method is marked @NonNull.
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

  @NonNull
  public Bundle toBundle() {
    // Writes only the keys that are present, so fromBundle(toBundle()) gives equal args.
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
   * Two args are equal when each key is present in both or absent from both and the values match.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    EditExpenseFragmentArgs that = (EditExpenseFragmentArgs) object;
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
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the four values with the multiplier 31 in a fixed order; an absent value counts as
    // 0.
    int result = 1;
    result = 31 * result + (getOrderDressId() != null ? getOrderDressId().hashCode() : 0);
    result = 31 * result + (getDressName() != null ? getDressName().hashCode() : 0);
    result = 31 * result + (getCustomerName() != null ? getCustomerName().hashCode() : 0);
    result = 31 * result + (getItemPrice() != null ? getItemPrice().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EditExpenseFragmentArgs{"
        + "orderDressId=" + getOrderDressId()
        + ", dressName=" + getDressName()
        + ", customerName=" + getCustomerName()
        + ", itemPrice=" + getItemPrice()
        + "}";
  }

  /**
   * Builds args in code, either from scratch or starting from a copy of existing args.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(EditExpenseFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public EditExpenseFragmentArgs build() {
      // The constructor copies the map, so later setter calls on this builder do not change args
      // already built.
      EditExpenseFragmentArgs result = new EditExpenseFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setOrderDressId(@NonNull String orderDressId) {
      // Null is rejected at once, so built args never hold a null value.
      if (orderDressId == null) {
        throw new IllegalArgumentException("Argument \"order_dress_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("order_dress_id", orderDressId);
      return this;
    }

    @NonNull
    public Builder setDressName(@NonNull String dressName) {
      if (dressName == null) {
        throw new IllegalArgumentException("Argument \"dress_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dress_name", dressName);
      return this;
    }

    @NonNull
    public Builder setCustomerName(@NonNull String customerName) {
      if (customerName == null) {
        throw new IllegalArgumentException("Argument \"customer_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customer_name", customerName);
      return this;
    }

    @NonNull
    public Builder setItemPrice(@NonNull String itemPrice) {
      if (itemPrice == null) {
        throw new IllegalArgumentException("Argument \"item_price\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("item_price", itemPrice);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOrderDressId() {
      // Reads the value set so far, or null when it has not been set.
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
  }
}
