/*
 * Connects a SettingsFragment to its layout through Butter Knife. The constructor looks up each
 * required view by resource id and stores it in the fragment's fields. It also attaches click
 * listeners to four views, and every one of them forwards to the fragment's single onViewClicked
 * handler. The binding keeps its own references to those four views so that unbind can later
 * detach their listeners. unbind reverses all of this by clearing every fragment field and
 * listener, and it may succeed only once per binding.
 */
package com.dalnorel.ui.main.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.dalnorel.R;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Implements Unbinder so the holder of this object can release every binding with one unbind call.
 */
public class SettingsFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null marks a binding that has already been
     * released.
     */
    private SettingsFragment target;

    /**
     * Kept only so unbind can remove the click listener; the fragment gets no field for these four
     * views.
     */
    private View viewSendSmsSetting;
    private View viewSaveSettings;
    private View viewDrawer;
    private View viewSettingTermsAndBills;

    /**
     * source is the root view that is searched. Each lookup throws IllegalStateException, using
     * the quoted description in its message, if the id is missing or the view has the wrong type.
     * So a layout lacking any of these ids fails at bind time rather than on later use.
     */
    public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
        this.target = target;

        // Reused for each clickable view in turn; each one is copied to its own field before the
        // next lookup overwrites it.
        View view;
        target.segmentedMeasurementUnit = Utils.findRequiredViewAsType(source, R.id.segmentedMeasurementUnit, "field 'segmentedMeasurementUnit'", SegmentedGroup.class);
        target.buttonCms = Utils.findRequiredViewAsType(source, R.id.buttonCms, "field 'buttonCms'", RadioButton.class);
        target.buttonInch = Utils.findRequiredViewAsType(source, R.id.buttonInch, "field 'buttonInch'", RadioButton.class);
        target.switchHideMeasure = Utils.findRequiredViewAsType(source, R.id.switchHideMeasure, "field 'switchHideMeasure'", SwitchButton.class);
        target.relativeGST = Utils.findRequiredViewAsType(source, R.id.relativeGST, "field 'relativeGST'", RelativeLayout.class);
        target.switchSendSMS = Utils.findRequiredViewAsType(source, R.id.switchSendSMS, "field 'switchSendSMS'", SwitchButton.class);
        target.switchCustomizeBill = Utils.findRequiredViewAsType(source, R.id.switchCustomizeBill, "field 'switchCustomizeBill'", SwitchButton.class);
        target.radioButtonRandom = Utils.findRequiredViewAsType(source, R.id.radioButtonRandom, "field 'radioButtonRandom'", RadioButton.class);
        target.radioButtonSerial = Utils.findRequiredViewAsType(source, R.id.radioButtonSerial, "field 'radioButtonSerial'", RadioButton.class);
        target.radioButtonDefault = Utils.findRequiredViewAsType(source, R.id.radioButtonDefault, "field 'radioButtonDefault'", RadioButton.class);
        target.segmentOrderNumberGroup = Utils.findRequiredViewAsType(source, R.id.segmentOrderNumberGroup, "field 'segmentOrderNumberGroup'", SegmentedGroup.class);
        target.textViewGSTBIll = Utils.findRequiredViewAsType(source, R.id.textViewGSTBIll, "field 'textViewGSTBIll'", TextView.class);
        target.switchGSTBill = Utils.findRequiredViewAsType(source, R.id.switchGSTBill, "field 'switchGSTBill'", SwitchButton.class);
        target.textViewGSTIN = Utils.findRequiredViewAsType(source, R.id.textViewGSTIN, "field 'textViewGSTIN'", TextView.class);
        target.editTextGSTIN = Utils.findRequiredViewAsType(source, R.id.editTextGSTIN, "field 'editTextGSTIN'", EditText.class);
        target.textViewGSTRate = Utils.findRequiredViewAsType(source, R.id.textViewGSTRate, "field 'textViewGSTRate'", TextView.class);
        target.editTextGSTRate = Utils.findRequiredViewAsType(source, R.id.editTextGSTRate, "field 'editTextGSTRate'", EditText.class);
        target.textViewGSTRatePecentage = Utils.findRequiredViewAsType(source, R.id.textViewGSTRatePecentage, "field 'textViewGSTRatePecentage'", TextView.class);
        target.textViewIncludeGSTInPrice = Utils.findRequiredViewAsType(source, R.id.textViewIncludeGSTInPrice, "field 'textViewIncludeGSTInPrice'", TextView.class);
        target.switchIncludeGSTInPrice = Utils.findRequiredViewAsType(source, R.id.switchIncludeGSTInPrice, "field 'switchIncludeGSTInPrice'", SwitchButton.class);
        target.switchHideCustomer = Utils.findRequiredViewAsType(source, R.id.switchHidecustomer, "field 'switchHideCustomer'", SwitchButton.class);
        // All four listeners call the same onViewClicked with the clicked view, so the fragment
        // must tell them apart by that view, for example by its id. DebouncingOnClickListener
        // drops a click that arrives while an earlier click is still being debounced, so a quick
        // double tap produces one call.
        view = Utils.findRequiredView(source, R.id.imageViewDrawer, "method 'onViewClicked'");
        viewDrawer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewSaveSettings, "method 'onViewClicked'");
        viewSaveSettings = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivSendSMSSetting, "method 'onViewClicked'");
        viewSendSmsSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivSettingTermsAndBills, "method 'onViewClicked'");
        viewSettingTermsAndBills = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local and nulled before the cleanup. A second unbind call then
        // hits the null check and throws instead of touching the views twice.
        SettingsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the fragment's view fields are null, so fragment code that runs after
        // unbind must not read them.
        target.segmentedMeasurementUnit = null;
        target.buttonCms = null;
        target.buttonInch = null;
        target.switchHideMeasure = null;
        target.relativeGST = null;
        target.switchSendSMS = null;
        target.switchCustomizeBill = null;
        target.radioButtonRandom = null;
        target.radioButtonSerial = null;
        target.radioButtonDefault = null;
        target.segmentOrderNumberGroup = null;
        target.textViewGSTBIll = null;
        target.switchGSTBill = null;
        target.textViewGSTIN = null;
        target.editTextGSTIN = null;
        target.textViewGSTRate = null;
        target.editTextGSTRate = null;
        target.textViewGSTRatePecentage = null;
        target.textViewIncludeGSTInPrice = null;
        target.switchIncludeGSTInPrice = null;
        target.switchHideCustomer = null;

        // Each anonymous listener captures target, so removing the listeners stops these views
        // from keeping the fragment reachable through them.
        viewDrawer.setOnClickListener(null);
        viewDrawer = null;
        viewSaveSettings.setOnClickListener(null);
        viewSaveSettings = null;
        viewSendSmsSetting.setOnClickListener(null);
        viewSendSmsSetting = null;
        viewSettingTermsAndBills.setOnClickListener(null);
        viewSettingTermsAndBills = null;
    }
}
