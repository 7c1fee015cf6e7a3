/*
 * Connects the dues report fragment to its layout: six required views are written into its fields,
 * and the filter icon gets a click listener that opens the filter dialog through onViewClicked.
 * unbind clears the fields and the listener once; a second call throws.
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

public class ReportsDuesFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeat call is detected.
   */
  private ReportsDuesFragment target;

  private View imageViewDuesFilterView;

  @UiThread
  public ReportsDuesFragment_ViewBinding(final ReportsDuesFragment target, View source) {
    this.target = target;

    View view;
    target.linearDuesHeader = Utils.findRequiredViewAsType(source, R.id.linearDuesHeader, "field 'linearDuesHeader'", LinearLayout.class);
    target.textViewNoDues = Utils.findRequiredViewAsType(source, R.id.textViewNoDues, "field 'textViewNoDues'", TextView.class);
    target.linearDateFilter = Utils.findRequiredViewAsType(source, R.id.linearDuesDateFilter, "field 'linearDateFilter'", LinearLayout.class);
    target.textViewStartDate = Utils.findRequiredViewAsType(source, R.id.textViewDuesStartDate, "field 'textViewStartDate'", TextView.class);
    target.textViewEndDate = Utils.findRequiredViewAsType(source, R.id.textViewDuesEndDate, "field 'textViewEndDate'", TextView.class);
    target.textViewDuesCustomerName = Utils.findRequiredViewAsType(source, R.id.textViewDuesCustomerName, "field 'textViewDuesCustomerName'", TextView.class);
    // Only the listener is bound here; the fragment keeps no field for the filter icon, so this
    // object holds the view for unbind.
    view = Utils.findRequiredView(source, R.id.imageViewDuesFilter, "method 'onViewClicked'");
    imageViewDuesFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, unlike the dashboard's, because only one view leads to
        // it.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportsDuesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearDuesHeader = null;
    target.textViewNoDues = null;
    target.linearDateFilter = null;
    target.textViewStartDate = null;
    target.textViewEndDate = null;
    target.textViewDuesCustomerName = null;

    // Clearing the listener drops its captured reference to the fragment.
    imageViewDuesFilterView.setOnClickListener(null);
    imageViewDuesFilterView = null;
  }
}
