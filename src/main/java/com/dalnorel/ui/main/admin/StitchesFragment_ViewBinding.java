/*
 * Binds a stitches screen's views into a StitchesFragment and sends clicks on the back image and
 * the save-stitch text to its onViewClick method. The constructor fills three view fields and
 * keeps the two clickable views so that unbind can detach their listeners. unbind clears all of
 * these and may run only once.
 */
package com.dalnorel.ui.main.admin;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class StitchesFragment_ViewBinding implements Unbinder {
    private StitchesFragment target;

    private View view2131362450;

    private View view2131363553;

    @UiThread
    public StitchesFragment_ViewBinding(final StitchesFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from source or the view has another type, and
        // the message names the quoted field.
        target.imageViewAdd = Utils.findRequiredViewAsType(source, R.id.imageViewAdd, "field 'imageViewAdd'", FrameLayout.class);
        target.recyclerViewStitchList = Utils.findRequiredViewAsType(source, R.id.recyclerViewStitchList, "field 'recyclerViewStitchList'", RecyclerView.class);
        target.labelStitchOptions = Utils.findRequiredViewAsType(source, R.id.labelStitchOptions, "field 'labelStitchOptions'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onViewClick'");
        view2131362450 = view;
        // The debouncing listener suppresses clicks that arrive in quick succession. It passes the
        // tapped view along so that onViewClick can tell the two buttons apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewSaveStitch, "method 'onViewClick'");
        view2131363553 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StitchesFragment target = this.target;
        // A second call throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewAdd = null;
        target.recyclerViewStitchList = null;
        target.labelStitchOptions = null;

        // Detaching the listeners drops their references to the fragment, so the views no longer
        // keep it reachable.
        view2131362450.setOnClickListener(null);
        view2131362450 = null;
        view2131363553.setOnClickListener(null);
        view2131363553 = null;
    }
}
