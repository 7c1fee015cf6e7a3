/*
 * Builds the one navigation request out of the dress-measurement history, toward the screen that
 * shows a single measurement. The static factory returns an empty action. The setters for
 * customerName, measurementName and measurementDate each reject null and store the string in a
 * private map. getArguments copies only the set keys into a Bundle, and getActionId names the
 * graph action. equals, hashCode and toString read all three strings and the action id.
 */
package com.dalnorel.ui.main.customers;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalnorel.R;

import java.util.HashMap;

/**
 * Action out of the dress-measurement history: the values of one measurement.
 */
public class CustomerDressItemFragmentDirections {
  /**
   * Not instantiable; the static factory is the only way in.
   */
  private CustomerDressItemFragmentDirections() {
  }

  @NonNull
  public static ActionCustomerDressItemFragmentToViewCustomerMeasurmentsFragment actionCustomerDressItemFragmentToViewCustomerMeasurmentsFragment() {
    // A new action is returned on each call, so setters on one action do not affect another.
    return new ActionCustomerDressItemFragmentToViewCustomerMeasurmentsFragment();
  }

  /**
   * Opens one measurement; the values travel through ItemViewModel, the arguments carry its header.
   */
  public static class ActionCustomerDressItemFragmentToViewCustomerMeasurmentsFragment implements NavDirections {
    /**
     * Holds up to three strings, keyed by argument name.
     */
    private final HashMap arguments = new HashMap();

    private ActionCustomerDressItemFragmentToViewCustomerMeasurmentsFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCustomerDressItemFragmentToViewCustomerMeasurmentsFragment setCustomerName(@NonNull String customerName) {
      // Null is rejected here, so a present key never holds null.
      if (customerName == null) {
        throw new IllegalArgumentException("Argument \"customerName\" is marked as non-null but was passed a null value.");
      }
      // Setting the value again replaces the earlier one.
      this.arguments.put("customerName", customerName);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCustomerDressItemFragmentToViewCustomerMeasurmentsFragment setMeasurementName(@NonNull String measurementName) {
      if (measurementName == null) {
        throw new IllegalArgumentException("Argument \"measurementName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("measurementName", measurementName);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCustomerDressItemFragmentToViewCustomerMeasurmentsFragment setMeasurementDate(@NonNull String measurementDate) {
      if (measurementDate == null) {
        throw new IllegalArgumentException("Argument \"measurementDate\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("measurementDate", measurementDate);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Unset arguments are left out; the graph supplies their default values.
      if (arguments.containsKey("customerName")) {
        String customerName = (String) arguments.get("customerName");
        __result.putString("customerName", customerName);
      }
      if (arguments.containsKey("measurementName")) {
        String measurementName = (String) arguments.get("measurementName");
        __result.putString("measurementName", measurementName);
      }
      if (arguments.containsKey("measurementDate")) {
        String measurementDate = (String) arguments.get("measurementDate");
        __result.putString("measurementDate", measurementDate);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The graph action that the navigation controller follows; it also feeds equals, hashCode
      // and toString.
      return R.id.action_customerDressItemFragment_to_viewCustomerMeasurmentsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCustomerName() {
      // Returns null if setCustomerName was never called.
      return (String) arguments.get("customerName");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMeasurementName() {
      return (String) arguments.get("measurementName");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMeasurementDate() {
      return (String) arguments.get("measurementDate");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionCustomerDressItemFragmentToViewCustomerMeasurmentsFragment that = (ActionCustomerDressItemFragmentToViewCustomerMeasurmentsFragment) object;
      // Each of the three arguments is compared by presence first and then with a null-safe
      // equals.
      if (arguments.containsKey("customerName") != that.arguments.containsKey("customerName")) {
        return false;
      }
      if (getCustomerName() != null ? !getCustomerName().equals(that.getCustomerName()) : that.getCustomerName() != null) {
        return false;
      }
      if (arguments.containsKey("measurementName") != that.arguments.containsKey("measurementName")) {
        return false;
      }
      if (getMeasurementName() != null ? !getMeasurementName().equals(that.getMeasurementName()) : that.getMeasurementName() != null) {
        return false;
      }
      if (arguments.containsKey("measurementDate") != that.arguments.containsKey("measurementDate")) {
        return false;
      }
      if (getMeasurementDate() != null ? !getMeasurementDate().equals(that.getMeasurementDate()) : that.getMeasurementDate() != null) {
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
      // Unset strings add 0, so with all three unset the hash is ((31*31)*31)*31+id = 923521+id.
      result = 31 * result + (getCustomerName() != null ? getCustomerName().hashCode() : 0);
      result = 31 * result + (getMeasurementName() != null ? getMeasurementName().hashCode() : 0);
      result = 31 * result + (getMeasurementDate() != null ? getMeasurementDate().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The action id comes first, then the arguments in setter order; unset ones print as null.
      return "ActionCustomerDressItemFragmentToViewCustomerMeasurmentsFragment(actionId=" + getActionId() + "){"
          + "customerName=" + getCustomerName()
          + ", measurementName=" + getMeasurementName()
          + ", measurementDate=" + getMeasurementDate()
          + "}";
    }
  }
}
