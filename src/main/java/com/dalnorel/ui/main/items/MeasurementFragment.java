/*
 * Shows the saved measurements of one customer for one dress and lets the user narrow them by
 * name. onCreateView binds the views and gets the API service, and onViewCreated reads the dress
 * id argument, starts the asynchronous load, then attaches an adapter over itemList, so the reply
 * only has to fill that same list and notify. The reply keeps the raw Measurement objects in
 * measurementList, because search filters those rather than the shown rows. An empty search, or
 * pausing the screen (which clears the search text), rebuilds the adapter around the full
 * itemList.
 */
package com.dalnorel.ui.main.items;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalnorel.R;
import com.dalnorel.model.models.MeasuredItem;
import com.dalnorel.model.models.Measurement;
import com.dalnorel.model.models.MeasurementListResponse;
import com.dalnorel.model.models.MeasurementValue;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.ui.main.items.adapters.MeasuredItemAdapter;
import com.dalnorel.ui.main.order.adapters.OrderAdapter;
import com.dalnorel.utils.common.CommonUtils;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MeasurementFragment extends Fragment {
    @BindView(R.id.recyclerViewMeasurement)
    RecyclerView recyclerViewMeasurement;
    @BindView(R.id.textViewNoMeasurement)
    TextView textViewNoMeasurement;
    @BindView(R.id.editTextSearchByName)
    EditText editTextSearchByName;
    @BindView(R.id.imageViewSearch)
    ImageView imageViewSearch;

    private Context context;
    private Unbinder unbinder;
    private DalnoRelService api;
    private MeasuredItemAdapter measuredItemAdapter;
    private MeasurementFragmentArgs args;
    /**
     * Raw measurements for the current dress from the last successful reply; filter reads names
     * and values from here, in the same order as itemList.
     */
    private List<Measurement> measurementList = new ArrayList<>();
    /**
     * itemList stays null until the first load starts, and then outlives the view.
     */
    private ArrayList<MeasuredItem> itemList, filteredMeasurementList;
    /**
     * Replaced by each load; kept in a field so the callbacks and onDestroyView can dismiss the
     * one currently shown.
     */
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_measurement, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Must be set before onViewCreated, because initItemList uses it straight away.
        api = RetrofitClient.getInstance().getApi();

        // Recreated with each view; filter clears and refills it on every call.
        filteredMeasurementList = new ArrayList<>();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // args must be set before the reply arrives, since the reply keeps only measurements
            // matching args.getDressId(), and the add button forwards the same id.
            args = MeasurementFragmentArgs.fromBundle(getArguments());
        }
        // itemList outlives the view when this fragment is kept on the back stack, so the kept
        // list is shown again; it is fetched again as well, because a load may have failed or a
        // measurement may have been added meanwhile. The reply sets the empty state itself.
        if (itemList == null) {
            itemList = new ArrayList<>();
        }
        // The load is asynchronous, so initAdapter below runs first and binds the adapter to
        // itemList; the reply then adds to that same list object.
        initItemList();
        initAdapter();
        editTextSearchByName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // filter hands the adapter a separate list, so an empty query rebuilds the adapter
                // around the full itemList to show every row again.
                if (!s.toString().isEmpty()) {
                    filter(s);
                } else {
                    initAdapter();
                    notifyAdapter();
                }
            }
        });
    }


    @Override
    public void onPause() {
        // setText fires the watcher with an empty string, which resets the adapter to the full
        // list, so the screen comes back unfiltered.
        editTextSearchByName.setText("");
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The dialog belongs to this view's window, so it is closed before the view goes away if a
        // load is still running.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the toasts raised from the network callbacks; onDetach sets it back to null.
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    private void initItemList() {
        String customerId;
        // A new dialog is built for each load, and setCanceledOnTouchOutside(false) keeps a stray
        // tap outside it from closing it while the request runs.
        progressDialog = new ProgressDialog(getContext(), R.style.AppCompatProgressDialogStyle);
        progressDialog.setTitle(getString(R.string.fetching_measurement_list));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // The customer id comes from ItemFragment's static field when set, otherwise from
        // OrderAdapter's static field.
        if (ItemFragment.customerId != null) {
            customerId = ItemFragment.customerId;
        } else {
            customerId = OrderAdapter.customerId;
        }

        // Retrofit on Android delivers both callbacks on the main thread, so they may touch views
        // and fields directly.
        api.getMeasurementsList(customerId).enqueue(new Callback<MeasurementListResponse>() {
            @Override
            public void onResponse(Call<MeasurementListResponse> call, Response<MeasurementListResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.body().getStatus().equalsIgnoreCase("success")) {
                                // Cleared only now, so a reply to an earlier load replaces the
                                // list rather than adding to it.
                                clearList();
                                if (response.body().getFamilyMeasurements() != null) {
                                    for (Measurement m : response.body().getFamilyMeasurements()) {
                                        // args.getDressId() is the receiver, so a measurement with
                                        // a null dress id just fails to match; for example, with
                                        // dress id "7", only measurements whose dress id is "7"
                                        // are kept.
                                        if (args.getDressId().equals(m.getDressId())) {
                                            measurementList.add(new Measurement(m.getFamilyMeasurementId(), m.getFamilyMemberId(), m.getDressId(), m.getMeasurementName(), m.getDateCreated(), m.getIsActive(), m.getMeasurements(), m.getMeasurementUnit()));
                                        }
                                    }
                                }
                                if (measurementList.size() > 0) {

                                    List<String> idList = new ArrayList<>();
                                    List<String> measurementNameList = new ArrayList<>();
                                    List<String> measurementDateList = new ArrayList<>();
                                    List<String> dressIdList = new ArrayList<>();
                                    List<String> measurementUnitList = new ArrayList<>();
                                    for (Measurement measurement : measurementList) {
                                        idList.add(measurement.getFamilyMeasurementId());
                                        measurementNameList.add(measurement.getMeasurementName());
                                        // Only the first ten characters of dateCreated (a date
                                        // part such as a yyyy-MM-dd prefix) are passed to the
                                        // formatter; a shorter string throws, and the catch below
                                        // ends the handling.
                                        measurementDateList.add(CommonUtils.parseDateToMMMMdyyyy(measurement.getDateCreated().substring(0, 10)));
                                        dressIdList.add(measurement.getDressId());
                                        measurementUnitList.add(measurement.getMeasurementUnit());
                                    }

                                    // The parallel lists were filled in the same order as
                                    // measurementList, so index i in each refers to the same
                                    // measurement.
                                    for (int i = 0; i < idList.size(); i++) {

                                        itemList.add(new MeasuredItem(idList.get(i), measurementNameList.get(i), measurementDateList.get(i), dressIdList.get(i), measurementList.get(i).getMeasurements(), measurementUnitList.get(i)));

                                    }
                                    // itemList is the adapter's own list, so a notify is enough to
                                    // show the new rows.
                                    notifyAdapter();

                                } else {
                                    // A success reply with no measurement for this dress hides the
                                    // list and the search controls and shows the empty message.
                                    textViewNoMeasurement.setVisibility(View.VISIBLE);
                                    editTextSearchByName.setVisibility(View.GONE);
                                    imageViewSearch.setVisibility(View.GONE);
                                    recyclerViewMeasurement.setVisibility(View.GONE);
                                }
                                progressDialog.dismiss();
                            } else if (response.body().getStatus().equalsIgnoreCase("fail")) {
                                progressDialog.dismiss();
                                textViewNoMeasurement.setVisibility(View.VISIBLE);
                                editTextSearchByName.setVisibility(View.GONE);
                                imageViewSearch.setVisibility(View.GONE);
                                recyclerViewMeasurement.setVisibility(View.GONE);
                            } else {
                                progressDialog.dismiss();
                                CommonUtils.toast(context, response.body().getMessage());
                            }
                        } else {
                            progressDialog.dismiss();
                            CommonUtils.toast(context, getString(R.string.error_get_measurement_list));
                        }
                    } else {
                        // For HTTP 500 the response's status message is shown; for other error
                        // codes a generic failure text is shown.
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
            public void onFailure(Call<MeasurementListResponse> call, Throwable t) {
                try {
                    progressDialog.dismiss();
                    // UnknownHostException, which a failed name lookup raises, is reported as no
                    // internet; every other failure gets the generic message.
                    if (t instanceof UnknownHostException) {
                        CommonUtils.toast(context, getString(R.string.no_internet));
                    } else {
                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Matches the query as a case-insensitive substring of each measurement name, so "shi" matches
     * "Shirt", and builds MeasuredItems the same way the load does.
     */
    private void filter(CharSequence cs) {
        filteredMeasurementList.clear();
        if (measurementList != null) {
            List<String> idList = new ArrayList<>();
            List<String> measurementNameList = new ArrayList<>();
            List<String> measurementDateList = new ArrayList<>();
            List<String> dressIdList = new ArrayList<>();
            List<String> measurementUnitList = new ArrayList<>();
            List<List<MeasurementValue>> measurementValuesList = new ArrayList<>();

            for (int j = 0; j < measurementList.size(); j++) {
                String s = measurementList.get(j).getMeasurementName();
                if (s.toLowerCase().contains(cs.toString().toLowerCase())) {
                    measurementNameList.add(s);
                    idList.add(measurementList.get(j).getFamilyMeasurementId());
                    measurementDateList.add(CommonUtils.parseDateToMMMMdyyyy(measurementList.get(j).getDateCreated().substring(0, 10)));
                    dressIdList.add(measurementList.get(j).getDressId());
                    measurementValuesList.add(measurementList.get(j).getMeasurements());
                    measurementUnitList.add(measurementList.get(j).getMeasurementUnit());
                }
            }

            for (int i = 0; i < measurementNameList.size(); i++) {

                filteredMeasurementList.add(new MeasuredItem(idList.get(i), measurementNameList.get(i), measurementDateList.get(i), dressIdList.get(i), measurementValuesList.get(i), measurementUnitList.get(i)));

            }
            // Runs only after measurementList is checked, and passes the adapter a list it reuses
            // and clears on the next call.
            measuredItemAdapter.filter(filteredMeasurementList);
        }

    }

    /**
     * Builds a new adapter and layout manager over itemList each time, which drops whatever list
     * filter last gave the adapter.
     */
    private void initAdapter() {
        measuredItemAdapter = new MeasuredItemAdapter(itemList, getActivity());
        recyclerViewMeasurement.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewMeasurement.setAdapter(measuredItemAdapter);
    }

    /**
     * Does nothing when no adapter exists yet.
     */
    private void notifyAdapter() {
        if (measuredItemAdapter != null) {
            measuredItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Empties both lists in place; itemList keeps its identity, so an adapter already bound to it
     * stays valid.
     */
    private void clearList() {
        if (itemList != null) {
            itemList.clear();
        }
        measurementList.clear();
    }


    @OnClick({R.id.imageViewAdd, R.id.imageViewBack, R.id.imageViewSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewAdd:
                // Opens the new-measurement screen with this screen's dress id.
                NavHostFragment.findNavController(this).navigate(MeasurementFragmentDirections.actionMeasurementFragmentToNewMeasurementFragment().setDressId(args.getDressId()));
                break;
            case R.id.imageViewBack:
                NavHostFragment.findNavController(this).popBackStack();
                break;
            case R.id.imageViewSearch:
                // Works like the text watcher: an empty box shows the full list, otherwise the
                // typed text is applied as a filter.
                if (editTextSearchByName.getText().toString().isEmpty()) {
                    initAdapter();
                    notifyAdapter();
                } else {
                    filter(editTextSearchByName.getText());
                }
            default:
                break;

        }
    }
}
