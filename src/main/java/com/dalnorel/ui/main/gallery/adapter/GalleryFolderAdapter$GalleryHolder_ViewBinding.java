/*
 * Connects a GalleryHolder to its item layout: the constructor finds the four required views in
 * the source, casts them into the holder's fields and attaches listeners that forward each click,
 * plus a long press on the folder image, to the holder's handlers. The same views are also kept in
 * this binder so that unbind can later detach those listeners. unbind may run only once after
 * construction, and it clears both the holder's fields and the listeners.
 */
package com.dalnorel.ui.main.gallery.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GalleryFolderAdapter$GalleryHolder_ViewBinding implements Unbinder {
  private GalleryFolderAdapter.GalleryHolder target;

  private View galleryFolderView;

  private View cancelView;

  private View likeView;

  private View disLikeView;

  public GalleryFolderAdapter$GalleryHolder_ViewBinding(final GalleryFolderAdapter.GalleryHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout has no view with this id, so
    // the item layout must contain all four ids.
    view = Utils.findRequiredView(source, R.id.ivGalleryFolder, "field 'ivGalleryFolder', method 'onViewClicked', and method 'onViewLongClick'");
    target.ivGalleryFolder = Utils.castView(view, R.id.ivGalleryFolder, "field 'ivGalleryFolder'", ImageView.class);
    galleryFolderView = view;
    // The debouncing listener drops a click that arrives too soon after the previous one, so a
    // fast double tap reaches onViewClicked only once.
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
        // Returning true consumes the long press, so the click listener is not also run when the
        // finger lifts.
        return true;
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCancelFolder, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.ivCancelFolder, "field 'ivCancel'", CircleImageView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLike, "field 'btnLike' and method 'onViewClicked'");
    target.btnLike = Utils.castView(view, R.id.btnLike, "field 'btnLike'", ImageView.class);
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDisLike, "field 'btnDisLike' and method 'onViewClicked'");
    target.btnDisLike = Utils.castView(view, R.id.btnDisLike, "field 'btnDisLike'", ImageView.class);
    disLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GalleryFolderAdapter.GalleryHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGalleryFolder = null;
    target.ivCancel = null;
    target.btnLike = null;
    target.btnDisLike = null;

    galleryFolderView.setOnClickListener(null);
    galleryFolderView.setOnLongClickListener(null);
    galleryFolderView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    likeView.setOnClickListener(null);
    likeView = null;
    disLikeView.setOnClickListener(null);
    disLikeView = null;
  }
}
