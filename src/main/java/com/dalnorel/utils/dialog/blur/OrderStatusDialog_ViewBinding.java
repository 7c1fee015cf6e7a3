/*
 * Wires OrderStatusDialog to its inflated layout: the constructor puts the radio group and the
 * cancel text into the dialog's fields and sends cancel clicks to onViewClicked, and unbind undoes
 * all of it. ButterKnife.bind in the dialog's onCreateView builds it, and the dialog's
 * onDestroyView calls unbind.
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

/**
 * Holds OrderStatusDialog's radio group and its cancel handler; unbind() releases them.
 */
public class OrderStatusDialog_ViewBinding implements Unbinder {
    private OrderStatusDialog target;

    /**
     * Kept apart from target.textViewCancel so unbind can still remove the click listener after it
     * has cleared the dialog's fields.
     */
    private View textViewCancelView;

    @UiThread
    public OrderStatusDialog_ViewBinding(OrderStatusDialog target, View source) {
        this.target = target;

        target.radioGroupOrderStatus = Utils.findRequiredViewAsType(source, R.id.radioGroupOrderStatus, "field 'radioGroupOrderStatus'", RadioGroup.class);
        // A missing id or a view of the wrong type throws here with the quoted description, so a
        // layout change fails at bind time.
        View view;
        view = Utils.findRequiredView(source, R.id.textViewCancel, "field 'textViewCancel' and method 'onViewClicked'");
        target.textViewCancel = Utils.castView(view, R.id.textViewCancel, "field 'textViewCancel'", TextView.class);
        textViewCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        OrderStatusDialog target = this.target;
        // unbind works once; a second call throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioGroupOrderStatus = null;
        target.textViewCancel = null;

        textViewCancelView.setOnClickListener(null);
        textViewCancelView = null;
    }
}
