/*
 * Connects an ItemImageAdapter row holder to its inflated layout. The label and three image views
 * are looked up by id and assigned to the holder's fields. Taps on all three images go to the
 * holder's onViewClicked through debouncing listeners. unbind undoes this once, nulling the fields
 * and detaching each listener, and throws if called again.
 */
package com.dalnorel.ui.main.items.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class ItemImageAdapter$ItemImageHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private ItemImageAdapter.ItemImageHolder target;

  private View imageViewClothImageView;

  private View imageViewPlusView;

  private View imageViewCancelView;

  public ItemImageAdapter$ItemImageHolder_ViewBinding(ItemImageAdapter.ItemImageHolder target,
      View source) {
    this.target = target;

    target.labelClothImage = Utils.findRequiredViewAsType(source, R.id.labelClothImage, "field 'labelClothImage'", TextView.class);
    View view;
    // The layout id is imageViewImage while the holder field is imageViewClothImage; the
    // description text names both field and method for the missing-view error.
    view = Utils.findRequiredView(source, R.id.imageViewImage, "field 'imageViewClothImage' and method 'onViewClicked'");
    target.imageViewClothImage = Utils.castView(view, R.id.imageViewImage, "field 'imageViewClothImage'", ImageView.class);
    // Stored so unbind can detach this listener, though ItemImageAdapter may replace or clear it
    // during binding.
    imageViewClothImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewPlus, "field 'imageViewPlus' and method 'onViewClicked'");
    target.imageViewPlus = Utils.castView(view, R.id.imageViewPlus, "field 'imageViewPlus'", ImageView.class);
    imageViewPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewCancel, "field 'imageViewCancel' and method 'onViewClicked'");
    target.imageViewCancel = Utils.castView(view, R.id.imageViewCancel, "field 'imageViewCancel'", ImageView.class);
    imageViewCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ItemImageAdapter.ItemImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelClothImage = null;
    target.imageViewClothImage = null;
    target.imageViewPlus = null;
    target.imageViewCancel = null;

    // Listeners are removed through the stored views because the holder fields were already nulled
    // above.
    imageViewClothImageView.setOnClickListener(null);
    imageViewClothImageView = null;
    imageViewPlusView.setOnClickListener(null);
    imageViewPlusView = null;
    imageViewCancelView.setOnClickListener(null);
    imageViewCancelView = null;
  }
}
