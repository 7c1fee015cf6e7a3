/*
 * Binds the four views of a sales staff row into the holder's fields by resource id and sets them
 * back to null on unbind. The constructor must run first, and unbind may be called only once.
 */
package com.dalnorel.ui.main.items.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class SalesStaffAdapter$SalesStaffHolder_ViewBinding implements Unbinder {
  private SalesStaffAdapter.SalesStaffHolder target;

  /**
   * Each lookup throws if the row layout lacks the id or the view has a different type, and the
   * message names the field it was meant for.
   */
  public SalesStaffAdapter$SalesStaffHolder_ViewBinding(SalesStaffAdapter.SalesStaffHolder target,
      View source) {
    this.target = target;

    target.tvSelectedStaff = Utils.findRequiredViewAsType(source, R.id.tvSelectedStaff, "field 'tvSelectedStaff'", TextView.class);
    target.tvUnselectedStaff = Utils.findRequiredViewAsType(source, R.id.tvUnselectedStaff, "field 'tvUnselectedStaff'", TextView.class);
    target.tvSalesStaffName = Utils.findRequiredViewAsType(source, R.id.tvSalesStaffName, "field 'tvSalesStaffName'", TextView.class);
    target.rlSalesStaff = Utils.findRequiredViewAsType(source, R.id.rlSalesStaff, "field 'rlSalesStaff'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SalesStaffAdapter.SalesStaffHolder target = this.target;
    // A second call finds target already null and throws, so the fields are cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectedStaff = null;
    target.tvUnselectedStaff = null;
    target.tvSalesStaffName = null;
    target.rlSalesStaff = null;
  }
}
