/*
 * Binds the dress measurement fragment's views and click handling for a given root view. The
 * constructor finds each required view, casts it to the field type, stores it on the fragment, and
 * wires three views to a shared click handler. unbind clears those fields and detaches the
 * listeners, and it may run only once per binding.
 */
package com.dalnorel.ui.main.admin;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class DressMeasurementFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; set to null by unbind, which is how a second unbind call is
     * detected.
     */
    private DressMeasurementFragment target;

    private View view7f0a0632;

    private View view7f0a0292;

    private View view7f0a028a;

    @UiThread
    public DressMeasurementFragment_ViewBinding(final DressMeasurementFragment target, View source) {
        this.target = target;

        View view;
        target.textViewDressName = Utils.findRequiredViewAsType(source, R.id.textViewDressName, "field 'textViewDressName'", TextView.class);
        target.recyclerViewDressList = Utils.findRequiredViewAsType(source, R.id.recyclerViewDressList, "field 'recyclerViewDressList'", RecyclerView.class);
        target.relativeAddCustomMeasure = Utils.findRequiredViewAsType(source, R.id.relativeAddCustomMeasure, "field 'relativeAddCustomMeasure'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.textViewAddCustomMeasure, "field 'textViewAddCustomMeasure' and method 'onViewClicked'");
        target.textViewAddCustomMeasure = Utils.castView(view, R.id.textViewAddCustomMeasure, "field 'textViewAddCustomMeasure'", TextView.class);
        view7f0a0632 = view;
        // All three listeners forward the clicked view to the same target.onViewClicked(View), so
        // the fragment must tell them apart by the view's id; the debouncing listener filters out
        // rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onViewClicked'");
        view7f0a0292 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageViewAdd, "method 'onViewClicked'");
        view7f0a028a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Calling this a second time throws IllegalStateException, because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        DressMeasurementFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewDressName = null;
        target.recyclerViewDressList = null;
        target.relativeAddCustomMeasure = null;
        target.textViewAddCustomMeasure = null;

        // Listeners are removed so the views no longer hold a reference back to the fragment after
        // unbinding.
        view7f0a0632.setOnClickListener(null);
        view7f0a0632 = null;
        view7f0a0292.setOnClickListener(null);
        view7f0a0292 = null;
        view7f0a028a.setOnClickListener(null);
        view7f0a028a = null;
    }
}
