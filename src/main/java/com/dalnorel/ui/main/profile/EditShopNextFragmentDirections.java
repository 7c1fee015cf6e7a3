/*
 * Describes the navigation action from the shop's next-details screen to the location screen, with
 * optional latitude and longitude strings. The static factory returns an action with no arguments.
 * setLatitude and setLongitude each reject null and return the same object for chaining.
 * getArguments copies only the keys that were set into a fresh Bundle for NavController. Equality
 * and hash code combine both coordinates with the action id.
 */
package com.dalnorel.ui.main.profile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalnorel.R;

import java.util.HashMap;

@SuppressWarnings("unused")
public class EditShopNextFragmentDirections {
    /**
     * Private, so the class only holds the static factory.
     */
    private EditShopNextFragmentDirections() {
    }

    @NonNull
    public static ActionEditShopNextFragmentToEditShopLocationFragment actionEditShopNextFragmentToEditShopLocationFragment() {
        // Starts empty; a coordinate that is never set is left out of getArguments rather than
        // given a default.
        return new ActionEditShopNextFragmentToEditShopLocationFragment();
    }

    public static class ActionEditShopNextFragmentToEditShopLocationFragment implements NavDirections {
        /**
         * Keys are "latitude" and "longitude"; an absent key means that coordinate was never set.
         */
        private final HashMap arguments = new HashMap();

        private ActionEditShopNextFragmentToEditShopLocationFragment() {
        }

        @NonNull
        public ActionEditShopNextFragmentToEditShopLocationFragment setLatitude(@NonNull String latitude) {
            // Rejecting null here means a present key always maps to a non-null string.
            if (latitude == null) {
                throw new IllegalArgumentException("Argument \"latitude\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("latitude", latitude);
            return this;
        }

        @NonNull
        public ActionEditShopNextFragmentToEditShopLocationFragment setLongitude(@NonNull String longitude) {
            if (longitude == null) {
                throw new IllegalArgumentException("Argument \"longitude\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("longitude", longitude);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Presence checks keep unset coordinates out of the bundle entirely, so the receiver
            // sees a missing argument rather than a null string.
            if (arguments.containsKey("latitude")) {
                __result.putString("latitude", (String) arguments.get("latitude"));
            }
            if (arguments.containsKey("longitude")) {
                __result.putString("longitude", (String) arguments.get("longitude"));
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        public String getLatitude() {
            // Returns null when setLatitude was never called.
            return (String) arguments.get("latitude");
        }

        @SuppressWarnings("unchecked")
        public String getLongitude() {
            return (String) arguments.get("longitude");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionEditShopNextFragmentToEditShopLocationFragment that = (ActionEditShopNextFragmentToEditShopLocationFragment) object;
            // An action with a coordinate set never equals one without it.
            if (arguments.containsKey("latitude") != that.arguments.containsKey("latitude")) {
                return false;
            }
            if (getLatitude() != null ? !getLatitude().equals(that.getLatitude()) : that.getLatitude() != null) {
                return false;
            }
            if (arguments.containsKey("longitude") != that.arguments.containsKey("longitude")) {
                return false;
            }
            if (getLongitude() != null ? !getLongitude().equals(that.getLongitude()) : that.getLongitude() != null) {
                return false;
            }
            // Compared as well, although every instance of this class returns the same constant.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Example: with latitude hash a, longitude hash b and action id c, the result is 31 *
            // (31 * (31 + a) + b) + c in int arithmetic with wraparound; an unset coordinate
            // contributes 0.
            result = 31 * result + (getLatitude() != null ? getLatitude().hashCode() : 0);
            result = 31 * result + (getLongitude() != null ? getLongitude().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionEditShopNextFragmentToEditShopLocationFragment(actionId=" + getActionId() + "){"
                    + "latitude=" + getLatitude()
                    + ", longitude=" + getLongitude()
                    + "}";
        }

        @Override
        public int getActionId() {
            // This graph action id is what NavController navigates with; getArguments supplies its
            // arguments.
            return R.id.action_editShopNextFragment_to_editShopLocationFragment;
        }
    }
}
