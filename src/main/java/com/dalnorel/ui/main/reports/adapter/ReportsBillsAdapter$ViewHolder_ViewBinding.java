/*
 * Binds the five views of one bill row into the holder. There are no click bindings, because the
 * adapter sets the row's listener itself on every bind. unbind nulls the same fields and can run
 * only once.
 */
package com.dalnorel.ui.main.reports.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class ReportsBillsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReportsBillsAdapter.ViewHolder target;

  @UiThread
  public ReportsBillsAdapter$ViewHolder_ViewBinding(ReportsBillsAdapter.ViewHolder target,
      View source) {
    // The target is kept so unbind can clear exactly the holder it filled.
    this.target = target;

    // Each required lookup throws if the id is missing from the bill row layout.
    target.linearPaymentData = Utils.findRequiredViewAsType(source, R.id.linearPaymentData, "field 'linearPaymentData'", LinearLayout.class);
    target.textViewBillNo = Utils.findRequiredViewAsType(source, R.id.textViewBillNo, "field 'textViewBillNo'", TextView.class);
    target.textViewBillOrderNo = Utils.findRequiredViewAsType(source, R.id.textViewBillOrderNo, "field 'textViewBillOrderNo'", TextView.class);
    target.textViewBillDate = Utils.findRequiredViewAsType(source, R.id.textViewBillDate, "field 'textViewBillDate'", TextView.class);
    target.textViewBillAmount = Utils.findRequiredViewAsType(source, R.id.textViewBillAmount, "field 'textViewBillAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportsBillsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, a repeat unbind throws instead of clearing twice.
    this.target = null;

    target.linearPaymentData = null;
    target.textViewBillNo = null;
    target.textViewBillOrderNo = null;
    target.textViewBillDate = null;
    target.textViewBillAmount = null;
  }
}
