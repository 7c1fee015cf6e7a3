/*
 * Does the view binding for the detail screen. Each bound field of the fragment is looked up by id
 * in the inflated layout, and the back image's clicks are sent to onViewClicked. unbind reverses
 * all of it. The fragment's ButterKnife.bind call produces this object, and the unbinder it keeps
 * calls unbind.
 */
package com.dalnorel.ui.main.tasks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

/**
 * Binds the dress item's header views, its task timeline list and the back button.
 */
public class DetailTaskFragment_ViewBinding implements Unbinder {
  private DetailTaskFragment target;

  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  private View viewImageViewBack;

  @UiThread
  public DetailTaskFragment_ViewBinding(final DetailTaskFragment target, View source) {
    this.target = target;

    View view;
    // A view that is missing from the layout, or is of the wrong type, fails here with an
    // exception naming the field.
    target.imageViewDressItem = Utils.findRequiredViewAsType(source, R.id.imageViewDressItem, "field 'imageViewDressItem'", ImageView.class);
    target.textViewCustomerName = Utils.findRequiredViewAsType(source, R.id.textViewCustomerName, "field 'textViewCustomerName'", TextView.class);
    target.textViewDressName = Utils.findRequiredViewAsType(source, R.id.textViewDressName, "field 'textViewDressName'", TextView.class);
    target.textViewOrderNo = Utils.findRequiredViewAsType(source, R.id.textViewOrderNo, "field 'textViewOrderNo'", TextView.class);
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textViewPrice, "field 'textViewPrice'", TextView.class);
    target.recyclerViewDressTasks = Utils.findRequiredViewAsType(source, R.id.recyclerViewDressTasks, "field 'recyclerViewDressTasks'", RecyclerView.class);
    target.textViewNoDressTasks = Utils.findRequiredViewAsType(source, R.id.textViewNoDressTasks, "field 'textViewNoDressTasks'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onViewClicked'");
    viewImageViewBack = view;
    // The debouncing listener ignores a click that arrives before the main thread has finished
    // handling the previous one.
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
    DetailTaskFragment target = this.target;
    // A second call throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The nulled fields are how the fragment's callbacks tell that the view is gone.
    target.imageViewDressItem = null;
    target.textViewCustomerName = null;
    target.textViewDressName = null;
    target.textViewOrderNo = null;
    target.textViewPrice = null;
    target.recyclerViewDressTasks = null;
    target.textViewNoDressTasks = null;

    viewImageViewBack.setOnClickListener(null);
    viewImageViewBack = null;
  }
}
