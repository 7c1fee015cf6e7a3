/*
 * Finds the folder screen's grid, add button and title in the inflated layout and stores them in
 * the fragment. Taps on the add button and on the back image both go to onViewClick, which is
 * passed the tapped view so the fragment can tell the two apart. unbind clears the three fields
 * and both listeners, and it may run only once.
 */
package com.dalnorel.ui.main.gallery;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

/**
 * Binds GalleryFolderFragment's grid, add button and title, and sends clicks on the back and add
 * buttons to onViewClick.
 */
public class GalleryFolderFragment_ViewBinding implements Unbinder {
  private GalleryFolderFragment target;

  /**
   * The add button and the back image are also kept as plain Views so unbind can remove their
   * listeners.
   */
  private View viewIcAddNewGalleryImages;

  private View viewImageViewBack;

  @UiThread
  public GalleryFolderFragment_ViewBinding(final GalleryFolderFragment target, View source) {
    this.target = target;

    View view;
    target.rvGalleryFolder = Utils.findRequiredViewAsType(source, R.id.rvGalleryFolder, "field 'rvGalleryFolder'", RecyclerView.class);
    // Found once as a View for the listener, then cast to FrameLayout for the field; the cast
    // throws if the layout uses another type.
    view = Utils.findRequiredView(source, R.id.icAddNewGalleryImages, "field 'icAddNewGalleryImages' and method 'onViewClick'");
    target.icAddNewGalleryImages = Utils.castView(view, R.id.icAddNewGalleryImages, "field 'icAddNewGalleryImages'", FrameLayout.class);
    viewIcAddNewGalleryImages = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tvItemName, "field 'tvItemName'", TextView.class);
    // The back image gets only a click handler, not a field.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onViewClick'");
    viewImageViewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryFolderFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGalleryFolder = null;
    target.icAddNewGalleryImages = null;
    target.tvItemName = null;

    // Both listeners hold the fragment, so each one is removed before its view reference is
    // dropped.
    viewIcAddNewGalleryImages.setOnClickListener(null);
    viewIcAddNewGalleryImages = null;
    viewImageViewBack.setOnClickListener(null);
    viewImageViewBack = null;
  }
}
