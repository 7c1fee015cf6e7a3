/*
 * Holds the navigation arguments for the sign-up OTP screen in a string-keyed map. The map has one
 * required LoginUser under "loginUser" and optional non-null strings "mobileNumber", "countryCode"
 * and "emailId". fromBundle validates a Bundle into an instance, toBundle writes the present
 * entries back out, and the Builder assembles an instance in code, either from a LoginUser or by
 * copying another instance. A key that is absent stays absent on every path, so equals and
 * hashCode compare entry by entry.
 */
package com.dalnorel.ui.authentication;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.dalnorel.model.models.LoginUser;

import java.io.Serializable;
import java.util.HashMap;

public class SignUpOTPFragmentArgs implements NavArgs {
  /**
   * Keys are only the four argument names, and no path stores a null value, because each writer
   * rejects null first.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by fromBundle, which fills the map itself.
   */
  private SignUpOTPFragmentArgs() {
  }

  /**
   * Used by Builder.build; copying the entries means later builder calls do not change an instance
   * already built.
   */
  private SignUpOTPFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Checks keys in a fixed order (mobileNumber, loginUser, countryCode, emailId), so the first bad
   * entry is the one reported. An absent optional key is skipped, but a present key holding null
   * throws IllegalArgumentException. For example, a bundle holding only loginUser yields args
   * whose three string getters return null.
   */
  @SuppressWarnings("unchecked")
  public static SignUpOTPFragmentArgs fromBundle(Bundle bundle) {
    SignUpOTPFragmentArgs __result = new SignUpOTPFragmentArgs();
    // Lets the bundle unmarshal the app's LoginUser class when it is read below.
    bundle.setClassLoader(SignUpOTPFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("mobileNumber")) {
      String mobileNumber;
      mobileNumber = bundle.getString("mobileNumber");
      if (mobileNumber == null) {
        throw new IllegalArgumentException("Argument \"mobileNumber\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("mobileNumber", mobileNumber);
    }
    // loginUser has no default, so a missing key fails here instead of yielding args without it.
    if (!bundle.containsKey("loginUser")) {
      throw new IllegalArgumentException("Required argument \"loginUser\" is missing and does not have an android:defaultValue");
    } else {
      // Runtime check that LoginUser can live in a Bundle; if not, this throws even though the key
      // exists.
      if (Parcelable.class.isAssignableFrom(LoginUser.class) || Serializable.class.isAssignableFrom(LoginUser.class)) {
        LoginUser loginUser = (LoginUser) bundle.get("loginUser");
        if (loginUser == null) {
          throw new IllegalArgumentException("Argument \"loginUser\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("loginUser", loginUser);
      } else {
        throw new UnsupportedOperationException(LoginUser.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (bundle.containsKey("countryCode")) {
      String countryCode;
      countryCode = bundle.getString("countryCode");
      if (countryCode == null) {
        throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("countryCode", countryCode);
    }
    if (bundle.containsKey("emailId")) {
      String emailId;
      emailId = bundle.getString("emailId");
      if (emailId == null) {
        throw new IllegalArgumentException("Argument \"emailId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("emailId", emailId);
    }
    return __result;
  }

  /**
   * Returns null when no mobile number was supplied; the country code and email getters behave the
   * same.
   */
  @SuppressWarnings("unchecked")
  public String getMobileNumber() {
    return (String) arguments.get("mobileNumber");
  }

  /**
   * Non-null for every instance, since fromBundle and both Builder constructors require or copy
   * this entry.
   */
  @SuppressWarnings("unchecked")
  public LoginUser getLoginUser() {
    return (LoginUser) arguments.get("loginUser");
  }

  @SuppressWarnings("unchecked")
  public String getCountryCode() {
    return (String) arguments.get("countryCode");
  }

  @SuppressWarnings("unchecked")
  public String getEmailId() {
    return (String) arguments.get("emailId");
  }

  /**
   * Writes only keys present in the map, so unset optional values stay absent after a later
   * fromBundle. loginUser goes in as a Parcelable when its class implements Parcelable, otherwise
   * as a Serializable.
   */
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("mobileNumber")) {
      String mobileNumber = (String) arguments.get("mobileNumber");
      __result.putString("mobileNumber", mobileNumber);
    }
    if (arguments.containsKey("loginUser")) {
      LoginUser loginUser = (LoginUser) arguments.get("loginUser");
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

  /**
   * Two instances match when each key is present in both or neither and the values are equal.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SignUpOTPFragmentArgs that = (SignUpOTPFragmentArgs) object;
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
    return true;
  }

  /**
   * Folds the values with multiplier 31, counting an absent one as 0. With only loginUser set and
   * its hash h = 1, the result goes 1, 31, 962, 29822, 924482.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getMobileNumber() != null ? getMobileNumber().hashCode() : 0);
    result = 31 * result + (getLoginUser() != null ? getLoginUser().hashCode() : 0);
    result = 31 * result + (getCountryCode() != null ? getCountryCode().hashCode() : 0);
    result = 31 * result + (getEmailId() != null ? getEmailId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SignUpOTPFragmentArgs{"
        + "mobileNumber=" + getMobileNumber()
        + ", loginUser=" + getLoginUser()
        + ", countryCode=" + getCountryCode()
        + ", emailId=" + getEmailId()
        + "}";
  }

  /**
   * The map starts with loginUser, or with a copy of another instance's entries, so every built
   * instance has the required entry.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(LoginUser loginUser) {
      if (loginUser == null) {
        throw new IllegalArgumentException("Argument \"loginUser\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("loginUser", loginUser);
    }

    public Builder(SignUpOTPFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Each call builds a fresh instance from the current entries, so one builder can yield several
     * independent instances.
     */
    public SignUpOTPFragmentArgs build() {
      SignUpOTPFragmentArgs result = new SignUpOTPFragmentArgs(arguments);
      return result;
    }

    /**
     * Setters reject null rather than removing the key, so a set optional value cannot be cleared
     * here; each returns this for chaining.
     */
    @NonNull
    public Builder setMobileNumber(@NonNull String mobileNumber) {
      if (mobileNumber == null) {
        throw new IllegalArgumentException("Argument \"mobileNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mobileNumber", mobileNumber);
      return this;
    }

    @NonNull
    public Builder setLoginUser(@NonNull LoginUser loginUser) {
      if (loginUser == null) {
        throw new IllegalArgumentException("Argument \"loginUser\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("loginUser", loginUser);
      return this;
    }

    @NonNull
    public Builder setCountryCode(@NonNull String countryCode) {
      if (countryCode == null) {
        throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("countryCode", countryCode);
      return this;
    }

    @NonNull
    public Builder setEmailId(@NonNull String emailId) {
      if (emailId == null) {
        throw new IllegalArgumentException("Argument \"emailId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("emailId", emailId);
      return this;
    }

    /**
     * Reads straight from the builder's map, reflecting setter calls made so far.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getMobileNumber() {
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
  }
}
