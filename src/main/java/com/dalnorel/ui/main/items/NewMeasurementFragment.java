/*
 * Lets the user enter or edit a list of body measurements in one of three modes, chosen from the
 * navigation arguments: measurements for a dress (gender and customer ids both "0"), master
 * measurements for a gender, or a customer's saved master measurements. Each mode clears the
 * shared row list and fetches the measurement definitions through the Retrofit service. It then
 * lays on values entered earlier, taken from NewMeasurementViewModel or else the static finalList,
 * and redraws the MeasurementAdapter. The unit comes from the view model or the "measurement unit"
 * preference; it is shown in the label and sent with dress saves. Saving either posts JSON to the
 * server (item status 1011, and customer edits) or hands JSON back through static fields of
 * NewItemFragment or NewCustomerFragment plus the view model, then pops the back stack.
 */
package com.dalnorel.ui.main.items;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalnorel.R;
import com.dalnorel.model.models.CustomerMasterMeasurement;
import com.dalnorel.model.models.CustomerMeasurementResponse;
import com.dalnorel.model.models.CustomerResponse;
import com.dalnorel.model.models.DetailMeasurement;
import com.dalnorel.model.models.DressMasterResponse;
import com.dalnorel.model.models.DressMeasurement;
import com.dalnorel.model.models.MasterMeasurement;
import com.dalnorel.model.models.MasterMeasurementResponse;
import com.dalnorel.model.models.MeasurementValue;
import com.dalnorel.model.models.NewMeasurement;
import com.dalnorel.model.models.NewMeasurementResponse;
import com.dalnorel.model.models.measurements.SaveDressMeasurementResponse;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.customers.NewCustomerFragment;
import com.dalnorel.ui.main.items.adapters.MeasurementAdapter;
import com.dalnorel.ui.main.items.viewmodel.NewItemViewModel;
import com.dalnorel.ui.main.items.viewmodel.NewMeasurementViewModel;
import com.dalnorel.ui.main.order.adapters.OrderAdapter;
import com.dalnorel.utils.common.CommonUtils;
import com.dalnorel.utils.dialog.blur.NewMeasureAlertDialog;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance serves all three modes. The mode is worked out twice from the same gender and
 * customer id tests, once when loading in onViewCreated and again when saving in onViewClicked, so
 * the two tests must be kept in step.
 */
public class NewMeasurementFragment extends Fragment {

    /**
     * ButterKnife binds these in onCreateView and the unbinder releases them in onDestroyView.
     * This view and the suggest and custom-dress views are hidden in both master modes, so their
     * click cases can only be reached in dress mode.
     */
    @BindView(R.id.textViewGetBodyMeasurement)
    TextView textViewGetBodyMeasurement;
    @BindView(R.id.recyclerViewAddNewMeasurement)
    RecyclerView recyclerViewMeasurement;
    @BindView(R.id.labelMeasurements)
    TextView labelMeasurements;
    @BindView(R.id.labelComments)
    TextView labelComments;
    @BindView(R.id.editTextMeasureLabel)
    EditText editTextMeasureLabel;
    @BindView(R.id.editTextComments)
    EditText editTextComments;
    @BindView(R.id.textViewSuggestMeasure)
    TextView textViewSuggestMeasure;
    @BindView(R.id.tvAddCustomDress)
    TextView tvAddCustomDress;

    /**
     * Static, so it outlives this fragment. Each save copies the adapter's rows here, and a later
     * instance whose view model holds no values uses it as its prefill source. Nothing in this
     * class clears it.
     */
    public static List<NewMeasurement> finalList;

    /**
     * Created once in initAdapter over measurementsList, with 2 passed as its third argument. On
     * save, its getMeasurementsList is read as the source of the values to send.
     */
    private MeasurementAdapter adapter;
    /**
     * The rows on screen. The adapter holds this same list instance, so the loaders clear and
     * refill it in place and then call notifyAdapter instead of handing over a new list.
     */
    private List<NewMeasurement> measurementsList = new ArrayList<>();
    /**
     * Set in onAttach. Used for dialogs and toasts, and cast to MainActivity to reach the shared
     * view models.
     */
    private Context context;
    /**
     * Parsed from the fragment arguments in onViewCreated. Ids use the string "0" for absent, so
     * the gender and customer ids together select the mode.
     */
    private NewMeasurementFragmentArgs args;
    /**
     * Taken from RetrofitClient's shared instance. Every call here is enqueued, so its callbacks
     * run after the calling method has returned.
     */
    private DalnoRelService api;
    /**
     * Replaced by each load or save that shows progress. onDestroyView dismisses whichever dialog
     * is current.
     */
    private ProgressDialog progressDialog;
    private SharedPreferences preferences;
    private Unbinder unbinder;
    /**
     * Non-null only when fillMeasurements saw a measurementId other than "0". It then makes
     * saveDressMeasurements send a family_measurement_id payload instead of a named one.
     */
    private String familyMeasurementId = null;
    /**
     * Values entered earlier. It is filled before a load is enqueued and read by the response
     * handlers to prefill rows: matched by id for dress rows and by position for master rows.
     */
    private List<MeasurementValue> measurementValueList = new ArrayList<>();
    private NewMeasurementViewModel viewModel;
    /**
     * measurementUnit is the code sent on save, "IN" or "CM". measurment_unit_view is the word
     * formatted into the measurements label, "inches" or "cms". Both keep their previous values
     * when no unit source is found.
     */
    private String measurementUnit, measurment_unit_view;
    /**
     * Time of the last accepted tap in SystemClock.elapsedRealtime milliseconds, passed to
     * CommonUtils.doubleClickPrevention. Several response and failure callbacks set it back to 0
     * so the user's next tap is not held back.
     */
    private long mLastClickTime = 0;

