/*
 * Binds BillsFragment's annotated view fields to views in the inflated layout and wires the filter
 * icon's click to onViewClicked. The constructor looks up each view by id and type, and
 * ButterKnife's required-view lookups fail if a view is missing or of the wrong type. unbind
 * reverses this by clearing every field and the click listener, and it may run only once for each
 * binding.
 */
package com.dalnorel.ui.main.reports;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class BillsFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, which uses it to clear the fragment's fields.
   */
  private BillsFragment target;

  /**
   * Holds the filter icon so unbind can remove its click listener.
   */
  private View view7f0a0294;

  public BillsFragment_ViewBinding(final BillsFragment target, View source) {
    this.target = target;

    View view;
    target.textViewNoBills = Utils.findRequiredViewAsType(source, R.id.textViewNoBills, "field 'textViewNoBills'", TextView.class);
    target.textViewStartDate = Utils.findRequiredViewAsType(source, R.id.textViewBillsStartDate, "field 'textViewStartDate'", TextView.class);
    target.textViewEndDate = Utils.findRequiredViewAsType(source, R.id.textViewBillsEndDate, "field 'textViewEndDate'", TextView.class);
    // Looked up as a plain View first because it serves both as a field and as the click target.
    view = Utils.findRequiredView(source, R.id.imageViewBillsFilter, "field 'imageViewBillsFilter' and method 'onViewClicked'");
    target.imageViewBillsFilter = Utils.castView(view, R.id.imageViewBillsFilter, "field 'imageViewBillsFilter'", ImageView.class);
    view7f0a0294 = view;
    // ButterKnife's debouncing listener ignores a repeat click that comes before the current one
    // has finished being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.linearBillsDateFilter = Utils.findRequiredViewAsType(source, R.id.linearBillsDateFilter, "field 'linearBillsDateFilter'", LinearLayout.class);
    target.textViewBillNo = Utils.findRequiredViewAsType(source, R.id.textViewBillNo, "field 'textViewBillNo'", TextView.class);
    target.textViewBillOrderNo = Utils.findRequiredViewAsType(source, R.id.textViewBillOrderNo, "field 'textViewBillOrderNo'", TextView.class);
    target.textViewBillDate = Utils.findRequiredViewAsType(source, R.id.textViewBillDate, "field 'textViewBillDate'", TextView.class);
    target.textViewBillAmount = Utils.findRequiredViewAsType(source, R.id.textViewBillAmount, "field 'textViewBillAmount'", TextView.class);
    target.linearBillsHeader = Utils.findRequiredViewAsType(source, R.id.linearBillsHeader, "field 'linearBillsHeader'", LinearLayout.class);
    target.recyclerViewBills = Utils.findRequiredViewAsType(source, R.id.recyclerViewBills, "field 'recyclerViewBills'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BillsFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewNoBills = null;
    target.textViewStartDate = null;
    target.textViewEndDate = null;
    target.imageViewBillsFilter = null;
    target.linearBillsDateFilter = null;
    target.textViewBillNo = null;
    target.textViewBillOrderNo = null;
    target.textViewBillDate = null;
    target.textViewBillAmount = null;
    target.linearBillsHeader = null;
    target.recyclerViewBills = null;

    // Removes the listener, so the icon no longer holds the fragment through the anonymous class.
    view7f0a0294.setOnClickListener(null);
    view7f0a0294 = null;
  }
}
