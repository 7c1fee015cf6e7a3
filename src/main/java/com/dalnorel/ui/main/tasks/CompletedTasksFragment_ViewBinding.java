/*
 * Binds CompletedTasksFragment's search box and search icon to the views with the matching ids,
 * failing with an exception if either is missing. unbind clears both fields again when
 * onDestroyView releases the bindings.
 */
package com.dalnorel.ui.main.tasks;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class CompletedTasksFragment_ViewBinding implements Unbinder {
    private CompletedTasksFragment target;

    @UiThread
    public CompletedTasksFragment_ViewBinding(CompletedTasksFragment target, View source) {
        this.target = target;

        target.editTextSearchOrder = Utils.findRequiredViewAsType(source, R.id.editTextSearchTaskCompleted, "field 'editTextSearchOrder'", EditText.class);
        target.imageViewSearch = Utils.findRequiredViewAsType(source, R.id.imageViewSearchCompletedTask, "field 'imageViewSearch'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CompletedTasksFragment target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editTextSearchOrder = null;
        target.imageViewSearch = null;
    }
}
