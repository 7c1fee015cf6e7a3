/*
 * Builds the two navigation requests that leave the customer details screen. Each static factory
 * returns a new action object with an empty private map. Chained setters fill that map,
 * getArguments turns only the set entries into a Bundle, and getActionId names the graph action
 * that the navigation controller follows. equals compares the presence of each key, its value and
 * the action id, while hashCode and toString read the values through the getters.
 */
package com.dalnorel.ui.main.customers;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalnorel.R;

import java.util.HashMap;

/**
 * Actions out of the customer details screen: the photo viewer and the measurement history.
 */
public class CustomerDetailsFragmentDirections {
  /**
   * Only the static factories create actions; the private constructor keeps this holder from being
   * instantiated.
   */
  private CustomerDetailsFragmentDirections() {
  }

  @NonNull
  public static ActionCustomerDetailsFragmentToViewGalleryImagesFragment actionCustomerDetailsFragmentToViewGalleryImagesFragment() {
    // Each call returns a new object, so arguments set on one action never leak into another.
    return new ActionCustomerDetailsFragmentToViewGalleryImagesFragment();
  }

  @NonNull
  public static ActionCustomerDetailsFragmentToCustomerDressItemFragment actionCustomerDetailsFragmentToCustomerDressItemFragment() {
    return new ActionCustomerDetailsFragmentToCustomerDressItemFragment();
  }

  /**
   * Opens the full-screen viewer over the customer's photos.
   */
  public static class ActionCustomerDetailsFragmentToViewGalleryImagesFragment implements NavDirections {
    /**
     * Holds boxed Integer and Boolean values keyed by argument name; a key is present only after
     * its setter has run.
     */
    private final HashMap arguments = new HashMap();

    private ActionCustomerDetailsFragmentToViewGalleryImagesFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCustomerDetailsFragmentToViewGalleryImagesFragment setPosition(int position) {
      // The int is autoboxed to Integer, and returning this lets calls such as
      // setPosition(2).setIsCheckViewProfile(true) chain in one expression.
      this.arguments.put("position", position);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCustomerDetailsFragmentToViewGalleryImagesFragment setIsCheckViewProfile(boolean isCheckViewProfile) {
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
        // Unboxed back to int for putInt; setPosition stored it as an Integer.
        int position = (Integer) arguments.get("position");
        __result.putInt("position", position);
      }
      if (arguments.containsKey("isCheckViewProfile")) {
        boolean isCheckViewProfile = (Boolean) arguments.get("isCheckViewProfile");
        __result.putBoolean("isCheckViewProfile", isCheckViewProfile);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of the graph action that the controller follows when this object is passed to
      // navigate; it also feeds equals, hashCode and toString.
      return R.id.action_customerDetailsFragment_to_viewGalleryImagesFragment;
    }

    @SuppressWarnings("unchecked")
    public int getPosition() {
      // Reads back the Integer that setPosition stored.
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
      ActionCustomerDetailsFragmentToViewGalleryImagesFragment that = (ActionCustomerDetailsFragmentToViewGalleryImagesFragment) object;
      // Presence is checked first, so an unset position and a set one compare unequal before their
      // values are read.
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
      // Example: position 2, isCheckViewProfile true and action id A give ((31*1+2)*31+1)*31+A =
      // 31744+A.
      result = 31 * result + getPosition();
      result = 31 * result + (getIsCheckViewProfile() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCustomerDetailsFragmentToViewGalleryImagesFragment(actionId=" + getActionId() + "){"
          + "position=" + getPosition()
          + ", isCheckViewProfile=" + getIsCheckViewProfile()
          + "}";
    }
  }

  /**
   * Opens the customer's dress-measurement history.
   */
  public static class ActionCustomerDetailsFragmentToCustomerDressItemFragment implements NavDirections {
    /**
     * Holds the String customerId and customerName once their setters have run.
     */
    private final HashMap arguments = new HashMap();

    private ActionCustomerDetailsFragmentToCustomerDressItemFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCustomerDetailsFragmentToCustomerDressItemFragment setCustomerId(@NonNull String customerId) {
      // Null is rejected when the value is set, so a present key always holds a string.
      if (customerId == null) {
        throw new IllegalArgumentException("Argument \"customerId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customerId", customerId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCustomerDetailsFragmentToCustomerDressItemFragment setCustomerName(@NonNull String customerName) {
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
      // Action id that the navigation controller follows when this object is passed to navigate.
      return R.id.action_customerDetailsFragment_to_customerDressItemFragment;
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
      ActionCustomerDetailsFragmentToCustomerDressItemFragment that = (ActionCustomerDetailsFragmentToCustomerDressItemFragment) object;
      // Each argument is compared by presence first and then by value with a null-safe equals.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // An absent string adds 0, so with neither argument set the hash is (31*31)*31+id =
      // 29791+id.
      result = 31 * result + (getCustomerId() != null ? getCustomerId().hashCode() : 0);
      result = 31 * result + (getCustomerName() != null ? getCustomerName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reads through the getters, so unset arguments print as null.
      return "ActionCustomerDetailsFragmentToCustomerDressItemFragment(actionId=" + getActionId() + "){"
          + "customerId=" + getCustomerId()
          + ", customerName=" + getCustomerName()
          + "}";
    }
  }
}
