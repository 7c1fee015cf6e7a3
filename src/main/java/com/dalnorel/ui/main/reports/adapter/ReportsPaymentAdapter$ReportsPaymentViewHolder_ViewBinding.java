/*
 * Binds the group header views into the holder: date text, daily total, header background and the
 * nested list. There are no click bindings. unbind nulls the four fields and throws if called
 * again.
 */
package com.dalnorel.ui.main.reports.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class ReportsPaymentAdapter$ReportsPaymentViewHolder_ViewBinding implements Unbinder {
  private ReportsPaymentAdapter.ReportsPaymentViewHolder target;

  @UiThread
  public ReportsPaymentAdapter$ReportsPaymentViewHolder_ViewBinding(
      ReportsPaymentAdapter.ReportsPaymentViewHolder target, View source) {
    // The target is stored so unbind clears the same holder.
    this.target = target;

    target.textViewPaymentDate = Utils.findRequiredViewAsType(source, R.id.textViewPaymentDate, "field 'textViewPaymentDate'", TextView.class);
    // The nested RecyclerView is required. The adapter gives it a layout manager and an adapter on
    // each bind.
    target.recyclerViewPaymentData = Utils.findRequiredViewAsType(source, R.id.recyclerViewPaymentData, "field 'recyclerViewPaymentData'", RecyclerView.class);
    target.textViewDailyTotal = Utils.findRequiredViewAsType(source, R.id.textViewDailyTotal, "field 'textViewDailyTotal'", TextView.class);
    target.relativeReportHeader = Utils.findRequiredViewAsType(source, R.id.relativeReportHeader, "field 'relativeReportHeader'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportsPaymentAdapter.ReportsPaymentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared, a second unbind fails with IllegalStateException.
    this.target = null;

    target.textViewPaymentDate = null;
    target.recyclerViewPaymentData = null;
    target.textViewDailyTotal = null;
    target.relativeReportHeader = null;
  }
}
