/*
 * Connects PlansFragment to its inflated layout. The constructor looks up the pager, the no-plans
 * text and the subscribe text by id and stores them in the fragment's fields. It routes clicks on
 * the subscribe text and on the back image to the fragment's onViewClicked, which tells them apart
 * by view id. unbind undoes all of this exactly once; a second call throws IllegalStateException.
 */
package com.dalnorel.ui.main.plans;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class PlansFragment_ViewBinding implements Unbinder {
  private PlansFragment target;

  /**
   * Kept only so unbind can detach the listener. The back image has no field on the fragment.
   */
  private View textViewSubscribeView;

  private View imageViewBackView;

  @UiThread
  public PlansFragment_ViewBinding(final PlansFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type, so a
    // layout change fails here at bind time.
    target.viewPagerPlans = Utils.findRequiredViewAsType(source, R.id.viewPagerPlans, "field 'viewPagerPlans'", ViewPager.class);
    target.textViewNoPlans = Utils.findRequiredViewAsType(source, R.id.textViewNoPlans, "field 'textViewNoPlans'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textViewSubscribe, "field 'textViewSubscribe' and method 'onViewClicked'");
    target.textViewSubscribe = Utils.castView(view, R.id.textViewSubscribe, "field 'textViewSubscribe'", TextView.class);
    textViewSubscribeView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap does not trigger the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onViewClicked'");
    imageViewBackView = view;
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
    PlansFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated unbind throws instead of touching the
    // fragment again.
    this.target = null;

    target.viewPagerPlans = null;
    target.textViewNoPlans = null;
    target.textViewSubscribe = null;

    textViewSubscribeView.setOnClickListener(null);
    textViewSubscribeView = null;
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
  }
}
