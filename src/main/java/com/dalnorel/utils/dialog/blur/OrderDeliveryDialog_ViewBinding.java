/*
 * Binds OrderDeliveryDialog's No and Yes views to its single onViewClicked handler, passing the
 * clicked view so the handler can branch on its id. Both listeners are ButterKnife's debounced
 * click listeners. unbind removes both listeners and throws IllegalStateException on a second
 * call.
 */
package com.dalnorel.utils.dialog.blur;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class OrderDeliveryDialog_ViewBinding implements Unbinder {
  private OrderDeliveryDialog target;

  private View textViewNo;

  private View textViewYes;

  public OrderDeliveryDialog_ViewBinding(final OrderDeliveryDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.textViewNo, "method 'onViewClicked'");
    textViewNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewYes, "method 'onViewClicked'");
    textViewYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDeliveryDialog target = this.target;
    // The target is cleared first so a repeat call is caught; the dialog has no bound view fields,
    // so only the listeners need clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    textViewNo.setOnClickListener(null);
    textViewNo = null;
    textViewYes.setOnClickListener(null);
    textViewYes = null;
  }
}
