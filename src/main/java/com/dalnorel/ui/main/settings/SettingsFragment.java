/*
 * A settings screen that shows the user's current options from static AppConstants values and
 * SharedPreferences, lets them be edited, and posts them to the server. onCreateView binds the
 * views, reads the stored user and sets the first states. Several states and listeners are applied
 * in attach-state callbacks, so they take effect only when those views attach to the window, after
 * onCreateView returns. The SMS-format and bill-terms dialogs report back only by flipping the
 * matching switches; their chosen values are read from the dialogs' static fields at save time. A
 * save validates the GST input, sends a map of string fields through Retrofit, and on a "success"
 * status copies the values into AppConstants and preferences.
 */
package com.dalnorel.ui.main.settings;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.suke.widget.SwitchButton;
import com.dalnorel.R;
import com.dalnorel.constants.AppConstants;
import com.dalnorel.model.models.LoginUser;
import com.dalnorel.model.models.OrdersStatus;
import com.dalnorel.model.models.SettingsResponse;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.utils.common.CommonUtils;
import com.dalnorel.utils.dialog.blur.CustomizeBillDialog;
import com.dalnorel.utils.dialog.blur.SendSMSFormat;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the callback for both dialogs, but only when they are opened from the settings icons;
 * the SMS switch opens its dialog with no callback.
 */
public class SettingsFragment extends Fragment implements SendSMSFormat.onViewSMSFormat, CustomizeBillDialog.onViewBillDialog {

    /**
     * Holds the ButterKnife binding from onCreateView; onDestroyView releases it.
     */
    private Unbinder unbinder;

    private DalnoRelService api;

    /**
     * Set in onAttach and cleared in onDetach; toasts and the drawer cast read it, so they depend
     * on the fragment being attached.
     */
    private Context context;

    /**
     * Created anew on each save that passes validation; the response callbacks or onDestroyView
     * dismiss it.
     */
    private ProgressDialog progressDialog;

    @BindView(R.id.switchSendSMS)
    SwitchButton switchSendSMS;

    @BindView(R.id.switchCustomizeBill)
    SwitchButton switchCustomizeBill;

    @BindView(R.id.switchHidecustomer)
    SwitchButton switchHideCustomer;

    @BindView(R.id.segmentedMeasurementUnit)
    SegmentedGroup segmentedMeasurementUnit;

    @BindView(R.id.switchHideMeasure)
    SwitchButton switchHideMeasure;

    @BindView(R.id.switchGSTBill)
    SwitchButton switchGSTBill;

    @BindView(R.id.textViewGSTBIll)
    TextView textViewGSTBIll;

    @BindView(R.id.editTextGSTIN)
    EditText editTextGSTIN;

    @BindView(R.id.textViewGSTIN)
    TextView textViewGSTIN;

    @BindView(R.id.editTextGSTRate)
    EditText editTextGSTRate;

    @BindView(R.id.textViewGSTRate)
    TextView textViewGSTRate;

    @BindView(R.id.textViewGSTRatePecentage)
    TextView textViewGSTRatePecentage;

    @BindView(R.id.switchIncludeGSTInPrice)
    SwitchButton switchIncludeGSTInPrice;

    @BindView(R.id.textViewIncludeGSTInPrice)
    TextView textViewIncludeGSTInPrice;

    @BindView(R.id.segmentOrderNumberGroup)
    SegmentedGroup segmentOrderNumberGroup;

    @BindView(R.id.radioButtonDefault)
    RadioButton radioButtonDefault;

    @BindView(R.id.radioButtonRandom)
    RadioButton radioButtonRandom;

    @BindView(R.id.radioButtonSerial)
    RadioButton radioButtonSerial;

    @BindView(R.id.buttonCms)
    RadioButton buttonCms;

    @BindView(R.id.buttonInch)
    RadioButton buttonInch;

    @BindView(R.id.relativeGST)
    RelativeLayout relativeGST;

    /**
     * Private preferences file "com.dalnorel", which holds the logged-in user and two settings
     * keys.
     */
    private SharedPreferences preferences;
    /**
     * Obtained only when a save succeeds, and applied at the end of that branch.
     */
    private SharedPreferences.Editor editor;

