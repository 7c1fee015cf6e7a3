/*
 * Connects OrderListFragment to its inflated layout. It looks up each required view by id, stores
 * it in the fragment's field, and gives the five clickable views one shared handler. unbind undoes
 * all of this when the fragment's view is destroyed. It must be called exactly once, because a
 * second call throws.
 */
package com.dalnorel.ui.main.order;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalnorel.R;

/**
 * Binds OrderListFragment's layout views into its fields and sends every click to
 * target.onViewClicked, which branches on the clicked view's id.
 */
public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  /**
   * The clickable views are also kept here, apart from the fragment's fields, so unbind can detach
   * their listeners after it has nulled the fields.
   */
  private View imageViewAddView;

  private View textViewAddView;

  private View textViewBuyNowView;

  private View labelPlanExpiryView;

  private View imageViewDrawerView;

  @UiThread
  public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change fails on binding rather than later.
    target.recyclerViewOrder = Utils.findRequiredViewAsType(source, R.id.recyclerViewOrder, "field 'recyclerViewOrder'", RecyclerView.class);
    target.editTextSearchOrder = Utils.findRequiredViewAsType(source, R.id.editTextSearchOrder, "field 'editTextSearchOrder'", EditText.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    // Looks the view up and casts it in two separate steps because the same view is needed both as
    // a typed field and as the target of a listener.
    view = Utils.findRequiredView(source, R.id.imageViewAdd, "field 'imageViewAdd' and method 'onViewClicked'");
    target.imageViewAdd = Utils.castView(view, R.id.imageViewAdd, "field 'imageViewAdd'", FrameLayout.class);
    imageViewAddView = view;
    // The debouncing listener filters out repeated taps that land before the main thread has
    // handled the previous one. All five views route to the single onViewClicked method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewAdd, "field 'textViewAdd' and method 'onViewClicked'");
    target.textViewAdd = Utils.castView(view, R.id.textViewAdd, "field 'textViewAdd'", TextView.class);
    textViewAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewBuyNow, "field 'textViewBuyNow' and method 'onViewClicked'");
    target.textViewBuyNow = Utils.castView(view, R.id.textViewBuyNow, "field 'textViewBuyNow'", TextView.class);
    textViewBuyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.textViewWelcome = Utils.findRequiredViewAsType(source, R.id.textViewWelcome, "field 'textViewWelcome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.labelPlanExpiry, "field 'labelPlanExpiry' and method 'onViewClicked'");
    target.labelPlanExpiry = Utils.castView(view, R.id.labelPlanExpiry, "field 'labelPlanExpiry'", TextView.class);
    labelPlanExpiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The drawer button only carries a click handler, with no field on the fragment.
    view = Utils.findRequiredView(source, R.id.imageViewDrawer, "method 'onViewClicked'");
    imageViewDrawerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListFragment target = this.target;
    // A second unbind call fails loudly instead of hitting a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views of a destroyed layout between
    // onDestroyView and a new onCreateView.
    target.recyclerViewOrder = null;
    target.editTextSearchOrder = null;
    target.tabs = null;
    target.imageViewAdd = null;
    target.textViewAdd = null;
    target.textViewBuyNow = null;
    target.textViewWelcome = null;
    target.labelPlanExpiry = null;

    // Each listener is an anonymous class that holds the binding, so it is removed before its view
    // reference is dropped.
    imageViewAddView.setOnClickListener(null);
    imageViewAddView = null;
    textViewAddView.setOnClickListener(null);
    textViewAddView = null;
    textViewBuyNowView.setOnClickListener(null);
    textViewBuyNowView = null;
    labelPlanExpiryView.setOnClickListener(null);
    labelPlanExpiryView = null;
    imageViewDrawerView.setOnClickListener(null);
    imageViewDrawerView = null;
  }
}
