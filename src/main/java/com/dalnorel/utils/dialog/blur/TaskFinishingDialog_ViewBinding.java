/*
 * Connects the close and finish views of the TaskFinishingDialog layout to its onViewClicked
 * method, and disconnects them again. The constructor looks up both views, failing if either id is
 * missing from the source view, and attaches click listeners. unbind clears those listeners and
 * may run only once.
 */
package com.dalnorel.utils.dialog.blur;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class TaskFinishingDialog_ViewBinding implements Unbinder {

    private TaskFinishingDialog target;

    private View ivCloseFinishTaskView;
    private View tvFinishTaskView;

    @UiThread
    public TaskFinishingDialog_ViewBinding(final TaskFinishingDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ivCloseFinishTask, "method 'onViewClicked'");
        ivCloseFinishTaskView = view;
        // A debouncing listener ignores a second click that arrives before the first has been
        // handled, so a double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvFinishTask, "method 'onViewClicked'");
        tvFinishTaskView = view;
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
        // Because target is cleared on the first call, a repeated unbind throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        ivCloseFinishTaskView.setOnClickListener(null);
        ivCloseFinishTaskView = null;
        tvFinishTaskView.setOnClickListener(null);
        tvFinishTaskView = null;
    }
}
