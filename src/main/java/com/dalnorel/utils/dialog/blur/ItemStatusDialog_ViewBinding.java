/*
 * Wires ItemStatusDialog's radio group and cancel text to their views and routes cancel taps to
 * onViewClicked. unbind reverses each step and may run only once per binding.
 */
package com.dalnorel.utils.dialog.blur;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class ItemStatusDialog_ViewBinding implements Unbinder {
    private ItemStatusDialog target;

    private View textViewCancelView;

    @UiThread
    public ItemStatusDialog_ViewBinding(ItemStatusDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at bind time if the layout lacks this id, so a layout
        // change surfaces at once instead of as a later null.
        target.radioGroupOrderStatus = Utils.findRequiredViewAsType(source, R.id.radioGroupOrderStatus, "field 'radioGroupOrderStatus'", RadioGroup.class);
        View view;
        view = Utils.findRequiredView(source, R.id.textViewCancel, "field 'textViewCancel' and method 'onViewClicked'");
        target.textViewCancel = Utils.castView(view, R.id.textViewCancel, "field 'textViewCancel'", TextView.class);
        textViewCancelView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // does not dismiss twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ItemStatusDialog target = this.target;
        // A second unbind throws instead of silently doing nothing, because target is cleared on
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioGroupOrderStatus = null;
        target.textViewCancel = null;

        // The click listener is removed so the view no longer holds a reference back to the
        // dialog.
        textViewCancelView.setOnClickListener(null);
        textViewCancelView = null;
    }
}
