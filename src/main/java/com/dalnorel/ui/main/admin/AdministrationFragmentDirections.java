/*
 * Builds navigation actions that lead away from the administration screen. Each static factory
 * returns a fresh action object, the caller chains setters to add string arguments, and the
 * navigation library then reads getActionId and getArguments to perform the move. Each action
 * keeps its arguments in a private map keyed by the same names that later appear in the Bundle, so
 * a key is present only if its setter was called. equals, hashCode and toString combine those
 * arguments with the action id, so two actions with the same destination and values compare equal.
 */
package com.dalnorel.ui.main.admin;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalnorel.R;

import java.util.HashMap;

/**
 * Holds only static factories, and the private constructor stops instances.
 */
public class AdministrationFragmentDirections {
  private AdministrationFragmentDirections() {
  }

  /**
   * Returns an action with no arguments set; chain setDressId, setDressName and setGenderId before
   * navigating to supply them.
   */
  @NonNull
  public static ActionAdministrationFragmentToDressMeasurementFragment actionAdministrationFragmentToDressMeasurementFragment(
      ) {
    return new ActionAdministrationFragmentToDressMeasurementFragment();
  }

  @NonNull
  public static ActionAdministrationFragmentToStitchesFragment actionAdministrationFragmentToStitchesFragment(
      ) {
    return new ActionAdministrationFragmentToStitchesFragment();
  }

  /**
   * Action to the measurement screen, carrying up to three string arguments: dressId, dressName
   * and genderId.
   */
  public static class ActionAdministrationFragmentToDressMeasurementFragment implements NavDirections {
    /**
     * Maps argument key to value. Only the setters write to it and each one rejects null, so every
     * stored value is a non-null String.
     */
    private final HashMap arguments = new HashMap();

    private ActionAdministrationFragmentToDressMeasurementFragment() {
    }

    @NonNull
    public ActionAdministrationFragmentToDressMeasurementFragment setDressId(@NonNull String dressId) {
      // Null is refused at run time as well as by the annotation, which keeps null out of the map
      // read by the unchecked casts and equals checks.
      if (dressId == null) {
        throw new IllegalArgumentException("Argument \"dressId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dressId", dressId);
      return this;
    }

    @NonNull
    public ActionAdministrationFragmentToDressMeasurementFragment setDressName(
        @NonNull String dressName) {
      if (dressName == null) {
        throw new IllegalArgumentException("Argument \"dressName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dressName", dressName);
      return this;
    }

    @NonNull
    public ActionAdministrationFragmentToDressMeasurementFragment setGenderId(
        @NonNull String genderId) {
      if (genderId == null) {
        throw new IllegalArgumentException("Argument \"gender_id\" is marked as non-null but was passed a null value.");
      }
      // The stored and Bundle key is gender_id, not genderId, so the receiving side must read that
      // spelling.
      this.arguments.put("gender_id", genderId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Copies only the keys that were set into a new Bundle on each call, so an unset argument is
      // absent rather than stored as null.
      Bundle __result = new Bundle();
      if (arguments.containsKey("dressId")) {
        String dressId = (String) arguments.get("dressId");
        __result.putString("dressId", dressId);
      }
      if (arguments.containsKey("dressName")) {
        String dressName = (String) arguments.get("dressName");
        __result.putString("dressName", dressName);
      }
      if (arguments.containsKey("gender_id")) {
        String genderId = (String) arguments.get("gender_id");
        __result.putString("gender_id", genderId);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_administrationFragment_to_dressMeasurementFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDressId() {
      // Returns null if setDressId was never called, because the map then has no entry.
      return (String) arguments.get("dressId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDressName() {
      return (String) arguments.get("dressName");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getGenderId() {
      return (String) arguments.get("gender_id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAdministrationFragmentToDressMeasurementFragment that = (ActionAdministrationFragmentToDressMeasurementFragment) object;
      // Presence is compared before value, so an action with a key set differs from one without
      // it; because the setters refuse null, the value checks that follow meet null only when both
      // sides lack the key.
      if (arguments.containsKey("dressId") != that.arguments.containsKey("dressId")) {
        return false;
      }
      if (getDressId() != null ? !getDressId().equals(that.getDressId()) : that.getDressId() != null) {
        return false;
      }
      if (arguments.containsKey("dressName") != that.arguments.containsKey("dressName")) {
        return false;
      }
      if (getDressName() != null ? !getDressName().equals(that.getDressName()) : that.getDressName() != null) {
        return false;
      }
      if (arguments.containsKey("gender_id") != that.arguments.containsKey("gender_id")) {
        return false;
      }
      if (getGenderId() != null ? !getGenderId().equals(that.getGenderId()) : that.getGenderId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds in each argument's hash (0 when unset) and then the action id, using multiplier 31.
      // With nothing set the result goes 1, 31, 961, 29791, then 29791 times 31 plus the action
      // id, that is 923521 plus the id.
      int result = 1;
      result = 31 * result + (getDressId() != null ? getDressId().hashCode() : 0);
      result = 31 * result + (getDressName() != null ? getDressName().hashCode() : 0);
      result = 31 * result + (getGenderId() != null ? getGenderId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAdministrationFragmentToDressMeasurementFragment(actionId=" + getActionId() + "){"
          + "dressId=" + getDressId()
          + ", dressName=" + getDressName()
          + ", genderId=" + getGenderId()
          + "}";
    }
  }

  /**
   * Same pattern as the measurement action but with only dressId and dressName, leading to the
   * stitches screen.
   */
  public static class ActionAdministrationFragmentToStitchesFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionAdministrationFragmentToStitchesFragment() {
    }

    @NonNull
    public ActionAdministrationFragmentToStitchesFragment setDressId(@NonNull String dressId) {
      if (dressId == null) {
        throw new IllegalArgumentException("Argument \"dressId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dressId", dressId);
      return this;
    }

    @NonNull
    public ActionAdministrationFragmentToStitchesFragment setDressName(
        @NonNull String dressName) {
      if (dressName == null) {
        throw new IllegalArgumentException("Argument \"dressName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dressName", dressName);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // As above, only the keys that were set reach the Bundle; this action has no gender
      // argument.
      Bundle __result = new Bundle();
      if (arguments.containsKey("dressId")) {
        String dressId = (String) arguments.get("dressId");
        __result.putString("dressId", dressId);
      }
      if (arguments.containsKey("dressName")) {
        String dressName = (String) arguments.get("dressName");
        __result.putString("dressName", dressName);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_administrationFragment_to_stitchesFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDressId() {
      return (String) arguments.get("dressId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDressName() {
      return (String) arguments.get("dressName");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAdministrationFragmentToStitchesFragment that = (ActionAdministrationFragmentToStitchesFragment) object;
      if (arguments.containsKey("dressId") != that.arguments.containsKey("dressId")) {
        return false;
      }
      if (getDressId() != null ? !getDressId().equals(that.getDressId()) : that.getDressId() != null) {
        return false;
      }
      if (arguments.containsKey("dressName") != that.arguments.containsKey("dressName")) {
        return false;
      }
      if (getDressName() != null ? !getDressName().equals(that.getDressName()) : that.getDressName() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // With both arguments unset this yields 961 times 31 plus the action id, that is 29791 plus
      // the id.
      int result = 1;
      result = 31 * result + (getDressId() != null ? getDressId().hashCode() : 0);
      result = 31 * result + (getDressName() != null ? getDressName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAdministrationFragmentToStitchesFragment(actionId=" + getActionId() + "){"
          + "dressId=" + getDressId()
          + ", dressName=" + getDressName()
          + "}";
    }
  }
}
