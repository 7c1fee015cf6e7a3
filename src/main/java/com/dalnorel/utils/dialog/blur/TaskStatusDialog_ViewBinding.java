/*
 * Assigns the RecyclerView field of a TaskStatusDialog and routes clicks on the close icon to its
 * onViewClicked, then undoes both in unbind. The constructor fails if a required view is missing
 * or the list view is not a RecyclerView.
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

public class TaskStatusDialog_ViewBinding implements Unbinder {

    private TaskStatusDialog target;

    private View imageViewCloseTaskStatusView;

    @UiThread
    public TaskStatusDialog_ViewBinding(final TaskStatusDialog target, View source) {
        this.target = target;

        View view;
        target.recyclerViewTaskStatus = Utils.findRequiredViewAsType(source, R.id.recyclerViewTaskStatus, "field 'recyclerViewTaskStatus'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.imageViewCloseTaskStatus, "method 'onViewClicked'");
        imageViewCloseTaskStatusView = view;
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
        // Copied to a local so the field can be cleared first while the old target is still
        // reachable to null its view; a second unbind throws.
        TaskStatusDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewTaskStatus = null;

        imageViewCloseTaskStatusView.setOnClickListener(null);
        imageViewCloseTaskStatusView = null;
    }
}
