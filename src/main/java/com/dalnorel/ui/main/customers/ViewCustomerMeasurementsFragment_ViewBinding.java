/*
 * Looks up the measurement screen's views in the inflated layout, stores them in the fragment's
 * fields, and hooks the back image to the fragment's onViewClicked. The constructor runs on the UI
 * thread after the layout is inflated. unbind undoes each step so the views and the listener can
 * let go of the fragment, and it may be called only once.
 */
package com.dalnorel.ui.main.customers;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

/**
 * Binds ViewCustomerMeasurementsFragment's header and value list, and sends back clicks to
 * onViewClicked.
 */
public class ViewCustomerMeasurementsFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value means the bindings were already
   * released.
   */
  private ViewCustomerMeasurementsFragment target;

  /**
   * Kept only so unbind can remove the click listener from the back image.
   */
  private View viewImageViewBack;

  @UiThread
  public ViewCustomerMeasurementsFragment_ViewBinding(final ViewCustomerMeasurementsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout has no view with this id, or the view has another type, and
    // the message names the field.
    target.textViewCustomerName = Utils.findRequiredViewAsType(source, R.id.textViewCustomerName, "field 'textViewCustomerName'", TextView.class);
    target.textViewMeasurementName = Utils.findRequiredViewAsType(source, R.id.textViewMeasurementName, "field 'textViewMeasurementName'", TextView.class);
    target.textViewMeasurementDate = Utils.findRequiredViewAsType(source, R.id.textViewMeasurementDate, "field 'textViewMeasurementDate'", TextView.class);
    target.textViewNoMeasurements = Utils.findRequiredViewAsType(source, R.id.textViewNoMeasurements, "field 'textViewNoMeasurements'", TextView.class);
    target.recyclerViewMeasurements = Utils.findRequiredViewAsType(source, R.id.recyclerViewMeasurements, "field 'recyclerViewMeasurements'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onViewClicked'");
    viewImageViewBack = view;
    // The anonymous listener holds the fragment, so unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewCustomerMeasurementsFragment target = this.target;
    // Because target is cleared first, a second call fails here with a clear message instead of on
    // the already cleared view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewCustomerName = null;
    target.textViewMeasurementName = null;
    target.textViewMeasurementDate = null;
    target.textViewNoMeasurements = null;
    target.recyclerViewMeasurements = null;

    // Removing the listener drops the view's hold on the fragment through the anonymous class.
    viewImageViewBack.setOnClickListener(null);
    viewImageViewBack = null;
  }
}
