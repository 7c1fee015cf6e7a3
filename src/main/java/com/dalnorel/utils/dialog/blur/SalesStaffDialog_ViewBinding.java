/*
 * Connects SalesStaffDialog to its inflated layout. The constructor finds the RecyclerView and the
 * close and save buttons, throwing if a required view is missing. It routes clicks on both buttons
 * to onViewClicked through a debouncing listener that ignores rapid repeat taps. unbind, called
 * from the dialog's onDestroyView, clears the field and both listeners.
 */
package com.dalnorel.utils.dialog.blur;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class SalesStaffDialog_ViewBinding implements Unbinder {
  private SalesStaffDialog target;

  /**
   * The button views are kept so unbind can detach their listeners.
   */
  private View view7f0a02a8;

  private View view7f0a06dd;

  public SalesStaffDialog_ViewBinding(SalesStaffDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerViewSalesStaff = Utils.findRequiredViewAsType(source, R.id.recyclerViewSalesStaff, "field 'recyclerViewSalesStaff'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imageViewCloseSalesStaff, "method 'onViewClicked'");
    view7f0a02a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewSaveSalesStaff, "method 'onViewClicked'");
    view7f0a06dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SalesStaffDialog target = this.target;
    // A second unbind is rejected, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewSalesStaff = null;

    view7f0a02a8.setOnClickListener(null);
    view7f0a02a8 = null;
    view7f0a06dd.setOnClickListener(null);
    view7f0a06dd = null;
  }
}
