/*
 * Holds the screen's navigation arguments, a single boolean "restart", in a map. fromBundle reads
 * the flag from a Bundle and toBundle writes it back. fromBundle always stores a value, so
 * getRestart on its result never meets a missing key. The Builder can copy an existing instance or
 * start empty, and equals and hashCode compare both whether the key is present and its value.
 */
package com.dalnorel.ui.main.myaccount;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MyAccountFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to boxed value; whether a key is present, not only its value,
     * matters to toBundle, equals and hashCode.
     */
    private final HashMap arguments = new HashMap();

    private MyAccountFragmentArgs() {
    }

    private MyAccountFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unused")
    public static MyAccountFragmentArgs fromBundle(@NonNull Bundle bundle) {
        MyAccountFragmentArgs __result = new MyAccountFragmentArgs();
        // The class loader is set before reading so that values stored as Parcelables can be
        // unmarshalled.
        bundle.setClassLoader(MyAccountFragmentArgs.class.getClassLoader());
        // When the key is absent the graph's default, false, is stored.
        if (bundle.containsKey("restart")) {
            boolean restart;
            restart = bundle.getBoolean("restart");
            __result.arguments.put("restart", restart);
        } else {
            __result.arguments.put("restart", false);
        }
        return __result;
    }

    @SuppressWarnings("unused")
    public boolean getRestart() {
        // Unboxes the stored Boolean. A missing key, possible only from a Builder whose setRestart
        // was never called, throws NullPointerException.
        return (boolean) arguments.get("restart");
    }

    @SuppressWarnings("unused")
    @NonNull
    public Bundle toBundle() {
        Bundle __bundle = new Bundle();
        // A key absent from the map is left out of the Bundle rather than written as false.
        if (arguments.containsKey("restart")) {
            boolean restart = (boolean) arguments.get("restart");
            __bundle.putBoolean("restart", restart);
        }
        return __bundle;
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
        MyAccountFragmentArgs that = (MyAccountFragmentArgs) object;
        if (arguments.containsKey("restart") != that.arguments.containsKey("restart")) {
            return false;
        }
        if (arguments.containsKey("restart") && getRestart() != that.getRestart()) {
            return false;
        }
        return true;
    }

    @Override
    @SuppressWarnings("unused")
    public int hashCode() {
        int result = 1;
        // true gives 31 * 1 + 1 = 32; false or absent gives 31.
        result = 31 * result + (arguments.containsKey("restart") && getRestart() ? 1 : 0);
        return result;
    }

    @Override
    @SuppressWarnings("unused")
    public String toString() {
        return "MyAccountFragmentArgs{" +
                "restart=" + arguments.get("restart") +
                "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unused")
        public Builder(MyAccountFragmentArgs original) {
            // Copies the map, so later setRestart calls do not change the original.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unused")
        public Builder() {
        }

        @NonNull
        @SuppressWarnings("unused")
        public MyAccountFragmentArgs build() {
            // The constructor copies the map too, so further builder changes do not reach the
            // built instance.
            MyAccountFragmentArgs result = new MyAccountFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unused")
        @NonNull
        public Builder setRestart(boolean restart) {
            this.arguments.put("restart", restart);
            return this;
        }

        @SuppressWarnings("unused")
        public boolean getRestart() {
            return (boolean) arguments.get("restart");
        }
    }
}