    /**
     * Stays null when no "user" entry is stored, and is then put into the request as null.
     */
    private String userId = null;

    /**
     * Set only by the order-number group's listener: "1" random, "2" serial, "3" default; null
     * until the user picks one.
     */
    public String selectedOrderId;

    /**
     * The GST fields shown or hidden together; relativeGST wraps the whole section and is handled
     * apart from them.
     */
    private ArrayList<View> gstViews = new ArrayList<>();

    /**
     * Parsed from the stored JSON; onViewCreated reads its country code.
     */
    private LoginUser loginUser;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Fills the @BindView fields from the inflated layout; every view access below depends on
        // this.
        unbinder = ButterKnife.bind(this, view);

        // The seven fields that follow the GST-bill switch, in layout order.
        gstViews.add(textViewGSTIN);
        gstViews.add(editTextGSTIN);
        gstViews.add(textViewGSTRate);
        gstViews.add(editTextGSTRate);
        gstViews.add(textViewGSTRatePecentage);
        gstViews.add(textViewIncludeGSTInPrice);
        gstViews.add(switchIncludeGSTInPrice);

        RetrofitClient instance = RetrofitClient.getInstance();
        // Cleared each time this view is created.
        AppConstants.isTabSelectFragment = false;
        // The save reads the dialogs' statics; start them from the loaded settings.
        SendSMSFormat.SAVE_SEND_FORMAT_ID = AppConstants.CUSTOMIZE_SMS_TO_CUSTOMER_VALUE;
        CustomizeBillDialog.SELECTED_BILL_TERMS = AppConstants.CUSTOMIZE_BILL_TERMS;
        api = instance.getApi();

        // The same file is read here and written on a successful save.
        preferences = requireActivity().getSharedPreferences("com.dalnorel", Context.MODE_PRIVATE);
        // Without a "user" entry, loginUser and userId stay null.
        if (preferences.contains("user")) {
            String user = preferences.getString("user", null);
            loginUser = new Gson().fromJson(user, LoginUser.class);
            userId = loginUser.getUserId();
        }

        // Clears any listener before the first setChecked, so restoring the state does not open
        // the SMS dialog.
        switchSendSMS.setOnCheckedChangeListener(null);
        // Only "0" means off; any other value, including an empty string, shows the switch as on.
        if (AppConstants.CUSTOMIZE_SMS_TO_CUSTOMER_VALUE.equals("0")) {
            switchSendSMS.setChecked(false);
        } else {
            switchSendSMS.setChecked(true);
        }

