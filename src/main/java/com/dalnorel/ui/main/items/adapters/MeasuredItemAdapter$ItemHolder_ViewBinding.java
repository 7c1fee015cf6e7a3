/*
 * Connects a MeasuredItemAdapter.ItemHolder to its row: it finds the name and date text views by
 * id, requiring both to exist, and routes debounced taps on relativeMeasurement to
 * onMeasurementClicked; unbind clears the fields and the listener.
 */
package com.dalnorel.ui.main.items.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

// Generated code from Butter Knife. Do not modify!
public class MeasuredItemAdapter$ItemHolder_ViewBinding implements Unbinder {
  private MeasuredItemAdapter.ItemHolder target;

  private View viewRelativeMeasurement;

  @UiThread
  public MeasuredItemAdapter$ItemHolder_ViewBinding(final MeasuredItemAdapter.ItemHolder target,
      View source) {
    this.target = target;

    View view;
    target.textViewItemName = Utils.findRequiredViewAsType(source, R.id.textViewItemName, "field 'textViewItemName'", TextView.class);
    target.textViewItemDate = Utils.findRequiredViewAsType(source, R.id.textViewItemDate, "field 'textViewItemDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeMeasurement, "method 'onMeasurementClicked'");
    // Held so that unbind can remove the same listener it set here.
    viewRelativeMeasurement = view;
    // The debouncing listener ignores taps that follow an accepted one too closely, so a quick
    // double tap is forwarded only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMeasurementClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeasuredItemAdapter.ItemHolder target = this.target;
    // target doubles as the bound flag: it is nulled on the first unbind, so a repeat call throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewItemName = null;
    target.textViewItemDate = null;

    viewRelativeMeasurement.setOnClickListener(null);
    viewRelativeMeasurement = null;
  }
}
