/*
 * Reads and writes the select-expense screen's single optional text argument, stored under the
 * bundle key "dress_name" and read through getDressName. fromBundle copies the value into a map
 * only when the key is present, and toBundle writes it back only when it is stored. Builder starts
 * from an existing instance or from empty, so an unset name stays null at every step.
 */
package com.dalnorel.ui.main.items;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SelectExpenseFragmentArgs implements NavArgs {
  /**
   * Holds "dress_name" only once it has been read or set, and equals compares that presence first.
   */
  private final HashMap arguments = new HashMap();

  private SelectExpenseFragmentArgs() {
  }

  private SelectExpenseFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SelectExpenseFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SelectExpenseFragmentArgs __result = new SelectExpenseFragmentArgs();
    // Lets the bundle resolve app classes when it unparcels, before the string is read.
    bundle.setClassLoader(SelectExpenseFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("dress_name")) {
      String dressName;
      dressName = bundle.getString("dress_name");
      // A name that is present but null is rejected, so a stored name is never null.
      if (dressName == null) {
        throw new IllegalArgumentException("Argument \"dress_name\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("dress_name", dressName);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getDressName() {
    // Null when no name was given; SelectExpenseFragment checks for this before using the name in
    // its title.
    return (String) arguments.get("dress_name");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // For example, args read from an empty bundle give an empty bundle back, and a name of "Gown"
    // gives a bundle holding only that key.
    if (arguments.containsKey("dress_name")) {
      String dressName = (String) arguments.get("dress_name");
      __result.putString("dress_name", dressName);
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
    SelectExpenseFragmentArgs that = (SelectExpenseFragmentArgs) object;
    // An instance with a name never equals one without, and two instances without a name are
    // equal.
    if (arguments.containsKey("dress_name") != that.arguments.containsKey("dress_name")) {
      return false;
    }
    if (getDressName() != null ? !getDressName().equals(that.getDressName()) : that.getDressName() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With one field, the hash is 31 plus the name's hash, or just 31 when the name is unset.
    result = 31 * result + (getDressName() != null ? getDressName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SelectExpenseFragmentArgs{"
        + "dressName=" + getDressName()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(SelectExpenseFragmentArgs original) {
      // Copies the original's map, so changing the builder leaves the original as it was.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public SelectExpenseFragmentArgs build() {
      // The constructor copies the map again, so the built instance does not change with later
      // setter calls.
      SelectExpenseFragmentArgs result = new SelectExpenseFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setDressName(@NonNull String dressName) {
      // Null is refused at run time because a Java caller can still pass it despite the NonNull
      // mark.
      if (dressName == null) {
        throw new IllegalArgumentException("Argument \"dress_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dress_name", dressName);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDressName() {
      return (String) arguments.get("dress_name");
    }
  }
}
