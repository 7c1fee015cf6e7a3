/*
 * Binds a HeaderAdapter.HeaderHolder's date text, nested list and divider fields to views found by
 * id in the holder's item view, and clears them again in unbind. The constructor does all three
 * lookups at once, and unbind nulls the same three fields and drops the holder reference.
 */
package com.dalnorel.ui.main.order.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class HeaderAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private HeaderAdapter.HeaderHolder target;

  @UiThread
  public HeaderAdapter$HeaderHolder_ViewBinding(HeaderAdapter.HeaderHolder target, View source) {
    this.target = target;

    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textViewOrderDate, "field 'textViewDate'", TextView.class);
    target.recyclerViewItemLayout = Utils.findRequiredViewAsType(source, R.id.recyclerViewItemLayout, "field 'recyclerViewItemLayout'", RecyclerView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    HeaderAdapter.HeaderHolder target = this.target;
    // A second unbind call finds target already null and throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewDate = null;
    target.recyclerViewItemLayout = null;
    target.viewLine = null;
  }
}
