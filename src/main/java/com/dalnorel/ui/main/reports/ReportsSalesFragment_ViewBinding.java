/*
 * Connects ReportsSalesFragment's annotated fields and click handler to the views of its inflated
 * layout, and undoes that in unbind. The constructor looks up each view by id and fails if one is
 * missing or of the wrong type. It then sets a debounced click listener on the filter icon that
 * calls onViewClicked.
 */
package com.dalnorel.ui.main.reports;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class ReportsSalesFragment_ViewBinding implements Unbinder {
  private ReportsSalesFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View view7f0a02e0;

  public ReportsSalesFragment_ViewBinding(final ReportsSalesFragment target, View source) {
    this.target = target;

    View view;
    target.linearSalesHeader = Utils.findRequiredViewAsType(source, R.id.linearSalesHeader, "field 'linearSalesHeader'", LinearLayout.class);
    target.textViewNoSales = Utils.findRequiredViewAsType(source, R.id.textViewNoSales, "field 'textViewNoSales'", TextView.class);
    target.linearDateFilter = Utils.findRequiredViewAsType(source, R.id.linearSalesDateFilter, "field 'linearDateFilter'", LinearLayout.class);
    target.textViewStartDate = Utils.findRequiredViewAsType(source, R.id.textViewSalesStartDate, "field 'textViewStartDate'", TextView.class);
    target.textViewEndDate = Utils.findRequiredViewAsType(source, R.id.textViewSalesEndDate, "field 'textViewEndDate'", TextView.class);
    target.textViewReportsCustomerName = Utils.findRequiredViewAsType(source, R.id.textViewReportsCustomerName, "field 'textViewReportsCustomerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageViewSalesFilter, "method 'onViewClicked'");
    view7f0a02e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReportsSalesFragment target = this.target;
    // Because target is cleared right after this check, a second unbind fails fast here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearSalesHeader = null;
    target.textViewNoSales = null;
    target.linearDateFilter = null;
    target.textViewStartDate = null;
    target.textViewEndDate = null;
    target.textViewReportsCustomerName = null;

    view7f0a02e0.setOnClickListener(null);
    view7f0a02e0 = null;
  }
}
