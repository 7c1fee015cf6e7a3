/*
 * Builds the two navigation actions that leave the item view screen, one to a gallery image screen
 * and one to a cloth image screen. Each factory returns an empty action, and callers chain setters
 * that store values in a string-keyed map. The navigation library then reads getActionId and
 * getArguments to move to the screen and pass the values on, and getArguments writes only the keys
 * that were set. Equality, hashing and text output call getPosition and, for the gallery action,
 * getIsCheckViewProfile; both unbox stored values, so those values must be set first.
 */
package com.dalnorel.ui.main.items.view;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.dalnorel.R;

import java.util.HashMap;

@SuppressWarnings("ALL")
public class ViewItemFragmentDirections {
  /**
   * No instances; only the static factories are used.
   */
  private ViewItemFragmentDirections() {
  }

  @SuppressWarnings("unchecked")
  public static ActionViewItemFragmentToViewGalleryImagesFragment actionViewItemFragmentToViewGalleryImagesFragment() {
    return new ActionViewItemFragmentToViewGalleryImagesFragment();
  }

  @SuppressWarnings("unchecked")
  public static ActionViewItemFragmentToViewClothImagesFragment actionViewItemFragmentToViewClothImagesFragment() {
    return new ActionViewItemFragmentToViewClothImagesFragment();
  }

  /**
   * Carries position, folderId and isCheckViewProfile to the gallery screen along with its action
   * id.
   */
  public static class ActionViewItemFragmentToViewGalleryImagesFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionViewItemFragmentToViewGalleryImagesFragment() {
    }

    @SuppressWarnings("unchecked")
    public ActionViewItemFragmentToViewGalleryImagesFragment setPosition(int position) {
        // The int is boxed to an Integer in the map and unboxed again by getArguments and
        // getPosition.
        this.arguments.put("position", position);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionViewItemFragmentToViewGalleryImagesFragment setFolderId(String folderId) {
      // Null is refused here, so a present folderId is always a real string.
      if (folderId == null) {
        throw new IllegalArgumentException("Argument \"folderId\" is marked as non-null but was passed a null value.");
      }
        this.arguments.put("folderId", folderId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionViewItemFragmentToViewGalleryImagesFragment setIsCheckViewProfile(boolean isCheckViewProfile) {
        this.arguments.put("isCheckViewProfile", isCheckViewProfile);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Each key is copied with the Bundle method that matches its stored box: Integer to putInt,
      // String to putString and Boolean to putBoolean.
      if (arguments.containsKey("position")) {
        int position = (Integer) arguments.get("position");
        __result.putInt("position", position);
      }
      if (arguments.containsKey("folderId")) {
        String folderId = (String) arguments.get("folderId");
        __result.putString("folderId", folderId);
      }
      if (arguments.containsKey("isCheckViewProfile")) {
        boolean isCheckViewProfile = (Boolean) arguments.get("isCheckViewProfile");
        __result.putBoolean("isCheckViewProfile", isCheckViewProfile);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public int getPosition() {
      // Unboxes the stored Integer, so calling this before setPosition throws
      // NullPointerException.
      return (Integer) arguments.get("position");
    }

    @SuppressWarnings("unchecked")
    public String getFolderId() {
      return (String) arguments.get("folderId");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsCheckViewProfile() {
      // Same unboxing rule: requires setIsCheckViewProfile first.
      return (Boolean) arguments.get("isCheckViewProfile");
    }

    @Override
    public int getActionId() {
      // Resource id of the action the navigation controller follows; equals and hashCode include
      // it.
      return R.id.action_viewItemFragment_to_viewGalleryImagesFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionViewItemFragmentToViewGalleryImagesFragment that = (ActionViewItemFragmentToViewGalleryImagesFragment) object;
      // Each key's presence is compared before its value, and the action id is compared last.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: position 2, no folderId and a false flag give 1, 33, 1023, 31713, then 983103
      // plus the action id.
      result = 31 * result + getPosition();
      result = 31 * result + (getFolderId() != null ? getFolderId().hashCode() : 0);
      result = 31 * result + (getIsCheckViewProfile() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionViewItemFragmentToViewGalleryImagesFragment(actionId=" + getActionId() + "){"
          + "position=" + getPosition()
          + ", folderId=" + getFolderId()
          + ", isCheckViewProfile=" + getIsCheckViewProfile()
          + "}";
    }
  }

  /**
   * Same pattern for the cloth image screen, carrying only position.
   */
  public static class ActionViewItemFragmentToViewClothImagesFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionViewItemFragmentToViewClothImagesFragment() {
    }

    @SuppressWarnings("unchecked")
    public ActionViewItemFragmentToViewClothImagesFragment setPosition(int position) {
        this.arguments.put("position", position);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // An unset position is left out of the Bundle entirely.
      if (arguments.containsKey("position")) {
        int position = (Integer) arguments.get("position");
        __result.putInt("position", position);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public int getPosition() {
      return (Integer) arguments.get("position");
    }

    @Override
    public int getActionId() {
      return R.id.action_viewItemFragment_to_viewClothImagesFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionViewItemFragmentToViewClothImagesFragment that = (ActionViewItemFragmentToViewClothImagesFragment) object;
      if (arguments.containsKey("position") != that.arguments.containsKey("position")) {
        return false;
      }
      if (getPosition() != that.getPosition()) {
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
      // With position 3 the result goes from 1 to 34, then 34 * 31 + action id, that is 1054 plus
      // the id.
      result = 31 * result + getPosition();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Text output calls getPosition, so it too needs position set.
      return "ActionViewItemFragmentToViewClothImagesFragment(actionId=" + getActionId() + "){"
          + "position=" + getPosition()
          + "}";
    }
  }
}
