/*
 * Connects an AddTaskDialog to its inflated layout through ButterKnife. The constructor looks up
 * the two text fields and routes taps on the close and save views to the dialog's onViewClicked,
 * and unbind reverses all of it. Each instance can be unbound only once.
 */
package com.dalnorel.utils.dialog.blur;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class AddTaskDialog_ViewBinding implements Unbinder {
  private AddTaskDialog target;

  private View view2131362461;

  private View view2131363544;

  /**
   * Each lookup fails if source lacks the id, and the quoted text names the dialog member that
   * needed it. Taps go through DebouncingOnClickListener, so quick repeat taps are dropped before
   * they reach onViewClicked.
   */
  public AddTaskDialog_ViewBinding(final AddTaskDialog target, View source) {
    this.target = target;

    View view;
    target.editTextTaskName = Utils.findRequiredViewAsType(source, R.id.editTextTaskName, "field 'editTextTaskName'", EditText.class);
    target.editTextTaskDuration = Utils.findRequiredViewAsType(source, R.id.editTextTaskDuration, "field 'editTextTaskDuration'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imageViewCloseAddTask, "method 'onViewClicked'");
    view2131362461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewSave, "method 'onViewClicked'");
    view2131363544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first lets the null check catch a second unbind. Removing the listeners then
    // stops the views from calling back into the dialog.
    AddTaskDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextTaskName = null;
    target.editTextTaskDuration = null;

    view2131362461.setOnClickListener(null);
    view2131362461 = null;
    view2131363544.setOnClickListener(null);
    view2131363544 = null;
  }
}
