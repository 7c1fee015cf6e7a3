/*
 * Connects the views of the measurement dialog layout to AddMeasurementDialog. The constructor
 * fills its recyclerMeasurementIcon and textViewAddMeasurement fields and sends clicks on the save
 * text and the close icon to its onViewClicked, and unbind reverses all of it. ButterKnife.bind in
 * the dialog's onCreateView creates this object, and onDestroyView calls unbind.
 */
package com.dalnorel.utils.dialog.blur;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class AddMeasurementDialog_ViewBinding implements Unbinder {
    private AddMeasurementDialog target;

    /**
     * These two views are kept only so unbind can remove their click listeners.
     */
    private View textViewAddMeasurementView;
    private View imageViewCloseView;

    @UiThread
    public AddMeasurementDialog_ViewBinding(AddMeasurementDialog target, View source) {
        this.target = target;

        target.recyclerMeasurementIcon = Utils.findRequiredViewAsType(source, R.id.recyclerMeasurementIcon, "field 'recyclerMeasurementIcon'", RecyclerView.class);
        View view;
        // findRequiredView throws IllegalStateException if the id is absent from the layout; the
        // text names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.textViewAddMeasurement, "field 'textViewAddMeasurement' and method 'onViewClicked'");
        target.textViewAddMeasurement = Utils.castView(view, R.id.textViewAddMeasurement, "field 'textViewAddMeasurement'", TextView.class);
        textViewAddMeasurementView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a fast double tap gives one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageViewCloseMeasurementIcon, "method 'onViewClicked'");
        imageViewCloseView = view;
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
        AddMeasurementDialog target = this.target;
        // A second unbind throws instead of running again, because target is cleared first to mark
        // the binding as used.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerMeasurementIcon = null;
        target.textViewAddMeasurement = null;

        textViewAddMeasurementView.setOnClickListener(null);
        textViewAddMeasurementView = null;
        imageViewCloseView.setOnClickListener(null);
        imageViewCloseView = null;
    }
}
