/*
 * Connects ShopReferenceDialog to its inflated layout. The constructor finds the reference
 * EditText and both buttons, throwing if a required view is missing. It sends the save button to
 * onViewClicked and the close button to onCloseClicked, each through a debouncing listener that
 * ignores rapid repeat taps. unbind, called from the dialog's onDestroyView, clears the field and
 * detaches both listeners.
 */
package com.dalnorel.utils.dialog.blur;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class ShopReferenceDialog_ViewBinding implements Unbinder {
  private ShopReferenceDialog target;

  /**
   * The button views are kept so unbind can remove their listeners.
   */
  private View view7f0a06e0;

  private View view7f0a02a9;

  public ShopReferenceDialog_ViewBinding(ShopReferenceDialog target, View source) {
    this.target = target;

    View view;
    target.editTextRefNo = Utils.findRequiredViewAsType(source, R.id.editTextRefNo, "field 'editTextRefNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textViewSaveShopReference, "method 'onViewClicked'");
    view7f0a06e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewCloseShopReference, "method 'onCloseClicked'");
    view7f0a02a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShopReferenceDialog target = this.target;
    // A repeated unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextRefNo = null;

    view7f0a06e0.setOnClickListener(null);
    view7f0a06e0 = null;
    view7f0a02a9.setOnClickListener(null);
    view7f0a02a9 = null;
  }
}
