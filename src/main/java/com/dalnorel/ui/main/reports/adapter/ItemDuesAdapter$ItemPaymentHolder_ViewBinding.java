/*
 * Binds the views of one dues row holder. The constructor looks up each required view in the
 * inflated row, stores it in the holder's fields, and sends clicks on the row container to the
 * holder's onViewClicked. unbind undoes this by nulling the fields and detaching the click
 * listener, and it can run only once.
 */
package com.dalnorel.ui.main.reports.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class ItemDuesAdapter$ItemPaymentHolder_ViewBinding implements Unbinder {
  private ItemDuesAdapter.ItemPaymentHolder target;

  /**
   * Kept apart from the holder's field so unbind can still remove the click listener after the
   * holder's fields are cleared.
   */
  private View linearDuesDataView;

  @UiThread
  public ItemDuesAdapter$ItemPaymentHolder_ViewBinding(
      final ItemDuesAdapter.ItemPaymentHolder target, View source) {
    this.target = target;

    View view;
    target.textViewCustomerNameDues = Utils.findRequiredViewAsType(source, R.id.textViewCustomerNameDues, "field 'textViewCustomerNameDues'", TextView.class);
    target.textViewOrderNoDues = Utils.findRequiredViewAsType(source, R.id.textViewOrderNoDues, "field 'textViewOrderNoDues'", TextView.class);
    target.textViewAmountDues = Utils.findRequiredViewAsType(source, R.id.textViewAmountDues, "field 'textViewAmountDues'", TextView.class);
    target.textViewReportsDue = Utils.findRequiredViewAsType(source, R.id.textViewReportsDue, "field 'textViewReportsDue'", TextView.class);
    // Required lookups throw when the id is missing from the row layout, so the layout must
    // contain every id bound here.
    view = Utils.findRequiredView(source, R.id.linearDuesData, "field 'linearDuesData' and method 'onViewClicked'");
    target.linearDuesData = Utils.castView(view, R.id.linearDuesData, "field 'linearDuesData'", LinearLayout.class);
    linearDuesDataView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so a burst of taps reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemDuesAdapter.ItemPaymentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind hit the null check above and
    // throw.
    this.target = null;

    target.textViewCustomerNameDues = null;
    target.textViewOrderNoDues = null;
    target.textViewAmountDues = null;
    target.textViewReportsDue = null;
    target.linearDuesData = null;

    // Detaching the listener stops a later tap from calling into a holder whose views are already
    // null.
    linearDuesDataView.setOnClickListener(null);
    linearDuesDataView = null;
  }
}
