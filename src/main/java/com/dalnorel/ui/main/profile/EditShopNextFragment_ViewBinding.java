/*
 * Binds the address, region, image list and title views of the second shop-editing layout into its
 * fragment. Clicks on three views (map location, save and skip) all go to one onViewClicked(View),
 * which is passed the clicked view. Each of the three click listeners is a debouncing one. unbind
 * nulls the bound fields, detaches all three listeners, and throws if called a second time.
 */
package com.dalnorel.ui.main.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class EditShopNextFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; null marks the unbound state.
     */
    private EditShopNextFragment target;

    /**
     * Only the map-location view also has a field; save and skip are bound purely as click
     * targets, so these references are how unbind reaches them.
     */
    private View textViewMapLocationView;
    private View textViewSaveView;
    private View textViewSkipView;

    @UiThread
    public EditShopNextFragment_ViewBinding(EditShopNextFragment target, View source) {
        this.target = target;

        target.editTextShopAddress = Utils.findRequiredViewAsType(source, R.id.editTextShopAddress, "field 'editTextShopAddress'", EditText.class);
        target.editTextCity = Utils.findRequiredViewAsType(source, R.id.editTextCity, "field 'editTextCity'", EditText.class);
        target.spinnerState = Utils.findRequiredViewAsType(source, R.id.spinnerState, "field 'spinnerState'", Spinner.class);
        target.editTextPinCode = Utils.findRequiredViewAsType(source, R.id.editTextPinCode, "field 'editTextPinCode'", EditText.class);
        View view;
        // One lookup yields both the typed field and the listener target; a missing id fails here
        // with a message naming both uses.
        view = Utils.findRequiredView(source, R.id.textViewMapLocation, "field 'textViewMapLocation' and method 'onViewClicked'");
        target.textViewMapLocation = Utils.castView(view, R.id.textViewMapLocation, "field 'textViewMapLocation'", TextView.class);
        textViewMapLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The three listeners call the same method, and the view passed in is what tells
                // them apart.
                target.onViewClicked(clickedView);
            }
        });
        target.recyclerImages = Utils.findRequiredViewAsType(source, R.id.recyclerImages, "field 'recyclerImages'", RecyclerView.class);
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
        target.spinnerCountry = Utils.findRequiredViewAsType(source, R.id.spinnerCountry, "field 'spinnerCountry'", Spinner.class);
        // Looked up as a plain View with no field, since only the click handler needs it.
        view = Utils.findRequiredView(source, R.id.textViewSave, "method 'onViewClicked'");
        textViewSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewSkip, "method 'onViewClicked'");
        textViewSkipView = view;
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
        EditShopNextFragment target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the eight fields are nulled; save and skip have no fields to clear.
        target.editTextShopAddress = null;
        target.editTextCity = null;
        target.spinnerState = null;
        target.editTextPinCode = null;
        target.textViewMapLocation = null;
        target.recyclerImages = null;
        target.textViewTitle = null;
        target.spinnerCountry = null;

        // Removing the listeners stops views that stay alive from forwarding clicks to the
        // fragment after unbind.
        textViewMapLocationView.setOnClickListener(null);
        textViewMapLocationView = null;
        textViewSaveView.setOnClickListener(null);
        textViewSaveView = null;
        textViewSkipView.setOnClickListener(null);
        textViewSkipView = null;
    }
}
