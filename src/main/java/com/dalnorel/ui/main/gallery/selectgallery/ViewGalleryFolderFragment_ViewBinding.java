/*
 * Connects the fragment's two annotated view fields to views in an inflated layout and sets them
 * back to null on unbind.
 */
package com.dalnorel.ui.main.gallery.selectgallery;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class ViewGalleryFolderFragment_ViewBinding implements Unbinder {
  private ViewGalleryFolderFragment target;

  public ViewGalleryFolderFragment_ViewBinding(ViewGalleryFolderFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if that view is of another type.
    target.rvGallery = Utils.findRequiredViewAsType(source, R.id.rvGallery, "field 'rvGallery'", RecyclerView.class);
    target.tvLabelNoImages = Utils.findRequiredViewAsType(source, R.id.tvLabelNoImages, "field 'tvLabelNoImages'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewGalleryFolderFragment target = this.target;
    // A second unbind call throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGallery = null;
    target.tvLabelNoImages = null;
  }
}
