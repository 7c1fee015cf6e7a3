/*
 * Binds the two views of an AddMeasurementAdapter row holder to its fields, and clears them again
 * on unbind. The constructor must run against the row's inflated view before the holder reads
 * those fields. unbind releases the references once and throws on any later call.
 */
package com.dalnorel.utils.dialog.blur.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class AddMeasurementAdapter$MeasurementIconViewHolder_ViewBinding implements Unbinder {
  private AddMeasurementAdapter.MeasurementIconViewHolder target;

  public AddMeasurementAdapter$MeasurementIconViewHolder_ViewBinding(
      AddMeasurementAdapter.MeasurementIconViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the source view lacks the id or the view is not of the requested type,
    // so a layout mismatch fails when the row is bound, not on first use.
    target.ivMeasurementIcon = Utils.findRequiredViewAsType(source, R.id.ivMeasurementIcon, "field 'ivMeasurementIcon'", ImageView.class);
    target.editTextMeasurementName = Utils.findRequiredViewAsType(source, R.id.editTextMeasurementName, "field 'editTextMeasurementName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMeasurementAdapter.MeasurementIconViewHolder target = this.target;
    // A second unbind reaches this check and fails loudly instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMeasurementIcon = null;
    target.editTextMeasurementName = null;
  }
}
