/*
 * Fills the customer list screen's fields from the inflated layout and attaches click listeners to
 * four views; unbind undoes both. Lookups run in the order written, and the first id that is
 * missing from the layout, or found with another view type, throws and leaves later fields unset.
 * The binding keeps its own references to the four clickable views so that unbind can still reach
 * them to detach their listeners after it has nulled the fragment's fields.
 */
package com.dalnorel.ui.main.customers;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

/**
 * Binds CustomerFragment's views by id and sends clicks on the back, search, drawer and add
 * buttons to onViewClicked, which tells them apart by view id.
 */
public class CustomerFragment_ViewBinding implements Unbinder {
  private CustomerFragment target;

  /**
   * This field and the next three hold the same views as the fragment's matching fields, so
   * detaching listeners does not depend on the fragment's fields still being set.
   */
  private View viewImageViewDrawer;

  private View viewImageViewSearch;

  private View viewImageViewAdd;

  private View viewImageViewBack;

  @UiThread
  public CustomerFragment_ViewBinding(final CustomerFragment target, View source) {
    this.target = target;

    View view;
    target.labelCustomers = Utils.findRequiredViewAsType(source, R.id.labelCustomers, "field 'labelCustomers'", TextView.class);
    // Uses two steps instead of findRequiredViewAsType because the untyped view is needed for the
    // listener and for viewImageViewDrawer, and castView then checks that it is a FrameLayout
    // before the field is assigned.
    view = Utils.findRequiredView(source, R.id.imageViewDrawer, "field 'imageViewDrawer' and method 'onViewClicked'");
    target.imageViewDrawer = Utils.castView(view, R.id.imageViewDrawer, "field 'imageViewDrawer'", FrameLayout.class);
    viewImageViewDrawer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through so the single shared handler receives it. The debouncing
        // listener drops a rapid second click until its posted re-enable runs.
        target.onViewClicked(p0);
      }
    });
    target.editTextSearchCustomer = Utils.findRequiredViewAsType(source, R.id.editTextSearchCustomer, "field 'editTextSearchCustomer'", EditText.class);
    target.textViewNoCustomer = Utils.findRequiredViewAsType(source, R.id.textViewNoCustomer, "field 'textViewNoCustomer'", TextView.class);
    target.pbSearch = Utils.findRequiredViewAsType(source, R.id.pbSearch, "field 'pbSearch'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.imageViewSearch, "field 'imageViewSearch' and method 'onViewClicked'");
    target.imageViewSearch = Utils.castView(view, R.id.imageViewSearch, "field 'imageViewSearch'", ImageView.class);
    viewImageViewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewAdd, "field 'imageViewAdd' and method 'onViewClicked'");
    target.imageViewAdd = Utils.castView(view, R.id.imageViewAdd, "field 'imageViewAdd'", FrameLayout.class);
    viewImageViewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onViewClicked'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", FrameLayout.class);
    viewImageViewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These remaining fields only receive views, with no listener attached, so unbind needs
    // nothing beyond nulling them.
    target.nsvCustomers = Utils.findRequiredViewAsType(source, R.id.nsvCustomers, "field 'nsvCustomers'", NestedScrollView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.recyclerViewCustomerLayout = Utils.findRequiredViewAsType(source, R.id.recyclerViewCustomerLayout, "field 'recyclerViewCustomerLayout'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerFragment target = this.target;
    // this.target is read and nulled before anything else, which makes unbind one-shot: a second
    // call throws IllegalStateException rather than touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelCustomers = null;
    target.imageViewDrawer = null;
    target.editTextSearchCustomer = null;
    target.textViewNoCustomer = null;
    target.pbSearch = null;
    target.imageViewSearch = null;
    target.imageViewAdd = null;
    target.imageViewBack = null;
    target.nsvCustomers = null;
    target.pbLoading = null;
    target.recyclerViewCustomerLayout = null;

    // Detaching each listener releases the anonymous listener and its captured reference to the
    // fragment, so the views no longer keep the fragment reachable.
    viewImageViewDrawer.setOnClickListener(null);
    viewImageViewDrawer = null;
    viewImageViewSearch.setOnClickListener(null);
    viewImageViewSearch = null;
    viewImageViewAdd.setOnClickListener(null);
    viewImageViewAdd = null;
    viewImageViewBack.setOnClickListener(null);
    viewImageViewBack = null;
  }
}
