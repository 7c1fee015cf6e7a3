/*
 * Builds the navigation request from the folder grid to the image-selection screen. The static
 * factory returns an action whose two string arguments are stored by chained setters in a private
 * map. getArguments copies whichever keys were set into a Bundle for the navigation library, and
 * getActionId names the action. equals, hashCode and toString all read the same map and action id,
 * so two actions with equal folder id and name compare equal.
 */
package com.dalnorel.ui.main.gallery.selectgallery;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalnorel.R;

import java.util.HashMap;

public class ViewGalleryFolderFragmentDirections {
  private ViewGalleryFolderFragmentDirections() {
  }

  @NonNull
  public static ActionViewGalleryFolderFragmentToGallerySelectImagesFragment2 actionViewGalleryFolderFragmentToGallerySelectImagesFragment2(
      ) {
    return new ActionViewGalleryFolderFragmentToGallerySelectImagesFragment2();
  }

  public static class ActionViewGalleryFolderFragmentToGallerySelectImagesFragment2 implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    private ActionViewGalleryFolderFragmentToGallerySelectImagesFragment2() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionViewGalleryFolderFragmentToGallerySelectImagesFragment2 setFolderId(
        @NonNull String folderId) {
      // Rejects null at runtime, since the @NonNull annotation by itself does not stop a caller
      // passing null.
      if (folderId == null) {
        throw new IllegalArgumentException("Argument \"folderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("folderId", folderId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionViewGalleryFolderFragmentToGallerySelectImagesFragment2 setFoderName(
        @NonNull String foderName) {
      if (foderName == null) {
        throw new IllegalArgumentException("Argument \"foderName\" is marked as non-null but was passed a null value.");
      }
      // The key is spelled the same here, in getArguments and in the getter, and the receiving
      // screen must read it under this exact name.
      this.arguments.put("foderName", foderName);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Keys never set are left out of the Bundle rather than written as null.
      if (arguments.containsKey("folderId")) {
        String folderId = (String) arguments.get("folderId");
        __outBundle.putString("folderId", folderId);
      }
      if (arguments.containsKey("foderName")) {
        String foderName = (String) arguments.get("foderName");
        __outBundle.putString("foderName", foderName);
      }
      return __outBundle;
    }

    @NonNull
    public String getFolderId() {
      return (String) arguments.get("folderId");
    }

    @NonNull
    public String getFoderName() {
      return (String) arguments.get("foderName");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionViewGalleryFolderFragmentToGallerySelectImagesFragment2 that = (ActionViewGalleryFolderFragmentToGallerySelectImagesFragment2) object;
      // Presence of a key is compared before its value, so an unset key never matches a key that
      // was set.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With neither argument set, the result is 31*(31*(31*1+0)+0)+actionId, which is 29791 plus
      // the action id.
      result = 31 * result + (getFolderId() != null ? getFolderId().hashCode() : 0);
      result = 31 * result + (getFoderName() != null ? getFoderName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionViewGalleryFolderFragmentToGallerySelectImagesFragment2(actionId=" + getActionId() + "){"
          + "folderId=" + getFolderId()
          + ", foderName=" + getFoderName()
          + "}";
    }

    @Override
    public int getActionId() {
      // Fixed for every instance, so in equals and hashCode it adds only a constant.
      return R.id.action_viewGalleryFolderFragment_to_gallerySelectImagesFragment2;
    }
  }
}
