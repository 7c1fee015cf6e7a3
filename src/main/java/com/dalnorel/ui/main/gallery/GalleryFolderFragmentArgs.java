/*
 * Reads the folder screen's two text arguments, folderId and folderName, out of a navigation
 * Bundle and writes them back. The values sit in one map keyed by the bundle key names, so
 * fromBundle, toBundle, the getters and Builder all share the "folderId" and "folderName" strings.
 * A key absent from the map stays absent in toBundle. Builder starts from a copy of an existing
 * instance's map or from an empty one, and build copies the map again into the new instance, so
 * later setter calls leave it unchanged.
 */
package com.dalnorel.ui.main.gallery;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of the folder screen; folderId "0" is the Favourites folder.
 */
public class GalleryFolderFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value, holding only keys that were in the bundle or set on the
   * builder; equals relies on this to tell an unset argument from a set one.
   */
  private final HashMap arguments = new HashMap();

  private GalleryFolderFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private GalleryFolderFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static GalleryFolderFragmentArgs fromBundle(@NonNull Bundle bundle) {
    GalleryFolderFragmentArgs __result = new GalleryFolderFragmentArgs();
    // Setting the class loader lets the bundle unparcel its values with this app's classes before
    // any get call.
    bundle.setClassLoader(GalleryFolderFragmentArgs.class.getClassLoader());
    // A key missing from the bundle stays missing; the graph's defaults are merged into the
    // bundle by NavController before it gets here.
    if (bundle.containsKey("folderId")) {
      String folderId;
      folderId = bundle.getString("folderId");
      // A key that is present with a null value is rejected rather than stored, so a stored value
      // is never null.
      if (folderId == null) {
        throw new IllegalArgumentException("Argument \"folderId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("folderId", folderId);
    }
    if (bundle.containsKey("folderName")) {
      String folderName;
      folderName = bundle.getString("folderName");
      if (folderName == null) {
        throw new IllegalArgumentException("Argument \"folderName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("folderName", folderName);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getFolderId() {
    // Returns null if folderId was neither in the bundle nor set on the builder.
    return (String) arguments.get("folderId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getFolderName() {
    return (String) arguments.get("folderName");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Only stored keys are written back, so fromBundle(toBundle()) gives an equal object.
    if (arguments.containsKey("folderId")) {
      String folderId = (String) arguments.get("folderId");
      __result.putString("folderId", folderId);
    }
    if (arguments.containsKey("folderName")) {
      String folderName = (String) arguments.get("folderName");
      __result.putString("folderName", folderName);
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
    GalleryFolderFragmentArgs that = (GalleryFolderFragmentArgs) object;
    // Presence is compared first, then the value, and two null values count as equal.
    if (arguments.containsKey("folderId") != that.arguments.containsKey("folderId")) {
      return false;
    }
    if (getFolderId() != null ? !getFolderId().equals(that.getFolderId()) : that.getFolderId() != null) {
      return false;
    }
    if (arguments.containsKey("folderName") != that.arguments.containsKey("folderName")) {
      return false;
    }
    if (getFolderName() != null ? !getFolderName().equals(that.getFolderName()) : that.getFolderName() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Combines the values with the usual multiplier of 31, and an unset argument adds 0. For
    // example, two instances with the same folderId and no folderName hash alike.
    result = 31 * result + (getFolderId() != null ? getFolderId().hashCode() : 0);
    result = 31 * result + (getFolderName() != null ? getFolderName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GalleryFolderFragmentArgs{"
        + "folderId=" + getFolderId()
        + ", folderName=" + getFolderName()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(GalleryFolderFragmentArgs original) {
      // Starts from the original's values, so a caller can change one argument and keep the other.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public GalleryFolderFragmentArgs build() {
      // The constructor copies this map, so the built args stay the same if the builder is reused.
      GalleryFolderFragmentArgs result = new GalleryFolderFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setFolderId(@NonNull String folderId) {
      // Checked at run time because the NonNull mark alone does not stop a Java caller from
      // passing null.
      if (folderId == null) {
        throw new IllegalArgumentException("Argument \"folderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("folderId", folderId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setFolderName(@NonNull String folderName) {
      if (folderName == null) {
        throw new IllegalArgumentException("Argument \"folderName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("folderName", folderName);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFolderId() {
      // Returns null until setFolderId is called, unless the original already held a folder id.
      return (String) arguments.get("folderId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFolderName() {
      return (String) arguments.get("folderName");
    }
  }
}
