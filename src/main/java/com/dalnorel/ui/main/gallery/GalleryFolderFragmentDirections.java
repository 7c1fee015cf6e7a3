/*
 * Builds the navigation action that leaves the folder screen for the full-screen image viewer,
 * carrying an optional int position and an optional boolean isCheckViewProfile. The factory
 * returns an action with no arguments. Callers chain setPosition and setIsCheckViewProfile, then
 * hand the action to NavController, which reads getActionId to find the destination and
 * getArguments to build the bundle.
 */
package com.dalnorel.ui.main.gallery;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalnorel.R;

import java.util.HashMap;

/**
 * Action out of the folder screen: the full-screen viewer.
 */
public class GalleryFolderFragmentDirections {
  /**
   * Only static members are used, so no instances are made.
   */
  private GalleryFolderFragmentDirections() {
  }

  @NonNull
  public static ActionGalleryFragmentFolderToViewGalleryImagesFragment actionGalleryFragmentFolderToViewGalleryImagesFragment() {
    return new ActionGalleryFragmentFolderToViewGalleryImagesFragment();
  }

  /**
   * Opens the viewer at a position; isCheckViewProfile defaults to false in the graph.
   */
  public static class ActionGalleryFragmentFolderToViewGalleryImagesFragment implements NavDirections {
    /**
     * Holds each argument boxed, keyed by its bundle name, and only after its setter has been
     * called.
     */
    private final HashMap arguments = new HashMap();

    private ActionGalleryFragmentFolderToViewGalleryImagesFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGalleryFragmentFolderToViewGalleryImagesFragment setPosition(int position) {
      // The int is boxed to Integer here and unboxed again by getArguments and getPosition.
      this.arguments.put("position", position);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGalleryFragmentFolderToViewGalleryImagesFragment setIsCheckViewProfile(boolean isCheckViewProfile) {
      this.arguments.put("isCheckViewProfile", isCheckViewProfile);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Unset arguments are left out; the graph supplies their default values.
      if (arguments.containsKey("position")) {
        // The stored Integer is unboxed back to an int before it goes into the bundle.
        int position = (Integer) arguments.get("position");
        __result.putInt("position", position);
      }
      if (arguments.containsKey("isCheckViewProfile")) {
        boolean isCheckViewProfile = (Boolean) arguments.get("isCheckViewProfile");
        __result.putBoolean("isCheckViewProfile", isCheckViewProfile);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The graph's id for this action; NavController uses it to find the viewer destination.
      return R.id.action_galleryFragmentFolder_to_viewGalleryImagesFragment;
    }

    @SuppressWarnings("unchecked")
    public int getPosition() {
      // Unboxes the stored value, so call it only after setPosition, since an unset key leaves
      // nothing to unbox.
      return (Integer) arguments.get("position");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsCheckViewProfile() {
      return (Boolean) arguments.get("isCheckViewProfile");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionGalleryFragmentFolderToViewGalleryImagesFragment that = (ActionGalleryFragmentFolderToViewGalleryImagesFragment) object;
      // Two actions are equal only if the same arguments were set, they hold the same values and
      // they carry the same action id.
      if (arguments.containsKey("position") != that.arguments.containsKey("position")) {
        return false;
      }
      if (getPosition() != that.getPosition()) {
        return false;
      }
      if (arguments.containsKey("isCheckViewProfile") != that.arguments.containsKey("isCheckViewProfile")) {
        return false;
      }
      if (getIsCheckViewProfile() != that.getIsCheckViewProfile()) {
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
      // Mixes in the position, then the flag as 1 or 0, then the action id. For example, position
      // 2 with the flag true gives 31*1+2 = 33, then 31*33+1 = 1024, and finally 31744 plus the
      // action id.
      result = 31 * result + getPosition();
      result = 31 * result + (getIsCheckViewProfile() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGalleryFragmentFolderToViewGalleryImagesFragment(actionId=" + getActionId() + "){"
          + "position=" + getPosition()
          + ", isCheckViewProfile=" + getIsCheckViewProfile()
          + "}";
    }
  }
}
