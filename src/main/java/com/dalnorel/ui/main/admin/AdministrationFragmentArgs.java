/*
 * Holds the administration screen's single int argument, tabSelect, and converts it to and from a
 * Bundle. fromBundle always stores a value, so getTabSelect works on its result. A Builder starts
 * empty, so setTabSelect must be called before getTabSelect on the builder or on what it builds,
 * because the cast to int needs a stored value. toBundle, equals and hashCode each treat an absent
 * key as a separate case.
 */
package com.dalnorel.ui.main.admin;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unused")
public class AdministrationFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; a present key always holds a boxed Integer.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private AdministrationFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private AdministrationFragmentArgs(HashMap argumentsMap) {
    arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static AdministrationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AdministrationFragmentArgs __result = new AdministrationFragmentArgs();
    // The class loader is set before the bundle is read so that stored values can be unparceled.
    bundle.setClassLoader(AdministrationFragmentArgs.class.getClassLoader());
    // tabSelect is optional. When it is absent, the graph's default of 1 is stored.
    if (bundle.containsKey("tabSelect")) {
      int tabSelect;
      tabSelect = bundle.getInt("tabSelect");
      __result.arguments.put("tabSelect", tabSelect);
    } else {
      __result.arguments.put("tabSelect", 1);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getTabSelect() {
    // Unboxes the stored Integer, so the key must be present.
    return (int) arguments.get("tabSelect");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    // An absent key is left out of the bundle, and fromBundle then reads the default 1.
    if (arguments.containsKey("tabSelect")) {
      int tabSelect = (int) arguments.get("tabSelect");
      __outBundle.putInt("tabSelect", tabSelect);
    }
    return __outBundle;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AdministrationFragmentArgs that = (AdministrationFragmentArgs) object;
    // Two args are equal when they agree on whether tabSelect is present and, if it is, on its
    // value.
    if (arguments.containsKey("tabSelect") != that.arguments.containsKey("tabSelect")) {
      return false;
    }
    if (arguments.containsKey("tabSelect") && getTabSelect() != that.getTabSelect()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // An absent tabSelect counts as 0. For example, tabSelect 2 hashes to 33.
    result = 31 * result + (arguments.containsKey("tabSelect") ? getTabSelect() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AdministrationFragmentArgs{"
        + "tabSelect=" + arguments.get("tabSelect")
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull AdministrationFragmentArgs original) {
      // Copies the entries, so later setTabSelect calls leave the original args unchanged.
      arguments.putAll(original.arguments);
    }

    @NonNull
    public AdministrationFragmentArgs build() {
      // The private constructor copies the builder's map, so changing the builder after build does
      // not affect the result.
      AdministrationFragmentArgs result = new AdministrationFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setTabSelect(int tabSelect) {
      arguments.put("tabSelect", tabSelect);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getTabSelect() {
      return (int) arguments.get("tabSelect");
    }
  }
}