        // Only turning the switch on opens the dialog; turning it off takes effect at save time,
        // which sends "0".
        switchSendSMS.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                List<OrdersStatus> orderList = new ArrayList<>();
                // Each status id is its 1-based position in order_status_list; for example, the
                // third entry gets id "3".
                List<String> originalStringArray = Arrays.asList(getResources().getStringArray(R.array.order_status_list));
                for (int i = 0; i < originalStringArray.size(); i++) {
                    OrdersStatus ordersStatus = new OrdersStatus();
                    ordersStatus.setOrderStatusDesc(originalStringArray.get(i));
                    ordersStatus.setOrderStatusId(String.valueOf(i + 1));
                    // The switch is already checked here, so pre-selection follows the stored
                    // comma-separated ids.
                    ordersStatus.setSelectedId(isCheckedOrNot(String.valueOf(i + 1)));
                    orderList.add(ordersStatus);
                }
                // Passes null instead of this fragment as the callback.
                SendSMSFormat dialog = SendSMSFormat.newInstance(orderList, null);
                dialog.show(requireActivity().getSupportFragmentManager(), "dialog1");
            }
        });

        // No listener is set on this switch, so restoring it has no side effect.
        if (AppConstants.CUSTOMIZE_BILL_TERMS.equals("0")) {
            switchCustomizeBill.setChecked(false);
        } else {
            switchCustomizeBill.setChecked(true);
        }

        // A missing key reads as "0", which leaves the switch off.
        if (Objects.requireNonNull(preferences.getString("hide standard dress", "0")).equals("1")) {
            switchHideCustomer.setChecked(true);
        } else {
            switchHideCustomer.setChecked(false);
        }

        // The order-number pattern is restored when segmentedMeasurementUnit attaches, not when
        // segmentOrderNumberGroup does. "1" maps to random, "2" to serial, and anything else to
        // default.
        segmentedMeasurementUnit.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (AppConstants.CUSTOMIZE_ORDER_NUMBER_PATTERN.equals("1")) {
                    radioButtonRandom.setChecked(true);
                } else if (AppConstants.CUSTOMIZE_ORDER_NUMBER_PATTERN.equals("2")) {
                    radioButtonSerial.setChecked(true);
                } else {
                    radioButtonDefault.setChecked(true);
                }

                // Installed after the restore, so the restored choice does not set
                // selectedOrderId. It changes only when the user picks a button, and the default
                // button maps to "3".
                segmentOrderNumberGroup.setOnCheckedChangeListener((group, checkedId) -> {
                    if (group.getCheckedRadioButtonId() == radioButtonSerial.getId()) {
                        selectedOrderId = "2";
                    } else if (group.getCheckedRadioButtonId() == radioButtonRandom.getId()) {
                        selectedOrderId = "1";
                    } else {
                        selectedOrderId = "3";
                    }
                });

            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        });

        //measurement unit
        segmentedMeasurementUnit.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Only the exact value "CM" selects centimetres; anything else selects inches.
                if (AppConstants.MEASUREMENT_UNIT_VALUE.equals("CM")) {
                    buttonCms.setChecked(true);
                } else {
                    buttonInch.setChecked(true);
                }

                // Writes AppConstants.MEASUREMENT_UNIT_VALUE as soon as the choice changes, before
                // any save, using the string resources rather than the literal "CM".
                segmentedMeasurementUnit.setOnCheckedChangeListener((group, checkedId) -> {
                    if (group.getCheckedRadioButtonId() == buttonCms.getId()) {
                        AppConstants.MEASUREMENT_UNIT_VALUE = getString(R.string.cm);
                    } else {
                        AppConstants.MEASUREMENT_UNIT_VALUE = getString(R.string.in);
                    }
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        });
        // Runs during onCreateView, before attachment, so it does not remove the listener that the
        // attach callback installs later.
        segmentedMeasurementUnit.setOnCheckedChangeListener(null);

        // Restores hide-measurement on attach; the save reads the switch itself, not the listener.
        switchHideMeasure.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (AppConstants.HIDE_MEASUREMENT_VALUE.equals("1")) {
                    switchHideMeasure.setChecked(true);
                } else {
                    switchHideMeasure.setChecked(false);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        });
        switchHideMeasure.setOnCheckedChangeListener(null);

        switchGSTBill.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // "0" hides the GST fields. Any other value shows them, filled with the stored
                // GSTIN and rate.
                if (AppConstants.GST_BILL.equals("0")) {
                    switchGSTBill.setChecked(false);
                    toggelGSTViewsVisibility(false);
                } else {
                    switchGSTBill.setChecked(true);
                    editTextGSTIN.setText(AppConstants.GSTIN);
                    toggelGSTViewsVisibility(true);
                    editTextGSTRate.setText(AppConstants.GST_RATE);

                    // Registered only while GST billing is on; it sets the include-in-price switch
                    // when that switch attaches, and any value other than "0" means included.
                    switchIncludeGSTInPrice.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View v) {
                            switchIncludeGSTInPrice.setChecked(!AppConstants.GST_INCLUDE_IN_PRICE.equals("0"));
                        }

                        @Override
                        public void onViewDetachedFromWindow(View v) {

                        }
                    });
                }

                // Installed after the restore. Turning GST on refills the GSTIN field from
                // AppConstants when that value is non-empty. Turning it off hides the fields but
                // keeps the typed text; the save then sends empty GST values.
                switchGSTBill.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        if (!TextUtils.isEmpty(AppConstants.GSTIN)) {
                            editTextGSTIN.setText(AppConstants.GSTIN);
                        }
                        toggelGSTViewsVisibility(true);
                    } else {
                        // Clears focus before the field is hidden.
                        editTextGSTIN.clearFocus();
                        toggelGSTViewsVisibility(false);
                    }
                });

            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        });

        // Runs before attachment, like the call for the measurement group.
        switchGSTBill.setOnCheckedChangeListener(null);
        return view;
    }

    /**
     * Shows or hides every view in gstViews. Both branches have the same effect; forEach is used
     * only on API 24 and above.
     */
    private void toggelGSTViewsVisibility(boolean visibility) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            gstViews.forEach(view -> {
                view.setVisibility(visibility ? View.VISIBLE : View.GONE);
            });
        } else {
            for (int i = 0; i < gstViews.size(); i++) {
                if (visibility) {
                    gstViews.get(i).setVisibility(View.VISIBLE);
                } else {
                    gstViews.get(i).setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The GST section is shown only for country code "+91". No stored user or a null code
        // leaves the section's visibility as set in the layout.
        if (loginUser != null && loginUser.getCountryCode() != null) {
            if (loginUser.getCountryCode().equalsIgnoreCase("+91")) {
                relativeGST.setVisibility(View.VISIBLE);
            } else {
                relativeGST.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so callbacks can show toasts and reach MainActivity.
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    @Override
    public void onDestroyView() {
        // Once the view is gone the request callbacks return early, so this is the only dismissal
        // in that case.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
        // Null if onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick(value = {R.id.imageViewDrawer, R.id.ivSendSMSSetting, R.id.ivSettingTermsAndBills, R.id.textViewSaveSettings})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            // Assumes the host activity is a MainActivity.
            case R.id.imageViewDrawer:
                ((MainActivity) context).onDrawerClicked();
                break;
            case R.id.ivSendSMSSetting:
                // Builds the same status list as the switch listener, but passes this fragment as
                // the callback, so the dialog's result sets switchSendSMS through onViewClick.
                List<OrdersStatus> orderList = new ArrayList<>();
                List<String> originalStringArray = Arrays.asList(getResources().getStringArray(R.array.order_status_list));
                for (int i = 0; i < originalStringArray.size(); i++) {
                    OrdersStatus ordersStatus = new OrdersStatus();
                    ordersStatus.setOrderStatusDesc(originalStringArray.get(i));
                    ordersStatus.setOrderStatusId(String.valueOf(i + 1));
                    ordersStatus.setSelectedId(isCheckedOrNot(String.valueOf(i + 1)));
                    orderList.add(ordersStatus);
                }
                SendSMSFormat dialog = SendSMSFormat.newInstance(orderList, this);
                dialog.show(requireActivity().getSupportFragmentManager(), "dialog1");
                break;
            case R.id.textViewSaveSettings:
                // An invalid GST entry stops the save before the dialog is shown or any value is
                // changed.
                if (validatePage()) {
                    progressDialog = new ProgressDialog(getContext(), R.style.AppCompatProgressDialogStyle);
                    progressDialog.setTitle(getString(R.string.saving_setting));
                    progressDialog.setMessage(getString(R.string.please_wait));
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.show();

                    // HIDE_MEASUREMENT_VALUE, GST_BILL and GSTIN are set before the request, so
                    // they keep the new values even if the save fails.
                    if (switchHideMeasure.isChecked()) {
                        AppConstants.HIDE_MEASUREMENT_VALUE = "1";
                    } else {
                        AppConstants.HIDE_MEASUREMENT_VALUE = "0";
                    }


                    if (switchGSTBill.isChecked()) {
                        AppConstants.GST_BILL = "1";
                        AppConstants.GSTIN = editTextGSTIN.getText().toString().trim();
                    } else {
                        AppConstants.GST_BILL = "0";
                        AppConstants.GSTIN = "";
                    }

                    // Every value is a string, with flags sent as "1" or "0".
                    HashMap<String, String> data = new HashMap<>();
                    data.put("user_id", userId);
                    data.put("measurement_unit", AppConstants.MEASUREMENT_UNIT_VALUE);
                    data.put("hide_measurement_to_customer", AppConstants.HIDE_MEASUREMENT_VALUE);
                    data.put("hide_standard_measurements", switchHideCustomer.isChecked() ? "1" : "0");
                    data.put("gst_bill", AppConstants.GST_BILL);
                    data.put("gstin", AppConstants.GST_BILL == "1" ? AppConstants.GSTIN : "");
                    data.put("gst_percent", AppConstants.GST_BILL == "1" ? editTextGSTRate.getText().toString() : "");
                    // Empty when GST billing is off; otherwise "1" or "0" from the
                    // include-in-price switch.
                    data.put("price_include_gst", AppConstants.GST_BILL != "1" ? "" : (switchIncludeGSTInPrice.isChecked() ? "1" : "0"));
                    data.put("order_number_pattern", selectedOrderId);

                    // When on, sends the format id the SMS dialog last saved in its static field;
                    // when off, sends "0".
                    if (switchSendSMS.isChecked()) {
                        data.put("custom_sms", SendSMSFormat.SAVE_SEND_FORMAT_ID);
                    } else {
                        data.put("custom_sms", "0");
                    }

                    // When off, also clears the dialog's static bill terms, so a later save sends
                    // nothing stale.
                    if (switchCustomizeBill.isChecked()) {
                        data.put("custom_bill_terms", CustomizeBillDialog.SELECTED_BILL_TERMS);
                    } else {
                        CustomizeBillDialog.SELECTED_BILL_TERMS = "";
                        data.put("custom_bill_terms", "0");
                    }


                    // Sent asynchronously; Retrofit on Android runs these callbacks on the main
                    // thread.
                    Call<SettingsResponse> call = api.saveUserSettings(data);
                    call.enqueue(new Callback<SettingsResponse>() {
                        @Override
                        public void onResponse(Call<SettingsResponse> call, Response<SettingsResponse> response) {
                            // The view is gone, so onDestroyView has already dismissed the dialog
                            // and no UI is touched.
                            if (getView() == null) {
                                return;
                            }
                            if (response.isSuccessful()) {
                                if (response.body() != null) {
                                    // Every response and failure path dismisses the dialog; once
                                    // the view is gone, onDestroyView has. Because it is not
                                    // cancelable by an outside touch, it stays up until one of
                                    // them runs.
                                    progressDialog.dismiss();
                                    // Preferences and the SMS, bill-term, GST rate, GST-included
                                    // and order-number constants are updated only on a "success"
                                    // status. The server message is shown either way.
                                    if (response.body().getStatus().equals("success")) {
                                        // Only two preference keys are written; the other settings
                                        // live in AppConstants.
                                        editor = preferences.edit();
                                        editor.putString("measurement unit", AppConstants.MEASUREMENT_UNIT_VALUE);
                                        editor.putString("hide standard dress", switchHideCustomer.isChecked() ? "1" : "0");
                                        // An untouched order-number pattern is sent as null, and
                                        // the server keeps the one it has.
                                        AppConstants.GST_RATE = data.get("gst_percent");
                                        AppConstants.GST_INCLUDE_IN_PRICE = data.get("price_include_gst");
                                        // Keeps the current pattern when the user did not change
                                        // it.
                                        if (selectedOrderId != null)
                                            AppConstants.CUSTOMIZE_ORDER_NUMBER_PATTERN = selectedOrderId;

                                        if (switchSendSMS.isChecked()) {
                                            AppConstants.CUSTOMIZE_SMS_TO_CUSTOMER_VALUE = SendSMSFormat.SAVE_SEND_FORMAT_ID;
                                        } else {
                                            // Switching SMS off stores "0", the value that
                                            // onCreateView restores as off.
                                            AppConstants.CUSTOMIZE_SMS_TO_CUSTOMER_VALUE = "0";
                                        }

                                        if (switchCustomizeBill.isChecked()) {
                                            // Takes the terms last chosen in the bill dialog.
                                            AppConstants.CUSTOMIZE_BILL_TERMS = CustomizeBillDialog.SELECTED_BILL_TERMS;
                                        } else {
                                            AppConstants.CUSTOMIZE_BILL_TERMS = "0";
                                        }

                                        // apply writes in the background and returns at once.
                                        editor.apply();
                                    }
                                    // Shown whether or not the status was "success".
                                    CommonUtils.toast(context, response.body().getMessage());
                                } else {
                                    // A successful response with no body only closes the dialog,
                                    // with no message.
                                    progressDialog.dismiss();
                                }

                            } else {
                                // HTTP 500 shows the reason phrase; any other error code shows the
                                // generic failure text.
                                if (response.code() == 500) {
                                    CommonUtils.toast(context, response.message());
                                } else {
                                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                                }
                                progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(Call<SettingsResponse> call, Throwable t) {
                            if (getView() == null) {
                                return;
                            }
                            progressDialog.dismiss();
                            // A failed host lookup is reported as no internet connection; every
                            // other failure gets the generic text.
                            if (t instanceof UnknownHostException) {
                                CommonUtils.toast(context, getString(R.string.no_internet));
                            } else {
                                CommonUtils.toast(context, getString(R.string.api_call_fail));
                            }
                        }
                    });
                }
                break;

            case R.id.ivSettingTermsAndBills:
                CustomizeBillDialog dialog1 = CustomizeBillDialog.newInstance(this);
                dialog1.show(requireActivity().getSupportFragmentManager(), "dialog1");
                break;
        }
    }

    /**
     * Decides whether a status starts selected in the SMS dialog. When the switch is off or the
     * stored value is "0", every status is selected, and "" selects none. Otherwise the value is
     * split on commas, with spaces around them dropped: for "1, 3", id "3" gives true and id "2"
     * gives false.
     */
    private boolean isCheckedOrNot(String orderStatusId) {
        if (!switchSendSMS.isChecked() || AppConstants.CUSTOMIZE_SMS_TO_CUSTOMER_VALUE.equals("0")) {
            return true;
        } else {
            if (AppConstants.CUSTOMIZE_SMS_TO_CUSTOMER_VALUE.equals("")) {
                return false;
            } else {
                List<String> aList = Arrays.asList(AppConstants.CUSTOMIZE_SMS_TO_CUSTOMER_VALUE.split("\\s*,\\s*"));
                for (int i = 0; i < aList.size(); i++) {
                    if (orderStatusId.equals(aList.get(i))) {
                        return true;
                    }
                }
                return false;
            }
        }
    }

    /**
     * Checks only while GST billing is on. The GSTIN must be non-empty and pass
     * CommonUtils.isValidGSTIN, and the rate only has to be non-empty. The first field that fails
     * gets focus and a toast, and false stops the save.
     */
    private boolean validatePage() {
        if (switchGSTBill.isChecked()) {
            if (editTextGSTIN.getText().toString().trim().isEmpty() || !CommonUtils.isValidGSTIN(editTextGSTIN.getText().toString().trim())) {
                CommonUtils.toast(context, getString(R.string.error_enter_valid_gstin));
                editTextGSTIN.requestFocus();
                return false;
            } else if (editTextGSTRate.getText().toString().trim().isEmpty()) {
                CommonUtils.toast(context, getString(R.string.error_enter_valid_gstrate));
                editTextGSTRate.requestFocus();
                return false;
            }
        }
        return true;
    }

    @Override
    public void onViewClick(String sendFormatId) {
        if (sendFormatId.equals("") || sendFormatId.equals("0")) {
            switchSendSMS.setChecked(false);
        } else {
            switchSendSMS.setChecked(true);
        }
    }

    @Override
    public void onViewBillOKClick(String billSelectedIds) {
        // An empty value or "0" turns bill customisation off. With no listener on this switch,
        // only its state changes.
        if (billSelectedIds.equals("") || billSelectedIds.equals("0")) {
            switchCustomizeBill.setChecked(false);
        } else {
            switchCustomizeBill.setChecked(true);
        }
    }
}
