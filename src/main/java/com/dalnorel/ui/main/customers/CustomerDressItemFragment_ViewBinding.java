/*
 * Looks up the fragment's two text views and its recycler view in the inflated layout, stores them
 * in the fragment's fields, and wires the back image to onViewClicked. unbind reverses both steps:
 * it nulls those fields and detaches the click listener, and it can run only once per binding.
 */
package com.dalnorel.ui.main.customers;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

/**
 * Binds CustomerDressItemFragment's title, empty label and list, and sends back clicks to
 * onViewClicked.
 */
public class CustomerDressItemFragment_ViewBinding implements Unbinder {
  private CustomerDressItemFragment target;

  /**
   * No fragment field is bound to this view, so the binding keeps its own reference to it in order
   * to detach the listener in unbind.
   */
  private View viewImageViewBack;

  @UiThread
  public CustomerDressItemFragment_ViewBinding(final CustomerDressItemFragment target, View source) {
    this.target = target;

    View view;
    target.textViewCustomerName = Utils.findRequiredViewAsType(source, R.id.textViewCustomerName, "field 'textViewCustomerName'", TextView.class);
    target.textViewNoMeasurements = Utils.findRequiredViewAsType(source, R.id.textViewNoMeasurements, "field 'textViewNoMeasurements'", TextView.class);
    target.recyclerViewCustomerDress = Utils.findRequiredViewAsType(source, R.id.recyclerViewCustomerDress, "field 'recyclerViewCustomerDress'", RecyclerView.class);
    // The description string is used only in the error message thrown when the id is missing from
    // the layout, so construction must happen after the layout has been inflated.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onViewClicked'");
    viewImageViewBack = view;
    // The debouncing listener ignores further clicks until a re-enable it posts has run, so a fast
    // double tap calls onViewClicked once.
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
    CustomerDressItemFragment target = this.target;
    // Because target is read and then nulled first, a second unbind finds it null and throws
    // instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewCustomerName = null;
    target.textViewNoMeasurements = null;
    target.recyclerViewCustomerDress = null;

    viewImageViewBack.setOnClickListener(null);
    viewImageViewBack = null;
  }
}
