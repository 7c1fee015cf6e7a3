/*
 * Binds the label, image, plus, cancel and length views of a cloth image row into the holder.
 * Clicks on the image, plus and cancel views are routed to the holder's onViewClicked, which tells
 * them apart by view id. The three clickable views are also kept here so that unbind can detach
 * their listeners after clearing the holder's fields.
 */
package com.dalnorel.ui.main.items.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class ClothImageAdapter$ItemImageHolder_ViewBinding implements Unbinder {
  private ClothImageAdapter.ItemImageHolder target;

  private View clothImageClickView;

  private View plusClickView;

  private View cancelClickView;

  public ClothImageAdapter$ItemImageHolder_ViewBinding(
      final ClothImageAdapter.ItemImageHolder target, View source) {
    this.target = target;

    target.labelClothImage = Utils.findRequiredViewAsType(source, R.id.labelClothImage, "field 'labelClothImage'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.imageViewClothImage, "field 'imageViewClothImage' and method 'onViewClicked'");
    target.imageViewClothImage = Utils.castView(view, R.id.imageViewClothImage, "field 'imageViewClothImage'", ImageView.class);
    clothImageClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // calls onViewClicked once; the same wrapper is used for the plus and cancel views below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewPlus, "field 'imageViewPlus' and method 'onViewClicked'");
    target.imageViewPlus = Utils.castView(view, R.id.imageViewPlus, "field 'imageViewPlus'", ImageView.class);
    plusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewCancel, "field 'imageViewCancel' and method 'onViewClicked'");
    target.imageViewCancel = Utils.castView(view, R.id.imageViewCancel, "field 'imageViewCancel'", ImageView.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLengthCloth = Utils.findRequiredViewAsType(source, R.id.tvLengthCloth, "field 'tvLengthCloth'", TextView.class);
  }

  @Override
  public void unbind() {
    ClothImageAdapter.ItemImageHolder target = this.target;
    // The first unbind nulls target, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelClothImage = null;
    target.imageViewClothImage = null;
    target.imageViewPlus = null;
    target.imageViewCancel = null;
    target.tvLengthCloth = null;

    // Listeners are removed from the kept views as well, because those views still hold click
    // listeners that call back into target even after the holder's fields are nulled.
    clothImageClickView.setOnClickListener(null);
    clothImageClickView = null;
    plusClickView.setOnClickListener(null);
    plusClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
  }
}
