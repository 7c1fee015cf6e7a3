/*
 * Fills the title and list fields that AssignTaskDialog inherits from AssignToUserDialog, and
 * routes the close icon to onCloseClicked. Taps on a user are not bound here; the list adapter
 * reports them through onUserSelected.
 */
package com.dalnorel.utils.dialog.blur;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class AssignTaskDialog_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target means the binding is already used up.
   */
  private AssignTaskDialog target;

  private View viewClose;

  @UiThread
  public AssignTaskDialog_ViewBinding(final AssignTaskDialog target, View source) {
    this.target = target;

    View view;
    target.textViewAssignTitle = Utils.findRequiredViewAsType(source, R.id.textViewAssignTitle, "field 'textViewAssignTitle'", TextView.class);
    target.recyclerViewAssignUser = Utils.findRequiredViewAsType(source, R.id.recyclerViewAssignUser, "field 'recyclerViewAssignUser'", RecyclerView.class);
    // The close view is kept only so its listener can be removed later; it is not stored on the
    // dialog.
    view = Utils.findRequiredView(source, R.id.imageViewCloseAssignUser, "method 'onCloseClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AssignTaskDialog target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewAssignTitle = null;
    target.recyclerViewAssignUser = null;

    // Dropping the listener stops the close view from holding the dialog after its view is
    // destroyed.
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
