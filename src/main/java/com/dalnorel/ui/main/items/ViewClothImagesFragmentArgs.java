/*
 * Moves ViewClothImagesFragment's single optional argument, position, between a Bundle and a typed
 * object. fromBundle copies the key only when it is present, and getPosition reads 0 when it is
 * missing. toBundle writes the key only if the map has it, so an absent position stays absent in
 * both directions. Builder fills the same map for callers that build the arguments in code.
 */
package com.dalnorel.ui.main.items;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ViewClothImagesFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; holding a key means the value was supplied.
   */
  private final HashMap arguments = new HashMap();

  private ViewClothImagesFragmentArgs() {
  }

  private ViewClothImagesFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ViewClothImagesFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ViewClothImagesFragmentArgs __result = new ViewClothImagesFragmentArgs();
    // The class loader is set before any read so the bundle unparcels with this app's classes.
    bundle.setClassLoader(ViewClothImagesFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("position")) {
      int position;
      position = bundle.getInt("position");
      __result.arguments.put("position", position);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getPosition() {
    // A bundle holding position 3 gives 3; a bundle without the key gives 0.
    return arguments.containsKey("position") ? (int) arguments.get("position") : 0;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("position")) {
      int position = (int) arguments.get("position");
      __result.putInt("position", position);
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
    ViewClothImagesFragmentArgs that = (ViewClothImagesFragmentArgs) object;
    // Two instances are equal only when both hold position or both lack it, and then only when the
    // values match.
    if (arguments.containsKey("position") != that.arguments.containsKey("position")) {
      return false;
    }
    if (getPosition() != that.getPosition()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // An absent position hashes the same as an explicit 0, while equals still tells them apart.
    result = 31 * result + getPosition();
    return result;
  }

  @Override
  public String toString() {
    return "ViewClothImagesFragmentArgs{"
        + "position=" + getPosition()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(ViewClothImagesFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public ViewClothImagesFragmentArgs build() {
      ViewClothImagesFragmentArgs result = new ViewClothImagesFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setPosition(int position) {
      this.arguments.put("position", position);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getPosition() {
      // Returns the value given to setPosition or copied from the original instance.
      return (int) arguments.get("position");
    }
  }
}
