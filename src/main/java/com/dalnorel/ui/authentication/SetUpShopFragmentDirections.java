/*
 * Provides the navigation actions available from the shop set-up screen as NavDirections objects.
 * One leads to the next set-up step, and a global action back to this screen is taken from the
 * sign-up graph's directions.
 */
package com.dalnorel.ui.authentication;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalnorel.NavigationSignupGraphDirections;
import com.dalnorel.R;

public class SetUpShopFragmentDirections {
  /**
   * Private, so the class is used only through its static methods.
   */
  private SetUpShopFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSetUpShopFragmentToSetUpShopNextFragment() {
    return new ActionOnlyNavDirections(R.id.action_setUpShopFragment_to_setUpShopNextFragment);
  }

  @NonNull
  public static NavDirections actionGlobalSetUpShopFragment() {
    // Delegates to the graph-level directions, so both classes return the same action.
    return NavigationSignupGraphDirections.actionGlobalSetUpShopFragment();
  }
}
