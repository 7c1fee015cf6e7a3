/*
 * Gives code in the main package the global set-up-shop navigation action by passing the call on
 * to NavigationSignupGraphDirections.
 */
package com.dalnorel.ui.main;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalnorel.NavigationSignupGraphDirections;

@SuppressWarnings("unused")
public class MainActivityDirections {
  private MainActivityDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalSetUpShopFragment() {
    return NavigationSignupGraphDirections.actionGlobalSetUpShopFragment();
  }
}
