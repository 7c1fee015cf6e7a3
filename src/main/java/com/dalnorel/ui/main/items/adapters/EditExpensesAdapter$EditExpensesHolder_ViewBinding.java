/*
 * Finds the expense name, amount field and currency views of an expense row in the inflated row
 * and assigns them to the holder. unbind clears those fields and drops the reference to the
 * holder.
 */
package com.dalnorel.ui.main.items.adapters;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class EditExpensesAdapter$EditExpensesHolder_ViewBinding implements Unbinder {
  private EditExpensesAdapter.EditExpensesHolder target;

  public EditExpensesAdapter$EditExpensesHolder_ViewBinding(
      EditExpensesAdapter.EditExpensesHolder target, View source) {
    this.target = target;

    target.tvExpenseName = Utils.findRequiredViewAsType(source, R.id.tvExpenseName, "field 'tvExpenseName'", TextView.class);
    target.etExpenseAmount = Utils.findRequiredViewAsType(source, R.id.etExpenseAmount, "field 'etExpenseAmount'", EditText.class);
    target.tvExpenseCurrency = Utils.findRequiredViewAsType(source, R.id.tvExpenseCurrency, "field 'tvExpenseCurrency'", TextView.class);
  }

  @Override
  public void unbind() {
    EditExpensesAdapter.EditExpensesHolder target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExpenseName = null;
    target.etExpenseAmount = null;
    target.tvExpenseCurrency = null;
  }
}
