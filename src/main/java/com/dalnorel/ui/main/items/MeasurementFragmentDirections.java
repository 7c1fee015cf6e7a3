/*
 * Builds navigation directions from the measurement screen to two destinations, one for a new
 * measurement and one for a copied measurement, each pairing an action id from R.id with named
 * arguments. A caller takes an instance from a static factory, chains setters that record values
 * in that instance's private map, and passes it to an AndroidX navigation controller, which reads
 * getActionId and getArguments. Only arguments a setter has stored reach the Bundle, so unset keys
 * are absent from it rather than present with a null value. equals, hashCode and toString all read
 * the same map and action id.
 */
package com.dalnorel.ui.main.items;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalnorel.R;

import java.util.HashMap;

/**
 * Holds only static factories; the private constructor keeps it from being instantiated.
 */
public class MeasurementFragmentDirections {
  private MeasurementFragmentDirections() {
  }

  /**
   * Returns a fresh direction with no arguments stored; a value travels with the navigation only
   * after its setter has been called.
   */
  public static ActionMeasurementFragmentToNewMeasurementFragment actionMeasurementFragmentToNewMeasurementFragment(
      ) {
    return new ActionMeasurementFragmentToNewMeasurementFragment();
  }

  /**
   * Returns a fresh copy direction with none of its three arguments stored.
   */
  public static ActionMeasurementFragmentToCopyMeasurementFragment actionMeasurementFragmentToCopyMeasurementFragment(
      ) {
    return new ActionMeasurementFragmentToCopyMeasurementFragment();
  }

  /**
   * Direction carrying six string arguments and one int, each stored under the same key it is
   * later written to in the Bundle.
   */
  public static class ActionMeasurementFragmentToNewMeasurementFragment implements NavDirections {
    /**
     * Keyed by argument name; a key is present only after its setter has run, and that presence is
     * what getArguments, equals and hashCode test. The map is raw, so every read casts the value
     * back.
     */
    private final HashMap arguments = new HashMap();

    private ActionMeasurementFragmentToNewMeasurementFragment() {
    }

