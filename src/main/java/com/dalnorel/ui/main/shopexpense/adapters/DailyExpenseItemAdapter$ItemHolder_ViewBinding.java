/*
 * Binds one expense row: the name and amount text views go into the holder's fields, and a tap
 * anywhere on the row container calls the holder's onViewClicked, which opens the edit dialog. The
 * row container is held here only for unbind.
 */
package com.dalnorel.ui.main.shopexpense.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

/**
 * Binds an expense row's name and amount and sends a tap on the row to onViewClicked.
 */
public class DailyExpenseItemAdapter$ItemHolder_ViewBinding implements Unbinder {
  private DailyExpenseItemAdapter.ItemHolder target;

  private View view7f0a0301;

  @UiThread
  public DailyExpenseItemAdapter$ItemHolder_ViewBinding(final DailyExpenseItemAdapter.ItemHolder target,
      View source) {
    this.target = target;

    View view;
    target.textViewExpenseName = Utils.findRequiredViewAsType(source, R.id.textViewExpenseName, "field 'textViewExpenseName'", TextView.class);
    target.textViewExpenseAmount = Utils.findRequiredViewAsType(source, R.id.textViewExpenseAmount, "field 'textViewExpenseAmount'", TextView.class);
    // Only a listener is attached to the row container; the holder has no field for it.
    view = Utils.findRequiredView(source, R.id.linearDailyExpense, "method 'onViewClicked'");
    view7f0a0301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed; the holder finds the tapped expense from its own adapter position.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyExpenseItemAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewExpenseName = null;
    target.textViewExpenseAmount = null;

    // Removing the listener breaks the link from the row view back to the holder.
    view7f0a0301.setOnClickListener(null);
    view7f0a0301 = null;
  }
}
