/*
 * Builds the navigation request that carries a measurement's details from the copy screen to the
 * new-measurement screen. The static factory returns an empty action. Callers chain the setters,
 * each of which stores one value in a shared map under a fixed key, and the navigation library
 * reads getArguments for the Bundle and getActionId for the target. Only keys that were set reach
 * the Bundle. Because equals, hashCode and toString read the same map, two actions match only when
 * they hold the same set of keys and values.
 */
package com.dalnorel.ui.main.items;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalnorel.R;

import java.util.HashMap;

public class CopyMeasurementFragmentDirections {
  /**
   * Private, so the class is used only through its static factory.
   */
  private CopyMeasurementFragmentDirections() {
  }

  /**
   * Returns a new action with no arguments set; the caller then sets the values the destination
   * needs before navigating.
   */
  @NonNull
  public static ActionCopyMeasurementFragmentToNewMeasurementFragment actionCopyMeasurementFragmentToNewMeasurementFragment(
      ) {
    return new ActionCopyMeasurementFragmentToNewMeasurementFragment();
  }

  public static class ActionCopyMeasurementFragmentToNewMeasurementFragment implements NavDirections {
    /**
     * Raw map from argument name to value. The keys present here are exactly the arguments that
     * were set, which getArguments and equals rely on to tell an unset argument from a stored one.
     * Strings are stored as String and itemStatus as a boxed Integer.
     */
    private final HashMap arguments = new HashMap();

    private ActionCopyMeasurementFragmentToNewMeasurementFragment() {
    }

    /**
     * Returns this so setters can be chained; calling a setter again for the same key replaces the
     * earlier value.
     */
    @NonNull
    public ActionCopyMeasurementFragmentToNewMeasurementFragment setDressId(
        @NonNull String dressId) {
      // The @NonNull annotation is not enforced at runtime, so this explicit check turns a null
      // into an IllegalArgumentException instead of storing it.
      if (dressId == null) {
        throw new IllegalArgumentException("Argument \"dressId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dressId", dressId);
      return this;
    }

    @NonNull
    public ActionCopyMeasurementFragmentToNewMeasurementFragment setMeasurementName(
        @NonNull String measurementName) {
      if (measurementName == null) {
        throw new IllegalArgumentException("Argument \"measurementName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("measurementName", measurementName);
      return this;
    }

    @NonNull
    public ActionCopyMeasurementFragmentToNewMeasurementFragment setMeasurementId(
        @NonNull String measurementId) {
      if (measurementId == null) {
        throw new IllegalArgumentException("Argument \"measurementId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("measurementId", measurementId);
      return this;
    }

    @NonNull
    public ActionCopyMeasurementFragmentToNewMeasurementFragment setMeasurementUnit(
        @NonNull String measurementUnit) {
      if (measurementUnit == null) {
        throw new IllegalArgumentException("Argument \"measurementUnit\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("measurementUnit", measurementUnit);
      return this;
    }

    @NonNull
    public ActionCopyMeasurementFragmentToNewMeasurementFragment setGenderId(@NonNull String genderId) {
      if (genderId == null) {
        throw new IllegalArgumentException("Argument \"genderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("genderId", genderId);
      return this;
    }

    @NonNull
    public ActionCopyMeasurementFragmentToNewMeasurementFragment setCustomerId(
        @NonNull String customerId) {
      if (customerId == null) {
        throw new IllegalArgumentException("Argument \"customerId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customerId", customerId);
      return this;
    }

    /**
     * This must be called before getItemStatus, which unboxes this value and would throw a
     * NullPointerException without it.
     */
    @NonNull
    public ActionCopyMeasurementFragmentToNewMeasurementFragment setItemStatus(int itemStatus) {
      // The int is autoboxed to Integer for the map, and any value, including 0 or a negative
      // number, is stored as given.
      this.arguments.put("itemStatus", itemStatus);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so setters called later do not change a Bundle
      // already returned.
      Bundle __outBundle = new Bundle();
      // Each key is copied only if its setter was called. For example, an action with only dressId
      // and itemStatus set yields a Bundle with just those two entries.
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
        // The cast unboxes the stored Integer; this block runs only when the key is present, so
        // the value is never missing here.
        int itemStatus = (int) arguments.get("itemStatus");
        __outBundle.putInt("itemStatus", itemStatus);
      }
      return __outBundle;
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
      ActionCopyMeasurementFragmentToNewMeasurementFragment that = (ActionCopyMeasurementFragmentToNewMeasurementFragment) object;
      // Presence is compared before value, so an unset argument never counts as equal to one that
      // was set.
      if (arguments.containsKey("dressId") != that.arguments.containsKey("dressId")) {
        return false;
      }
      // Null-safe comparison: when the argument is unset on both sides, both getters return null
      // and the two match.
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
      // Guarded by containsKey because getItemStatus unboxes. When both actions lack the key, this
      // comparison is skipped and they match on this field. An action with itemStatus 0 and one
      // without it are already told apart by the presence check above.
      if (arguments.containsKey("itemStatus") && getItemStatus() != that.getItemStatus()) {
        return false;
      }
      // Both objects are of the same class at this point, so the ids are the same constant; the
      // check keeps equality tied to the target.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Combines the same fields that equals reads, using the usual multiplier of 31, and each
      // absent field adds 0. With nothing set, the result is 31 to the eighth power plus the
      // action id, wrapped to int range.
      int result = 1;
      result = 31 * result + (getDressId() != null ? getDressId().hashCode() : 0);
      result = 31 * result + (getMeasurementName() != null ? getMeasurementName().hashCode() : 0);
      result = 31 * result + (getMeasurementId() != null ? getMeasurementId().hashCode() : 0);
      result = 31 * result + (getMeasurementUnit() != null ? getMeasurementUnit().hashCode() : 0);
      result = 31 * result + (getGenderId() != null ? getGenderId().hashCode() : 0);
      result = 31 * result + (getCustomerId() != null ? getCustomerId().hashCode() : 0);
      // An absent itemStatus adds 0, just as an itemStatus of 0 does. Only the hash collides,
      // because equals still separates the two.
      result = 31 * result + (arguments.containsKey("itemStatus") ? getItemStatus() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // itemStatus is read straight from the map instead of through getItemStatus, so an unset
      // status prints as null instead of throwing.
      return "ActionCopyMeasurementFragmentToNewMeasurementFragment(actionId=" + getActionId() + "){"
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
      // Resource id of the navigation action that picks the destination; equals and hashCode also
      // include it.
      return R.id.action_copyMeasurementFragment_to_newMeasurementFragment;
    }
  }
}
