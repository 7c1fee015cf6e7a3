/*
 * Looks up the image viewer's pager and its two arrow views in the inflated layout and assigns
 * them to the fragment's fields. unbind nulls those fields and may run only once; a second call
 * throws IllegalStateException.
 */
package com.dalnorel.ui.main.gallery;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class ViewGalleryImagesFragment_ViewBinding implements Unbinder {
  private ViewGalleryImagesFragment target;

  @UiThread
  public ViewGalleryImagesFragment_ViewBinding(ViewGalleryImagesFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view found is not of the requested type.
    target.viewPageImages = Utils.findRequiredViewAsType(source, R.id.viewPageImages, "field 'viewPageImages'", ViewPager.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewGalleryImagesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPageImages = null;
    target.ivLeft = null;
    target.ivRight = null;
  }
}
