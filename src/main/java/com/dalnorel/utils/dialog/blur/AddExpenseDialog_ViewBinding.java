/*
 * Connects the dialog's five view fields to the inflated layout and routes taps on the close and
 * save views to the same onViewClicked, which tells them apart by view id; unbind undoes all of
 * it.
 */
package com.dalnorel.utils.dialog.blur;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

/**
 * Binds the expense name field and the type radio group, and sends clicks on close and save to
 * onViewClicked.
 */
public class AddExpenseDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the binding as used up.
   */
  private AddExpenseDialog target;

  private View view7f0a0401;

  private View view7f0a0402;

  @UiThread
  public AddExpenseDialog_ViewBinding(final AddExpenseDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id or the view has the wrong type, so a
    // layout change shows up when the dialog opens rather than on first use.
    target.editTextExpenseName = Utils.findRequiredViewAsType(source, R.id.editTextExpenseName, "field 'editTextExpenseName'", EditText.class);
    target.radioGroupExpenseType = Utils.findRequiredViewAsType(source, R.id.radioGroupExpenseType, "field 'radioGroupExpenseType'", RadioGroup.class);
    target.radioDailyExpense = Utils.findRequiredViewAsType(source, R.id.radioDailyExpense, "field 'radioDailyExpense'", RadioButton.class);
    target.radioItemExpense = Utils.findRequiredViewAsType(source, R.id.radioItemExpense, "field 'radioItemExpense'", RadioButton.class);
    target.radioBothExpense = Utils.findRequiredViewAsType(source, R.id.radioBothExpense, "field 'radioBothExpense'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.imageViewCloseAddExpense, "method 'onViewClicked'");
    view7f0a0401 = view;
    // The debouncing listener ignores a tap that comes before the previous one has been handled,
    // so a quick double tap does not call onViewClicked twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewSaveShopExpense, "method 'onViewClicked'");
    view7f0a0402 = view;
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
    AddExpenseDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextExpenseName = null;
    target.radioGroupExpenseType = null;
    target.radioDailyExpense = null;
    target.radioItemExpense = null;
    target.radioBothExpense = null;

    // Removing the listeners drops the views' references to the dialog, and nulling the fields
    // lets the old views be freed after onDestroyView.
    view7f0a0401.setOnClickListener(null);
    view7f0a0401 = null;
    view7f0a0402.setOnClickListener(null);
    view7f0a0402 = null;
  }
}
