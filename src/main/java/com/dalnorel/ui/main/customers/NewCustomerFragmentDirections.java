/*
 * Builds the navigation requests that leave the new-customer screen. Each static factory returns a
 * fresh action object whose setters record arguments in a private map, and the action's id and
 * Bundle then carry the request to the navigation framework. Setters return the same object so
 * calls chain, and calling a setter again with the same key replaces the earlier value. Only
 * arguments that were actually set reach the Bundle, and the destination's own defaults fill the
 * rest. The three action classes share no state; each instance owns its own map.
 */
package com.dalnorel.ui.main.customers;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalnorel.R;

import java.util.HashMap;

/**
 * Actions out of the customer form: on to the item screen, to the body measurements, or to the photo viewer.
 */
public class NewCustomerFragmentDirections {
  /**
   * Private, so this class only holds the static factories and is never instantiated.
   */
  private NewCustomerFragmentDirections() {
  }

  @NonNull
  public static ActionNewCustomerFragmentToItemFragment actionNewCustomerFragmentToItemFragment() {
    // Returns an action with no arguments set; the caller chains setters such as setCustomerId
    // before the action is used for navigation.
    return new ActionNewCustomerFragmentToItemFragment();
  }

  @NonNull
  public static ActionNewCustomerFragmentToNewMeasurementFragment actionNewCustomerFragmentToNewMeasurementFragment() {
    return new ActionNewCustomerFragmentToNewMeasurementFragment();
  }

  @NonNull
  public static ActionNewCustomerFragmentToViewGalleryImagesFragment actionNewCustomerFragmentToViewGalleryImagesFragment() {
    return new ActionNewCustomerFragmentToViewGalleryImagesFragment();
  }

  /**
   * Continues to the item screen for the saved customer.
   */
  public static class ActionNewCustomerFragmentToItemFragment implements NavDirections {
    /**
     * Raw map from argument name to boxed value. A key is present only after its setter has run,
     * and that presence decides what getArguments writes and what equals compares.
     */
    private final HashMap arguments = new HashMap();

    private ActionNewCustomerFragmentToItemFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNewCustomerFragmentToItemFragment setCustomerType(int customerType) {
      // The int is boxed to Integer here and unboxed again in getArguments and getCustomerType.
      this.arguments.put("customerType", customerType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNewCustomerFragmentToItemFragment setItemStatus(int itemStatus) {
      this.arguments.put("itemStatus", itemStatus);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNewCustomerFragmentToItemFragment setGenderId(@NonNull String genderId) {
      // Checked at run time because the @NonNull annotation alone does not stop a caller from
      // passing null; failing here keeps a null String out of the map and the Bundle.
      if (genderId == null) {
        throw new IllegalArgumentException("Argument \"genderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("genderId", genderId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNewCustomerFragmentToItemFragment setCustomerId(@NonNull String customerId) {
      if (customerId == null) {
        throw new IllegalArgumentException("Argument \"customerId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customerId", customerId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNewCustomerFragmentToItemFragment setCustomerName(@NonNull String customerName) {
      if (customerName == null) {
        throw new IllegalArgumentException("Argument \"customerName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customerName", customerName);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Unset arguments are left out; the graph supplies their default values.
      if (arguments.containsKey("customerType")) {
        // Only setCustomerType writes this key, and it always stores a boxed int, so the cast to
        // Integer matches what was stored.
        int customerType = (Integer) arguments.get("customerType");
        __result.putInt("customerType", customerType);
      }
      if (arguments.containsKey("itemStatus")) {
        int itemStatus = (Integer) arguments.get("itemStatus");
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
      return __result;
    }

    @Override
    public int getActionId() {
      // The id from the generated R class names the action in the navigation graph, which resolves
      // it to a destination.
      return R.id.action_newCustomerFragment_to_itemFragment;
    }

    @SuppressWarnings("unchecked")
    public int getCustomerType() {
      // Unboxes the stored Integer, so calling this before setCustomerType throws
      // NullPointerException instead of returning a default.
      return (Integer) arguments.get("customerType");
    }

    @SuppressWarnings("unchecked")
    public int getItemStatus() {
      return (Integer) arguments.get("itemStatus");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getGenderId() {
      // Returns null when setGenderId was never called.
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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionNewCustomerFragmentToItemFragment that = (ActionNewCustomerFragmentToItemFragment) object;
      // For each key, presence is compared before value, so an action that sets an argument
      // differs from one that leaves it to the graph default, even when the values would match.
      if (arguments.containsKey("customerType") != that.arguments.containsKey("customerType")) {
        return false;
      }
      // Both sides are read through the unboxing getter, so by this point both actions need
      // customerType set.
      if (getCustomerType() != that.getCustomerType()) {
        return false;
      }
      if (arguments.containsKey("itemStatus") != that.arguments.containsKey("itemStatus")) {
        return false;
      }
      if (getItemStatus() != that.getItemStatus()) {
        return false;
      }
      if (arguments.containsKey("genderId") != that.arguments.containsKey("genderId")) {
        return false;
      }
      // Null-aware comparison: two absent strings count as equal, and otherwise String.equals
      // decides.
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
      // getActionId returns a constant for each class, so once getClass has matched, this check
      // cannot fail.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Uses a 31-multiplier fold over every argument and then the action id. For example, with
      // customerType 2 and itemStatus 0, the first two steps give 31*1+2 = 33 and then 31*33+0 =
      // 1023. Like equals, it unboxes both int arguments, so both must be set.
      result = 31 * result + getCustomerType();
      result = 31 * result + getItemStatus();
      result = 31 * result + (getGenderId() != null ? getGenderId().hashCode() : 0);
      result = 31 * result + (getCustomerId() != null ? getCustomerId().hashCode() : 0);
      result = 31 * result + (getCustomerName() != null ? getCustomerName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Built from the getters, so it has the same requirement that both int arguments be set;
      // absent strings print as null.
      return "ActionNewCustomerFragmentToItemFragment(actionId=" + getActionId() + "){"
          + "customerType=" + getCustomerType()
          + ", itemStatus=" + getItemStatus()
          + ", genderId=" + getGenderId()
          + ", customerId=" + getCustomerId()
          + ", customerName=" + getCustomerName()
          + "}";
    }
  }

  /**
   * Opens the body (master) measurements; a new customer sends the gender, an existing one its id.
   */
  public static class ActionNewCustomerFragmentToNewMeasurementFragment implements NavDirections {
    /**
     * Either key may be absent, and getArguments then leaves it out of the Bundle.
     */
    private final HashMap arguments = new HashMap();

    private ActionNewCustomerFragmentToNewMeasurementFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNewCustomerFragmentToNewMeasurementFragment setGenderId(@NonNull String genderId) {
      // Same run-time null check as the item action's setters, so no null String reaches the map.
      if (genderId == null) {
        throw new IllegalArgumentException("Argument \"genderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("genderId", genderId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNewCustomerFragmentToNewMeasurementFragment setCustomerId(@NonNull String customerId) {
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
      Bundle __result = new Bundle();
      // Unset arguments are left out; the graph supplies their default values.
      if (arguments.containsKey("genderId")) {
        String genderId = (String) arguments.get("genderId");
        __result.putString("genderId", genderId);
      }
      if (arguments.containsKey("customerId")) {
        String customerId = (String) arguments.get("customerId");
        __result.putString("customerId", customerId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The navigation graph resolves this id to the measurement destination.
      return R.id.action_newCustomerFragment_to_newMeasurementFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getGenderId() {
      // Returns null when only the customer id was set.
      return (String) arguments.get("genderId");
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
      ActionNewCustomerFragmentToNewMeasurementFragment that = (ActionNewCustomerFragmentToNewMeasurementFragment) object;
      // Presence first, then value, as in the item action. All arguments here are strings, so no
      // getter in this equals unboxes anything.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Absent strings add 0, so an action with no arguments hashes to
      // 31*(31*(31*1+0)+0)+actionId, which is 29791 + actionId.
      result = 31 * result + (getGenderId() != null ? getGenderId().hashCode() : 0);
      result = 31 * result + (getCustomerId() != null ? getCustomerId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNewCustomerFragmentToNewMeasurementFragment(actionId=" + getActionId() + "){"
          + "genderId=" + getGenderId()
          + ", customerId=" + getCustomerId()
          + "}";
    }
  }

  /**
   * Opens the full-screen viewer over the customer's photos.
   */
  public static class ActionNewCustomerFragmentToViewGalleryImagesFragment implements NavDirections {
    /**
     * Holds position as a boxed Integer and isCheckViewProfile as a boxed Boolean.
     */
    private final HashMap arguments = new HashMap();

    private ActionNewCustomerFragmentToViewGalleryImagesFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNewCustomerFragmentToViewGalleryImagesFragment setPosition(int position) {
      // The position is stored as given; no range check is made here against the number of photos.
      this.arguments.put("position", position);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNewCustomerFragmentToViewGalleryImagesFragment setIsCheckViewProfile(boolean isCheckViewProfile) {
      this.arguments.put("isCheckViewProfile", isCheckViewProfile);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Unset arguments are left out; the graph supplies their default values.
      if (arguments.containsKey("position")) {
        int position = (Integer) arguments.get("position");
        __result.putInt("position", position);
      }
      if (arguments.containsKey("isCheckViewProfile")) {
        // Unboxed to a primitive before the Bundle put; only setIsCheckViewProfile writes this
        // key.
        boolean isCheckViewProfile = (Boolean) arguments.get("isCheckViewProfile");
        __result.putBoolean("isCheckViewProfile", isCheckViewProfile);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_newCustomerFragment_to_viewGalleryImagesFragment;
    }

    @SuppressWarnings("unchecked")
    public int getPosition() {
      // Throws NullPointerException on unboxing when setPosition was never called.
      // getIsCheckViewProfile behaves the same way for its flag.
      return (Integer) arguments.get("position");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsCheckViewProfile() {
      return (Boolean) arguments.get("isCheckViewProfile");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionNewCustomerFragmentToViewGalleryImagesFragment that = (ActionNewCustomerFragmentToViewGalleryImagesFragment) object;
      // Both the int and the boolean are unboxed after their presence checks, so both must be set
      // on both actions.
      if (arguments.containsKey("position") != that.arguments.containsKey("position")) {
        return false;
      }
      if (getPosition() != that.getPosition()) {
        return false;
      }
      if (arguments.containsKey("isCheckViewProfile") != that.arguments.containsKey("isCheckViewProfile")) {
        return false;
      }
      if (getIsCheckViewProfile() != that.getIsCheckViewProfile()) {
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
      result = 31 * result + getPosition();
      // The flag contributes 1 for true and 0 for false. For example, position 3 with the flag
      // true gives 31*1+3 = 34 and then 31*34+1 = 1055, before the action id is folded in.
      result = 31 * result + (getIsCheckViewProfile() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNewCustomerFragmentToViewGalleryImagesFragment(actionId=" + getActionId() + "){"
          + "position=" + getPosition()
          + ", isCheckViewProfile=" + getIsCheckViewProfile()
          + "}";
    }
  }
}
