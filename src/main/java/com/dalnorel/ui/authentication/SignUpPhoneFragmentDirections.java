/*
 * Builds the navigation directions that leave the sign-up phone screen. A private constructor
 * stops instantiation, and static factories return either an ActionNextSignUp holding the required
 * LoginUser or the global set-up-shop action taken from the graph-level directions.
 * ActionNextSignUp keeps its arguments in a HashMap keyed by argument name. Chained setters add or
 * replace values, and getArguments copies only the keys present into a Bundle that the navigation
 * library hands to the destination. equals, hashCode and toString read the same map through the
 * getters, together with the constant action id.
 */
package com.dalnorel.ui.authentication;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalnorel.NavigationSignupGraphDirections;
import com.dalnorel.R;
import com.dalnorel.model.models.LoginUser;

import java.io.Serializable;
import java.util.HashMap;

public class SignUpPhoneFragmentDirections {
  private SignUpPhoneFragmentDirections() {
  }

  @NonNull
  public static ActionNextSignUp actionNextSignUp(@NonNull LoginUser loginUser) {
    // LoginUser is the only argument needed at creation. The others are added afterwards with
    // setters, which return this so calls chain, e.g.
    // actionNextSignUp(user).setMobileNumber(m).setCountryCode(c).
    return new ActionNextSignUp(loginUser);
  }

  @NonNull
  public static NavDirections actionGlobalSetUpShopFragment() {
    // Has no arguments of its own; it forwards to the graph-level directions, so this screen
    // reuses the graph's global action.
    return NavigationSignupGraphDirections.actionGlobalSetUpShopFragment();
  }

  public static class ActionNextSignUp implements NavDirections {
    /**
     * Raw map from argument name to value. A key exists only once it has been set, which is how
     * getArguments and equals tell an argument that was never set apart from one that was.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNextSignUp(@NonNull LoginUser loginUser) {
      // @NonNull is not checked at runtime by itself, so null is rejected here before it can reach
      // the map.
      if (loginUser == null) {
        throw new IllegalArgumentException("Argument \"loginUser\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("loginUser", loginUser);
    }

    @NonNull
    public ActionNextSignUp setMobileNumber(@NonNull String mobileNumber) {
      if (mobileNumber == null) {
        throw new IllegalArgumentException("Argument \"mobileNumber\" is marked as non-null but was passed a null value.");
      }
      // put replaces any earlier value, so calling a setter twice keeps only the last value.
      this.arguments.put("mobileNumber", mobileNumber);
      return this;
    }

    @NonNull
    public ActionNextSignUp setLoginUser(@NonNull LoginUser loginUser) {
      if (loginUser == null) {
        throw new IllegalArgumentException("Argument \"loginUser\" is marked as non-null but was passed a null value.");
      }
      // Overwrites the LoginUser given to the factory under the same key.
      this.arguments.put("loginUser", loginUser);
      return this;
    }

    @NonNull
    public ActionNextSignUp setCountryCode(@NonNull String countryCode) {
      if (countryCode == null) {
        throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("countryCode", countryCode);
      return this;
    }

    @NonNull
    public ActionNextSignUp setEmailId(@NonNull String emailId) {
      if (emailId == null) {
        throw new IllegalArgumentException("Argument \"emailId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("emailId", emailId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call from the current contents of the map.
      Bundle __result = new Bundle();
      // Unset keys are left out of the Bundle instead of being written as null.
      if (arguments.containsKey("mobileNumber")) {
        String mobileNumber = (String) arguments.get("mobileNumber");
        __result.putString("mobileNumber", mobileNumber);
      }
      if (arguments.containsKey("loginUser")) {
        LoginUser loginUser = (LoginUser) arguments.get("loginUser");
        // The branch is chosen by LoginUser's declared class, not by the instance. A Parcelable
        // class goes in through putParcelable and a Serializable one through putSerializable. A
        // class that is neither throws here, at the first getArguments call.
        if (Parcelable.class.isAssignableFrom(LoginUser.class) || loginUser == null) {
          __result.putParcelable("loginUser", (Parcelable) Parcelable.class.cast(loginUser));
        } else if (Serializable.class.isAssignableFrom(LoginUser.class)) {
          __result.putSerializable("loginUser", (Serializable) Serializable.class.cast(loginUser));
        } else {
          throw new UnsupportedOperationException(LoginUser.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("countryCode")) {
        String countryCode = (String) arguments.get("countryCode");
        __result.putString("countryCode", countryCode);
      }
      if (arguments.containsKey("emailId")) {
        String emailId = (String) arguments.get("emailId");
        __result.putString("emailId", emailId);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMobileNumber() {
      // HashMap.get returns null for a missing key, so this returns null if setMobileNumber was
      // never called, despite the annotation.
      return (String) arguments.get("mobileNumber");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public LoginUser getLoginUser() {
      return (LoginUser) arguments.get("loginUser");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCountryCode() {
      return (String) arguments.get("countryCode");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getEmailId() {
      return (String) arguments.get("emailId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNextSignUp that = (ActionNextSignUp) object;
      // Key presence is compared before the values, matching the Bundle, which leaves unset keys
      // out. Because the setters reject null, presence decides whenever one side has the key and
      // the other does not.
      if (arguments.containsKey("mobileNumber") != that.arguments.containsKey("mobileNumber")) {
        return false;
      }
      if (getMobileNumber() != null ? !getMobileNumber().equals(that.getMobileNumber()) : that.getMobileNumber() != null) {
        return false;
      }
      if (arguments.containsKey("loginUser") != that.arguments.containsKey("loginUser")) {
        return false;
      }
      if (getLoginUser() != null ? !getLoginUser().equals(that.getLoginUser()) : that.getLoginUser() != null) {
        return false;
      }
      if (arguments.containsKey("countryCode") != that.arguments.containsKey("countryCode")) {
        return false;
      }
      if (getCountryCode() != null ? !getCountryCode().equals(that.getCountryCode()) : that.getCountryCode() != null) {
        return false;
      }
      if (arguments.containsKey("emailId") != that.arguments.containsKey("emailId")) {
        return false;
      }
      if (getEmailId() != null ? !getEmailId().equals(that.getEmailId()) : that.getEmailId() != null) {
        return false;
      }
      // getActionId returns a constant, so this check never fails between two ActionNextSignUp
      // objects.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds the fields with multiplier 31, in the same order as equals. An unset value adds 0,
      // so objects that are equal under equals hash alike.
      result = 31 * result + (getMobileNumber() != null ? getMobileNumber().hashCode() : 0);
      result = 31 * result + (getLoginUser() != null ? getLoginUser().hashCode() : 0);
      result = 31 * result + (getCountryCode() != null ? getCountryCode().hashCode() : 0);
      result = 31 * result + (getEmailId() != null ? getEmailId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Unset arguments print as "null".
      return "ActionNextSignUp(actionId=" + getActionId() + "){"
          + "mobileNumber=" + getMobileNumber()
          + ", loginUser=" + getLoginUser()
          + ", countryCode=" + getCountryCode()
          + ", emailId=" + getEmailId()
          + "}";
    }

    @Override
    public int getActionId() {
      // The id that NavController looks up in the navigation graph when this object is passed to
      // navigate.
      return R.id.actionNextSignUp;
    }
  }
}
