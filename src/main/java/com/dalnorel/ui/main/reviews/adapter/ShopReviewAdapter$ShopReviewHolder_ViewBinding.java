/*
 * Finds the four views of a review row by id and stores them in the holder's fields, then clears
 * them again on request. The constructor looks up each view under the given source view and casts
 * it to its field's type. Calling unbind drops the holder reference and nulls every field, and
 * this can happen only once per binding.
 */
package com.dalnorel.ui.main.reviews.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnorel.R;

import de.hdodenhof.circleimageview.CircleImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ShopReviewAdapter$ShopReviewHolder_ViewBinding implements Unbinder {
  private ShopReviewAdapter.ShopReviewHolder target;

  public ShopReviewAdapter$ShopReviewHolder_ViewBinding(ShopReviewAdapter.ShopReviewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if source has no view with that id or the view has another type; the
    // quoted text names the field in that error.
    target.circleImageViewCustomer = Utils.findRequiredViewAsType(source, R.id.circleImageViewCustomer, "field 'circleImageViewCustomer'", CircleImageView.class);
    target.textViewCustomerName = Utils.findRequiredViewAsType(source, R.id.textViewCustomerName, "field 'textViewCustomerName'", TextView.class);
    target.ratingBarCustomer = Utils.findRequiredViewAsType(source, R.id.ratingBarCustomer, "field 'ratingBarCustomer'", MaterialRatingBar.class);
    target.textViewComment = Utils.findRequiredViewAsType(source, R.id.textViewComment, "field 'textViewComment'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopReviewAdapter.ShopReviewHolder target = this.target;
    // A second call finds target already null and throws, so each binding is cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleImageViewCustomer = null;
    target.textViewCustomerName = null;
    target.ratingBarCustomer = null;
    target.textViewComment = null;
  }
}
