/*
 * Wires MeasurementIconDialog's grid and add button to their views and attaches click listeners to
 * the add button and the close icon. Both listeners call the same onViewClicked(View), which tells
 * them apart by view id. unbind clears the fields and both listeners, and may run only once.
 */
package com.dalnorel.utils.dialog.blur;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class MeasurementIconDialog_ViewBinding implements Unbinder {
    private MeasurementIconDialog target;

    private View textViewAddMeasurementView;
    private View imageViewCloseMeasurementIconView;

    @UiThread
    public MeasurementIconDialog_ViewBinding(MeasurementIconDialog target, View source) {
        this.target = target;

        // The recycler view is required; binding fails at once if the layout has no such id.
        target.recyclerMeasurementIcon = Utils.findRequiredViewAsType(source, R.id.recyclerMeasurementIcon, "field 'recyclerMeasurementIcon'", RecyclerView.class);
        View view;
        // The add button is needed both as a field, for the visibility toggle, and as a click
        // source, so it is looked up once and used for both.
        view = Utils.findRequiredView(source, R.id.textViewAddMeasurement, "field 'textViewAddMeasurement' and method 'onViewClicked'");
        target.textViewAddMeasurement = Utils.castView(view, R.id.textViewAddMeasurement, "field 'textViewAddMeasurement'", TextView.class);
        textViewAddMeasurementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        // The close icon has no field in the dialog, so it is looked up only to attach its click
        // listener.
        view = Utils.findRequiredView(source, R.id.imageViewCloseMeasurementIcon, "method 'onViewClicked'");
        imageViewCloseMeasurementIconView = view;
        // Debouncing keeps rapid repeat taps from reaching onViewClicked more than once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MeasurementIconDialog target = this.target;
        // target is nulled on the first call, so a second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerMeasurementIcon = null;
        target.textViewAddMeasurement = null;

        // Both listeners are detached so neither view keeps the dialog reachable after unbinding.
        textViewAddMeasurementView.setOnClickListener(null);
        textViewAddMeasurementView = null;
        imageViewCloseMeasurementIconView.setOnClickListener(null);
        imageViewCloseMeasurementIconView = null;
    }
}
