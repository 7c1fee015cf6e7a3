/*
 * Carries up to seven named navigation arguments for a measurement screen in a map and converts
 * them to and from a Bundle. fromBundle copies each key the bundle contains, rejecting null
 * strings, and toBundle writes back only keys present in the map, so a round trip keeps absent
 * arguments absent. Instances cannot be changed after creation; the nested Builder collects values
 * through null-checking setters, and build copies them into a new instance. equals and hashCode
 * take into account whether each argument is present as well as its value.
 */
package com.dalnorel.ui.main.items;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class NewMeasurementFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name: six keys map to non-null Strings and itemStatus maps to a boxed
   * Integer; a missing key means the argument was never supplied.
   */
  private final HashMap arguments = new HashMap();

  private NewMeasurementFragmentArgs() {
  }

  /**
   * Copies the entries, so later changes to the Builder's map do not reach an instance already
   * built.
   */
  private NewMeasurementFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Reads only keys that are present; for example a bundle holding just dressId "7" yields args
   * whose getDressId returns "7" and whose other string getters return null.
   */
  @SuppressWarnings("unchecked")
  public static NewMeasurementFragmentArgs fromBundle(Bundle bundle) {
    NewMeasurementFragmentArgs __result = new NewMeasurementFragmentArgs();
    // Set before any read so values the bundle has to unparcel resolve against this class's
    // loader.
    bundle.setClassLoader(NewMeasurementFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("dressId")) {
      String dressId;
      dressId = bundle.getString("dressId");
      // A key that is present but holds null is rejected with IllegalArgumentException, unlike an
      // absent key, which is simply skipped.
      if (dressId == null) {
        throw new IllegalArgumentException("Argument \"dressId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("dressId", dressId);
    }
    if (bundle.containsKey("measurementName")) {
      String measurementName;
      measurementName = bundle.getString("measurementName");
      if (measurementName == null) {
        throw new IllegalArgumentException("Argument \"measurementName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("measurementName", measurementName);
    }
    if (bundle.containsKey("measurementId")) {
      String measurementId;
      measurementId = bundle.getString("measurementId");
      if (measurementId == null) {
        throw new IllegalArgumentException("Argument \"measurementId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("measurementId", measurementId);
    }
    if (bundle.containsKey("measurementUnit")) {
      String measurementUnit;
      measurementUnit = bundle.getString("measurementUnit");
      if (measurementUnit == null) {
        throw new IllegalArgumentException("Argument \"measurementUnit\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("measurementUnit", measurementUnit);
    }
    if (bundle.containsKey("genderId")) {
      String genderId;
      genderId = bundle.getString("genderId");
      if (genderId == null) {
        throw new IllegalArgumentException("Argument \"genderId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("genderId", genderId);
    }
    if (bundle.containsKey("customerId")) {
      String customerId;
      customerId = bundle.getString("customerId");
      if (customerId == null) {
        throw new IllegalArgumentException("Argument \"customerId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("customerId", customerId);
    }
    // No null check is possible for an int; Bundle.getInt returns 0 when the stored value is not
    // an int.
    if (bundle.containsKey("itemStatus")) {
      int itemStatus;
      itemStatus = bundle.getInt("itemStatus");
      __result.arguments.put("itemStatus", itemStatus);
    }
    return __result;
  }

  /**
   * String getters return null for an absent key rather than throwing.
   */
  @SuppressWarnings("unchecked")
  public String getDressId() {
    return (String) arguments.get("dressId");
  }

  @SuppressWarnings("unchecked")
  public String getMeasurementName() {
    return (String) arguments.get("measurementName");
  }

  @SuppressWarnings("unchecked")
  public String getMeasurementId() {
    return (String) arguments.get("measurementId");
  }

  @SuppressWarnings("unchecked")
  public String getMeasurementUnit() {
    return (String) arguments.get("measurementUnit");
  }

  @SuppressWarnings("unchecked")
  public String getGenderId() {
    return (String) arguments.get("genderId");
  }

  @SuppressWarnings("unchecked")
  public String getCustomerId() {
    return (String) arguments.get("customerId");
  }

  /**
   * Call only when itemStatus was supplied: an absent key gives null, and unboxing it to int
   * throws NullPointerException.
   */
  @SuppressWarnings("unchecked")
  public int getItemStatus() {
    return (int) arguments.get("itemStatus");
  }

  /**
   * Writes only keys present in the map, so fromBundle of the result restores the same set of
   * arguments.
   */
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("dressId")) {
      String dressId = (String) arguments.get("dressId");
      __result.putString("dressId", dressId);
    }
    if (arguments.containsKey("measurementName")) {
      String measurementName = (String) arguments.get("measurementName");
      __result.putString("measurementName", measurementName);
    }
    if (arguments.containsKey("measurementId")) {
      String measurementId = (String) arguments.get("measurementId");
      __result.putString("measurementId", measurementId);
    }
    if (arguments.containsKey("measurementUnit")) {
      String measurementUnit = (String) arguments.get("measurementUnit");
      __result.putString("measurementUnit", measurementUnit);
    }
    if (arguments.containsKey("genderId")) {
      String genderId = (String) arguments.get("genderId");
      __result.putString("genderId", genderId);
    }
    if (arguments.containsKey("customerId")) {
      String customerId = (String) arguments.get("customerId");
      __result.putString("customerId", customerId);
    }
    if (arguments.containsKey("itemStatus")) {
      int itemStatus = (int) arguments.get("itemStatus");
      __result.putInt("itemStatus", itemStatus);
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
    NewMeasurementFragmentArgs that = (NewMeasurementFragmentArgs) object;
    // Each argument is compared by presence first, so two instances differ if only one of them
    // supplied the argument.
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
    // itemStatus is compared only when present, which avoids unboxing an absent value; absent on
    // both sides counts as equal.
    if (arguments.containsKey("itemStatus") && getItemStatus() != that.getItemStatus()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Absent strings contribute 0, in the usual 31-multiplier scheme.
    result = 31 * result + (getDressId() != null ? getDressId().hashCode() : 0);
    result = 31 * result + (getMeasurementName() != null ? getMeasurementName().hashCode() : 0);
    result = 31 * result + (getMeasurementId() != null ? getMeasurementId().hashCode() : 0);
    result = 31 * result + (getMeasurementUnit() != null ? getMeasurementUnit().hashCode() : 0);
    result = 31 * result + (getGenderId() != null ? getGenderId().hashCode() : 0);
    result = 31 * result + (getCustomerId() != null ? getCustomerId().hashCode() : 0);
    // An absent itemStatus and an itemStatus of 0 add the same term, so those two instances hash
    // alike even though equals tells them apart.
    result = 31 * result + (arguments.containsKey("itemStatus") ? getItemStatus() : 0);
    return result;
  }

  @Override
  public String toString() {
    // itemStatus is read from the map directly rather than through getItemStatus, so an absent
    // value prints as null instead of throwing.
    return "NewMeasurementFragmentArgs{"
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
   * Mutable companion used to create or modify argument sets before build.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from an existing instance's values, so a caller can change some arguments and keep
     * the rest.
     */
    public Builder(NewMeasurementFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    /**
     * Each call copies the current map, so the Builder can keep being changed and built again
     * without affecting earlier results.
     */
    public NewMeasurementFragmentArgs build() {
      return new NewMeasurementFragmentArgs(arguments);
    }

    public Builder setDressId(String dressId) {
      // Same rule as fromBundle: a null string is rejected at once rather than stored.
      if (dressId == null) {
        throw new IllegalArgumentException("Argument \"dressId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dressId", dressId);
      return this;
    }

    public Builder setMeasurementName(String measurementName) {
      if (measurementName == null) {
        throw new IllegalArgumentException("Argument \"measurementName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("measurementName", measurementName);
      return this;
    }

    public Builder setMeasurementId(String measurementId) {
      if (measurementId == null) {
        throw new IllegalArgumentException("Argument \"measurementId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("measurementId", measurementId);
      return this;
    }

    public Builder setMeasurementUnit(String measurementUnit) {
      if (measurementUnit == null) {
        throw new IllegalArgumentException("Argument \"measurementUnit\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("measurementUnit", measurementUnit);
      return this;
    }

    public Builder setGenderId(String genderId) {
      if (genderId == null) {
        throw new IllegalArgumentException("Argument \"genderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("genderId", genderId);
      return this;
    }

    public Builder setCustomerId(String customerId) {
      if (customerId == null) {
        throw new IllegalArgumentException("Argument \"customerId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customerId", customerId);
      return this;
    }

    /**
     * Takes a primitive int, so no null check is needed and any value, including 0, marks the
     * argument as present.
     */
    public Builder setItemStatus(int itemStatus) {
      this.arguments.put("itemStatus", itemStatus);
      return this;
    }

    /**
     * Builder getters read the Builder's own map, reflecting values set so far.
     */
    @SuppressWarnings("unchecked")
    public String getDressId() {
      return (String) arguments.get("dressId");
    }

    @SuppressWarnings("unchecked")
    public String getMeasurementName() {
      return (String) arguments.get("measurementName");
    }

    @SuppressWarnings("unchecked")
    public String getMeasurementId() {
      return (String) arguments.get("measurementId");
    }

    @SuppressWarnings("unchecked")
    public String getMeasurementUnit() {
      return (String) arguments.get("measurementUnit");
    }

    @SuppressWarnings("unchecked")
    public String getGenderId() {
      return (String) arguments.get("genderId");
    }

    @SuppressWarnings("unchecked")
    public String getCustomerId() {
      return (String) arguments.get("customerId");
    }

    /**
     * Same precondition as the instance getter: unboxing throws NullPointerException if
     * setItemStatus was never called and the Builder was not copied from an instance that had it.
     */
    @SuppressWarnings("unchecked")
    public int getItemStatus() {
      return (int) arguments.get("itemStatus");
    }
  }
}
