/*
 * Connects ReportsPaymentFragment to its layout. It fills the customer-name label field and routes
 * clicks on imageViewPaymentFilter to onViewClicked, and unbind reverses both.
 */
package com.dalnorel.ui.main.reports;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class ReportsPaymentFragment_ViewBinding implements Unbinder {
  private ReportsPaymentFragment target;

  /**
   * Held so unbind can detach the listener set below.
   */
  private View view7f0a0119;

  @UiThread
  public ReportsPaymentFragment_ViewBinding(final ReportsPaymentFragment target, View source) {
    this.target = target;

    View view;
    target.textViewReportsCustomerName = Utils.findRequiredViewAsType(source, R.id.textViewReportsCustomerName, "field 'textViewReportsCustomerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageViewPaymentFilter, "method 'onViewClicked'");
    view7f0a0119 = view;
    // The debouncing listener suppresses rapid repeat clicks before reaching the fragment.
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
    ReportsPaymentFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewReportsCustomerName = null;

    view7f0a0119.setOnClickListener(null);
    view7f0a0119 = null;
  }
}
