/*
 * Connects an AddDailyExpenseDialog to its view tree. The constructor fills the dialog's spinner
 * and two edit text fields and puts one click listener on each of four views. Each listener passes
 * the clicked view to onViewClicked, so the dialog can branch on that view's id. unbind clears the
 * fields and listeners and succeeds only once.
 */
package com.dalnorel.utils.dialog.blur;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

/**
 * Binds the expense spinner, the amount and date fields, and sends clicks on close, save, the date
 * field and the calendar icon to onViewClicked.
 */
public class AddDailyExpenseDialog_ViewBinding implements Unbinder {
  private AddDailyExpenseDialog target;

  /**
   * The four stored views are held only so unbind can detach their listeners.
   */
  private View view7f0a0201;

  private View view7f0a0202;

  private View view7f0a0203;

  private View view7f0a0204;

  @UiThread
  public AddDailyExpenseDialog_ViewBinding(final AddDailyExpenseDialog target, View source) {
    this.target = target;

    View view;
    target.spinnerExpenseName = Utils.findRequiredViewAsType(source, R.id.spinnerExpenseName, "field 'spinnerExpenseName'", Spinner.class);
    target.editTextAmount = Utils.findRequiredViewAsType(source, R.id.editTextAmount, "field 'editTextAmount'", EditText.class);
    // The date field is looked up once and serves as both the target's field and a click source;
    // castView checks its type before assignment.
    view = Utils.findRequiredView(source, R.id.editTextExpenseDate, "field 'editTextExpenseDate' and method 'onViewClicked'");
    target.editTextExpenseDate = Utils.castView(view, R.id.editTextExpenseDate, "field 'editTextExpenseDate'", EditText.class);
    view7f0a0201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view, not a fixed id, lets all four listeners share one handler.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCloseAddDailyExpense, "method 'onViewClicked'");
    view7f0a0202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewSaveExpense, "method 'onViewClicked'");
    view7f0a0203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewCalendar, "method 'onViewClicked'");
    view7f0a0204 = view;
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
    AddDailyExpenseDialog target = this.target;
    // A second unbind call sees the null target set just below and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerExpenseName = null;
    target.editTextAmount = null;
    target.editTextExpenseDate = null;

    // Each listener captures the dialog, so removing them stops the views from keeping it
    // reachable.
    view7f0a0201.setOnClickListener(null);
    view7f0a0201 = null;
    view7f0a0202.setOnClickListener(null);
    view7f0a0202 = null;
    view7f0a0203.setOnClickListener(null);
    view7f0a0203 = null;
    view7f0a0204.setOnClickListener(null);
    view7f0a0204 = null;
  }
}
