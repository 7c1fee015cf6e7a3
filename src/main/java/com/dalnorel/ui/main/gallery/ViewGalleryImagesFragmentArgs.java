/*
 * Typed access to the image viewer's navigation arguments: an int position, a String folderId that
 * may not be null, and a boolean isCheckViewProfile, all kept in one untyped map keyed by argument
 * name. fromBundle copies only the keys present in the Bundle and toBundle writes back only the
 * keys present in the map, so an absent argument stays absent after a round trip. The getters on
 * the arguments object fall back to 0 or false when a key is missing, but the Builder's primitive
 * getters unbox directly. equals compares both whether each key is present and its value, and
 * hashCode combines the three getter values.
 */
package com.dalnorel.ui.main.gallery;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ViewGalleryImagesFragmentArgs implements NavArgs {
  /**
   * Holds boxed Integer, String and Boolean values; whether a key is present is itself meaningful
   * to equals and toBundle.
   */
  private final HashMap arguments = new HashMap();

  private ViewGalleryImagesFragmentArgs() {
  }

  /**
   * Copies the entries, so later calls on the Builder that supplied the map do not change the
   * built arguments.
   */
  private ViewGalleryImagesFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ViewGalleryImagesFragmentArgs fromBundle(Bundle bundle) {
    ViewGalleryImagesFragmentArgs __result = new ViewGalleryImagesFragmentArgs();
    // Lets values read back from a parcelled Bundle resolve against this app's classes.
    bundle.setClassLoader(ViewGalleryImagesFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("position")) {
      int position;
      position = bundle.getInt("position");
      __result.arguments.put("position", position);
    }
    if (bundle.containsKey("folderId")) {
      String folderId;
      folderId = bundle.getString("folderId");
      // Bundle.getString gives null when the key holds null or a non-String value; either case is
      // rejected with IllegalArgumentException.
      if (folderId == null) {
        throw new IllegalArgumentException("Argument \"folderId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("folderId", folderId);
    }
    if (bundle.containsKey("isCheckViewProfile")) {
      boolean isCheckViewProfile;
      isCheckViewProfile = bundle.getBoolean("isCheckViewProfile");
      __result.arguments.put("isCheckViewProfile", isCheckViewProfile);
    }
    return __result;
  }

  /**
   * Unboxes the stored Integer, returning 0 when the key is absent. getIsCheckViewProfile likewise
   * returns false when its key is absent.
   */
  @SuppressWarnings("unchecked")
  public int getPosition() {
    return arguments.containsKey("position") ? (int) arguments.get("position") : 0;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getFolderId() {
    // Returns null when folderId was never set; equals and hashCode below allow for that null.
    return (String) arguments.get("folderId");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsCheckViewProfile() {
    return arguments.containsKey("isCheckViewProfile") && (boolean) arguments.get("isCheckViewProfile");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("position")) {
      int position;
      position = (int) arguments.get("position");
      __result.putInt("position", position);
    }
    if (arguments.containsKey("folderId")) {
      String folderId;
      folderId = (String) arguments.get("folderId");
      __result.putString("folderId", folderId);
    }
    if (arguments.containsKey("isCheckViewProfile")) {
      boolean isCheckViewProfile;
      isCheckViewProfile = (boolean) arguments.get("isCheckViewProfile");
      __result.putBoolean("isCheckViewProfile", isCheckViewProfile);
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
    ViewGalleryImagesFragmentArgs that = (ViewGalleryImagesFragmentArgs) object;
    // Presence is checked before value, so arguments with position explicitly set to 0 differ from
    // arguments with no position, even though both getters return 0.
    if (arguments.containsKey("position") != that.arguments.containsKey("position")) {
      return false;
    }
    if (getPosition() != that.getPosition()) {
      return false;
    }
    if (arguments.containsKey("folderId") != that.arguments.containsKey("folderId")) {
      return false;
    }
    if (getFolderId() != null ? !getFolderId().equals(that.getFolderId()) : that.getFolderId() != null) {
      return false;
    }
    if (arguments.containsKey("isCheckViewProfile") != that.arguments.containsKey("isCheckViewProfile")) {
      return false;
    }
    if (getIsCheckViewProfile() != that.getIsCheckViewProfile()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: position 2, no folderId and the flag true give ((31 + 2) * 31 + 0) * 31 + 1 =
    // 31714.
    result = 31 * result + getPosition();
    result = 31 * result + (getFolderId() != null ? getFolderId().hashCode() : 0);
    result = 31 * result + (getIsCheckViewProfile() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ViewGalleryImagesFragmentArgs{"
        + "position=" + getPosition()
        + ", folderId=" + getFolderId()
        + ", isCheckViewProfile=" + getIsCheckViewProfile()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(ViewGalleryImagesFragmentArgs original) {
      // Starts from a copy of existing arguments, so individual values can be changed without
      // affecting the original.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public ViewGalleryImagesFragmentArgs build() {
      ViewGalleryImagesFragmentArgs result = new ViewGalleryImagesFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setPosition(int position) {
      this.arguments.put("position", position);
      return this;
    }

    @NonNull
    public Builder setFolderId(@NonNull String folderId) {
      if (folderId == null) {
        throw new IllegalArgumentException("Argument \"folderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("folderId", folderId);
      return this;
    }

    @NonNull
    public Builder setIsCheckViewProfile(boolean isCheckViewProfile) {
      this.arguments.put("isCheckViewProfile", isCheckViewProfile);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getPosition() {
      // Unlike the outer getter there is no default; calling this before setPosition unboxes null
      // and throws NullPointerException.
      return (int) arguments.get("position");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFolderId() {
      return (String) arguments.get("folderId");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsCheckViewProfile() {
      // Throws NullPointerException if setIsCheckViewProfile was never called.
      return (boolean) arguments.get("isCheckViewProfile");
    }
  }
}
