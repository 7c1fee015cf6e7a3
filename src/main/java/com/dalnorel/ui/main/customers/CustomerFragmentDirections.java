/*
 * Supplies one static factory per navigation action that leaves the customer list. Each factory
 * returns a fresh directions object with no arguments set, and its chainable setters fill a
 * private map from argument name to boxed value. When the object is passed to navigation,
 * getActionId selects the graph action and getArguments copies only the set entries into a Bundle.
 * The four classes share no state: each instance owns its map, and equals, hashCode and toString
 * read that map through the typed getters, so they depend on which arguments were set.
 */
package com.dalnorel.ui.main.customers;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalnorel.R;

import java.util.HashMap;

/**
 * Actions out of the customer list: add/edit a customer, open one's details, start an order for one, or list one's orders.
 */
public class CustomerFragmentDirections {
  /**
   * Private so the class is used only through its static factory methods.
   */
  private CustomerFragmentDirections() {
  }

  /**
   * The returned object has an empty map; callers chain the setters they need before navigating,
   * and any argument left unset is simply absent from the bundle.
   */
  @NonNull
  public static ActionCustomersFragmentToNewCustomerFragment actionCustomersFragmentToNewCustomerFragment() {
    return new ActionCustomersFragmentToNewCustomerFragment();
  }

  @NonNull
  public static ActionCustomersFragmentToCustomerDetailsFragment actionCustomersFragmentToCustomerDetailsFragment() {
    return new ActionCustomersFragmentToCustomerDetailsFragment();
  }

  @NonNull
  public static ActionCustomersFragmentToItemFragment actionCustomersFragmentToItemFragment() {
    return new ActionCustomersFragmentToItemFragment();
  }

  @NonNull
  public static ActionCustomersFragmentToOrderListFragment actionCustomersFragmentToOrderListFragment() {
    return new ActionCustomersFragmentToOrderListFragment();
  }

  /**
   * Opens the customer form; customerId "0" (the graph default) means a new customer.
   */
  public static class ActionCustomersFragmentToNewCustomerFragment implements NavDirections {
    /**
     * Maps argument name to a String or Boolean. A setter called twice overwrites the entry, so
     * the last value wins, and a missing key means the argument is unset.
     */
    private final HashMap arguments = new HashMap();

    private ActionCustomersFragmentToNewCustomerFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCustomersFragmentToNewCustomerFragment setCustomerId(@NonNull String customerId) {
      // Null is rejected when the argument is set, so a present string entry is never null and
      // getArguments never writes a null string into the bundle.
      if (customerId == null) {
        throw new IllegalArgumentException("Argument \"customerId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customerId", customerId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCustomersFragmentToNewCustomerFragment setIsEditCustomer(boolean isEditCustomer) {
      // The primitive is boxed to Boolean here; getArguments and getIsEditCustomer cast it back
      // and unbox it.
      this.arguments.put("isEditCustomer", isEditCustomer);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCustomersFragmentToNewCustomerFragment setIsSelectFromPhone(boolean isSelectFromPhone) {
      this.arguments.put("isSelectFromPhone", isSelectFromPhone);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCustomersFragmentToNewCustomerFragment setCustomerName(@NonNull String customerName) {
      if (customerName == null) {
        throw new IllegalArgumentException("Argument \"customerName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customerName", customerName);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCustomersFragmentToNewCustomerFragment setCustomerMobileNumber(@NonNull String customerMobileNumber) {
      if (customerMobileNumber == null) {
        throw new IllegalArgumentException("Argument \"customerMobileNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customerMobileNumber", customerMobileNumber);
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
      if (arguments.containsKey("isEditCustomer")) {
        // The containsKey guard means this value was stored by setIsEditCustomer, which always
        // stores a non-null Boolean, so unboxing here does not meet null.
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
    public int getActionId() {
      // This id ties the object to a single action in the navigation graph, and hashCode folds it
      // in as the last term.
      return R.id.action_customersFragment_to_newCustomerFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCustomerId() {
      // Returns null while setCustomerId has not been called; the annotation does not check this.
      return (String) arguments.get("customerId");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsEditCustomer() {
      // Precondition: setIsEditCustomer must have been called first. Otherwise the map returns
      // null and unboxing throws NullPointerException. equals, hashCode and toString all call this
      // getter, so they share the precondition, and getIsSelectFromPhone has the same one for its
      // own flag.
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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionCustomersFragmentToNewCustomerFragment that = (ActionCustomersFragmentToNewCustomerFragment) object;
      // Each argument is compared by presence first and then by value, so an unset argument never
      // equals a set one. Strings compare with equals, where null stands for unset, and booleans
      // compare with !=.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds the values with multiplier 31, starting from 1: a null string adds 0 and a true flag
      // adds 1. For example, with all three strings unset and both flags true, the steps are 1 →
      // 31 → 962 → 29823 → 924513 → 28659903, and the result is 888456993 + action id. The int
      // arithmetic wraps silently on overflow.
      result = 31 * result + (getCustomerId() != null ? getCustomerId().hashCode() : 0);
      result = 31 * result + (getIsEditCustomer() ? 1 : 0);
      result = 31 * result + (getIsSelectFromPhone() ? 1 : 0);
      result = 31 * result + (getCustomerName() != null ? getCustomerName().hashCode() : 0);
      result = 31 * result + (getCustomerMobileNumber() != null ? getCustomerMobileNumber().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reads every argument through the getters, so it throws NullPointerException while either
      // boolean flag is unset.
      return "ActionCustomersFragmentToNewCustomerFragment(actionId=" + getActionId() + "){"
          + "customerId=" + getCustomerId()
          + ", isEditCustomer=" + getIsEditCustomer()
          + ", isSelectFromPhone=" + getIsSelectFromPhone()
          + ", customerName=" + getCustomerName()
          + ", customerMobileNumber=" + getCustomerMobileNumber()
          + "}";
    }
  }

  /**
   * Opens one customer's details.
   */
  public static class ActionCustomersFragmentToCustomerDetailsFragment implements NavDirections {
    /**
     * Holds at most one entry, customerId.
     */
    private final HashMap arguments = new HashMap();

    private ActionCustomersFragmentToCustomerDetailsFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCustomersFragmentToCustomerDetailsFragment setCustomerId(@NonNull String customerId) {
      if (customerId == null) {
        throw new IllegalArgumentException("Argument \"customerId\" is marked as non-null but was passed a null value.");
      }
      // A repeated call replaces the earlier id, and equals and hashCode see only the latest one.
      this.arguments.put("customerId", customerId);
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
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_customersFragment_to_customerDetailsFragment;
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
      ActionCustomersFragmentToCustomerDetailsFragment that = (ActionCustomersFragmentToCustomerDetailsFragment) object;
      if (arguments.containsKey("customerId") != that.arguments.containsKey("customerId")) {
        return false;
      }
      // After the presence check, two unset ids are both null here and count as equal.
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
      // With customerId unset this gives 31 * (31 * 1 + 0) + action id, which is 961 + action id.
      result = 31 * result + (getCustomerId() != null ? getCustomerId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCustomersFragmentToCustomerDetailsFragment(actionId=" + getActionId() + "){"
          + "customerId=" + getCustomerId()
          + "}";
    }
  }

  /**
   * Starts an order for the picked customer on the item screen.
   */
  public static class ActionCustomersFragmentToItemFragment implements NavDirections {
    /**
     * Holds up to five entries: customerType and itemStatus as Integer, and genderId, customerId
     * and customerName as String.
     */
    private final HashMap arguments = new HashMap();

    private ActionCustomersFragmentToItemFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCustomersFragmentToItemFragment setCustomerType(int customerType) {
      // Boxed to Integer with no range check, so any int value is accepted.
      this.arguments.put("customerType", customerType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCustomersFragmentToItemFragment setItemStatus(int itemStatus) {
      this.arguments.put("itemStatus", itemStatus);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCustomersFragmentToItemFragment setGenderId(@NonNull String genderId) {
      // Like the other string setters, this rejects null at set time, so the string entries in
      // this map are never null.
      if (genderId == null) {
        throw new IllegalArgumentException("Argument \"genderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("genderId", genderId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCustomersFragmentToItemFragment setCustomerId(@NonNull String customerId) {
      if (customerId == null) {
        throw new IllegalArgumentException("Argument \"customerId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customerId", customerId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCustomersFragmentToItemFragment setCustomerName(@NonNull String customerName) {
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
        // The guard means the entry came from setCustomerType, so the Integer unboxes without
        // null.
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
      return R.id.action_customersFragment_to_itemFragment;
    }

    @SuppressWarnings("unchecked")
    public int getCustomerType() {
      // Precondition: setCustomerType must have been called, or unboxing the missing entry throws
      // NullPointerException. getItemStatus needs setItemStatus in the same way, and equals,
      // hashCode and toString inherit both requirements.
      return (Integer) arguments.get("customerType");
    }

    @SuppressWarnings("unchecked")
    public int getItemStatus() {
      return (Integer) arguments.get("itemStatus");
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
      ActionCustomersFragmentToItemFragment that = (ActionCustomersFragmentToItemFragment) object;
      if (arguments.containsKey("customerType") != that.arguments.containsKey("customerType")) {
        return false;
      }
      // The two ints compare by value with != once both objects agree on whether the argument is
      // present.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The ints are added as they are. For example, customerType 2 and itemStatus 3 give 31 * 1 +
      // 2 = 33, then 31 * 33 + 3 = 1026, before the three strings and the action id are folded in.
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
      // Calls every getter, so it also throws while customerType or itemStatus is unset.
      return "ActionCustomersFragmentToItemFragment(actionId=" + getActionId() + "){"
          + "customerType=" + getCustomerType()
          + ", itemStatus=" + getItemStatus()
          + ", genderId=" + getGenderId()
          + ", customerId=" + getCustomerId()
          + ", customerName=" + getCustomerName()
          + "}";
    }
  }

  /**
   * Shows the order list filtered to one customer.
   */
  public static class ActionCustomersFragmentToOrderListFragment implements NavDirections {
    /**
     * Holds customerName and customerId. getArguments, equals and hashCode all handle customerName
     * first, and reordering the lines in hashCode would change its values.
     */
    private final HashMap arguments = new HashMap();

    private ActionCustomersFragmentToOrderListFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCustomersFragmentToOrderListFragment setCustomerName(@NonNull String customerName) {
      // Null is refused here, so getCustomerName returns null only while the name has never been
      // set.
      if (customerName == null) {
        throw new IllegalArgumentException("Argument \"customerName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customerName", customerName);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCustomersFragmentToOrderListFragment setCustomerId(@NonNull String customerId) {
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
      if (arguments.containsKey("customerName")) {
        String customerName = (String) arguments.get("customerName");
        __result.putString("customerName", customerName);
      }
      if (arguments.containsKey("customerId")) {
        String customerId = (String) arguments.get("customerId");
        __result.putString("customerId", customerId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_customersFragment_to_orderListFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCustomerName() {
      return (String) arguments.get("customerName");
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
      // The same presence-then-value rule as the other classes applies, over the two string
      // arguments.
      ActionCustomersFragmentToOrderListFragment that = (ActionCustomersFragmentToOrderListFragment) object;
      if (arguments.containsKey("customerName") != that.arguments.containsKey("customerName")) {
        return false;
      }
      if (getCustomerName() != null ? !getCustomerName().equals(that.getCustomerName()) : that.getCustomerName() != null) {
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
      // For example, with both strings unset the steps are 1 → 31 → 961, and the result is 31 *
      // 961 + action id, which is 29791 + action id.
      result = 31 * result + (getCustomerName() != null ? getCustomerName().hashCode() : 0);
      result = 31 * result + (getCustomerId() != null ? getCustomerId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCustomersFragmentToOrderListFragment(actionId=" + getActionId() + "){"
          + "customerName=" + getCustomerName()
          + ", customerId=" + getCustomerId()
          + "}";
    }
  }
}
