/*
 * Carries the single optional argument "order_dress_id" for the task editing screen between a
 * Bundle and a typed object. fromBundle reads it from an incoming Bundle, toBundle writes it back
 * under the same key, and the Builder creates new instances or copies existing ones for callers
 * that need to change the value. An argument that was never supplied is simply absent from the
 * map, so getOrderDressId then returns null.
 */
package com.dalnorel.ui.main.items;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class EditTaskFragmentArgs implements NavArgs {
  /**
   * Contains only keys that were actually supplied, either from a Bundle or through the Builder.
   */
  private final HashMap arguments = new HashMap();

  private EditTaskFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private EditTaskFragmentArgs(HashMap argumentsMap) {
    // Entries are copied into this object's own map, so later changes to the builder's map do not
    // affect an instance that was already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EditTaskFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EditTaskFragmentArgs __result = new EditTaskFragmentArgs();
    // The class loader is set before any read, so values in the Bundle are unparcelled with this
    // app's class loader.
    bundle.setClassLoader(EditTaskFragmentArgs.class.getClassLoader());
    // A missing key is allowed and leaves the argument unset; a key that is present with a null
    // value, as after putString("order_dress_id", null), throws below.
    if (bundle.containsKey("order_dress_id")) {
      String orderDressId;
      orderDressId = bundle.getString("order_dress_id");
      if (orderDressId == null) {
        throw new IllegalArgumentException("Argument \"order_dress_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("order_dress_id", orderDressId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getOrderDressId() {
    return (String) arguments.get("order_dress_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("order_dress_id")) {
      String orderDressId = (String) arguments.get("order_dress_id");
      __result.putString("order_dress_id", orderDressId);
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
    EditTaskFragmentArgs that = (EditTaskFragmentArgs) object;
    if (arguments.containsKey("order_dress_id") != that.arguments.containsKey("order_dress_id")) {
      return false;
    }
    // Presence already matches at this point, so a null value can only mean the argument is unset
    // on both sides.
    if (getOrderDressId() != null ? !getOrderDressId().equals(that.getOrderDressId()) : that.getOrderDressId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // An unset id hashes to 31 * 1 + 0 = 31.
    result = 31 * result + (getOrderDressId() != null ? getOrderDressId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EditTaskFragmentArgs{"
        + "orderDressId=" + getOrderDressId()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the entries, so setters on this builder never alter the original instance.
     */
    public Builder(EditTaskFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public EditTaskFragmentArgs build() {
      EditTaskFragmentArgs result = new EditTaskFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setOrderDressId(@NonNull String orderDressId) {
      // Applies the same non-null rule as fromBundle, so no path can store null under this key.
      if (orderDressId == null) {
        throw new IllegalArgumentException("Argument \"order_dress_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("order_dress_id", orderDressId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOrderDressId() {
      return (String) arguments.get("order_dress_id");
    }
  }
}
