/*
 * Connects ExpensesFragment to its inflated layout. The constructor looks up the two required
 * views by id, failing if either is missing or of the wrong type, and assigns them to the
 * fragment. It also wires the add-expense image so a click calls onViewClicked through a listener
 * that drops rapid repeat clicks. unbind reverses all of this and may be called only once.
 */
package com.dalnorel.ui.main.admin;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class ExpensesFragment_ViewBinding implements Unbinder {
  private ExpensesFragment target;

  private View imageViewAddExpense;

  @UiThread
  public ExpensesFragment_ViewBinding(final ExpensesFragment target, View source) {
    this.target = target;

    target.textViewNoExpenses = Utils.findRequiredViewAsType(source, R.id.textViewNoExpenses, "field 'textViewNoExpenses'", TextView.class);
    target.recyclerViewExpensesList = Utils.findRequiredViewAsType(source, R.id.recyclerViewExpensesList, "field 'recyclerViewExpensesList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.imageViewAddExpense, "method 'onViewClicked'");
    imageViewAddExpense = view;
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
    ExpensesFragment target = this.target;
    // Nulling target first makes a second unbind fail fast instead of clearing fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewNoExpenses = null;
    target.recyclerViewExpensesList = null;

    imageViewAddExpense.setOnClickListener(null);
    imageViewAddExpense = null;
  }
}
