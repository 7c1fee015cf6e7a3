/*
 * Fills an AssignUserHolder's row layout, name text and radio button from its item view by id.
 * unbind nulls them and throws if the binding was already cleared. No click bindings are made
 * here, because the adapter sets the row listeners in onBindViewHolder.
 */
package com.dalnorel.ui.main.items.adapters;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class AssignUserAdapter$AssignUserHolder_ViewBinding implements Unbinder {
  private AssignUserAdapter.AssignUserHolder target;

  public AssignUserAdapter$AssignUserHolder_ViewBinding(AssignUserAdapter.AssignUserHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, and the message
    // names the field.
    target.rlAssignUser = Utils.findRequiredViewAsType(source, R.id.rlAssignUser, "field 'rlAssignUser'", RelativeLayout.class);
    target.tvAssignUserName = Utils.findRequiredViewAsType(source, R.id.tvAssignUserName, "field 'tvAssignUserName'", TextView.class);
    target.rbAssignUser = Utils.findRequiredViewAsType(source, R.id.rbAssignUser, "field 'rbAssignUser'", RadioButton.class);
  }

  @Override
  public void unbind() {
    AssignUserAdapter.AssignUserHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAssignUser = null;
    target.tvAssignUserName = null;
    target.rbAssignUser = null;
  }
}
