/*
 * Binds the check box of a SettingSendSMSAdapter row to its holder, and clears it on unbind, which
 * can run only once.
 */
package com.dalnorel.utils.dialog.blur.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class SettingSendSMSAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SettingSendSMSAdapter.ViewHolder target;

  public SettingSendSMSAdapter$ViewHolder_ViewBinding(SettingSendSMSAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout has no such id or the view found is not a CheckBox.
    target.checkBoxSendSMS = Utils.findRequiredViewAsType(source, R.id.checkBoxSendSMS, "field 'checkBoxSendSMS'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingSendSMSAdapter.ViewHolder target = this.target;
    // A repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBoxSendSMS = null;
  }
}
