/*
 * Wires an EditExpenseFragment to its inflated layout. The constructor looks up each required view
 * by id in the source view, stores it in the fragment's fields, and attaches debounced click
 * listeners that all forward to the fragment's single onViewClicked, which then has to tell the
 * clicked views apart by the view passed in. The four clicked views are also kept in this object
 * so unbind can detach their listeners. unbind must follow the constructor at most once; it clears
 * every bound field on the fragment and drops its own references.
 */
package com.dalnorel.ui.main.items;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class EditExpenseFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private EditExpenseFragment target;

  /**
   * This field and the three below are kept only so unbind can remove the listener from the same
   * view instance that received it.
   */
  private View view7f0a0782;

  private View view7f0a0784;

  private View view7f0a0292;

  private View view7f0a028a;

  @UiThread
  public EditExpenseFragment_ViewBinding(final EditExpenseFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field assignment and a listener, so the lookup
    // happens once per id.
    View view;
    // A required lookup throws instead of returning null when the id is missing from the layout,
    // so a layout change fails here at bind time.
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tvItemName, "field 'tvItemName'", TextView.class);
    target.rvEditExpenses = Utils.findRequiredViewAsType(source, R.id.rvEditExpenses, "field 'rvEditExpenses'", RecyclerView.class);
    // Found as a plain View first, then cast for the field, so the same instance receives both the
    // field assignment and the click listener.
    view = Utils.findRequiredView(source, R.id.tvSaveExpenses, "field 'tvSaveExpenses' and method 'onViewClicked'");
    target.tvSaveExpenses = Utils.castView(view, R.id.tvSaveExpenses, "field 'tvSaveExpenses'", TextView.class);
    view7f0a0782 = view;
    // The listener is debounced, so rapid repeated taps do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.labelSelectExpenses = Utils.findRequiredViewAsType(source, R.id.labelSelectExpenses, "field 'labelSelectExpenses'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSelectExpenses, "field 'tvSelectExpenses' and method 'onViewClicked'");
    target.tvSelectExpenses = Utils.castView(view, R.id.tvSelectExpenses, "field 'tvSelectExpenses'", TextView.class);
    view7f0a0784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTotalExpense = Utils.findRequiredViewAsType(source, R.id.llTotalExpense, "field 'llTotalExpense'", LinearLayout.class);
    target.tvTotalCurrency = Utils.findRequiredViewAsType(source, R.id.tvTotalCurrency, "field 'tvTotalCurrency'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
    target.tvItemCurrency = Utils.findRequiredViewAsType(source, R.id.tvItemCurrency, "field 'tvItemCurrency'", TextView.class);
    target.tvItemPrice = Utils.findRequiredViewAsType(source, R.id.tvItemPrice, "field 'tvItemPrice'", TextView.class);
    target.tvProfitCurrency = Utils.findRequiredViewAsType(source, R.id.tvProfitCurrency, "field 'tvProfitCurrency'", TextView.class);
    target.tvItemProfit = Utils.findRequiredViewAsType(source, R.id.tvItemProfit, "field 'tvItemProfit'", TextView.class);
    target.rlExpenses = Utils.findRequiredViewAsType(source, R.id.rlExpenses, "field 'rlExpenses'", RelativeLayout.class);
    target.rlNoExpense = Utils.findRequiredViewAsType(source, R.id.rlNoExpense, "field 'rlNoExpense'", RelativeLayout.class);
    // The back and add images get no field on the fragment; only their click listener is bound,
    // which is why the description names just the method.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onViewClicked'");
    view7f0a0292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewAdd, "method 'onViewClicked'");
    view7f0a028a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditExpenseFragment target = this.target;
    // Calling unbind twice fails loudly here rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields means the fragment holds no references to this layout's
    // views after unbinding.
    target.tvItemName = null;
    target.rvEditExpenses = null;
    target.tvSaveExpenses = null;
    target.labelSelectExpenses = null;
    target.tvSelectExpenses = null;
    target.llTotalExpense = null;
    target.tvTotalCurrency = null;
    target.tvTotalAmount = null;
    target.tvItemCurrency = null;
    target.tvItemPrice = null;
    target.tvProfitCurrency = null;
    target.tvItemProfit = null;
    target.rlExpenses = null;
    target.rlNoExpense = null;

    // Each listener is removed before the reference is dropped, because the anonymous listeners
    // capture the fragment and would otherwise keep routing clicks into it.
    view7f0a0782.setOnClickListener(null);
    view7f0a0782 = null;
    view7f0a0784.setOnClickListener(null);
    view7f0a0784 = null;
    view7f0a0292.setOnClickListener(null);
    view7f0a0292 = null;
    view7f0a028a.setOnClickListener(null);
    view7f0a028a = null;
  }
}