    /**
     * Dismisses any progress dialog still showing before the view goes away. It then unbinds the
     * ButterKnife views so the fragment no longer holds references into the destroyed view tree.
     */
    @Override
    public void onDestroyView() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Stores the host as context. onViewCreated and saveDressMeasurements cast it to MainActivity,
     * so this fragment only works inside that activity.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach. Callbacks that arrive later see a null context; those not wrapped
        // in a try return on it.
        context = null;
    }

    /**
     * Inflates the layout and binds its views. It then fetches the API service and the app's
     * private "com.dalnorel" preferences, which supply the "measurement unit" and "shop" values
     * read later.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_measurement, container, false);
        unbinder = ButterKnife.bind(this, view);
        api = RetrofitClient.getInstance().getApi();
        preferences = requireActivity().getSharedPreferences("com.dalnorel", Context.MODE_PRIVATE);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model lives on MainActivity, not on this fragment, so values stored in it are
        // still there when this screen is opened again.
        viewModel = ((MainActivity) context).newMeasurementViewModel;
        // The adapter must exist before any load starts, because every response handler fills
        // measurementsList and then calls notifyAdapter.
        initAdapter();
        if (getArguments() != null) {
            // The mode checks below read args directly with no fallback, so this screen expects to
            // be opened with arguments.
            args = NewMeasurementFragmentArgs.fromBundle(getArguments());
        }
        //This is for add measurements from dress
        if (args.getGenderId().equals("0") && args.getCustomerId().equals("0")) {
            labelComments.setVisibility(View.GONE);
            editTextComments.setVisibility(View.GONE);
            try {
                // A measurement name of "0" marks a new dress measurement. The label is prefilled
                // as customer name plus dress type from ItemFragment's statics, or from
                // OrderAdapter's statics when ItemFragment holds no usable name. For example, "R"
                // and "Shirt" give "R Shirt".
                if (args.getMeasurementName().equals("0")) {
                    String name;
                    if (ItemFragment.customerName != null && !ItemFragment.customerName.equals("0")) {
                        name = ItemFragment.customerName + " " + ItemFragment.dressType;
                    } else name = OrderAdapter.customerName + " " + OrderAdapter.itemName;
                    editTextMeasureLabel.setText(name);
                } else {
                    editTextMeasureLabel.setText(args.getMeasurementName());
                    fillMeasurements();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs in both the new and the edit case. The prefill list is already filled by now,
            // so the response handler can match its values to rows by id.
            initItemList();
        }
        //This is for Master Measurements
        else {
            //Master measurements by gender
            if (!args.getGenderId().equals("0")) {
                // Gender mode edits master measurements only, so the dress label and the
                // dress-only actions are hidden.
                editTextMeasureLabel.setVisibility(View.GONE);
                textViewGetBodyMeasurement.setVisibility(View.GONE);
                textViewSuggestMeasure.setVisibility(View.GONE);
                tvAddCustomDress.setVisibility(View.GONE);
                // Values kept in the view model win. Only when it has none does the static
                // finalList from the last save supply them, each row reduced to id, name and
                // value.
                if (viewModel.getMeasurementValueList() != null && viewModel.getMeasurementValueList().size() != 0) {
                    measurementValueList.addAll(viewModel.getMeasurementValueList());
                } else {
                    if (finalList != null) {
                        for (int i = 0; i < finalList.size(); i++) {
                            measurementValueList.add(new MeasurementValue(finalList.get(i).getMeasurementId(),
                                    finalList.get(i).getMeasurementName(),
                                    finalList.get(i).getMeasurementValue()));
                        }
                    }
                }

                // Loads the gender's master definitions. Values in measurementValueList are laid
                // onto them by position.
                initMasterMeasurements(args.getGenderId());
            } else { //Saved master measurements of a customer
                // Reached only when the gender id is "0". The both-"0" dress case was taken above,
                // so the customer id here is never "0".
                if (!args.getCustomerId().equals("0")) {
                    editTextMeasureLabel.setVisibility(View.GONE);
                    textViewGetBodyMeasurement.setVisibility(View.GONE);
                    textViewSuggestMeasure.setVisibility(View.GONE);
                    tvAddCustomDress.setVisibility(View.GONE);
                    // Same prefill order as in gender mode: view model first, static finalList
                    // second.
                    if (viewModel.getMeasurementValueList() != null && viewModel.getMeasurementValueList().size() != 0) {
                        measurementValueList.addAll(viewModel.getMeasurementValueList());
                    } else {
                        if (finalList != null) {
                            for (int i = 0; i < finalList.size(); i++) {
                                measurementValueList.add(new MeasurementValue(finalList.get(i).getMeasurementId(),
                                        finalList.get(i).getMeasurementName(),
                                        finalList.get(i).getMeasurementValue()));
                            }
                        }
                    }
                    // Loads the customer's saved master measurements, which also carry the record
                    // ids needed to update them later.
                    initCustomerMeasurements(args.getCustomerId());
                }
            }
        }
    }

    /**
     * Vertical list backed by measurementsList. It is built before the arguments are read, so it
     * stays empty until a load fills it.
     */
    private void initAdapter() {
        adapter = new MeasurementAdapter(measurementsList, getActivity(), 2);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewMeasurement.setLayoutManager(layoutManager);
        recyclerViewMeasurement.setAdapter(adapter);
    }

    /**
     * Called only when editing a named dress measurement. It records the family id, if there is
     * one, and copies earlier values into measurementValueList so initItemList can match them to
     * the dress rows.
     */
    private void fillMeasurements() {
        if (!args.getMeasurementId().equals("0")) {
            familyMeasurementId = args.getMeasurementId();
        }
        if (viewModel.getMeasurementValueList() != null && viewModel.getMeasurementValueList().size() != 0) {
            measurementValueList.addAll(viewModel.getMeasurementValueList());
        } else {
            if (finalList != null) {
                for (int i = 0; i < finalList.size(); i++) {
                    measurementValueList.add(new MeasurementValue(finalList.get(i).getMeasurementId(),
                            finalList.get(i).getMeasurementName(),
                            finalList.get(i).getMeasurementValue()));
                }
            }
        }
    }

    /**
     * Fetches the measurement definitions for the dress id in args and turns each one into a row.
     * A dialog that ignores outside touches is shown first, and each status branch of the response
     * dismisses it.
     */
    private void initItemList() {
        // Drops rows from any earlier load, so a repeated call does not append duplicates to the
        // shared list.
        clearList();
        progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
        progressDialog.setTitle(getString(R.string.fetching_measurmentd));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        api.getDressMeasurements(args.getDressId()).enqueue(new Callback<NewMeasurementResponse>() {
            @Override
            public void onResponse(@NonNull Call<NewMeasurementResponse> call, @NonNull Response<NewMeasurementResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        // Success needs both a 2xx code and a body whose status is the string
                        // "success". Other bodies fall through to the null-body and message
                        // branches below.
                        if (response.body() != null && response.body().getStatus().equals("success")) {
                            progressDialog.dismiss();
                            List<DressMeasurement> dressMeasurements = response.body().getDressMeasurements();
                            // Each row's image address is the response's base url joined directly
                            // with that row's xxxhdpi file path.
                            String imageBaseUrl = response.body().getImageBaseUrl();
                            for (int i = 0; i < dressMeasurements.size(); i++) {
                                DressMeasurement measurementObject = dressMeasurements.get(i);
                                // With earlier values present, each row takes the value whose
                                // measurement id equals its own, found by a linear scan, or "0"
                                // when none matches. For example, earlier values {4: "32"} give
                                // row 4 "32" and row 9 "0". Because unmatched rows get "0" rather
                                // than null, they pass the empty-value check on save.
                                if (measurementValueList.size() != 0) {
                                    String value = "0";
                                    for (int j = 0; j < measurementValueList.size(); j++) {
                                        MeasurementValue measurementValue = measurementValueList.get(j);
                                        if (measurementObject.getId().equals(measurementValue.getMeasurementId())) {
                                            value = measurementValue.getMeasurementValue();
                                            break;
                                        }
                                    }
                                    measurementsList.add(new NewMeasurement(measurementObject.getId(),
                                            measurementObject.getMeasurementName(), imageBaseUrl + measurementObject.getXxxhdpiFileUrl(), value));

                                    // The view model's unit is used first and the "measurement
                                    // unit" preference second. Any text containing "IN" maps to IN
                                    // and inches, and anything else maps to CM and cms; for
                                    // example, "INCH" gives IN and "CMS" gives CM. With neither
                                    // source, the unit keeps its previous value.
                                    measurementUnit = viewModel.getMeasurement_unit();
                                    if (measurementUnit != null) {
                                        if (measurementUnit.contains("IN")) {
                                            measurementUnit = "IN";
                                            measurment_unit_view = "inches";
                                        } else {
                                            measurementUnit = "CM";
                                            measurment_unit_view = "cms";
                                        }
                                    } else {
                                        String unit = preferences.getString("measurement unit", null);
                                        if (unit != null) {
                                            if (unit.contains("IN")) {
                                                measurementUnit = "IN";
                                                measurment_unit_view = "inches";
                                            } else {
                                                measurementUnit = "CM";
                                                measurment_unit_view = "cms";
                                            }
                                        }
                                    }
                                    // Written on every pass of the loop. Each pass reads the same
                                    // source, so the last write is the one that shows.
                                    labelMeasurements.setText(String.format(getString(R.string.text_measurements), measurment_unit_view));
                                } else {
                                    // Without earlier values, the preference decides the unit, and
                                    // CM is the default when the key is absent. Rows start with a
                                    // null value, which both dress save paths treat as not yet
                                    // entered.
                                    if (preferences.contains("measurement unit")) {
                                        String unit = preferences.getString("measurement unit", null);
                                        if (unit != null) {
                                            if (unit.contains("IN")) {
                                                measurementUnit = "IN";
                                                measurment_unit_view = "inches";
                                            } else {
                                                measurementUnit = "CM";
                                                measurment_unit_view = "cms";
                                            }
                                        }
                                    } else {
                                        measurementUnit = "CM";
                                        measurment_unit_view = "cms";
                                    }
                                    measurementsList.add(new NewMeasurement(measurementObject.getId(),
                                            measurementObject.getMeasurementName(), imageBaseUrl + measurementObject.getXxxhdpiFileUrl(), null));
                                    labelMeasurements.setText(String.format(getString(R.string.text_measurements), measurment_unit_view));
                                }
                            }
                            // A single redraw once every row has been added.
                            notifyAdapter();

                        } else if (response.body() == null) {
                            CommonUtils.toast(context, getString(R.string.error_new_measurement));
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            CommonUtils.toast(context, response.body().getMessage());
                        }
                    } else {
                        // HTTP 500 shows the server's reason phrase; any other error code shows
                        // the generic failure text.
                        if (response.code() == 500) {
                            CommonUtils.toast(context, response.message());
                        } else {
                            CommonUtils.toast(context, getString(R.string.api_call_fail));
                        }
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<NewMeasurementResponse> call, @NonNull Throwable t) {
                // Returns before any resource lookup once the fragment has detached, because
                // Fragment.getString needs an attached fragment.
                if (context == null) return;
                // UnknownHostException is reported as no network; every other failure gets the
                // generic text.
                if (t instanceof UnknownHostException) {
                    CommonUtils.toast(context, getString(R.string.no_internet));
                } else {
                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                }
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Loads a customer's saved master measurements. Each row keeps its customer master measurement
     * id so changeCustomerMeasurements can send it back, and the saved notes fill the comments
     * field.
     */
    private void initCustomerMeasurements(String customerId) {
        clearList();
        progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
        progressDialog.setTitle(getString(R.string.fetching_master_measurements));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        api.getCustomerMeasurements(customerId).enqueue(new Callback<CustomerMeasurementResponse>() {
            @Override
            public void onResponse(@NonNull Call<CustomerMeasurementResponse> call, @NonNull Response<CustomerMeasurementResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null && response.body().getStatus().equals("success")) {
                            progressDialog.dismiss();
                            List<MasterMeasurement> measurementList = response.body().getMasterMeasurements();
                            String imageBaseUrl = response.body().getImageBaseUrl();
                            for (int i = 0; i < measurementList.size(); i++) {
                                MasterMeasurement measurementObject = measurementList.get(i);
                                // Earlier values are matched by position, not by id: row i takes
                                // the value at index i. The earlier list therefore needs an entry
                                // for every row, in the order the server returns them. For
                                // example, earlier values ["30", "28"] put "30" in the first row
                                // and "28" in the second.
                                if (measurementValueList.size() != 0) {
                                    String value = measurementValueList.get(i).getMeasurementValue();
                                    measurementsList.add(new NewMeasurement(measurementObject.getMeasurementId(),
                                            measurementObject.getMeasurementName(), imageBaseUrl + measurementObject.getXxxhdpiFileUrl(), value,
                                            measurementObject.getCustomerMasterMeasurementId()));
                                    // Here only the preference decides the unit; the view model's
                                    // unit is not consulted. With no preference set, the unit
                                    // keeps its previous value.
                                    String unit = preferences.getString("measurement unit", null);
                                    if (unit != null) {
                                        if (unit.contains("IN")) {
                                            measurementUnit = "IN";
                                            measurment_unit_view = "inches";
                                        } else {
                                            measurementUnit = "CM";
                                            measurment_unit_view = "cms";
                                        }
                                    }
                                    labelMeasurements.setText(String.format(getString(R.string.text_measurements), measurment_unit_view));
                                } else {
                                    if (preferences.contains("measurement unit")) {
                                        String unit = preferences.getString("measurement unit", null);
                                        if (unit != null) {
                                            if (unit.contains("IN")) {
                                                measurementUnit = "IN";
                                                measurment_unit_view = "inches";
                                            } else {
                                                measurementUnit = "CM";
                                                measurment_unit_view = "cms";
                                            }
                                        }
                                    } else {
                                        measurementUnit = "CM";
                                        measurment_unit_view = "cms";
                                    }
                                    measurementsList.add(new NewMeasurement(measurementObject.getMeasurementId(),
                                            measurementObject.getMeasurementName(), imageBaseUrl + measurementObject.getXxxhdpiFileUrl(),
                                            measurementObject.getMeasurementValue(), measurementObject.getCustomerMasterMeasurementId()));
                                    labelMeasurements.setText(String.format(getString(R.string.text_measurements), measurment_unit_view));
                                }
                            }
                            notifyAdapter();
                            // The comments field is filled after the rows, from the same response.
                            editTextComments.setText(response.body().getMeasurementNotes());
                        } else if (response.body() == null) {
                            CommonUtils.toast(context, getString(R.string.error_new_measurement));
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            CommonUtils.toast(context, response.body().getMessage());
                        }
                    } else {
                        if (response.code() == 500) {
                            CommonUtils.toast(context, response.message());
                        } else {
                            CommonUtils.toast(context, getString(R.string.api_call_fail));
                        }
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<CustomerMeasurementResponse> call, @NonNull Throwable t) {
                if (context == null) return;
                if (t instanceof UnknownHostException) {
                    CommonUtils.toast(context, getString(R.string.no_internet));
                } else {
                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                }
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Loads the blank master measurement list for a gender. Earlier values, if there are any, are
     * laid on by position as in the customer load; otherwise rows start with a null value and no
     * customer master measurement id.
     */
    private void initMasterMeasurements(String genderId) {
        clearList();
        progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
        progressDialog.setTitle(getString(R.string.fetching_master_measurements));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        api.getMasterMeasurements(genderId).enqueue(new Callback<MasterMeasurementResponse>() {
            @Override
            public void onResponse(@NonNull Call<MasterMeasurementResponse> call, @NonNull Response<MasterMeasurementResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null && response.body().getStatus().equals("success")) {
                            progressDialog.dismiss();
                            // The items here are DressMeasurement objects read through
                            // getMeasurementId, whereas the dress load reads getId.
                            List<DressMeasurement> measurementList = response.body().getMasterMeasurements();
                            String imageBaseUrl = response.body().getImageBaseUrl();
                            for (int i = 0; i < measurementList.size(); i++) {
                                DressMeasurement measurementObject = measurementList.get(i);
                                if (measurementValueList.size() != 0) {
                                    // Position match: row i takes earlier value i, so the earlier
                                    // list must be at least as long as the response.
                                    String value = measurementValueList.get(i).getMeasurementValue();
                                    measurementsList.add(new NewMeasurement(measurementObject.getMeasurementId(),
                                            measurementObject.getMeasurementName(), imageBaseUrl + measurementObject.getXxxhdpiFileUrl(), value));
                                    String unit = preferences.getString("measurement unit", null);
                                    if (unit != null) {
                                        if (unit.contains("IN")) {
                                            measurementUnit = "IN";
                                            measurment_unit_view = "inches";
                                        } else {
                                            measurementUnit = "CM";
                                            measurment_unit_view = "cms";
                                        }
                                    }
                                    labelMeasurements.setText(String.format(getString(R.string.text_measurements), measurment_unit_view));
                                } else {
                                    if (preferences.contains("measurement unit")) {
                                        String unit = preferences.getString("measurement unit", null);
                                        if (unit != null) {
                                            if (unit.contains("IN")) {
                                                measurementUnit = "IN";
                                                measurment_unit_view = "inches";
                                            } else {
                                                measurementUnit = "CM";
                                                measurment_unit_view = "cms";
                                            }
                                        }
                                    } else {
                                        measurementUnit = "CM";
                                        measurment_unit_view = "cms";
                                    }
                                    measurementsList.add(new NewMeasurement(measurementObject.getMeasurementId(),
                                            measurementObject.getMeasurementName(), imageBaseUrl + measurementObject.getXxxhdpiFileUrl(), null));
                                    labelMeasurements.setText(String.format(getString(R.string.text_measurements), measurment_unit_view));
                                }
                            }
                            notifyAdapter();

                        } else if (response.body() == null) {
                            CommonUtils.toast(context, getString(R.string.error_new_measurement));
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            CommonUtils.toast(context, response.body().getMessage());
                        }
                    } else {
                        if (response.code() == 500) {
                            CommonUtils.toast(context, response.message());
                        } else {
                            CommonUtils.toast(context, getString(R.string.api_call_fail));
                        }
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<MasterMeasurementResponse> call, @NonNull Throwable t) {
                try {
                    // This failure handler checks for a detached fragment before toasting,
                    // and it swallows any error from dismissing the dialog.
                    if (context != null) {
                        if (t instanceof UnknownHostException) {
                            CommonUtils.toast(context, getString(R.string.no_internet));
                        } else {
                            CommonUtils.toast(context, getString(R.string.api_call_fail));
                        }
                    }
                    progressDialog.dismiss();
                } catch (Exception ignored) {

                }
            }
        });
    }

    /**
     * Redraws every row. It does nothing if the adapter was never created.
     */
    private void notifyAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Empties the shared row list in place, so the adapter, which holds the same list, sees the
     * change.
     */
    private void clearList() {
        if (measurementsList != null) {
            measurementsList.clear();
        }
    }

    /**
     * One handler for the back, save, body-measurement, suggest and custom-dress views, dispatched
     * by view id.
     */
    @OnClick({R.id.imageViewBack, R.id.textViewSave, R.id.textViewGetBodyMeasurement, R.id.textViewSuggestMeasure, R.id.tvAddCustomDress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewBack:
                // Leaves without touching finalList or the view model, so values typed on this
                // visit are not kept.
                Navigation.findNavController(view).popBackStack();
                break;
            case R.id.textViewSave:
                // An item status of 1011 saves the dress measurements to the server right away.
                // Any other status either hands the data back to the calling screen or updates the
                // customer's records, depending on the mode.
                if (args.getItemStatus() == 1011) {
                    // In this branch the tap time is recorded only after validation passes, so a
                    // failed check does not hold back the next tap.
                    if (CommonUtils.doubleClickPrevention(mLastClickTime)) {
                        // The adapter's rows become the static finalList, which later instances
                        // read as prefill.
                        finalList = adapter.getMeasurementsList();
                        for (NewMeasurement measurement : finalList) {
                            // Any row with a null value stops the save: the adapter is redrawn and
                            // an alert asks for all measurements.
                            if (measurement.getMeasurementValue() == null) {
                                adapter.notifyDataSetChanged();
                                CommonUtils.showAlert(context, getString(R.string.alert_enter_all_measurments));
                                return;
                            }
                        }
                        mLastClickTime = SystemClock.elapsedRealtime();
                        progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
                        progressDialog.setTitle(getString(R.string.add_dress_measurements));
                        progressDialog.setMessage(getString(R.string.please_wait));
                        progressDialog.setCanceledOnTouchOutside(false);
                        progressDialog.show();
                        // Builds one {measurement_id, measurement_value} object per row, in row
                        // order.
                        JSONArray jsonArray = new JSONArray();
                        for (NewMeasurement measurement : finalList) {
                            JSONObject object = new JSONObject();
                            try {
                                object.put("measurement_id", measurement.getMeasurementId());
                                object.put("measurement_value", measurement.getMeasurementValue());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            jsonArray.put(object);
                        }
                        // org.json removes a key whose value is null, so a missing shop
                        // preference, customer id or unit leaves that key out of the request.
                        String shopId = preferences.getString("shop", null);
                        JSONObject object = new JSONObject();
                        try {
                            // The customer comes from ItemFragment's static customerId, not from
                            // args.
                            object.put("customer_id", ItemFragment.customerId);
                            object.put("measurement_unit", measurementUnit);
                            object.put("measurement_name", editTextMeasureLabel.getText().toString().trim());
                            object.put("dress_id", args.getDressId());
                            object.put("shop_id", shopId);
                            object.put("measurements", jsonArray);
                            // Logs the whole request body at error level.
                            Log.e("FinalList", String.valueOf(object));

                            // The content type comes from the application_json string resource.
                            RequestBody body = RequestBody.create(MediaType.parse(getString(R.string.application_json)), object.toString());
                            api.saveCustomerDressMeasurements(body).enqueue(new Callback<SaveDressMeasurementResponse>() {
                                @Override
                                public void onResponse(@NonNull Call<SaveDressMeasurementResponse> call, @NonNull Response<SaveDressMeasurementResponse> response) {
                                    // Drops the reply once the fragment has detached, because
                                    // toasts and getString need its context.
                                    if (context == null) return;
                                    if (response.isSuccessful()) {
                                        if (response.body() != null && response.body().getStatus().equals("success")) {
                                            Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                        } else if (response.body() == null) {
                                            Toast.makeText(context, getString(R.string.toast_something_went_wrong), Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                        progressDialog.dismiss();
                                        // Any 2xx reply, whether its status is success or not,
                                        // shows a message and unwinds to customersFragment,
                                        // which is kept on the stack. A non-2xx reply stays here
                                        // so the user can retry.
                                        Navigation.findNavController(view).popBackStack(R.id.customersFragment, false);
                                    } else {
                                        // Non-2xx reply: shows a generic failure and stays on this
                                        // screen.
                                        Toast.makeText(context, getString(R.string.toast_something_went_wrong), Toast.LENGTH_SHORT).show();
                                    }
                                    progressDialog.dismiss();
                                }

                                @Override
                                public void onFailure(@NonNull Call<SaveDressMeasurementResponse> call, @NonNull Throwable t) {
                                    try {
                                        // Resets the tap gate so the user can retry at once.
                                        mLastClickTime = 0;
                                        if (t instanceof UnknownHostException) {
                                            CommonUtils.toast(context, getString(R.string.no_internet));
                                        } else {
                                            CommonUtils.toast(context, getString(R.string.api_call_fail));
                                        }
                                        progressDialog.dismiss();

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Unlike the 1011 branch, the tap time is recorded before any validation, so
                    // it also counts for a save that saveDressMeasurements then rejects.
                    if (CommonUtils.doubleClickPrevention(mLastClickTime)) {
                        mLastClickTime = SystemClock.elapsedRealtime();
                        // Turns on the adapter's edit-text error display before the rows are read.
                        adapter.setShowEditTextError(true);
                        finalList = adapter.getMeasurementsList();
                        // Same mode test as onViewCreated. Dress mode stores JSON for the new
                        // item, gender mode stores JSON for the new customer, and customer mode
                        // posts the changes.
                        if (args.getGenderId().equals("0") && args.getCustomerId().equals("0")) {
                            saveDressMeasurements(view);
                        } else {
                            if (!args.getGenderId().equals("0")) {
                                saveCustomerMeasurements(view);
                            } else if (!args.getCustomerId().equals("0")) {
                                changeCustomerMeasurements(view);
                            }
                        }
                    }
                }
                break;
            // Copies the customer's master values into the dress rows. The customer id is
            // ItemFragment's static one when set, otherwise OrderAdapter's.
            case R.id.textViewGetBodyMeasurement:
                if (CommonUtils.doubleClickPrevention(mLastClickTime)) {
                    mLastClickTime = SystemClock.elapsedRealtime();
                    progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
                    progressDialog.setTitle(getString(R.string.fetching_master_measurements));
                    progressDialog.setMessage(getString(R.string.please_wait));
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.show();
                    String customerId;
                    if (ItemFragment.customerId != null) {
                        customerId = ItemFragment.customerId;
                    } else {
                        customerId = OrderAdapter.customerId;
                    }

                    api.getDressMaster(customerId, args.getDressId()).enqueue(new Callback<DressMasterResponse>() {
                        @Override
                        public void onResponse(@NonNull Call<DressMasterResponse> call, @NonNull Response<DressMasterResponse> response) {
                            if (context == null) return;
                            // Clears the tap gate on any reply, so the user can ask again.
                            mLastClickTime = 0;
                            if (response.isSuccessful()) {
                                if (response.body() != null) {
                                    if (response.body().getStatus().equals("success")) {
                                        progressDialog.dismiss();
                                        boolean flag = true;
                                        List<CustomerMasterMeasurement> masterMeasurement = response.body().getCustomerMasterMeasurements();
                                        // Values are copied by position: master item i writes into
                                        // row i, and empty strings are skipped. flag stays true
                                        // only when every item was empty, which triggers the
                                        // no-master toast. For example, ["", "34"] puts "34" in
                                        // the second row and clears the flag.
                                        for (int i = 0; i < masterMeasurement.size(); i++) {
                                            CustomerMasterMeasurement measurement = masterMeasurement.get(i);
                                            if (!measurement.getMeasurementValue().equals("")) {
                                                measurementsList.get(i).setMeasurementValue(measurement.getMeasurementValue());
                                                flag = false;
                                            }
                                        }
                                        if (flag) {
                                            Toast.makeText(context, getString(R.string.no_master_measurment_found), Toast.LENGTH_LONG).show();
                                        }
                                        // Redraws even when nothing was copied.
                                        notifyAdapter();
                                    } else {
                                        CommonUtils.toast(context, response.body().getMessage());
                                        progressDialog.dismiss();
                                    }
                                } else {
                                    CommonUtils.toast(context, getString(R.string.error_new_measurement));
                                    progressDialog.dismiss();
                                }
                            } else {
                                if (response.code() == 500) {
                                    CommonUtils.toast(context, response.message());
                                } else {
                                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                                }
                                progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<DressMasterResponse> call, @NonNull Throwable t) {
                            try {
                                mLastClickTime = 0;
                                if (t instanceof UnknownHostException) {
                                    CommonUtils.toast(context, getString(R.string.no_internet));
                                } else {
                                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                                }
                                progressDialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
                break;
            case R.id.textViewSuggestMeasure:
                // Opens the suggest dialog for this dress on the activity's fragment manager,
                // under the tag "dialog1".
                NewMeasureAlertDialog dialog = NewMeasureAlertDialog.newInstance(args.getDressId());
                dialog.show(requireActivity().getSupportFragmentManager(), "dialog1");
                break;
            case R.id.tvAddCustomDress:
                // Goes to the administration screen with tab 2 selected.
                NewMeasurementFragmentDirections.ActionNewMeasurementFragmentToAdministrationFragment action =
                        NewMeasurementFragmentDirections.actionNewMeasurementFragmentToAdministrationFragment().setTabSelect(2);
                NavHostFragment.findNavController(NewMeasurementFragment.this).navigate(action);
                break;
        }
    }

    /**
     * Saves in dress mode without a server call. It validates the rows, builds JSON, stores it in
     * the static NewItemFragment.dressMeasurement, stores the values, name and unit in
     * NewMeasurementViewModel, and then pops back. The stored values are what onViewCreated reads
     * as prefill the next time.
     */
    private void saveDressMeasurements(View view) {
        for (NewMeasurement measurement : finalList) {
            // A single null value aborts the whole save with an alert, and nothing is stored.
            if (measurement.getMeasurementValue() == null) {
                adapter.notifyDataSetChanged();
                CommonUtils.showAlert(context, getString(R.string.alert_enter_all_measurments));
                return;
            }
        }
        JSONArray jsonArray = new JSONArray();
        for (NewMeasurement measurement : finalList) {
            JSONObject object = new JSONObject();
            try {
                object.put("measurement_id", measurement.getMeasurementId());
                object.put("measurement_value", measurement.getMeasurementValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(object);
        }
        JSONObject object = new JSONObject();
        // An existing family measurement sends its id with the unit and values; a new one sends
        // its name instead.
        if (familyMeasurementId != null) {
            try {
                object.put("family_measurement_id", familyMeasurementId);
                object.put("measurement_unit", measurementUnit);
                // If no rows were loaded, the array is empty, and the earlier values in
                // measurementValueList are sent instead. For example, a failed load with three
                // earlier values still sends those three.
                if (jsonArray.length() == 0) {
                    JSONArray jsonArray1 = new JSONArray();
                    for (int i = 0; i < measurementValueList.size(); i++) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("measurement_id", measurementValueList.get(i).getMeasurementId());
                            jsonObject.put("measurement_value", measurementValueList.get(i).getMeasurementValue());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        jsonArray1.put(jsonObject);
                    }
                    object.put("measurements", jsonArray1);
                } else {
                    object.put("measurements", jsonArray);
                }

                // Overwrites any JSON left from an earlier save.
                NewItemFragment.dressMeasurement = object.toString();
                NewItemViewModel viewModel = ((MainActivity) context).newItemViewModel;
                // When the new item's args carry a dress item, its measurement is replaced by one
                // holding only this family id.
                if (viewModel.getArgs().getDressItem() != null) {
                    DetailMeasurement measurement = new DetailMeasurement();
                    measurement.setFamilyMeasurementId(familyMeasurementId);
                    viewModel.getArgs().getDressItem().setDressMeasurement(measurement);
                }
                // this.viewModel is the NewMeasurementViewModel field; the local viewModel above
                // shadows the name.
                this.viewModel.setMeasurementName(editTextMeasureLabel.getText().toString().trim());
                List<MeasurementValue> valueList = new ArrayList<>();
                for (int i = 0; i < finalList.size(); i++) {
                    valueList.add(new MeasurementValue(finalList.get(i).getMeasurementId(),
                            finalList.get(i).getMeasurementName(), finalList.get(i).getMeasurementValue()));
                }
                this.viewModel.setMeasurementValueList(valueList);
                this.viewModel.setMeasurement_unit(measurementUnit);
                // Pops only after every store above has run. A JSONException skips the pop and
                // leaves the user on this screen.
                Navigation.findNavController(view).popBackStack();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // A new measurement sends its name, values and unit, with no family id.
            try {
                object.put("measurement_name", editTextMeasureLabel.getText().toString().trim());
                object.put("measurements", jsonArray);
                object.put("measurement_unit", measurementUnit);
                NewItemFragment.dressMeasurement = object.toString();
                this.viewModel.setMeasurementName(editTextMeasureLabel.getText().toString().trim());
                List<MeasurementValue> valueList = new ArrayList<>();
                for (int i = 0; i < finalList.size(); i++) {
                    valueList.add(new MeasurementValue(finalList.get(i).getMeasurementId(),
                            finalList.get(i).getMeasurementName(), finalList.get(i).getMeasurementValue()));
                }
                this.viewModel.setMeasurementValueList(valueList);
                this.viewModel.setMeasurement_unit(measurementUnit);
                Navigation.findNavController(view).popBackStack();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Gender mode, with no server call and no empty-value check. Each row becomes a master
     * measurement object marked active with "1". The array goes into the static
     * NewCustomerFragment.masterMeasurements, the comments into measurementNotes and the values
     * into the view model, and then the screen pops back.
     */
    private void saveCustomerMeasurements(View view) {
        JSONArray jsonArray = new JSONArray();
        try {
            for (NewMeasurement measurement : finalList) {
                JSONObject object = new JSONObject();
                object.put("master_measurement_id", measurement.getMeasurementId());
                // A null value leaves measurement_value out for that row, because org.json removes
                // a key that is set to null.
                object.put("measurement_value", measurement.getMeasurementValue());
                object.put("is_active", "1");
                jsonArray.put(object);
            }
            NewCustomerFragment.masterMeasurements = jsonArray.toString();
            NewCustomerFragment.measurementNotes = editTextComments.getText().toString().trim();
            List<MeasurementValue> valueList = new ArrayList<>();
            for (int i = 0; i < finalList.size(); i++) {
                valueList.add(new MeasurementValue(finalList.get(i).getMeasurementId(),
                        finalList.get(i).getMeasurementName(), finalList.get(i).getMeasurementValue()));
            }
            viewModel.setMeasurementValueList(valueList);
            Navigation.findNavController(view).popBackStack();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Customer mode: posts the updated master measurements. Each row sends the customer master
     * measurement id it was loaded with, and the notes and customer id wrap the array.
     */
    private void changeCustomerMeasurements(View view) {
        progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
        progressDialog.setTitle(getString(R.string.fetching_measurmentd));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // Payload shape: {customer_master_measurements: {master_measurement_notes, customer_id,
        // master_measurements: [...]}}.
        JSONObject finalObject = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            for (NewMeasurement measurement : finalList) {
                JSONObject object = new JSONObject();
                object.put("customer_master_measurement_id", measurement.getCustomerMasterMeasurementId());
                object.put("master_measurement_id", measurement.getMeasurementId());
                object.put("measurement_value", measurement.getMeasurementValue());
                object.put("is_active", "1");
                jsonArray.put(object);
            }
            JSONObject object = new JSONObject();
            object.put("master_measurement_notes", editTextComments.getText().toString().trim());
            object.put("customer_id", args.getCustomerId());
            object.put("master_measurements", jsonArray);

            finalObject.put("customer_master_measurements", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse(getString(R.string.application_json)), finalObject.toString());
        api.saveCustomerMeasurements(body).enqueue(new Callback<CustomerResponse>() {
            @Override
            public void onResponse(@NonNull Call<CustomerResponse> call, @NonNull Response<CustomerResponse> response) {
                // Drops the reply once detached, because the toasts and navigation below need the
                // fragment's context.
                if (context == null) return;
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().getStatus().equals("success")) {
                        progressDialog.dismiss();
                        List<MeasurementValue> valueList = new ArrayList<>();
                        for (int i = 0; i < finalList.size(); i++) {
                            valueList.add(new MeasurementValue(finalList.get(i).getMeasurementId(),
                                    finalList.get(i).getMeasurementName(), finalList.get(i).getMeasurementValue()));
                        }
                        // The view model is updated only after the server accepts the change, so
                        // reopening the screen prefills it with the saved values.
                        viewModel.setMeasurementValueList(valueList);
                        Navigation.findNavController(view).popBackStack();
                    } else if (response.body() == null) {
                        progressDialog.dismiss();
                        // A 2xx reply without a body reuses the error_new_order text.
                        CommonUtils.toast(context, getString(R.string.error_new_order));
                    } else {
                        progressDialog.dismiss();
                        CommonUtils.toast(context, response.body().getMessage());
                    }
                } else {
                    if (response.code() == 500) {
                        CommonUtils.toast(context, response.message());
                    } else {
                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                    }
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(@NonNull Call<CustomerResponse> call, @NonNull Throwable t) {
                if (context == null) return;
                // Here the dialog is dismissed before the toast, after the detached check.
                progressDialog.dismiss();
                if (t instanceof UnknownHostException) {
                    CommonUtils.toast(context, getString(R.string.no_internet));
                } else {
                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                }
            }
        });
    }
}
