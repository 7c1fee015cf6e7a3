/*
 * Connects ActiveTasksFragment's four view fields to views in the inflated layout and sends clicks
 * on the add-task text to onViewClicked. The constructor binds when ButterKnife.bind runs in
 * onCreateView, failing with an exception if a required view is missing. unbind undoes every
 * binding in onDestroyView.
 */
package com.dalnorel.ui.main.tasks;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class ActiveTasksFragment_ViewBinding implements Unbinder {
    private ActiveTasksFragment target;

    /**
     * Keeps the add-task view so unbind can remove the click listener set on it.
     */
    private View view7f0a0635;

    @UiThread
    public ActiveTasksFragment_ViewBinding(ActiveTasksFragment target, View source) {
        this.target = target;

        View view;
        target.editTextSearchOrder = Utils.findRequiredViewAsType(source, R.id.editTextSearchTaskActive, "field 'editTextSearchOrder'", EditText.class);
        target.imageViewSearch = Utils.findRequiredViewAsType(source, R.id.imageViewSearchActiveTask, "field 'imageViewSearch'", ImageView.class);
        target.textViewNoTasksActive = Utils.findRequiredViewAsType(source, R.id.textViewNoTasksActive, "field 'textViewNoTasksActive'", TextView.class);
        view = Utils.findRequiredView(source, R.id.textViewAddTaskActive, "field 'textViewAddTaskActive' and method 'onViewClicked'");
        target.textViewAddTaskActive = Utils.castView(view, R.id.textViewAddTaskActive, "field 'textViewAddTaskActive'", TextView.class);
        view7f0a0635 = view;
        // The debouncing listener ignores clicks that arrive right after one it has handled, so a
        // quick double tap does not navigate twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ActiveTasksFragment target = this.target;
        // A second unbind call throws, since target is cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editTextSearchOrder = null;
        target.imageViewSearch = null;
        target.textViewNoTasksActive = null;
        target.textViewAddTaskActive = null;

        view7f0a0635.setOnClickListener(null);
        view7f0a0635 = null;
    }
}
