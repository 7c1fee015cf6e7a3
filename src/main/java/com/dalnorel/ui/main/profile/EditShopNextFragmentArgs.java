/*
 * Carries the one required Shop argument into the next shop-editing screen, held in a map under
 * the key "shop". fromBundle reads it from a navigation Bundle, and toBundle writes it back with
 * putParcelable or putSerializable depending on which interface Shop implements. Builder makes an
 * instance from a Shop or copies an existing one. Every path that sets the value rejects null, so
 * a built or parsed instance holds a non-null shop. Equality and hash code depend only on that
 * shop.
 */
package com.dalnorel.ui.main.profile;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.dalnorel.model.models.Shop;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unused")
public class EditShopNextFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; "shop" is the only key used, and values are cast back to
     * Shop on read.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used only by fromBundle, which fills the map itself.
     */
    private EditShopNextFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private EditShopNextFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static EditShopNextFragmentArgs fromBundle(@NonNull Bundle bundle) {
        EditShopNextFragmentArgs __result = new EditShopNextFragmentArgs();
        // Makes unmarshalling a Shop from the bundle use this app's class loader.
        bundle.setClassLoader(EditShopNextFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("shop")) {
            // Both checks look at the static type of Shop, so this branch does not vary per call:
            // if Shop implements neither interface, every call throws
            // UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(Shop.class) || Serializable.class.isAssignableFrom(Shop.class)) {
                // A key that is present but holds null reaches the null check below and is
                // rejected.
                Shop shop = (Shop) bundle.get("shop");
                if (shop == null) {
                    throw new IllegalArgumentException("Argument \"shop\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("shop", shop);
            } else {
                throw new UnsupportedOperationException(Shop.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // No default exists, so a bundle without "shop" is rejected outright.
            throw new IllegalArgumentException("Required argument \"shop\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public Shop getShop() {
        return (Shop) arguments.get("shop");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("shop")) {
            Shop shop = (Shop) arguments.get("shop");
            // A null value would be written with putParcelable whatever Shop's type is.
            if (Parcelable.class.isAssignableFrom(Shop.class) || shop == null) {
                __result.putParcelable("shop", (Parcelable) Parcelable.class.cast(shop));
            } else if (Serializable.class.isAssignableFrom(Shop.class)) {
                __result.putSerializable("shop", (Serializable) Serializable.class.cast(shop));
            } else {
                throw new UnsupportedOperationException(Shop.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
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
        EditShopNextFragmentArgs that = (EditShopNextFragmentArgs) object;
        if (arguments.containsKey("shop") != that.arguments.containsKey("shop")) {
            return false;
        }
        if (getShop() != null ? !getShop().equals(that.getShop()) : that.getShop() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: for a shop whose hash is h, result is 31 * 1 + h = 31 + h; a null shop gives
        // 31.
        int result = 1;
        result = 31 * result + (getShop() != null ? getShop().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "EditShopNextFragmentArgs{"
                + "shop=" + getShop()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * The shop is mandatory, so there is no no-argument builder.
         */
        public Builder(Shop shop) {
            if (shop == null) {
                throw new IllegalArgumentException("Argument \"shop\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("shop", shop);
        }

        /**
         * Copies the entries, so setShop on this builder leaves original unchanged.
         */
        public Builder(@NonNull EditShopNextFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public EditShopNextFragmentArgs build() {
            EditShopNextFragmentArgs result = new EditShopNextFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setShop(@NonNull Shop shop) {
            if (shop == null) {
                throw new IllegalArgumentException("Argument \"shop\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("shop", shop);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Shop getShop() {
            return (Shop) arguments.get("shop");
        }
    }
}