    /**
     * Rejects null with IllegalArgumentException before storing, so any string held in the map is
     * non-null; the other string setters keep the same rule. Returns this to allow chaining, such
     * as setDressId("d1").setMeasurementId("m7").
     */
    @NonNull
    public ActionMeasurementFragmentToNewMeasurementFragment setDressId(@NonNull String dressId) {
      if (dressId == null) {
        throw new IllegalArgumentException("Argument \"dressId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dressId", dressId);
      return this;
    }

    @NonNull
    public ActionMeasurementFragmentToNewMeasurementFragment setMeasurementName(
        @NonNull String measurementName) {
      if (measurementName == null) {
        throw new IllegalArgumentException("Argument \"measurementName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("measurementName", measurementName);
      return this;
    }

    @NonNull
    public ActionMeasurementFragmentToNewMeasurementFragment setMeasurementId(
        @NonNull String measurementId) {
      if (measurementId == null) {
        throw new IllegalArgumentException("Argument \"measurementId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("measurementId", measurementId);
      return this;
    }

    @NonNull
    public ActionMeasurementFragmentToNewMeasurementFragment setMeasurementUnit(
        @NonNull String measurementUnit) {
      if (measurementUnit == null) {
        throw new IllegalArgumentException("Argument \"measurementUnit\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("measurementUnit", measurementUnit);
      return this;
    }

    @NonNull
    public ActionMeasurementFragmentToNewMeasurementFragment setGenderId(@NonNull String genderId) {
      if (genderId == null) {
        throw new IllegalArgumentException("Argument \"genderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("genderId", genderId);
      return this;
    }

    @NonNull
    public ActionMeasurementFragmentToNewMeasurementFragment setCustomerId(
        @NonNull String customerId) {
      if (customerId == null) {
        throw new IllegalArgumentException("Argument \"customerId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customerId", customerId);
      return this;
    }

    /**
     * Stores the int autoboxed as an Integer; no null check is needed because a primitive cannot
     * be null.
     */
    @NonNull
    public ActionMeasurementFragmentToNewMeasurementFragment setItemStatus(int itemStatus) {
      this.arguments.put("itemStatus", itemStatus);
      return this;
    }

    /**
     * Builds a new Bundle on each call, copying only keys present in the map; for example, after
     * only setDressId("d1") and setItemStatus(2), the Bundle holds exactly dressId="d1" and
     * itemStatus=2.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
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
      // Read back as an int and written with putInt, so the receiving side reads an int rather
      // than a string.
      if (arguments.containsKey("itemStatus")) {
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

    /**
     * Precondition: setItemStatus has been called, because the stored Integer is unboxed here.
     */
    @SuppressWarnings("unchecked")
    public int getItemStatus() {
      return (int) arguments.get("itemStatus");
    }

    /**
     * Checks each argument in turn, first whether both sides have it set and then whether the
     * values match, returning false at the first difference; the action id is compared last.
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMeasurementFragmentToNewMeasurementFragment that = (ActionMeasurementFragmentToNewMeasurementFragment) object;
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
      // Compared only when present, because getItemStatus unboxes and needs a stored value.
      if (arguments.containsKey("itemStatus") && getItemStatus() != that.getItemStatus()) {
        return false;
      }
      // Keeps the action id part of equality, matching its use in hashCode.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds each argument's hash into result by multiplying by 31 and adding, using 0 for an unset
     * value, then adds the action id; int arithmetic wraps on overflow, which does no harm to a
     * hash. Equal directions get equal hashes because both methods read the same keys and action
     * id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getDressId() != null ? getDressId().hashCode() : 0);
      result = 31 * result + (getMeasurementName() != null ? getMeasurementName().hashCode() : 0);
      result = 31 * result + (getMeasurementId() != null ? getMeasurementId().hashCode() : 0);
      result = 31 * result + (getMeasurementUnit() != null ? getMeasurementUnit().hashCode() : 0);
      result = 31 * result + (getGenderId() != null ? getGenderId().hashCode() : 0);
      result = 31 * result + (getCustomerId() != null ? getCustomerId().hashCode() : 0);
      // An unset itemStatus contributes 0, the same as setItemStatus(0), so those two cases share
      // a hash, but equals still tells them apart by key presence.
      result = 31 * result + (arguments.containsKey("itemStatus") ? getItemStatus() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Reads itemStatus straight from the map rather than through getItemStatus, so an unset status
     * prints as null instead of failing on unboxing.
     */
    @Override
    public String toString() {
      return "ActionMeasurementFragmentToNewMeasurementFragment(actionId=" + getActionId() + "){"
          + "dressId=" + getDressId()
          + ", measurementName=" + getMeasurementName()
          + ", measurementId=" + getMeasurementId()
          + ", measurementUnit=" + getMeasurementUnit()
          + ", genderId=" + getGenderId()
          + ", customerId=" + getCustomerId()
          + ", itemStatus=" + arguments.get("itemStatus")
          + "}";
    }

    /**
     * Resource id naming this navigation action; it is also part of equals, hashCode and toString.
     */
    @Override
    public int getActionId() {
      return R.id.action_measurementFragment_to_newMeasurementFragment;
    }
  }

  /**
   * Same pattern as the new-measurement direction, but with three string arguments and no int.
   */
  public static class ActionMeasurementFragmentToCopyMeasurementFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMeasurementFragmentToCopyMeasurementFragment() {
    }

    @NonNull
    public ActionMeasurementFragmentToCopyMeasurementFragment setDressId(@NonNull String dressId) {
      if (dressId == null) {
        throw new IllegalArgumentException("Argument \"dressId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dressId", dressId);
      return this;
    }

    @NonNull
    public ActionMeasurementFragmentToCopyMeasurementFragment setMeasurementName(
        @NonNull String measurementName) {
      if (measurementName == null) {
        throw new IllegalArgumentException("Argument \"measurementName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("measurementName", measurementName);
      return this;
    }

    @NonNull
    public ActionMeasurementFragmentToCopyMeasurementFragment setMeasurementId(
        @NonNull String measurementId) {
      if (measurementId == null) {
        throw new IllegalArgumentException("Argument \"measurementId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("measurementId", measurementId);
      return this;
    }

    /**
     * Copies dressId, measurementName and measurementId into a new Bundle only when they are set;
     * with none set, the Bundle is empty.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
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

    /**
     * Same presence-then-value comparison as the other direction, over three keys plus the action
     * id.
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMeasurementFragmentToCopyMeasurementFragment that = (ActionMeasurementFragmentToCopyMeasurementFragment) object;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * With no arguments set, every term adds 0, so result is 31^4 = 923521 plus the action id;
     * each set string shifts this by its hash times a power of 31.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getDressId() != null ? getDressId().hashCode() : 0);
      result = 31 * result + (getMeasurementName() != null ? getMeasurementName().hashCode() : 0);
      result = 31 * result + (getMeasurementId() != null ? getMeasurementId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Unset arguments print as null, since the getters read the map directly.
     */
    @Override
    public String toString() {
      return "ActionMeasurementFragmentToCopyMeasurementFragment(actionId=" + getActionId() + "){"
          + "dressId=" + getDressId()
          + ", measurementName=" + getMeasurementName()
          + ", measurementId=" + getMeasurementId()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_measurementFragment_to_copyMeasurementFragment;
    }
  }
}
