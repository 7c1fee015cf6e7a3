/*
 * Wires a SelectExpenseFragment to its inflated layout. The constructor looks up the title text
 * and the expense list by id and stores them in the fragment's fields. It also routes taps on the
 * back image and on the done text to the fragment's onViewClicked, passing the tapped view. unbind
 * undoes all of this and may run only once per binding.
 */
package com.dalnorel.ui.main.items;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class SelectExpenseFragment_ViewBinding implements Unbinder {
  private SelectExpenseFragment target;

  /**
   * The views that get listeners are kept here so unbind can detach those listeners later.
   */
  private View viewBack;

  private View viewDone;

  @UiThread
  public SelectExpenseFragment_ViewBinding(final SelectExpenseFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change fails at bind time.
    target.tvSelectExpenseTitle = Utils.findRequiredViewAsType(source, R.id.tvSelectExpenseTitle, "field 'tvSelectExpenseTitle'", TextView.class);
    target.rvSelectExpenses = Utils.findRequiredViewAsType(source, R.id.rvSelectExpenses, "field 'rvSelectExpenses'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back and done share one handler, so onViewClicked must tell them apart by the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.tvDoneSelectExpenses, "method 'onViewClicked'");
    viewDone = view;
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
    SelectExpenseFragment target = this.target;
    // target is cleared next, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectExpenseTitle = null;
    target.rvSelectExpenses = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewDone.setOnClickListener(null);
    viewDone = null;
  }
}
