/*
 * Wires GallerySelectImagesFragment's annotated views and its back-icon click handler to a given
 * root view, and undoes that on unbind. ButterKnife.bind in the fragment returns an instance of
 * this class as the Unbinder it keeps for onDestroyView.
 */
package com.dalnorel.ui.main.gallery.selectgallery;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class GallerySelectImagesFragment_ViewBinding implements Unbinder {
  private GallerySelectImagesFragment target;

  private View ivBackGalleryView;

  @UiThread
  public GallerySelectImagesFragment_ViewBinding(GallerySelectImagesFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, when the id is missing from the
    // layout or the view has the wrong type.
    target.rvGalleryFolder = Utils.findRequiredViewAsType(source, R.id.rvGalleryFolder, "field 'rvGalleryFolder'", RecyclerView.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tvItemName, "field 'tvItemName'", TextView.class);
    target.tvLabelNoImagesFolder = Utils.findRequiredViewAsType(source, R.id.tvLabelNoImagesFolder, "field 'tvLabelNoImagesFolder'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivBackGallery, "method 'onViewClicked'");
    ivBackGalleryView = view;
    // The debouncing listener ignores further clicks until a re-enable it posts to the main thread
    // has run, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GallerySelectImagesFragment target = this.target;
    // A second unbind throws; the target reference is cleared first so this binding cannot be used
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGalleryFolder = null;
    target.tvItemName = null;
    target.tvLabelNoImagesFolder = null;

    // Removing the listener stops the back icon from holding a reference to the fragment through
    // this binding.
    ivBackGalleryView.setOnClickListener(null);
    ivBackGalleryView = null;
  }
}
