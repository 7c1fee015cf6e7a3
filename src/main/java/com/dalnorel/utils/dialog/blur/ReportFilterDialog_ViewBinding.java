/*
 * Connects a ReportFilterDialog to its inflated layout. The constructor finds each required view
 * by id, stores the two date fields, the radio group and the label on the dialog, and routes
 * clicks on the date fields, close icon and Go text to onViewClicked through debouncing listeners.
 * The four clicked views are also kept here, so unbind can detach their listeners and clear every
 * reference. Unbind may run only once, and a second call throws IllegalStateException.
 */
package com.dalnorel.utils.dialog.blur;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class ReportFilterDialog_ViewBinding implements Unbinder {
  private ReportFilterDialog target;

  private View view7f0a0228;

  private View view7f0a0207;

  private View view7f0a02a7;

  private View view7f0a0682;

  /**
   * findRequiredView throws with the given description when an id is missing, so the layout must
   * contain all six ids.
   */
  @UiThread
  public ReportFilterDialog_ViewBinding(ReportFilterDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.editTextStartDate, "field 'editTextStartDate' and method 'onViewClicked'");
    target.editTextStartDate = Utils.castView(view, R.id.editTextStartDate, "field 'editTextStartDate'", EditText.class);
    view7f0a0228 = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editTextEndDate, "field 'editTextEndDate' and method 'onViewClicked'");
    target.editTextEndDate = Utils.castView(view, R.id.editTextEndDate, "field 'editTextEndDate'", EditText.class);
    view7f0a0207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbGroupBy = Utils.findRequiredViewAsType(source, R.id.rg_groupby, "field 'rbGroupBy'", RadioGroup.class);
    target.txtgroupby = Utils.findRequiredViewAsType(source, R.id.txtgroupby, "field 'txtgroupby'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageViewCloseReportFilter, "method 'onViewClicked'");
    view7f0a02a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewGo, "method 'onViewClicked'");
    view7f0a0682 = view;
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
    ReportFilterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.editTextStartDate = null;
    target.editTextEndDate = null;
    target.rbGroupBy = null;
    target.txtgroupby = null;

    view7f0a0228.setOnClickListener(null);
    view7f0a0228 = null;
    view7f0a0207.setOnClickListener(null);
    view7f0a0207 = null;
    view7f0a02a7.setOnClickListener(null);
    view7f0a02a7 = null;
    view7f0a0682.setOnClickListener(null);
    view7f0a0682 = null;
  }
}
