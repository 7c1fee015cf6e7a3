package com.dalnorel;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * Global navigation actions of navigation_signup_graph. The private constructor prevents
 * instances.
 */
public class NavigationSignupGraphDirections {
  private NavigationSignupGraphDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalSetUpShopFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_setUpShopFragment);
  }
}
