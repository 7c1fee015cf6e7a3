/*
 * Connects AdvanceSearchDialog to its inflated layout. The constructor finds each required view by
 * id, assigns the dialog's annotated fields and installs debounced click listeners that call the
 * matching dialog method. The seven views that carry listeners are kept so unbind can detach them.
 * unbind clears the dialog's view fields and these references, and a second call throws because
 * target is nulled on the first.
 */
package com.dalnorel.ui.advancesearch;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class AdvanceSearchDialog_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind uses it to tell whether the bindings were already cleared.
     */
    private AdvanceSearchDialog target;
    /**
     * Views that carry click listeners, held so unbind can remove them; the spinners get no
     * listener here and are not kept.
     */
    private View editTextStartDateView;
    private View editTextEndDateView;
    private View etDeliveryStartDateView;
    private View etDeliveryEndDateView;
    private View showHideOrderDateView;
    private View showHideDeliveryDateView;
    private View searchButtonView;

    @UiThread
    public AdvanceSearchDialog_ViewBinding(final AdvanceSearchDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.editTextStartDate, "field 'editTextStartDate' and method 'onClickStartDateButton'");
        target.editTextStartDate = Utils.castView(view, R.id.editTextStartDate, "field 'editTextStartDate'", EditText.class);
        editTextStartDateView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap opens a
        // single date picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickStartDateButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.editTextEndDate, "field 'editTextEndDate' and method 'onClickEndDateButton'");
        target.editTextEndDate = Utils.castView(view, R.id.editTextEndDate, "field 'editTextEndDate'", EditText.class);
        editTextEndDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickEndDateButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_delivery_start_date, "field 'etDeliveryStartDate' and method 'onClickDeliveryStartDateButton'");
        target.etDeliveryStartDate = Utils.castView(view, R.id.et_delivery_start_date, "field 'etDeliveryStartDate'", EditText.class);
        etDeliveryStartDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickDeliveryStartDateButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_delivery_end_date, "field 'etDeliveryEndDate' and method 'onClickDeliveryEndDateButton'");
        target.etDeliveryEndDate = Utils.castView(view, R.id.et_delivery_end_date, "field 'etDeliveryEndDate'", EditText.class);
        etDeliveryEndDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickDeliveryEndDateButton();
            }
        });
        // Spinners are only assigned here; the dialog sets their selection listeners itself.
        target.spinnerDress = Utils.findRequiredViewAsType(source, R.id.spin_dressitem, "field 'spinnerDress'", Spinner.class);
        target.spinnerCustomer = Utils.findRequiredViewAsType(source, R.id.spin_customer, "field 'spinnerCustomer'", Spinner.class);
        target.spinnerOrder = Utils.findRequiredViewAsType(source, R.id.spin_order, "field 'spinnerOrder'", Spinner.class);
        // The show/hide icons and search button bind only a method, so the dialog has no field for
        // them.
        view = Utils.findRequiredView(source, R.id.img_showhide_orderdate, "method 'onClickShowHideOrderButton'");
        showHideOrderDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickShowHideOrderButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_showhide_deliverydate, "method 'onClickShowHideDeliveryDateButton'");
        showHideDeliveryDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickShowHideDeliveryDateButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClickDSearchButton'");
        searchButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickDSearchButton();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target into a local and then nulling the field makes a second unbind throw
        // IllegalStateException instead of clearing twice.
        AdvanceSearchDialog target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // With the view fields nulled, code that touches them after onDestroyView finds null
        // rather than stale views.
        target.editTextStartDate = null;
        target.editTextEndDate = null;
        target.etDeliveryStartDate = null;
        target.etDeliveryEndDate = null;
        target.spinnerDress = null;
        target.spinnerCustomer = null;
        target.spinnerOrder = null;

        // Removing each listener drops the view's reference back to the dialog.
        editTextStartDateView.setOnClickListener(null);
        editTextStartDateView = null;
        editTextEndDateView.setOnClickListener(null);
        editTextEndDateView = null;
        etDeliveryStartDateView.setOnClickListener(null);
        etDeliveryStartDateView = null;
        etDeliveryEndDateView.setOnClickListener(null);
        etDeliveryEndDateView = null;
        showHideOrderDateView.setOnClickListener(null);
        showHideOrderDateView = null;
        showHideDeliveryDateView.setOnClickListener(null);
        showHideDeliveryDateView = null;
        searchButtonView.setOnClickListener(null);
        searchButtonView = null;
    }
}
