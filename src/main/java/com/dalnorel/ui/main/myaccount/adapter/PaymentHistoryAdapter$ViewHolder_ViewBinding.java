/*
 * Fills a payment history row holder's four text fields from the row view by id. unbind sets them
 * back to null and throws on a second call. No click handling is bound for these rows.
 */
package com.dalnorel.ui.main.myaccount.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class PaymentHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaymentHistoryAdapter.ViewHolder target;

  @UiThread
  public PaymentHistoryAdapter$ViewHolder_ViewBinding(PaymentHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the row layout or the view is not a TextView,
    // and the message names the field.
    target.textViewHistoryPlanName = Utils.findRequiredViewAsType(source, R.id.textViewHistoryPlanName, "field 'textViewHistoryPlanName'", TextView.class);
    target.textViewHistoryDate = Utils.findRequiredViewAsType(source, R.id.textViewHistoryDate, "field 'textViewHistoryDate'", TextView.class);
    target.textViewHistoryAmount = Utils.findRequiredViewAsType(source, R.id.textViewHistoryAmount, "field 'textViewHistoryAmount'", TextView.class);
    target.textViewHistoryCode = Utils.findRequiredViewAsType(source, R.id.textViewHistoryCode, "field 'textViewHistoryCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind hits the check above.
    this.target = null;

    target.textViewHistoryPlanName = null;
    target.textViewHistoryDate = null;
    target.textViewHistoryAmount = null;
    target.textViewHistoryCode = null;
  }
}
