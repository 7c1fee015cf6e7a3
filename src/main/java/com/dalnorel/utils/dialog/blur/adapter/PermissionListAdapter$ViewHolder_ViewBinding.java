/*
 * Binds the mark image and the name text of a PermissionListAdapter row to its holder, and clears
 * both on unbind, which throws if called a second time.
 */
package com.dalnorel.utils.dialog.blur.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class PermissionListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PermissionListAdapter.ViewHolder target;

  public PermissionListAdapter$ViewHolder_ViewBinding(PermissionListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws when the row is bound if either id is missing from the layout or has the wrong view
    // type, instead of leaving a null field.
    target.imageViewMark = Utils.findRequiredViewAsType(source, R.id.imageViewMark, "field 'imageViewMark'", ImageView.class);
    target.tvPermissionName = Utils.findRequiredViewAsType(source, R.id.tvPermissionName, "field 'tvPermissionName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call hit the check above.
    this.target = null;

    target.imageViewMark = null;
    target.tvPermissionName = null;
  }
}
