/*
 * Connects GalleryFragment to its layout. The constructor looks up rvGallery and icAddNewGallery
 * and assigns them to the fragment, then sets click listeners that call onViewClick for the add
 * button and onViewClicked for the drawer icon. unbind reverses this by nulling the fragment
 * fields and removing the listeners, and it may run only once.
 */
package com.dalnorel.ui.main.gallery;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class GalleryFragment_ViewBinding implements Unbinder {
  private GalleryFragment target;

  /**
   * Kept so unbind can remove the add button's listener.
   */
  private View view7f0a027d;

  private View view7f0a02b9;

  @UiThread
  public GalleryFragment_ViewBinding(final GalleryFragment target, View source) {
    this.target = target;

    View view;
    target.rvGallery = Utils.findRequiredViewAsType(source, R.id.rvGallery, "field 'rvGallery'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.icAddNewGallery, "field 'icAddNewGallery' and method 'onViewClick'");
    target.icAddNewGallery = Utils.castView(view, R.id.icAddNewGallery, "field 'icAddNewGallery'", FrameLayout.class);
    view7f0a027d = view;
    // DebouncingOnClickListener forwards clicks through doClick and suppresses rapid repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewDrawer, "method 'onViewClicked'");
    view7f0a02b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryFragment target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGallery = null;
    target.icAddNewGallery = null;

    view7f0a027d.setOnClickListener(null);
    view7f0a027d = null;
    view7f0a02b9.setOnClickListener(null);
    view7f0a02b9 = null;
  }
}
