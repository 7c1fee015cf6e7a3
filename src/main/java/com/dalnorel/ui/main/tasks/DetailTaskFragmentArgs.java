/*
 * Holds the six navigation arguments of the detail screen in a map keyed by argument name.
 * fromBundle reads them from a Bundle, toBundle writes them back, and Builder assembles a set for
 * navigating. After fromBundle every key is present, with null for any key missing from the
 * bundle, so through the getters a missing argument reads the same as an explicit null. equals
 * checks both key presence and value for each argument, while hashCode uses values only.
 */
package com.dalnorel.ui.main.tasks;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of DetailTaskFragment: the order dress id of the item (itemId) and the texts shown
 * above its task timeline. All are nullable strings whose default is null.
 */
public class DetailTaskFragmentArgs implements NavArgs {
  /**
   * A raw map from argument name to String value; the getters cast on the way out. Only keys put
   * in by fromBundle or by Builder's setters exist.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by fromBundle, which then puts all six keys.
   */
  private DetailTaskFragmentArgs() {
  }

  private DetailTaskFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's map, so later setter calls on that builder do not change this object.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DetailTaskFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DetailTaskFragmentArgs __result = new DetailTaskFragmentArgs();
    // Sets the class loader the bundle uses if it has to unparcel its contents.
    bundle.setClassLoader(DetailTaskFragmentArgs.class.getClassLoader());
    // containsKey separates an absent key from one holding null, but both cases store null here,
    // so the result always has all six keys.
    if (bundle.containsKey("itemId")) {
      String itemId;
      itemId = bundle.getString("itemId");
      __result.arguments.put("itemId", itemId);
    } else {
      __result.arguments.put("itemId", null);
    }
    if (bundle.containsKey("customerName")) {
      String customerName;
      customerName = bundle.getString("customerName");
      __result.arguments.put("customerName", customerName);
    } else {
      __result.arguments.put("customerName", null);
    }
    if (bundle.containsKey("dresName")) {
      String dresName;
      dresName = bundle.getString("dresName");
      __result.arguments.put("dresName", dresName);
    } else {
      __result.arguments.put("dresName", null);
    }
    if (bundle.containsKey("imageUrl")) {
      String imageUrl;
      imageUrl = bundle.getString("imageUrl");
      __result.arguments.put("imageUrl", imageUrl);
    } else {
      __result.arguments.put("imageUrl", null);
    }
    if (bundle.containsKey("orderNo")) {
      String orderNo;
      orderNo = bundle.getString("orderNo");
      __result.arguments.put("orderNo", orderNo);
    } else {
      __result.arguments.put("orderNo", null);
    }
    if (bundle.containsKey("price")) {
      String price;
      price = bundle.getString("price");
      __result.arguments.put("price", price);
    } else {
      __result.arguments.put("price", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getItemId() {
    // Returns null both when the key is absent and when it holds null. Callers such as the detail
    // screen check orderNo and price for null before using them.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Every argument is written, with absent ones written as null. A round trip through fromBundle
    // therefore yields all six keys.
    Bundle __result = new Bundle();
    if (arguments.containsKey("itemId")) {
      String itemId = (String) arguments.get("itemId");
      __result.putString("itemId", itemId);
    } else {
      __result.putString("itemId", null);
    }
    if (arguments.containsKey("customerName")) {
      String customerName = (String) arguments.get("customerName");
      __result.putString("customerName", customerName);
    } else {
      __result.putString("customerName", null);
    }
    if (arguments.containsKey("dresName")) {
      String dresName = (String) arguments.get("dresName");
      __result.putString("dresName", dresName);
    } else {
      __result.putString("dresName", null);
    }
    if (arguments.containsKey("imageUrl")) {
      String imageUrl = (String) arguments.get("imageUrl");
      __result.putString("imageUrl", imageUrl);
    } else {
      __result.putString("imageUrl", null);
    }
    if (arguments.containsKey("orderNo")) {
      String orderNo = (String) arguments.get("orderNo");
      __result.putString("orderNo", orderNo);
    } else {
      __result.putString("orderNo", null);
    }
    if (arguments.containsKey("price")) {
      String price = (String) arguments.get("price");
      __result.putString("price", price);
    } else {
      __result.putString("price", null);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // Comparing exact classes means an instance of a subclass is never equal to one of this class.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    DetailTaskFragmentArgs that = (DetailTaskFragmentArgs) object;
    // Each argument is compared first by key presence, then by value. An absent key and a key
    // holding null therefore count as different, even though both getters return null.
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
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the six values with the multiplier 31, with null counting as 0. Key presence is
    // ignored, so objects that equals accepts always share a hash.
    int result = 1;
    result = 31 * result + (getItemId() != null ? getItemId().hashCode() : 0);
    result = 31 * result + (getCustomerName() != null ? getCustomerName().hashCode() : 0);
    result = 31 * result + (getDresName() != null ? getDresName().hashCode() : 0);
    result = 31 * result + (getImageUrl() != null ? getImageUrl().hashCode() : 0);
    result = 31 * result + (getOrderNo() != null ? getOrderNo().hashCode() : 0);
    result = 31 * result + (getPrice() != null ? getPrice().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints null both for an absent key and for a null value.
    return "DetailTaskFragmentArgs{"
        + "itemId=" + getItemId()
        + ", customerName=" + getCustomerName()
        + ", dresName=" + getDresName()
        + ", imageUrl=" + getImageUrl()
        + ", orderNo=" + getOrderNo()
        + ", price=" + getPrice()
        + "}";
  }

  /**
   * Starts either empty or from a copy of an existing set. The setters return the builder, so
   * calls can be chained.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull DetailTaskFragmentArgs original) {
      // Copies the entries, so the builder and the original do not share a map.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public DetailTaskFragmentArgs build() {
      // The new object copies the map, so the builder can be changed and reused afterwards without
      // affecting it.
      DetailTaskFragmentArgs result = new DetailTaskFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setItemId(@Nullable String itemId) {
      // Storing null still makes the key present, which matters for equals.
      this.arguments.put("itemId", itemId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setCustomerName(@Nullable String customerName) {
      this.arguments.put("customerName", customerName);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setDresName(@Nullable String dresName) {
      this.arguments.put("dresName", dresName);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setImageUrl(@Nullable String imageUrl) {
      this.arguments.put("imageUrl", imageUrl);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setOrderNo(@Nullable String orderNo) {
      this.arguments.put("orderNo", orderNo);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setPrice(@Nullable String price) {
      this.arguments.put("price", price);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getItemId() {
      // Reads the builder's current value, which is null when the argument was never set.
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

  }
}
