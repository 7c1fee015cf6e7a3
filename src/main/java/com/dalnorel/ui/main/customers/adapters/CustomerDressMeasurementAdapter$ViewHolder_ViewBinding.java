/*
 * Wires a CustomerDressMeasurementAdapter.ViewHolder to its row layout. The constructor looks up
 * two TextViews and a RelativeLayout by id and stores them in the holder's fields. It also routes
 * clicks on the layout to the holder's onViewClicked through a debouncing listener. unbind
 * reverses all of this, clearing the fields and detaching the listener, and can succeed only once
 * per binding.
 */
package com.dalnorel.ui.main.customers.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class CustomerDressMeasurementAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomerDressMeasurementAdapter.ViewHolder target;

  private View view7f0a0548;

  @UiThread
  public CustomerDressMeasurementAdapter$ViewHolder_ViewBinding(
      final CustomerDressMeasurementAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.textViewItemName = Utils.findRequiredViewAsType(source, R.id.textViewItemName, "field 'textViewItemName'", TextView.class);
    target.tvCustomerMeasurementDate = Utils.findRequiredViewAsType(source, R.id.tvCustomerMeasurementDate, "field 'tvCustomerMeasurementDate'", TextView.class);
    // Throws if the row lacks this id; the description names both the field and the click method
    // so the error message points at both uses.
    view = Utils.findRequiredView(source, R.id.relativeMeasurement, "field 'relativeMeasurement' and method 'onViewClicked'");
    target.relativeMeasurement = Utils.castView(view, R.id.relativeMeasurement, "field 'relativeMeasurement'", RelativeLayout.class);
    // The view is kept here so unbind can still remove its listener after the holder's field has
    // been nulled.
    view7f0a0548 = view;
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
    CustomerDressMeasurementAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewItemName = null;
    target.tvCustomerMeasurementDate = null;
    target.relativeMeasurement = null;

    view7f0a0548.setOnClickListener(null);
    view7f0a0548 = null;
  }
}
