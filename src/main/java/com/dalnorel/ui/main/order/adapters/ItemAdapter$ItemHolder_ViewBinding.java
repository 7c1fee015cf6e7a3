/*
 * Fills the twelve view fields of an ItemAdapter.ItemHolder from its item view by id, and nulls
 * the same twelve in unbind. Each lookup passes the name of the field it fills, which ButterKnife
 * puts in its error when an id is missing or the view has another type. unbind then drops the
 * holder, so only the first call succeeds.
 */
package com.dalnorel.ui.main.order.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class ItemAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ItemAdapter.ItemHolder target;

  @UiThread
  public ItemAdapter$ItemHolder_ViewBinding(ItemAdapter.ItemHolder target, View source) {
    this.target = target;

    target.imageViewOrder = Utils.findRequiredViewAsType(source, R.id.imageViewOrder, "field 'imageViewOrder'", ImageView.class);
    // The id textViewName fills the field textViewCustomerName; the id and field names differ
    // here.
    target.textViewCustomerName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewCustomerName'", TextView.class);
    target.textViewOrderNo = Utils.findRequiredViewAsType(source, R.id.textViewOrderNo, "field 'textViewOrderNo'", TextView.class);
    target.textViewOrderStatus = Utils.findRequiredViewAsType(source, R.id.textViewOrderStatus, "field 'textViewOrderStatus'", TextView.class);
    target.textViewCostNoOfItems = Utils.findRequiredViewAsType(source, R.id.textViewCostNoOfItems, "field 'textViewCostNoOfItems'", TextView.class);
    target.imageViewOrderStatus = Utils.findRequiredViewAsType(source, R.id.imageViewOrderStatus, "field 'imageViewOrderStatus'", ImageView.class);
    // The id relativeItem fills relativeLayoutItem, the row that ItemAdapter makes clickable.
    target.relativeLayoutItem = Utils.findRequiredViewAsType(source, R.id.relativeItem, "field 'relativeLayoutItem'", RelativeLayout.class);
    // Fetched as a plain View, so no type check applies to the separator.
    target.viewSeperator = Utils.findRequiredView(source, R.id.viewSeperator, "field 'viewSeperator'");
    target.textViewDueDate = Utils.findRequiredViewAsType(source, R.id.textViewDueDate, "field 'textViewDueDate'", TextView.class);
    target.labelDue = Utils.findRequiredViewAsType(source, R.id.labelDue, "field 'labelDue'", TextView.class);
    target.imageViewLinkNo = Utils.findRequiredViewAsType(source, R.id.imageViewLinkNo, "field 'imageViewLinkNo'", ImageView.class);
    target.textViewRefNo = Utils.findRequiredViewAsType(source, R.id.textViewRefNo, "field 'textViewRefNo'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeat call stops at the null check above.
    this.target = null;

    target.imageViewOrder = null;
    target.textViewCustomerName = null;
    target.textViewOrderNo = null;
    target.textViewOrderStatus = null;
    target.textViewCostNoOfItems = null;
    target.imageViewOrderStatus = null;
    target.relativeLayoutItem = null;
    target.viewSeperator = null;
    target.textViewDueDate = null;
    target.labelDue = null;
    target.imageViewLinkNo = null;
    target.textViewRefNo = null;
  }
}
