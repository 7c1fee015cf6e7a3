/*
 * Binds the row's expense checkbox into the holder by resource id and sets it back to null on
 * unbind. A missing or wrongly typed view makes the constructor throw, and a second unbind throws
 * IllegalStateException.
 */
package com.dalnorel.ui.main.items.adapters;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class SelectExpensesAdapter$SelectExpensesHolder_ViewBinding implements Unbinder {
  private SelectExpensesAdapter.SelectExpensesHolder target;

  public SelectExpensesAdapter$SelectExpensesHolder_ViewBinding(
      SelectExpensesAdapter.SelectExpensesHolder target, View source) {
    this.target = target;

    target.cbSelectExpense = Utils.findRequiredViewAsType(source, R.id.cbSelectExpense, "field 'cbSelectExpense'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SelectExpensesAdapter.SelectExpensesHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbSelectExpense = null;
  }
}
