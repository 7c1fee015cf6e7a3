/*
 * Connects a CopyMeasurementFragment to its layout. The constructor finds three views in the given
 * root and assigns them to the fragment's fields. It then wires three clickable views so their
 * clicks, passed through a debouncing listener, all go to the fragment's onViewClicked along with
 * the clicked view. Those clickable views are kept in fields so unbind can later detach their
 * listeners and clear the fragment's references, and unbind may run only once per binding.
 */
package com.dalnorel.ui.main.items;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class CopyMeasurementFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how unbind detects that it
   * has already run.
   */
  private CopyMeasurementFragment target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View viewSelect;

  private View viewBack;

  private View viewCopyEditMeasurement;

  @UiThread
  public CopyMeasurementFragment_ViewBinding(final CopyMeasurementFragment target, View source) {
    this.target = target;

    View view;
    // The descriptive string is used in the error raised when no view of the expected type is
    // found for the id.
    target.textViewMeasureLabel = Utils.findRequiredViewAsType(source, R.id.textViewMeasureLabel, "field 'textViewMeasureLabel'", TextView.class);
    target.labelMeasurements = Utils.findRequiredViewAsType(source, R.id.labelMeasurements, "field 'labelMeasurements'", TextView.class);
    target.recyclerViewCopyMeasurement = Utils.findRequiredViewAsType(source, R.id.recyclerViewCopyMeasurement, "field 'recyclerViewCopyMeasurement'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.textViewSelect, "method 'onViewClicked'");
    viewSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All three listeners call the same method, and the fragment tells the views apart by the
        // clickedView it receives.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewCopyEditMeasurement, "method 'onViewClicked'");
    viewCopyEditMeasurement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CopyMeasurementFragment target = this.target;
    // A second unbind throws instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the guard above trips on any later call.
    this.target = null;

    target.textViewMeasureLabel = null;
    target.labelMeasurements = null;
    target.recyclerViewCopyMeasurement = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // fragment.
    viewSelect.setOnClickListener(null);
    viewSelect = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCopyEditMeasurement.setOnClickListener(null);
    viewCopyEditMeasurement = null;
  }
}
