/*
 * Supplies the navigation directions offered from the sign-up OTP screen: three argument-free
 * actions to the shop set-up screens and the main activity, plus the graph-wide set-up-shop action
 * taken from NavigationSignupGraphDirections.
 */
package com.dalnorel.ui.authentication;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalnorel.NavigationSignupGraphDirections;
import com.dalnorel.R;

public class SignUpOTPFragmentDirections {
  private SignUpOTPFragmentDirections() {
  }

  /**
   * Each action carries only its action id, so the destination receives an empty arguments bundle.
   */
  public static NavDirections actionNavFragmentSignOTPToSetUpShopFragment() {
    return new ActionOnlyNavDirections(R.id.action_navFragmentSignOTP_to_setUpShopFragment);
  }

  public static NavDirections actionNavFragmentSignOTPToMainActivity() {
    return new ActionOnlyNavDirections(R.id.action_navFragmentSignOTP_to_mainActivity);
  }

  public static NavDirections actionNavFragmentSignOTPToSetUpShopNextFragment() {
    return new ActionOnlyNavDirections(R.id.action_navFragmentSignOTP_to_setUpShopNextFragment);
  }

  public static NavDirections actionGlobalSetUpShopFragment() {
    return NavigationSignupGraphDirections.actionGlobalSetUpShopFragment();
  }
}
