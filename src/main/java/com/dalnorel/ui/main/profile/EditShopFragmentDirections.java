/*
 * Builds the navigation request from the shop-edit screen to its next step, carrying one required
 * Shop argument. The shop is checked for null at construction and in setShop, then stored in a
 * map. getArguments writes it into a Bundle as a Parcelable or as a Serializable, depending on
 * which interface Shop implements. Equality and hashing combine the shop with the action id.
 */
package com.dalnorel.ui.main.profile;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalnorel.R;
import com.dalnorel.model.models.Shop;

import java.io.Serializable;
import java.util.HashMap;

public class EditShopFragmentDirections {
  private EditShopFragmentDirections() {
  }

  @NonNull
  public static ActionEditShopFragmentToEditShopNextFragment actionEditShopFragmentToEditShopNextFragment(
      @NonNull Shop shop) {
    // Throws IllegalArgumentException on a null shop rather than building an action without one.
    return new ActionEditShopFragmentToEditShopNextFragment(shop);
  }

  public static class ActionEditShopFragmentToEditShopNextFragment implements NavDirections {
    /**
     * Holds the "shop" key from construction on, since the only constructor puts it.
     */
    private final HashMap arguments = new HashMap();

    private ActionEditShopFragmentToEditShopNextFragment(@NonNull Shop shop) {
      if (shop == null) {
        throw new IllegalArgumentException("Argument \"shop\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("shop", shop);
    }

    @NonNull
    public ActionEditShopFragmentToEditShopNextFragment setShop(@NonNull Shop shop) {
      if (shop == null) {
        throw new IllegalArgumentException("Argument \"shop\" is marked as non-null but was passed a null value.");
      }
      // Replaces the shop given at construction; the action is mutable and returns itself for
      // chaining.
      this.arguments.put("shop", shop);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("shop")) {
        Shop shop = (Shop) arguments.get("shop");
        // The test is made on the Shop class, not on the instance, and Parcelable wins when Shop
        // implements both interfaces.
        if (Parcelable.class.isAssignableFrom(Shop.class) || shop == null) {
          __result.putParcelable("shop", Parcelable.class.cast(shop));
        } else if (Serializable.class.isAssignableFrom(Shop.class)) {
          __result.putSerializable("shop", Serializable.class.cast(shop));
        } else {
          // Reached only if Shop implements neither interface, so the failure appears when the
          // arguments are built for navigation.
          throw new UnsupportedOperationException(Shop.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_editShopFragment_to_editShopNextFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Shop getShop() {
      // Returns the stored object itself, so changes made through it are seen by anyone holding
      // this action.
      return (Shop) arguments.get("shop");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionEditShopFragmentToEditShopNextFragment that = (ActionEditShopFragmentToEditShopNextFragment) object;
      if (arguments.containsKey("shop") != that.arguments.containsKey("shop")) {
        return false;
      }
      // Shops are compared with Shop.equals, so two actions match only as far as Shop defines
      // equality, which is identity unless Shop overrides it.
      if (getShop() != null ? !getShop().equals(that.getShop()) : that.getShop() != null) {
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
      // Uses Shop.hashCode, consistent with the Shop.equals test in equals.
      result = 31 * result + (getShop() != null ? getShop().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEditShopFragmentToEditShopNextFragment(actionId=" + getActionId() + "){"
          + "shop=" + getShop()
          + "}";
    }
  }
}
