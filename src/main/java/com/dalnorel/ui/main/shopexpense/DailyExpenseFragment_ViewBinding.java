/*
 * Ties the daily expense fragment's nine view fields to its layout and routes four clickable views
 * to one onViewClicked(View), which must branch on the view it receives. Three of those clickables
 * are both a field and a listener target, looked up once and then cast. The filter icon gets only
 * a listener. Each listener view is also kept here, so unbind can detach it.
 */
package com.dalnorel.ui.main.shopexpense;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

/**
 * Binds the daily expense screen's views and sends clicks on search, add, drawer and filter to
 * onViewClicked. A missing view or a view of another type makes the constructor throw.
 */
public class DailyExpenseFragment_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null value means the binding was already released.
   */
  private DailyExpenseFragment target;

  /**
   * Holds the add button for unbind; the next three fields likewise hold the search, drawer and
   * filter views.
   */
  private View view7f0a0101;

  private View view7f0a0102;

  private View view7f0a0103;

  private View view7f0a0104;

  @UiThread
  public DailyExpenseFragment_ViewBinding(final DailyExpenseFragment target, View source) {
    this.target = target;

    View view;
    target.editTextSearchExpense = Utils.findRequiredViewAsType(source, R.id.editTextSearchExpense, "field 'editTextSearchExpense'", EditText.class);
    // The view is looked up once and then cast, so the same instance becomes the field and carries
    // the listener; the message names both uses for the exception on a missing id.
    view = Utils.findRequiredView(source, R.id.imageViewAdd, "field 'imageViewAdd' and method 'onViewClicked'");
    // This field is typed FrameLayout, so the layout must use a FrameLayout here or the cast
    // throws.
    target.imageViewAdd = Utils.castView(view, R.id.imageViewAdd, "field 'imageViewAdd'", FrameLayout.class);
    view7f0a0101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so the handler can tell add, search, drawer and filter
        // apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewSearch, "field 'imageViewSearch' and method 'onViewClicked'");
    target.imageViewSearch = Utils.castView(view, R.id.imageViewSearch, "field 'imageViewSearch'", ImageView.class);
    view7f0a0102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewDrawer, "field 'imageViewDrawer' and method 'onViewClicked'");
    target.imageViewDrawer = Utils.castView(view, R.id.imageViewDrawer, "field 'imageViewDrawer'", FrameLayout.class);
    view7f0a0103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These plain fields carry no listener, so unbind only nulls them.
    target.recyclerViewDailyExpenses = Utils.findRequiredViewAsType(source, R.id.recyclerViewDailyExpenses, "field 'recyclerViewDailyExpenses'", RecyclerView.class);
    target.textViewNoExpenses = Utils.findRequiredViewAsType(source, R.id.textViewNoExpenses, "field 'textViewNoExpenses'", TextView.class);
    target.llDateFilter = Utils.findRequiredViewAsType(source, R.id.llDateFilter, "field 'llDateFilter'", LinearLayout.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tvStartDate, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tvEndDate, "field 'tvEndDate'", TextView.class);
    // The filter icon has no field on the fragment; its only reference is kept here.
    view = Utils.findRequiredView(source, R.id.ivFilter, "method 'onViewClicked'");
    view7f0a0104 = view;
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
    // A local copy lets the fields be nulled after the target field is cleared.
    DailyExpenseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextSearchExpense = null;
    target.imageViewAdd = null;
    target.imageViewSearch = null;
    target.imageViewDrawer = null;
    target.recyclerViewDailyExpenses = null;
    target.textViewNoExpenses = null;
    target.llDateFilter = null;
    target.tvStartDate = null;
    target.tvEndDate = null;

    // Each listener captures the fragment, so it is removed before the reference is dropped.
    view7f0a0101.setOnClickListener(null);
    view7f0a0101 = null;
    view7f0a0102.setOnClickListener(null);
    view7f0a0102 = null;
    view7f0a0103.setOnClickListener(null);
    view7f0a0103 = null;
    view7f0a0104.setOnClickListener(null);
    view7f0a0104 = null;
  }
}
