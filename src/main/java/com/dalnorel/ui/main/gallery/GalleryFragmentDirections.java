/*
 * Builds the navigation action from the gallery screen to the folder screen, carrying folderId and
 * folderName as string arguments. The static factory returns an action with no arguments. The
 * setters store each value in a map and return the same object for chaining. getArguments copies
 * whichever keys were set into a new Bundle. equals, hashCode and toString cover both arguments
 * and the action id.
 */
package com.dalnorel.ui.main.gallery;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalnorel.R;

import java.util.HashMap;

public class GalleryFragmentDirections {
  private GalleryFragmentDirections() {
  }

  public static ActionGalleryFragmentToGalleryFragmentFolder actionGalleryFragmentToGalleryFragmentFolder(
      ) {
    return new ActionGalleryFragmentToGalleryFragmentFolder();
  }

  public static class ActionGalleryFragmentToGalleryFragmentFolder implements NavDirections {
    /**
     * A raw map keyed by argument name. A key is present only after its setter ran, and its value
     * is never null because the setters reject null.
     */
    private final HashMap arguments = new HashMap();

    private ActionGalleryFragmentToGalleryFragmentFolder() {
    }

    public ActionGalleryFragmentToGalleryFragmentFolder setFolderId(@NonNull String folderId) {
      // Checks for null at runtime as well as through the annotation.
      if (folderId == null) {
        throw new IllegalArgumentException("Argument \"folderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("folderId", folderId);
      return this;
    }

    public ActionGalleryFragmentToGalleryFragmentFolder setFolderName(@NonNull String folderName) {
      if (folderName == null) {
        throw new IllegalArgumentException("Argument \"folderName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("folderName", folderName);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Keys that were never set are left out of the Bundle rather than stored as null.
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
    public int getActionId() {
      // The same action id whatever the arguments are.
      return R.id.action_galleryFragment_to_galleryFragmentFolder;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFolderId() {
      // Returns null when setFolderId was never called.
      return (String) arguments.get("folderId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFolderName() {
      return (String) arguments.get("folderName");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGalleryFragmentToGalleryFragmentFolder that = (ActionGalleryFragmentToGalleryFragmentFolder) object;
      // Presence is compared before the value, so an action with the key set never equals one
      // without it.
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
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: with neither argument set, result goes 1, 31, 961, then 29791 plus the action id.
      result = 31 * result + (getFolderId() != null ? getFolderId().hashCode() : 0);
      result = 31 * result + (getFolderName() != null ? getFolderName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGalleryFragmentToGalleryFragmentFolder(actionId=" + getActionId() + "){"
          + "folderId=" + getFolderId()
          + ", folderName=" + getFolderName()
          + "}";
    }
  }
}
