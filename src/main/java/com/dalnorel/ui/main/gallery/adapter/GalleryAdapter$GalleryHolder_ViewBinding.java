/*
 * Connects a gallery row holder to its layout: it fills the folder-name text and the two image
 * fields, sends taps on either image to onViewClicked, and sends long presses on the gallery image
 * to onViewLongClick. Both views share one click handler, which tells them apart by view id.
 * unbind clears the holder's fields and removes every listener, and may run only once; a second
 * call throws IllegalStateException.
 */
package com.dalnorel.ui.main.gallery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class GalleryAdapter$GalleryHolder_ViewBinding implements Unbinder {
  private GalleryAdapter.GalleryHolder target;

  /**
   * Kept separately from the holder's fields so unbind can still remove the listeners after those
   * fields are nulled.
   */
  private View ivGalleryView;

  private View ivCancelView;

  @UiThread
  public GalleryAdapter$GalleryHolder_ViewBinding(final GalleryAdapter.GalleryHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvFolderName = Utils.findRequiredViewAsType(source, R.id.tvFolderName, "field 'tvFolderName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivGallery, "field 'ivGallery', method 'onViewClicked', and method 'onViewLongClick'");
    target.ivGallery = Utils.castView(view, R.id.ivGallery, "field 'ivGallery'", ImageView.class);
    ivGalleryView = view;
    // The debouncing listener ignores a tap that arrives before the previous tap's handling is
    // re-enabled, so one quick double tap produces a single onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.onViewLongClick(p0);
        // Returning true consumes the long press, so lifting the finger afterwards does not also
        // fire the click listener.
        return true;
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.ivCancel, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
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
    GalleryAdapter.GalleryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFolderName = null;
    target.ivGallery = null;
    target.ivCancel = null;

    // Removing the listeners drops their references to the holder, whose field was cleared above.
    ivGalleryView.setOnClickListener(null);
    ivGalleryView.setOnLongClickListener(null);
    ivGalleryView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
  }
}
