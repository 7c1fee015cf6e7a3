/*
 * Connects an EditTasksAdapter row holder to its inflated layout. Each of the holder's five view
 * fields is looked up by id in the row and assigned, and taps on the two user icons go to the
 * holder's onViewClicked through debouncing listeners. The constructor does all the binding at
 * once. unbind reverses it by nulling the holder fields and detaching both click listeners, and it
 * may run only once per binding.
 */
package com.dalnorel.ui.main.items.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class EditTasksAdapter$EditTasksHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private EditTasksAdapter.EditTasksHolder target;

  private View ivUserAssignedView;

  private View ivUserUnassignedView;

  public EditTasksAdapter$EditTasksHolder_ViewBinding(EditTasksAdapter.EditTasksHolder target,
      View source) {
    this.target = target;

    target.checkboxEditTasks = Utils.findRequiredViewAsType(source, R.id.checkboxEditTasks, "field 'checkboxEditTasks'", CheckBox.class);
    View view;
    // Throws if the row layout lacks this id; the description text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.ivUserAssigned, "field 'ivUserAssigned' and method 'onViewClicked'");
    target.ivUserAssigned = Utils.castView(view, R.id.ivUserAssigned, "field 'ivUserAssigned'", ImageView.class);
    // Kept so unbind can remove the click listener from this exact view.
    ivUserAssignedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivUserUnassigned, "field 'ivUserUnassigned' and method 'onViewClicked'");
    target.ivUserUnassigned = Utils.castView(view, R.id.ivUserUnassigned, "field 'ivUserUnassigned'", ImageView.class);
    ivUserUnassignedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edEditTaskDays = Utils.findRequiredViewAsType(source, R.id.edEditTaskDays, "field 'edEditTaskDays'", EditText.class);
    target.llEditItems = Utils.findRequiredViewAsType(source, R.id.llEditItems, "field 'llEditItems'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EditTasksAdapter.EditTasksHolder target = this.target;
    // A repeated unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkboxEditTasks = null;
    target.ivUserAssigned = null;
    target.ivUserUnassigned = null;
    target.edEditTaskDays = null;
    target.llEditItems = null;

    ivUserAssignedView.setOnClickListener(null);
    ivUserAssignedView = null;
    ivUserUnassignedView.setOnClickListener(null);
    ivUserUnassignedView = null;
  }
}
