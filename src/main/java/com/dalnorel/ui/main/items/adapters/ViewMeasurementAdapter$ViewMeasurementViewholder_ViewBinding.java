/*
 * Connects the icon image view and the two text views of a measurement row holder to the matching
 * views in its row layout, and releases them afterwards. Each view is looked up by id and expected
 * type, and a missing one raises an exception. unbind clears the stored target first, so a second
 * call throws, and then nulls all three fields.
 */
package com.dalnorel.ui.main.items.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class ViewMeasurementAdapter$ViewMeasurementViewholder_ViewBinding implements Unbinder {
  private ViewMeasurementAdapter.ViewMeasurementViewholder target;

  public ViewMeasurementAdapter$ViewMeasurementViewholder_ViewBinding(
      ViewMeasurementAdapter.ViewMeasurementViewholder target, View source) {
    this.target = target;

    target.ivMeasurementIcon = Utils.findRequiredViewAsType(source, R.id.ivMeasurementIcon, "field 'ivMeasurementIcon'", ImageView.class);
    target.textViewMeasurementName = Utils.findRequiredViewAsType(source, R.id.textViewMeasurementName, "field 'textViewMeasurementName'", TextView.class);
    target.textViewMeasurementValue = Utils.findRequiredViewAsType(source, R.id.textViewMeasurementValue, "field 'textViewMeasurementValue'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewMeasurementAdapter.ViewMeasurementViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMeasurementIcon = null;
    target.textViewMeasurementName = null;
    target.textViewMeasurementValue = null;
  }
}
