/*
 * Connects the views of one task-list row to the fields of a TaskListAdapter.TaskListHolder, and
 * sends clicks on four of its image buttons to that holder's onViewClicked. The constructor looks
 * up each view in the inflated row, keeps the four clickable ones in its own fields and installs a
 * click listener on each. unbind reverses this: it nulls the holder's fields and detaches those
 * listeners. unbind must follow construction and may run only once per binding object.
 */
package com.dalnorel.ui.main.admin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class TaskListAdapter$TaskListHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled; unbind sets it to null so that a second unbind call is
     * detected.
     */
    private TaskListAdapter.TaskListHolder target;

    /**
     * These four fields keep the clickable views so unbind can remove the listeners set on them.
     * The constructor fills them in delete, edit, stitching, measurement order.
     */
    private View view2131362535;
    private View view2131362490;
    private View view2131362484;
    private View view2131362497;

    @UiThread
    public TaskListAdapter$TaskListHolder_ViewBinding(final TaskListAdapter.TaskListHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, if the row layout lacks this id or the
        // view has another type. Every id used here must therefore exist in the item layout with
        // the matching widget class.
        target.textViewTaskName = Utils.findRequiredViewAsType(source, R.id.textViewTaskName, "field 'textViewTaskName'", TextView.class);
        target.textViewTaskDuration = Utils.findRequiredViewAsType(source, R.id.textViewTaskDuration, "field 'textViewTaskDuration'", TextView.class);
        target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
        target.linearTask = Utils.findRequiredViewAsType(source, R.id.linearTask, "field 'linearTask'", LinearLayout.class);
        target.imageViewChangeOrder = Utils.findRequiredViewAsType(source, R.id.imageViewChangeOrder, "field 'imageViewChangeOrder'", ImageView.class);
        // The view is looked up once as a plain View, cast for the holder field, and kept uncast
        // for the listener. The message names both the field and the click method, so a missing
        // view shows which binding needed it.
        view = Utils.findRequiredView(source, R.id.imageViewDeleteTask, "field 'imageViewDeleteTask' and method 'onViewClicked'");
        target.imageViewDeleteTask = Utils.castView(view, R.id.imageViewDeleteTask, "field 'imageViewDeleteTask'", ImageView.class);
        view2131362497 = view;
        // DebouncingOnClickListener filters out rapid repeat clicks, so a double tap does not open
        // two dialogs or start two navigations.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All four listeners call the same method, and onViewClicked tells them apart by
                // the clicked view's id.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageViewEditTask, "field 'imageViewEditTask' and method 'onViewClicked'");
        target.imageViewEditTask = Utils.castView(view, R.id.imageViewEditTask, "field 'imageViewEditTask'", ImageView.class);
        view2131362490 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageViewStitching, "field 'imageViewStitching' and method 'onViewClicked'");
        target.imageViewStitching = Utils.castView(view, R.id.imageViewStitching, "field 'imageViewStitching'", ImageView.class);
        view2131362535 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageViewDressMeasurement, "field 'imageViewDressMeasurement' and method 'onViewClicked'");
        target.imageViewDressMeasurement = Utils.castView(view, R.id.imageViewDressMeasurement, "field 'imageViewDressMeasurement'", ImageView.class);
        view2131362484 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskListAdapter.TaskListHolder target = this.target;
        // Copying target into a local before the null check lets a repeated unbind throw instead
        // of silently clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewTaskName = null;
        target.textViewTaskDuration = null;
        target.viewLine = null;
        target.linearTask = null;
        target.imageViewChangeOrder = null;
        target.imageViewDeleteTask = null;
        target.imageViewEditTask = null;
        target.imageViewStitching = null;
        target.imageViewDressMeasurement = null;

        // Each listener is cleared before its view reference is dropped. The anonymous listeners
        // capture target, so clearing them stops the row views from keeping the holder alive.
        view2131362497.setOnClickListener(null);
        view2131362497 = null;
        view2131362490.setOnClickListener(null);
        view2131362490 = null;
        view2131362535.setOnClickListener(null);
        view2131362535 = null;
        view2131362484.setOnClickListener(null);
        view2131362484 = null;
    }
}
