/*
 * Connects ShopReviewFragment's annotated view fields and its click handler to views under a given
 * root view, and undoes that again. The constructor looks up each required view by id and type and
 * assigns it to the matching field on the fragment. It also puts a debouncing click listener on
 * the drawer image, which forwards clicks to onViewClicked. unbind nulls those fields and removes
 * the listener, and a second call throws. The fragment gets this object from ButterKnife.bind in
 * onCreateView and calls unbind in onDestroyView.
 */
package com.dalnorel.ui.main.reviews;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ShopReviewFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ShopReviewFragment target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  private View imageViewDrawer;

  @UiThread
  public ShopReviewFragment_ViewBinding(final ShopReviewFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type.
    // The quoted string names the field in that error message.
    target.textViewRatingTitle = Utils.findRequiredViewAsType(source, R.id.textViewRatingTitle, "field 'textViewRatingTitle'", TextView.class);
    target.ratingBarShop = Utils.findRequiredViewAsType(source, R.id.ratingBarShop, "field 'ratingBarShop'", MaterialRatingBar.class);
    target.textViewRatingAverage = Utils.findRequiredViewAsType(source, R.id.textViewRatingAverage, "field 'textViewRatingAverage'", TextView.class);
    target.ratingQuality = Utils.findRequiredViewAsType(source, R.id.ratingQuality, "field 'ratingQuality'", MaterialRatingBar.class);
    target.textViewQuality = Utils.findRequiredViewAsType(source, R.id.textViewQuality, "field 'textViewQuality'", TextView.class);
    target.ratingBehaviour = Utils.findRequiredViewAsType(source, R.id.ratingBehaviour, "field 'ratingBehaviour'", MaterialRatingBar.class);
    target.textViewBehaviour = Utils.findRequiredViewAsType(source, R.id.textViewBehaviour, "field 'textViewBehaviour'", TextView.class);
    target.ratingDelivery = Utils.findRequiredViewAsType(source, R.id.ratingDelivery, "field 'ratingDelivery'", MaterialRatingBar.class);
    target.textViewDelivery = Utils.findRequiredViewAsType(source, R.id.textViewDelivery, "field 'textViewDelivery'", TextView.class);
    target.ratingOverall = Utils.findRequiredViewAsType(source, R.id.ratingOverall, "field 'ratingOverall'", MaterialRatingBar.class);
    target.textViewOverall = Utils.findRequiredViewAsType(source, R.id.textViewOverall, "field 'textViewOverall'", TextView.class);
    target.recyclerViewCustomerReview = Utils.findRequiredViewAsType(source, R.id.recyclerViewCustomerReview, "field 'recyclerViewCustomerReview'", RecyclerView.class);
    target.relativeReview = Utils.findRequiredViewAsType(source, R.id.relativeReview, "field 'relativeReview'", RelativeLayout.class);
    target.textViewNoReview = Utils.findRequiredViewAsType(source, R.id.textViewNoReview, "field 'textViewNoReview'", TextView.class);
    // The view is typed only as View because it is used just for its click listener, not stored in
    // a fragment field.
    view = Utils.findRequiredView(source, R.id.imageViewDrawer, "method 'onViewClicked'");
    imageViewDrawer = view;
    // The debouncing listener filters out rapid repeated clicks before calling doClick.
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
    // The target is copied to a local and the field cleared first, so the check below sees null on
    // any later call.
    ShopReviewFragment target = this.target;
    // Calling unbind twice throws IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewRatingTitle = null;
    target.ratingBarShop = null;
    target.textViewRatingAverage = null;
    target.ratingQuality = null;
    target.textViewQuality = null;
    target.ratingBehaviour = null;
    target.textViewBehaviour = null;
    target.ratingDelivery = null;
    target.textViewDelivery = null;
    target.ratingOverall = null;
    target.textViewOverall = null;
    target.recyclerViewCustomerReview = null;
    target.relativeReview = null;
    target.textViewNoReview = null;

    // Removing the listener drops its reference to the fragment, held through the anonymous class.
    imageViewDrawer.setOnClickListener(null);
    imageViewDrawer = null;
  }
}
