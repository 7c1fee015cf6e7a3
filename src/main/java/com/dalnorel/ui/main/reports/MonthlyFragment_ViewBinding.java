/*
 * Binds MonthlyFragment's thirteen view fields to the inflated report layout and routes clicks on
 * the month header to the fragment's onViewClicked. The constructor runs on the UI thread when the
 * fragment binds in onCreateView. Each required lookup throws if its id is absent or the view has
 * another type, so a layout missing any of these views fails at bind time. unbind is called from
 * onDestroyView. It nulls every field, removes the header listener, and may run only once,
 * throwing IllegalStateException after that.
 */
package com.dalnorel.ui.main.reports;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class MonthlyFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private MonthlyFragment target;

  /**
   * Only the header is kept, because it is the one view given a listener and it has no field on
   * the fragment.
   */
  private View relativeMonthlyMonthYearView;

  @UiThread
  public MonthlyFragment_ViewBinding(final MonthlyFragment target, View source) {
    this.target = target;

    View view;
    // Fields are filled in layout order: header texts, the report container, then each section's
    // title, total and row container.
    target.textViewMonthlyMonthYear = Utils.findRequiredViewAsType(source, R.id.textViewMonthlyMonthYear, "field 'textViewMonthlyMonthYear'", TextView.class);
    target.textViewMonthlyRange = Utils.findRequiredViewAsType(source, R.id.textViewMonthlyRange, "field 'textViewMonthlyRange'", TextView.class);
    target.textViewNoMonthly = Utils.findRequiredViewAsType(source, R.id.textViewNoMonthly, "field 'textViewNoMonthly'", TextView.class);
    target.linearMonthlyReport = Utils.findRequiredViewAsType(source, R.id.linearMonthlyReport, "field 'linearMonthlyReport'", LinearLayout.class);
    target.textViewMonthlyPaymentsTitle = Utils.findRequiredViewAsType(source, R.id.textViewMonthlyPaymentsTitle, "field 'textViewMonthlyPaymentsTitle'", TextView.class);
    target.textViewMonthlyPaymentsTotal = Utils.findRequiredViewAsType(source, R.id.textViewMonthlyPaymentsTotal, "field 'textViewMonthlyPaymentsTotal'", TextView.class);
    target.linearMonthlyPayments = Utils.findRequiredViewAsType(source, R.id.linearMonthlyPayments, "field 'linearMonthlyPayments'", LinearLayout.class);
    target.textViewMonthlySalesTitle = Utils.findRequiredViewAsType(source, R.id.textViewMonthlySalesTitle, "field 'textViewMonthlySalesTitle'", TextView.class);
    target.textViewMonthlySalesTotal = Utils.findRequiredViewAsType(source, R.id.textViewMonthlySalesTotal, "field 'textViewMonthlySalesTotal'", TextView.class);
    target.linearMonthlySales = Utils.findRequiredViewAsType(source, R.id.linearMonthlySales, "field 'linearMonthlySales'", LinearLayout.class);
    target.textViewMonthlyOrdersTitle = Utils.findRequiredViewAsType(source, R.id.textViewMonthlyOrdersTitle, "field 'textViewMonthlyOrdersTitle'", TextView.class);
    target.textViewMonthlyOrdersTotal = Utils.findRequiredViewAsType(source, R.id.textViewMonthlyOrdersTotal, "field 'textViewMonthlyOrdersTotal'", TextView.class);
    target.linearMonthlyOrders = Utils.findRequiredViewAsType(source, R.id.linearMonthlyOrders, "field 'linearMonthlyOrders'", LinearLayout.class);
    // The header is looked up only for its click, so the error message names the method rather
    // than a field.
    view = Utils.findRequiredView(source, R.id.relativeMonthlyMonthYear, "method 'onViewClicked'");
    relativeMonthlyMonthYearView = view;
    // Debounced, so a click that arrives before the previous one has been handled does not open a
    // second picker.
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
    MonthlyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated unbind throws instead of running again.
    this.target = null;

    // Nulling the fields lets the destroyed view be released while the fragment instance lives on.
    target.textViewMonthlyMonthYear = null;
    target.textViewMonthlyRange = null;
    target.textViewNoMonthly = null;
    target.linearMonthlyReport = null;
    target.textViewMonthlyPaymentsTitle = null;
    target.textViewMonthlyPaymentsTotal = null;
    target.linearMonthlyPayments = null;
    target.textViewMonthlySalesTitle = null;
    target.textViewMonthlySalesTotal = null;
    target.linearMonthlySales = null;
    target.textViewMonthlyOrdersTitle = null;
    target.textViewMonthlyOrdersTotal = null;
    target.linearMonthlyOrders = null;

    // Removing the listener drops the view's reference back to the fragment held by the click
    // handler.
    relativeMonthlyMonthYearView.setOnClickListener(null);
    relativeMonthlyMonthYearView = null;
  }
}
