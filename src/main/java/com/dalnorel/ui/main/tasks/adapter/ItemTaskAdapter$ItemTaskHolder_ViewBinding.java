/*
 * Binds the views of one task list row to the holder's fields and sends clicks on the row
 * container to the holder's onViewClicked. The constructor must run first, on the UI thread, to
 * fill the fields. unbind then clears the fields and detaches the click listener, and it may be
 * called only once per binding.
 */
package com.dalnorel.ui.main.tasks.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class ItemTaskAdapter$ItemTaskHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value means the binding has already been cleared.
   */
  private ItemTaskAdapter.ItemTaskHolder target;

  private View view7f0a0544;

  @UiThread
  public ItemTaskAdapter$ItemTaskHolder_ViewBinding(final ItemTaskAdapter.ItemTaskHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a view missing from the row layout makes the constructor throw
    // instead of leaving a null field.
    target.imageViewOrderTask = Utils.findRequiredViewAsType(source, R.id.imageViewOrderTask, "field 'imageViewOrderTask'", ImageView.class);
    target.textViewNameTask = Utils.findRequiredViewAsType(source, R.id.textViewNameTask, "field 'textViewNameTask'", TextView.class);
    target.textViewDressItemName = Utils.findRequiredViewAsType(source, R.id.textViewDressItemName, "field 'textViewDressItemName'", TextView.class);
    target.textViewOrderTaskStatus = Utils.findRequiredViewAsType(source, R.id.textViewOrderTaskStatus, "field 'textViewOrderTaskStatus'", TextView.class);
    target.textViewCompletionDate = Utils.findRequiredViewAsType(source, R.id.textViewCompletionDate, "field 'textViewCompletionDate'", TextView.class);
    target.taskTimeLine = Utils.findRequiredViewAsType(source, R.id.taskTimeLine, "field 'taskTimeLine'", RecyclerView.class);
    target.viewSeperator = Utils.findRequiredView(source, R.id.viewSeperator, "field 'viewSeperator'");
    view = Utils.findRequiredView(source, R.id.relativeItem, "method 'onViewClicked'");
    // Kept so that unbind can remove the click listener from this same view.
    view7f0a0544 = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable has run, so a
    // fast double tap forwards only one click to onViewClicked.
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
    ItemTaskAdapter.ItemTaskHolder target = this.target;
    // A second call to unbind fails here rather than clearing fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewOrderTask = null;
    target.textViewNameTask = null;
    target.textViewDressItemName = null;
    target.textViewOrderTaskStatus = null;
    target.textViewCompletionDate = null;
    target.taskTimeLine = null;
    target.viewSeperator = null;

    view7f0a0544.setOnClickListener(null);
    view7f0a0544 = null;
  }
}
