/*
 * Binds the two image views, the label and the clickable container of a MeasurementIconAdapter row
 * to the holder, and routes container clicks to the holder's onViewClicked. The container is also
 * kept in its own field so unbind can detach the click listener after the holder's fields are
 * cleared. unbind may run only once.
 */
package com.dalnorel.utils.dialog.blur.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class MeasurementIconAdapter$MeasurementIconViewHolder_ViewBinding implements Unbinder {
  private MeasurementIconAdapter.MeasurementIconViewHolder target;

  private View relativeMeasurementIconView;

  public MeasurementIconAdapter$MeasurementIconViewHolder_ViewBinding(
      final MeasurementIconAdapter.MeasurementIconViewHolder target, View source) {
    this.target = target;

    View view;
    target.imageViewIcon = Utils.findRequiredViewAsType(source, R.id.imageViewIcon, "field 'imageViewIcon'", ImageView.class);
    target.imageViewSelectedIcon = Utils.findRequiredViewAsType(source, R.id.imageViewSelectedIcon, "field 'imageViewSelectedIcon'", ImageView.class);
    target.textViewIconName = Utils.findRequiredViewAsType(source, R.id.textViewIconName, "field 'textViewIconName'", TextView.class);
    // The container is looked up as a plain View first, so the same reference serves both the
    // typed field and the click listener.
    view = Utils.findRequiredView(source, R.id.relativeMeasurementIcon, "field 'relativeMeasurementIcon' and method 'onViewClicked'");
    target.relativeMeasurementIcon = Utils.castView(view, R.id.relativeMeasurementIcon, "field 'relativeMeasurementIcon'", RelativeLayout.class);
    relativeMeasurementIconView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending
    // on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeasurementIconAdapter.MeasurementIconViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewIcon = null;
    target.imageViewSelectedIcon = null;
    target.textViewIconName = null;
    target.relativeMeasurementIcon = null;

    // Removing the listener stops a click on a still-attached view from reaching a holder whose
    // fields are now null.
    relativeMeasurementIconView.setOnClickListener(null);
    relativeMeasurementIconView = null;
  }
}
