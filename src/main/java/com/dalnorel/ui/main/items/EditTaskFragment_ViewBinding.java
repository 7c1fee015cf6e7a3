/*
 * Binds an EditTaskFragment to its layout. The constructor finds each required view by id, assigns
 * it to the fragment's fields, and attaches debounced click listeners to the completion date
 * field, the save text and the back image, all routed to the fragment's onViewClicked. References
 * to those three clicked views stay in this object so unbind can remove their listeners. unbind
 * clears the fragment's view fields and throws if it is called a second time.
 */
package com.dalnorel.ui.main.items;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class EditTaskFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and checked there to detect a repeated call.
   */
  private EditTaskFragment target;

  /**
   * This field and the two below are kept only so unbind can detach the listeners from the exact
   * views that received them.
   */
  private View view7f0a01ee;

  private View view7f0a0783;

  private View view7f0a0292;

  @UiThread
  public EditTaskFragment_ViewBinding(final EditTaskFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws instead of returning null when the id is missing, so a layout
    // mismatch surfaces at bind time.
    target.rvEditTasks = Utils.findRequiredViewAsType(source, R.id.rvEditTasks, "field 'rvEditTasks'", RecyclerView.class);
    // The date EditText is both stored in a field and clickable; its clicks go through the same
    // onViewClicked as the buttons, so that method must tell it apart by its view.
    view = Utils.findRequiredView(source, R.id.edExpectedCompletionDate, "field 'edExpectedCompletionDate' and method 'onViewClicked'");
    target.edExpectedCompletionDate = Utils.castView(view, R.id.edExpectedCompletionDate, "field 'edExpectedCompletionDate'", EditText.class);
    view7f0a01ee = view;
    // Debounced, so rapid repeated taps on the date field do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSaveTasks, "field 'tvSaveTasks' and method 'onViewClicked'");
    target.tvSaveTasks = Utils.castView(view, R.id.tvSaveTasks, "field 'tvSaveTasks'", TextView.class);
    view7f0a0783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEditTaskTotalDays = Utils.findRequiredViewAsType(source, R.id.tvEditTaskTotalDays, "field 'tvEditTaskTotalDays'", TextView.class);
    target.tvOrderDeliveryDate = Utils.findRequiredViewAsType(source, R.id.tvOrderDeliveryDate, "field 'tvOrderDeliveryDate'", TextView.class);
    target.tvWorkStartDate = Utils.findRequiredViewAsType(source, R.id.tvWorkStartDate, "field 'tvWorkStartDate'", TextView.class);
    target.tvEditTaskDaysReminder = Utils.findRequiredViewAsType(source, R.id.tvEditTaskDaysReminder, "field 'tvEditTaskDaysReminder'", TextView.class);
    target.tvLabelWorkStartDate = Utils.findRequiredViewAsType(source, R.id.tvLabelWorkStartDate, "field 'tvLabelWorkStartDate'", TextView.class);
    // The back image has no field on the fragment, only a listener, so the description names just
    // the method.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onViewClicked'");
    view7f0a0292 = view;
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
    EditTaskFragment target = this.target;
    // A second unbind throws here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no references to the views of the unbound layout.
    target.rvEditTasks = null;
    target.edExpectedCompletionDate = null;
    target.tvSaveTasks = null;
    target.tvEditTaskTotalDays = null;
    target.tvOrderDeliveryDate = null;
    target.tvWorkStartDate = null;
    target.tvEditTaskDaysReminder = null;
    target.tvLabelWorkStartDate = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures the fragment and would keep calling into it.
    view7f0a01ee.setOnClickListener(null);
    view7f0a01ee = null;
    view7f0a0783.setOnClickListener(null);
    view7f0a0783 = null;
    view7f0a0292.setOnClickListener(null);
    view7f0a0292 = null;
  }
}
