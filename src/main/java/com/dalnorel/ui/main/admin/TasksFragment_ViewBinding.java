/*
 * Binds the task list and its empty-state text into a TasksFragment and sends clicks on the
 * add-task image to onViewClicked. The clickable view is kept so that unbind can detach its
 * listener. unbind clears the fields and throws if it is called a second time.
 */
package com.dalnorel.ui.main.admin;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class TasksFragment_ViewBinding implements Unbinder {
    private TasksFragment target;

    private View view2131362446;

    @UiThread
    public TasksFragment_ViewBinding(final TasksFragment target, View source) {
        this.target = target;

        View view;
        // Throws with the quoted field name if either id is missing or its view has another type.
        target.recyclerViewTaskList = Utils.findRequiredViewAsType(source, R.id.recyclerViewTaskList, "field 'recyclerViewTaskList'", RecyclerView.class);
        target.textViewNoTasks = Utils.findRequiredViewAsType(source, R.id.textViewNoTasks, "field 'textViewNoTasks'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imageViewAddTask, "method 'onViewClicked'");
        view2131362446 = view;
        // Suppresses clicks that arrive in quick succession, which limits duplicate add-task
        // dialogs.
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
        TasksFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewTaskList = null;
        target.textViewNoTasks = null;

        // Removing the listener releases its reference to the fragment.
        view2131362446.setOnClickListener(null);
        view2131362446 = null;
    }
}
