/*
 * Fills the three view fields of a TaskStatusAdapter.TaskTimeLineHolder from a row view and nulls
 * them again in unbind. No click listeners are attached. Construction fails if any of the three
 * ids is missing from the row layout. unbind throws if it is called a second time.
 */
package com.dalnorel.ui.main.tasks.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.vipulasri.timelineview.TimelineView;
import com.dalnorel.R;

public class TaskStatusAdapter$TaskTimeLineHolder_ViewBinding implements Unbinder {
    private TaskStatusAdapter.TaskTimeLineHolder target;

    @UiThread
    public TaskStatusAdapter$TaskTimeLineHolder_ViewBinding(TaskStatusAdapter.TaskTimeLineHolder target,
                                                            View source) {
        this.target = target;

        target.timelineTask = Utils.findRequiredViewAsType(source, R.id.timelineTask, "field 'timelineTask'", TimelineView.class);
        target.textViewTaskName = Utils.findRequiredViewAsType(source, R.id.textViewTaskName, "field 'textViewTaskName'", TextView.class);
        target.textViewTaskDate = Utils.findRequiredViewAsType(source, R.id.textViewTaskDate, "field 'textViewTaskDate'", TextView.class);
    }

    @Override
    public void unbind() {
        TaskStatusAdapter.TaskTimeLineHolder target = this.target;
        // target is nulled before the fields, so a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.timelineTask = null;
        target.textViewTaskName = null;
        target.textViewTaskDate = null;
    }
}
