/*
 * Binds ViewClothImagesFragment's pager and its two arrow images into the fragment's fields by id.
 * It sends taps on the back image to onViewClicked, which takes no arguments. unbind nulls those
 * fields, removes the listener, and throws if it is called twice.
 */
package com.dalnorel.ui.main.items;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class ViewClothImagesFragment_ViewBinding implements Unbinder {
  private ViewClothImagesFragment target;

  /**
   * Only the back view is kept, because it is the only view given a listener here; the fragment
   * sets the arrow listeners itself.
   */
  private View viewBack;

  @UiThread
  public ViewClothImagesFragment_ViewBinding(final ViewClothImagesFragment target, View source) {
    this.target = target;

    View view;
    target.viewPagerCloth = Utils.findRequiredViewAsType(source, R.id.viewPagerCloth, "field 'viewPagerCloth'", ViewPager.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    // The back image gets a listener but is not stored in any fragment field.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onViewClicked'");
    viewBack = view;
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
    ViewClothImagesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerCloth = null;
    target.ivLeft = null;
    target.ivRight = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
