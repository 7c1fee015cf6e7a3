/*
 * Binds the single check box of a CustomizeBillListAdapter row to its holder field, and clears it
 * on unbind, which may run only once.
 */
package com.dalnorel.utils.dialog.blur.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class CustomizeBillListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomizeBillListAdapter.ViewHolder target;

  public CustomizeBillListAdapter$ViewHolder_ViewBinding(CustomizeBillListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks this id or the view found is not a CheckBox.
    target.checkBoxBillDescription = Utils.findRequiredViewAsType(source, R.id.checkBoxBillDescription, "field 'checkBoxBillDescription'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomizeBillListAdapter.ViewHolder target = this.target;
    // A repeated unbind is rejected here instead of quietly succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBoxBillDescription = null;
  }
}
