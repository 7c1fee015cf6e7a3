/*
 * Binds OrderNumberEditDialog's order number field and its close and save views. Both clicks go to
 * onViewClicked with the clicked view, so the handler can tell them apart by id. The listeners are
 * ButterKnife's debounced click listeners. unbind nulls the field, removes both listeners and
 * drops the target; a second call throws IllegalStateException.
 */
package com.dalnorel.utils.dialog.blur;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class OrderNumberEditDialog_ViewBinding implements Unbinder {
  private OrderNumberEditDialog target;

  private View ivCloseOrderNumberDialog;

  private View textViewSaveSendSMS;

  public OrderNumberEditDialog_ViewBinding(final OrderNumberEditDialog target, View source) {
    this.target = target;

    View view;
    // The field is looked up before the listeners are attached, so it is already set when any
    // click reaches onViewClicked.
    target.editTextOrderNumber = Utils.findRequiredViewAsType(source, R.id.editTextOrderNumber, "field 'editTextOrderNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivCloseOrderNumberDialog, "method 'onViewClicked'");
    ivCloseOrderNumberDialog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewSaveSendSMS, "method 'onViewClicked'");
    textViewSaveSendSMS = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderNumberEditDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The dialog calls unbind from onDestroyView, so the field is null once the view is destroyed.
    target.editTextOrderNumber = null;

    ivCloseOrderNumberDialog.setOnClickListener(null);
    ivCloseOrderNumberDialog = null;
    textViewSaveSendSMS.setOnClickListener(null);
    textViewSaveSendSMS = null;
  }
}
