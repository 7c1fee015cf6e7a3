/*
 * Holds the customer form's five navigation arguments in a map keyed by argument name. fromBundle
 * reads them from a Bundle, toBundle writes them back, and the nested Builder assembles them by
 * hand. Only keys present in the source are stored, and equals compares that key set as well as
 * the values. String arguments are null-checked both in fromBundle and in the Builder setters. The
 * two booleans are stored boxed, and their getters unbox them, so those getters need the key to be
 * present.
 */
package com.dalnorel.ui.main.customers;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of the customer form. customerId "0" means a new customer; the graph gives every argument a default.
 */
public class NewCustomerFragmentArgs implements NavArgs {
  /**
   * A raw map from argument name to a String or Boolean value; a missing key means the argument
   * was not supplied.
   */
  private final HashMap arguments = new HashMap();

  private NewCustomerFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private NewCustomerFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later setter calls on the Builder that produced this object do not
    // change it.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static NewCustomerFragmentArgs fromBundle(@NonNull Bundle bundle) {
    NewCustomerFragmentArgs __result = new NewCustomerFragmentArgs();
    // Sets the class loader the bundle uses when it unmarshals its contents, before any get call
    // below reads from it.
    bundle.setClassLoader(NewCustomerFragmentArgs.class.getClassLoader());
    // A key missing from the bundle stays missing; the graph's defaults are merged into the
    // bundle by NavController before it gets here.
    if (bundle.containsKey("customerId")) {
      String customerId;
      customerId = bundle.getString("customerId");
      // containsKey was true, so a null here means the key was stored with a null value, and that
      // value is rejected rather than stored.
      if (customerId == null) {
        throw new IllegalArgumentException("Argument \"customerId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("customerId", customerId);
    }
    if (bundle.containsKey("isEditCustomer")) {
      boolean isEditCustomer;
      // A key holding a non-boolean value yields false here rather than an error.
      isEditCustomer = bundle.getBoolean("isEditCustomer");
      __result.arguments.put("isEditCustomer", isEditCustomer);
    }
    if (bundle.containsKey("isSelectFromPhone")) {
      boolean isSelectFromPhone;
      isSelectFromPhone = bundle.getBoolean("isSelectFromPhone");
      __result.arguments.put("isSelectFromPhone", isSelectFromPhone);
    }
    if (bundle.containsKey("customerName")) {
      String customerName;
      customerName = bundle.getString("customerName");
      if (customerName == null) {
        throw new IllegalArgumentException("Argument \"customerName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("customerName", customerName);
    }
    if (bundle.containsKey("customerMobileNumber")) {
      String customerMobileNumber;
      customerMobileNumber = bundle.getString("customerMobileNumber");
      if (customerMobileNumber == null) {
        throw new IllegalArgumentException("Argument \"customerMobileNumber\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("customerMobileNumber", customerMobileNumber);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCustomerId() {
    return (String) arguments.get("customerId");
  }

  /**
   * Precondition: isEditCustomer must be in the map. An absent key gives null, and unboxing it
   * throws NullPointerException. getIsSelectFromPhone, hashCode and toString carry the same
   * requirement.
   */
  @SuppressWarnings("unchecked")
  public boolean getIsEditCustomer() {
    return (Boolean) arguments.get("isEditCustomer");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsSelectFromPhone() {
    return (Boolean) arguments.get("isSelectFromPhone");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCustomerName() {
    return (String) arguments.get("customerName");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCustomerMobileNumber() {
    return (String) arguments.get("customerMobileNumber");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("customerId")) {
      String customerId = (String) arguments.get("customerId");
      __result.putString("customerId", customerId);
    }
    if (arguments.containsKey("isEditCustomer")) {
      boolean isEditCustomer = (Boolean) arguments.get("isEditCustomer");
      __result.putBoolean("isEditCustomer", isEditCustomer);
    }
    if (arguments.containsKey("isSelectFromPhone")) {
      boolean isSelectFromPhone = (Boolean) arguments.get("isSelectFromPhone");
      __result.putBoolean("isSelectFromPhone", isSelectFromPhone);
    }
    if (arguments.containsKey("customerName")) {
      String customerName = (String) arguments.get("customerName");
      __result.putString("customerName", customerName);
    }
    if (arguments.containsKey("customerMobileNumber")) {
      String customerMobileNumber = (String) arguments.get("customerMobileNumber");
      __result.putString("customerMobileNumber", customerMobileNumber);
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
    NewCustomerFragmentArgs that = (NewCustomerFragmentArgs) object;
    // Each argument is compared by presence and then by value: strings with equals and booleans
    // with !=.
    if (arguments.containsKey("customerId") != that.arguments.containsKey("customerId")) {
      return false;
    }
    if (getCustomerId() != null ? !getCustomerId().equals(that.getCustomerId()) : that.getCustomerId() != null) {
      return false;
    }
    if (arguments.containsKey("isEditCustomer") != that.arguments.containsKey("isEditCustomer")) {
      return false;
    }
    if (getIsEditCustomer() != that.getIsEditCustomer()) {
      return false;
    }
    if (arguments.containsKey("isSelectFromPhone") != that.arguments.containsKey("isSelectFromPhone")) {
      return false;
    }
    if (getIsSelectFromPhone() != that.getIsSelectFromPhone()) {
      return false;
    }
    if (arguments.containsKey("customerName") != that.arguments.containsKey("customerName")) {
      return false;
    }
    if (getCustomerName() != null ? !getCustomerName().equals(that.getCustomerName()) : that.getCustomerName() != null) {
      return false;
    }
    if (arguments.containsKey("customerMobileNumber") != that.arguments.containsKey("customerMobileNumber")) {
      return false;
    }
    if (getCustomerMobileNumber() != null ? !getCustomerMobileNumber().equals(that.getCustomerMobileNumber()) : that.getCustomerMobileNumber() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and multiplies by 31 before each term; a null string adds 0 and a true flag adds
    // 1. For example, with no strings set, isEditCustomer true and isSelectFromPhone false, the
    // steps are 1 → 31 → 962 → 29822 → 924482 → 28658942.
    int result = 1;
    result = 31 * result + (getCustomerId() != null ? getCustomerId().hashCode() : 0);
    result = 31 * result + (getIsEditCustomer() ? 1 : 0);
    result = 31 * result + (getIsSelectFromPhone() ? 1 : 0);
    result = 31 * result + (getCustomerName() != null ? getCustomerName().hashCode() : 0);
    result = 31 * result + (getCustomerMobileNumber() != null ? getCustomerMobileNumber().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NewCustomerFragmentArgs{"
        + "customerId=" + getCustomerId()
        + ", isEditCustomer=" + getIsEditCustomer()
        + ", isSelectFromPhone=" + getIsSelectFromPhone()
        + ", customerName=" + getCustomerName()
        + ", customerMobileNumber=" + getCustomerMobileNumber()
        + "}";
  }

  /**
   * A mutable counterpart: start empty or from a copy of an existing args object's map, chain
   * setters, then call build. The original is never changed because its entries are copied, and
   * each build call snapshots the map as it stands at that moment.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(NewCustomerFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public NewCustomerFragmentArgs build() {
      NewCustomerFragmentArgs result = new NewCustomerFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setCustomerId(@NonNull String customerId) {
      // Null is rejected at set time, so a built object never holds a null customerId.
      if (customerId == null) {
        throw new IllegalArgumentException("Argument \"customerId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customerId", customerId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setIsEditCustomer(boolean isEditCustomer) {
      // Stored boxed as Boolean, which is the type the casts in the getters and in toBundle
      // expect.
      this.arguments.put("isEditCustomer", isEditCustomer);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setIsSelectFromPhone(boolean isSelectFromPhone) {
      this.arguments.put("isSelectFromPhone", isSelectFromPhone);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setCustomerName(@NonNull String customerName) {
      if (customerName == null) {
        throw new IllegalArgumentException("Argument \"customerName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customerName", customerName);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setCustomerMobileNumber(@NonNull String customerMobileNumber) {
      if (customerMobileNumber == null) {
        throw new IllegalArgumentException("Argument \"customerMobileNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customerMobileNumber", customerMobileNumber);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCustomerId() {
      return (String) arguments.get("customerId");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsEditCustomer() {
      // Has the same precondition as the outer getter. It throws NullPointerException until
      // setIsEditCustomer has been called, unless the builder was copied from args that already
      // held the flag.
      return (Boolean) arguments.get("isEditCustomer");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsSelectFromPhone() {
      return (Boolean) arguments.get("isSelectFromPhone");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCustomerName() {
      return (String) arguments.get("customerName");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCustomerMobileNumber() {
      return (String) arguments.get("customerMobileNumber");
    }
  }
}
