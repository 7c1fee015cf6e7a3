/*
 * Carries the folder screen's two navigation arguments, folderId and foderName, as String entries
 * of one map keyed by their bundle names. fromBundle and toBundle convert between that map and a
 * Bundle, copying only keys that are present. The Builder fills its own map the same way before
 * build hands it to a new instance. A key that was never set reads back as null, even though the
 * getters are marked non-null. equals, hashCode and toString are all derived from the two values.
 */
package com.dalnorel.ui.main.gallery.selectgallery;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class GallerySelectImagesFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to String value; only "folderId" and "foderName" are ever put into
   * it.
   */
  private final HashMap arguments = new HashMap();

  private GallerySelectImagesFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private GallerySelectImagesFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so later changes to the builder's map do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static GallerySelectImagesFragmentArgs fromBundle(@NonNull Bundle bundle) {
    GallerySelectImagesFragmentArgs __result = new GallerySelectImagesFragmentArgs();
    // The class loader is set before any read so the bundle unparcels with the app's own loader.
    bundle.setClassLoader(GallerySelectImagesFragmentArgs.class.getClassLoader());
    // A missing key is skipped, but a key that is present and holds null throws
    // IllegalArgumentException.
    if (bundle.containsKey("folderId")) {
      String folderId;
      folderId = bundle.getString("folderId");
      if (folderId == null) {
        throw new IllegalArgumentException("Argument \"folderId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("folderId", folderId);
    }
    if (bundle.containsKey("foderName")) {
      String foderName;
      foderName = bundle.getString("foderName");
      if (foderName == null) {
        throw new IllegalArgumentException("Argument \"foderName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("foderName", foderName);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getFolderId() {
    // Returns null when the key was absent from the bundle or never set on the builder.
    return (String) arguments.get("folderId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getFoderName() {
    return (String) arguments.get("foderName");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("folderId")) {
      String folderId = (String) arguments.get("folderId");
      __result.putString("folderId", folderId);
    }
    if (arguments.containsKey("foderName")) {
      String foderName = (String) arguments.get("foderName");
      __result.putString("foderName", foderName);
    }
    return __result;
  }

  @Override
  @SuppressLint("RestrictedApi")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    GallerySelectImagesFragmentArgs that = (GallerySelectImagesFragmentArgs) object;
    // For each of the two keys in turn, presence is compared first, then the values with a
    // null-safe equals.
    if (arguments.containsKey("folderId") != that.arguments.containsKey("folderId")) {
      return false;
    }
    if (getFolderId() != null ? !getFolderId().equals(that.getFolderId()) : that.getFolderId() != null) {
      return false;
    }
    if (arguments.containsKey("foderName") != that.arguments.containsKey("foderName")) {
      return false;
    }
    if (getFoderName() != null ? !getFoderName().equals(that.getFoderName()) : that.getFoderName() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines both values with a multiplier of 31. With both values null the result is 31 * (31 *
    // 1 + 0) + 0 = 961.
    int result = 1;
    result = 31 * result + (getFolderId() != null ? getFolderId().hashCode() : 0);
    result = 31 * result + (getFoderName() != null ? getFoderName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GallerySelectImagesFragmentArgs{"
        + "folderId=" + getFolderId()
        + ", foderName=" + getFoderName()
        + "}";
  }

  /**
   * Builds an instance either from scratch or starting from a copy of another instance's entries.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(GallerySelectImagesFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public GallerySelectImagesFragmentArgs build() {
      GallerySelectImagesFragmentArgs result = new GallerySelectImagesFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setFolderId(@NonNull String folderId) {
      // Rejects null at runtime too, since the annotation alone does not stop Java callers from
      // passing null.
      if (folderId == null) {
        throw new IllegalArgumentException("Argument \"folderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("folderId", folderId);
      return this;
    }

    @NonNull
    public Builder setFoderName(@NonNull String foderName) {
      if (foderName == null) {
        throw new IllegalArgumentException("Argument \"foderName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("foderName", foderName);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFolderId() {
      return (String) arguments.get("folderId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFoderName() {
      return (String) arguments.get("foderName");
    }
  }
}
