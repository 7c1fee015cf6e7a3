/*
 * Binds the views of one payment row holder. The constructor assigns the three text fields, the
 * row container and the payment method image from the inflated row, and routes taps on the
 * container to the holder's onViewClicked. unbind nulls all five fields and detaches the listener,
 * and it throws if it is called again.
 */
package com.dalnorel.ui.main.reports.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class ItemPaymentAdapter$ItemPaymentHolder_ViewBinding implements Unbinder {
  private ItemPaymentAdapter.ItemPaymentHolder target;

  /**
   * Held separately so unbind can remove the click listener even though the holder's
   * linearPaymentData field is cleared first.
   */
  private View linearPaymentDataView;

  @UiThread
  public ItemPaymentAdapter$ItemPaymentHolder_ViewBinding(
      final ItemPaymentAdapter.ItemPaymentHolder target, View source) {
    this.target = target;

    View view;
    target.textViewReportsCustomerName = Utils.findRequiredViewAsType(source, R.id.textViewReportsCustomerName, "field 'textViewReportsCustomerName'", TextView.class);
    target.textViewReportsOrderNo = Utils.findRequiredViewAsType(source, R.id.textViewReportsOrderNo, "field 'textViewReportsOrderNo'", TextView.class);
    target.textViewReportsAmount = Utils.findRequiredViewAsType(source, R.id.textViewReportsAmount, "field 'textViewReportsAmount'", TextView.class);
    // The description string names both the field and the method, so a missing id reports both in
    // the thrown exception.
    view = Utils.findRequiredView(source, R.id.linearPaymentData, "field 'linearPaymentData' and method 'onViewClicked'");
    target.linearPaymentData = Utils.castView(view, R.id.linearPaymentData, "field 'linearPaymentData'", LinearLayout.class);
    linearPaymentDataView = view;
    // The debouncing listener lets one burst of rapid taps through as a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Looked up after the click wiring. Order does not matter here, because each required lookup
    // stands alone and throws if its id is absent.
    target.imageViewPaymentMethod = Utils.findRequiredViewAsType(source, R.id.imageViewPaymentMethod, "field 'imageViewPaymentMethod'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemPaymentAdapter.ItemPaymentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw "Bindings already cleared."
    this.target = null;

    target.textViewReportsCustomerName = null;
    target.textViewReportsOrderNo = null;
    target.textViewReportsAmount = null;
    target.linearPaymentData = null;
    target.imageViewPaymentMethod = null;

    // Removing the listener keeps a tap after unbind from reaching the holder's cleared fields.
    linearPaymentDataView.setOnClickListener(null);
    linearPaymentDataView = null;
  }
}
