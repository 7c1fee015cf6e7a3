/*
 * Binds a date header row's two views into its holder; the header adapter then sets the date text
 * and gives the nested list a layout manager and adapter on every bind.
 */
package com.dalnorel.ui.main.shopexpense.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnorel.R;

/**
 * Binds a date header's text and its nested expense list. Both views are required.
 */
public class ExpenseHeaderAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private ExpenseHeaderAdapter.HeaderHolder target;

  @UiThread
  public ExpenseHeaderAdapter$HeaderHolder_ViewBinding(ExpenseHeaderAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    // Both lookups are required, so a header layout lacking either id makes construction throw.
    target.textViewExpenseDate = Utils.findRequiredViewAsType(source, R.id.textViewExpenseDate, "field 'textViewExpenseDate'", TextView.class);
    target.recyclerViewExpenses = Utils.findRequiredViewAsType(source, R.id.recyclerViewExpenses, "field 'recyclerViewExpenses'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpenseHeaderAdapter.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No click listener exists here, so unbind only nulls the two fields.
    target.textViewExpenseDate = null;
    target.recyclerViewExpenses = null;
  }
}
