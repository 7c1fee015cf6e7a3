/*
 * Connects a TaskStatusAdapter.TaskStatusHolder to the views of one timeline row. The constructor
 * looks up each required view by id, casts it to the field's type and stores it on the holder. It
 * then attaches click listeners to four views, and each listener forwards to the holder's
 * onViewClicked. Those four views are also kept in this object's fields so that unbind can detach
 * their listeners later. unbind must follow construction exactly once: it clears the holder's view
 * fields and the listeners, and a second call throws.
 */
package com.dalnorel.ui.main.tasks.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.vipulasri.timelineview.TimelineView;
import com.dalnorel.R;

public class TaskStatusAdapter$TaskStatusHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. unbind sets it to null, which is how a repeated unbind is detected.
     */
    private TaskStatusAdapter.TaskStatusHolder target;

    /**
     * Kept only so unbind can remove this view's click listener. The holder gets its own reference
     * through its field.
     */
    private View view7f0a06f7;

    private View view7f0a06f6;

    private View view7f0a0308;

    private View view7f0a0309;

    @UiThread
    public TaskStatusAdapter$TaskStatusHolder_ViewBinding(final TaskStatusAdapter.TaskStatusHolder target,
                                                          View source) {
        this.target = target;

        View view;
        // Utils.findRequiredViewAsType throws if the layout lacks this id or the view has another
        // type, so a layout change fails here at bind time. The quoted text names the field in
        // that error.
        target.timeline = Utils.findRequiredViewAsType(source, R.id.timeline, "field 'timeline'", TimelineView.class);
        target.textViewTaskTitle = Utils.findRequiredViewAsType(source, R.id.textViewTaskTitle, "field 'textViewTaskTitle'", TextView.class);
        target.textViewTaskStatus = Utils.findRequiredViewAsType(source, R.id.textViewTaskStatus, "field 'textViewTaskStatus'", TextView.class);
        // The description names both the field and the click method, so a missing view reports
        // every binding that depends on it.
        view = Utils.findRequiredView(source, R.id.textViewTaskPositiveButton, "field 'textViewTaskPositiveButton' and method 'onViewClicked'");
        target.textViewTaskPositiveButton = Utils.castView(view, R.id.textViewTaskPositiveButton, "field 'textViewTaskPositiveButton'", TextView.class);
        view7f0a06f7 = view;
        // A DebouncingOnClickListener drops repeated taps that arrive before the earlier one has
        // been handled, so a double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewTaskNegativeButton, "field 'textViewTaskNegativeButton' and method 'onViewClicked'");
        target.textViewTaskNegativeButton = Utils.castView(view, R.id.textViewTaskNegativeButton, "field 'textViewTaskNegativeButton'", TextView.class);
        view7f0a06f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.linearTaskStatus = Utils.findRequiredViewAsType(source, R.id.linearTaskStatus, "field 'linearTaskStatus'", LinearLayout.class);
        target.rlTaskExpand = Utils.findRequiredViewAsType(source, R.id.rlTaskExpand, "field 'rlTaskExpand'", RelativeLayout.class);
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tvEnd, "field 'tvEnd'", TextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
        target.ivComment = Utils.findRequiredViewAsType(source, R.id.ivComment, "field 'ivComment'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ivArrowDown, "field 'ivArrowDown' and method 'onViewClicked'");
        target.ivArrowDown = Utils.castView(view, R.id.ivArrowDown, "field 'ivArrowDown'", ImageView.class);
        view7f0a0308 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ivArrowUp gets a click listener but is not stored on the holder, so only the method is
        // named. The view is still required in the layout.
        view = Utils.findRequiredView(source, R.id.ivArrowUp, "method 'onViewClicked'");
        view7f0a0309 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TaskStatusAdapter.TaskStatusHolder target = this.target;
        // Reading target into a local and nulling the field before clearing makes a second call
        // throw instead of touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.timeline = null;
        target.textViewTaskTitle = null;
        target.textViewTaskStatus = null;
        target.textViewTaskPositiveButton = null;
        target.textViewTaskNegativeButton = null;
        target.linearTaskStatus = null;
        target.rlTaskExpand = null;
        target.tvStart = null;
        target.tvEnd = null;
        target.tvComment = null;
        target.ivComment = null;
        target.ivArrowDown = null;

        // Removing the listeners drops their reference to the holder. Each view field is then
        // nulled so this object holds no views.
        view7f0a06f7.setOnClickListener(null);
        view7f0a06f7 = null;
        view7f0a06f6.setOnClickListener(null);
        view7f0a06f6 = null;
        view7f0a0308.setOnClickListener(null);
        view7f0a0308 = null;
        view7f0a0309.setOnClickListener(null);
        view7f0a0309 = null;
    }
}
