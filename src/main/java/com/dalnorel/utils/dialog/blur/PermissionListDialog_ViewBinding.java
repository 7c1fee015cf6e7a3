/*
 * Connects PermissionListDialog to its layout: the constructor stores the recycler view in the
 * dialog and hooks the close icon, and unbind clears both, throwing if it runs a second time.
 */
package com.dalnorel.utils.dialog.blur;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

/**
 * Binds the permission list and sends a click on the close icon to onViewClicked.
 */
public class PermissionListDialog_ViewBinding implements Unbinder {
  private PermissionListDialog target;

  /**
   * The close icon is held only here because the dialog has no field for it; unbind needs it to
   * drop the listener.
   */
  private View view7f0a0501;

  @UiThread
  public PermissionListDialog_ViewBinding(final PermissionListDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerViewPermissions = Utils.findRequiredViewAsType(source, R.id.recyclerViewPermissions, "field 'recyclerViewPermissions'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imageViewClosePermissions, "method 'onViewClicked'");
    view7f0a0501 = view;
    // The debouncing listener ignores a click that follows another before the main thread
    // re-enables clicks, so a quick double tap calls onViewClicked once.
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
    PermissionListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewPermissions = null;

    view7f0a0501.setOnClickListener(null);
    view7f0a0501 = null;
  }
}
