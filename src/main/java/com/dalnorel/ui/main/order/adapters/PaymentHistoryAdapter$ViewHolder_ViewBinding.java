/*
 * Wires each payment-history row holder to its inflated row view. The constructor finds five views
 * by id, stores them in the holder's fields, and sends clicks on the edit, delete and apply views
 * to the holder's single onViewClicked handler. unbind undoes both the field assignments and the
 * listeners, and may run only once per binding.
 */
package com.dalnorel.ui.main.order.adapters;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class PaymentHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaymentHistoryAdapter.ViewHolder target;

  /**
   * The three clickable views are also kept here so that unbind can still reach them to detach
   * listeners after it has nulled the holder's own fields.
   */
  private View ivEditPaymentView;

  private View ivDeletePaymentView;

  private View textViewApplyEditView;

  @UiThread
  public PaymentHistoryAdapter$ViewHolder_ViewBinding(PaymentHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The required-view lookups throw an exception naming the field when the id is absent from the
    // row layout, or the view has another type, so a mismatched layout fails when the holder is
    // created rather than later.
    target.tvPaymentDate = Utils.findRequiredViewAsType(source, R.id.tvPaymentDate, "field 'tvPaymentDate'", TextView.class);
    target.tvTotalPayment = Utils.findRequiredViewAsType(source, R.id.tvTotalPayment, "field 'tvTotalPayment'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivEditPayment, "field 'ivEditPayment' and method 'onViewClicked'");
    target.ivEditPayment = Utils.castView(view, R.id.ivEditPayment, "field 'ivEditPayment'", ImageView.class);
    ivEditPaymentView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap on edit or delete
    // reaches the holder once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three listeners call the same method, which tells the views apart by id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDeletePayment, "field 'ivDeletePayment' and method 'onViewClicked'");
    target.ivDeletePayment = Utils.castView(view, R.id.ivDeletePayment, "field 'ivDeletePayment'", ImageView.class);
    ivDeletePaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewApplyEdit, "field 'textViewApplyEdit' and method 'onViewClicked'");
    target.textViewApplyEdit = Utils.castView(view, R.id.textViewApplyEdit, "field 'textViewApplyEdit'", TextView.class);
    textViewApplyEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentHistoryAdapter.ViewHolder target = this.target;
    // A null target marks a binding that has already been cleared, so a second unbind throws
    // instead of failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPaymentDate = null;
    target.tvTotalPayment = null;
    target.ivEditPayment = null;
    target.ivDeletePayment = null;
    target.textViewApplyEdit = null;

    // Listeners are removed through the stored views, because the holder's fields were set to null
    // just above.
    ivEditPaymentView.setOnClickListener(null);
    ivEditPaymentView = null;
    ivDeletePaymentView.setOnClickListener(null);
    ivDeletePaymentView = null;
    textViewApplyEditView.setOnClickListener(null);
    textViewApplyEditView = null;
  }
}
