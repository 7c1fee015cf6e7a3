/*
 * Describes the navigation action from the profile dialog to the gallery images screen as
 * NavDirections. The static factory returns an action with no arguments. Chained setters store
 * position, folderId and isCheckViewProfile in a map, and getArguments copies only the keys that
 * were set into a Bundle. getActionId names the action resource. equals, hashCode and toString
 * cover both the arguments and the action id.
 */
package com.dalnorel.utils.dialog.blur;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalnorel.R;

import java.util.HashMap;

public class ViewProfileDialogDirections {
  private ViewProfileDialogDirections() {
  }

  public static ActionViewProfileDialogToViewGalleryImagesFragment actionViewProfileDialogToViewGalleryImagesFragment(
      ) {
    return new ActionViewProfileDialogToViewGalleryImagesFragment();
  }

  public static class ActionViewProfileDialogToViewGalleryImagesFragment implements NavDirections {
    /**
     * Raw map keyed by argument name; a missing key means the argument was never set, which
     * getArguments and equals treat differently from a set value.
     */
    private final HashMap arguments = new HashMap();

    private ActionViewProfileDialogToViewGalleryImagesFragment() {
    }

    public ActionViewProfileDialogToViewGalleryImagesFragment setPosition(int position) {
      this.arguments.put("position", position);
      return this;
    }

    public ActionViewProfileDialogToViewGalleryImagesFragment setFolderId(@NonNull String folderId) {
      // The annotation does not block null at runtime, so this check throws rather than storing a
      // null folderId.
      if (folderId == null) {
        throw new IllegalArgumentException("Argument \"folderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("folderId", folderId);
      return this;
    }

    public ActionViewProfileDialogToViewGalleryImagesFragment setIsCheckViewProfile(
        boolean isCheckViewProfile) {
      this.arguments.put("isCheckViewProfile", isCheckViewProfile);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("position")) {
        // Only runs when the key exists, so the unboxing cast never sees null here and an unset
        // position leaves the Bundle without that key.
        int position = (int) arguments.get("position");
        __result.putInt("position", position);
      }
      if (arguments.containsKey("folderId")) {
        String folderId = (String) arguments.get("folderId");
        __result.putString("folderId", folderId);
      }
      if (arguments.containsKey("isCheckViewProfile")) {
        boolean isCheckViewProfile = (boolean) arguments.get("isCheckViewProfile");
        __result.putBoolean("isCheckViewProfile", isCheckViewProfile);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_viewProfileDialog_to_viewGalleryImagesFragment;
    }

    @SuppressWarnings("unchecked")
    public int getPosition() {
      // Requires position to have been set: the map returns null for a missing key, and unboxing
      // it to int throws NullPointerException.
      return (int) arguments.get("position");
    }

    @SuppressWarnings("unchecked")
    public String getFolderId() {
      return (String) arguments.get("folderId");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsCheckViewProfile() {
      // Like getPosition, this throws if isCheckViewProfile was never set.
      return (boolean) arguments.get("isCheckViewProfile");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionViewProfileDialogToViewGalleryImagesFragment that = (ActionViewProfileDialogToViewGalleryImagesFragment) object;
      if (arguments.containsKey("position") != that.arguments.containsKey("position")) {
        return false;
      }
      if (arguments.containsKey("position") && getPosition() != that.getPosition()) {
        return false;
      }
      if (arguments.containsKey("folderId") != that.arguments.containsKey("folderId")) {
        return false;
      }
      // Compares folderId by value, counting two nulls as equal; whether each side has the key was
      // checked just above.
      if (getFolderId() != null ? !getFolderId().equals(that.getFolderId()) : that.getFolderId() != null) {
        return false;
      }
      if (arguments.containsKey("isCheckViewProfile") != that.arguments.containsKey("isCheckViewProfile")) {
        return false;
      }
      // Requires isCheckViewProfile to be set on both actions, since the value is unboxed without
      // a presence check.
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
      // Reads the getters, so it requires isCheckViewProfile to be set.
      result = 31 * result + (arguments.containsKey("position") ? getPosition() : 0);
      result = 31 * result + (getFolderId() != null ? getFolderId().hashCode() : 0);
      result = 31 * result + (getIsCheckViewProfile() ? 1 : 0);
      // Each step multiplies by 31; with only isCheckViewProfile=true set, result goes 1 → 31 →
      // 961 → 29792, and then 923552 plus the action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // position is read straight from the map, so an unset position prints as null, while
      // isCheckViewProfile still has to be set.
      return "ActionViewProfileDialogToViewGalleryImagesFragment(actionId=" + getActionId() + "){"
          + "position=" + arguments.get("position")
          + ", folderId=" + getFolderId()
          + ", isCheckViewProfile=" + getIsCheckViewProfile()
          + "}";
    }
  }
}
