/*
 * Describes the one navigation action from the account screen to the plans screen, identified by
 * an R.id resource and carrying an optional fromOrderList flag. Callers get it from
 * actionMyAccountFragmentToPlansFragment and may chain setFromOrderList. The navigation controller
 * then reads getActionId and getArguments.
 */
package com.dalnorel.ui.main.myaccount;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalnorel.R;

import java.util.HashMap;

public class MyAccountFragmentDirections {
    private MyAccountFragmentDirections() {
    }

    @NonNull
    public static ActionMyAccountFragmentToPlansFragment actionMyAccountFragmentToPlansFragment() {
        return new ActionMyAccountFragmentToPlansFragment();
    }

    public static class ActionMyAccountFragmentToPlansFragment implements NavDirections {
        /**
         * Only flags that were set appear as keys; the map starts empty.
         */
        private final HashMap arguments = new HashMap();

        private ActionMyAccountFragmentToPlansFragment() {
        }

        @NonNull
        public ActionMyAccountFragmentToPlansFragment setFromOrderList(boolean fromOrderList) {
            this.arguments.put("fromOrderList", fromOrderList);
            return this;
        }

        @Override
        @SuppressWarnings("unused")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // An unset flag is omitted, so no fromOrderList entry is sent.
            if (arguments.containsKey("fromOrderList")) {
                boolean fromOrderList;
                fromOrderList = (boolean) arguments.get("fromOrderList");
                __result.putBoolean("fromOrderList", fromOrderList);
            }
            return __result;
        }

        @Override
        @SuppressWarnings("unused")
        public int getActionId() {
            return R.id.action_myAccountFragment_to_plansFragment;
        }

        @SuppressWarnings("unused")
        public boolean getFromOrderList() {
            // Throws NullPointerException when fromOrderList was never set; equals and hashCode
            // call this only when it is set.
            return (boolean) arguments.get("fromOrderList");
        }

        @Override
        @SuppressWarnings("unused")
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionMyAccountFragmentToPlansFragment that = (ActionMyAccountFragmentToPlansFragment) object;
            if (arguments.containsKey("fromOrderList") != that.arguments.containsKey("fromOrderList")) {
                return false;
            }
            if (arguments.containsKey("fromOrderList") && getFromOrderList() != that.getFromOrderList()) {
                return false;
            }
            // Two actions are equal only when flag presence, flag value and action id all match.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        @SuppressWarnings("unused")
        public int hashCode() {
            int result = 1;
            // Each step multiplies by 31 and adds the next part: with the flag true the first step
            // gives 32, and the result is then 32 * 31 plus the action id.
            result = 31 * result + (arguments.containsKey("fromOrderList") && getFromOrderList() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        @SuppressWarnings("unused")
        public String toString() {
            // An unset flag prints as null.
            return "ActionMyAccountFragmentToPlansFragment(actionId=" + getActionId() + "){" +
                    "fromOrderList=" + arguments.get("fromOrderList") +
                    "}";
        }
    }
}
