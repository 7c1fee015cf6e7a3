/*
 * Shows and reorders the measurements of one dress. On view creation it reads the dress and gender
 * arguments, fetches the list from the server once, and pushes the results into the shared
 * customer view model. An observer on that view model then switches between the list and an
 * empty-state panel and feeds the adapter. Dragging rows swaps entries in measurementList, and
 * every pause posts that order back to the server as sort_order values. The add buttons fetch
 * measurement icons and open a dialog for choosing a new measurement.
 */
package com.dalnorel.ui.main.admin;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalnorel.R;
import com.dalnorel.model.models.DressMeasurement;
import com.dalnorel.model.models.NewMeasurementResponse;
import com.dalnorel.model.models.dress.MeasurementIconResponse;
import com.dalnorel.model.models.dress.SaveMeasurementResponse;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.admin.adapter.TaskListAdapter;
import com.dalnorel.ui.main.customers.viewmodel.CustomerViewModel;
import com.dalnorel.utils.common.CommonUtils;
import com.dalnorel.utils.dialog.blur.MeasurementIconDialog;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DressMeasurementFragment extends Fragment {
    /**
     * Set in onAttach and cleared in onDetach; network callbacks that may arrive after the
     * fragment detaches check it for null before using it.
     */
    private Context context;
    @BindView(R.id.textViewDressName)
    TextView textViewDressName;
    @BindView(R.id.relativeAddCustomMeasure)
    RelativeLayout relativeAddCustomMeasure;
    @BindView(R.id.textViewAddCustomMeasure)
    TextView textViewAddCustomMeasure;
    @BindView(R.id.recyclerViewDressList)
    RecyclerView recyclerViewDressList;

    private Unbinder unbinder;
    private DalnoRelService api;
    /**
     * Shared by both loaders. Each fetch replaces it, and onDestroyView dismisses whichever dialog
     * is still showing.
     */
    private ProgressDialog progressDialog;
    /**
     * Filled from the navigation arguments in onViewCreated. Both stay null when no arguments
     * arrive, and are then passed as null to the server calls and the adapter.
     */
    private String dressId,genderId;

    private CustomerViewModel viewModel;
    private TaskListAdapter taskListAdapter;
    /**
     * The fragment's working copy. The observer replaces it with each non-empty list from the view
     * model, drag moves reorder it, onPause reads its order, and the icon request reads its file
     * URLs. It survives view recreation, which is what lets onViewCreated skip a second fetch.
     */
    private List<DressMeasurement> measurementList;

    public DressMeasurementFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dress_measurement, container, false);
        unbinder = ButterKnife.bind(this, view);
        api = RetrofitClient.getInstance().getApi();
        // Relies on the host being MainActivity and on onAttach having set context, which happens
        // before onCreateView. The view model belongs to the activity, so its data outlives this
        // fragment's view.
        viewModel = ((MainActivity) context).customerViewModel;


        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            DressMeasurementFragmentArgs args = DressMeasurementFragmentArgs.fromBundle(getArguments());
            dressId = args.getDressId();
            textViewDressName.setText("Measurements for " + args.getDressName());
            genderId = args.getGenderId();
        }
        // Fetches only once per fragment instance. When the view is recreated from the back stack,
        // the list already held is reused and handed back to the view model, which onDestroyView
        // cleared.
        if (measurementList == null) {
            measurementList = new ArrayList<>();
            getMeasurementList(dressId);
        } else {
            viewModel.setMeasurementList(measurementList);
        }
        // Built before the observer is registered, because the observer's notifyAdapter call only
        // reaches an adapter that already exists.
        initAdapter();
        // Registered against the view lifecycle, so it stops when the view is destroyed. A
        // non-empty list replaces the fragment's own reference and goes to the adapter; null or
        // empty shows the add-measurement panel instead.
        viewModel.getMeasurementList().observe(getViewLifecycleOwner(), measurementList -> {
            if (measurementList != null && measurementList.size() > 0) {
                relativeAddCustomMeasure.setVisibility(View.GONE);
                recyclerViewDressList.setVisibility(View.VISIBLE);
                this.measurementList = measurementList;
                notifyAdapter(measurementList);
            } else {
                relativeAddCustomMeasure.setVisibility(View.VISIBLE);
                recyclerViewDressList.setVisibility(View.GONE);
            }
        });
        // Drag up/down to reorder measurements; swiping is disabled
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0
        ) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                                  @NonNull RecyclerView.ViewHolder target) {
                // Called once for each step of a drag, so moving a row from position 3 to 1
                // arrives as a swap of 3 and 2, then of 2 and 1. The list must change along with
                // the adapter notice so that onPause saves the order the user sees.
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                Collections.swap(measurementList, fromPosition, toPosition);
                taskListAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }
        }).attachToRecyclerView(recyclerViewDressList);

    }

    private void getMeasurementList(String dressId) {
        // The dialog ignores outside taps until one of the response branches dismisses it.
        progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
        progressDialog.setTitle(getString(R.string.fetching_measurmentd));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        Call<NewMeasurementResponse> call = api.getDressMeasurements(dressId);
        call.enqueue(new Callback<NewMeasurementResponse>() {
            @Override
            public void onResponse(@NonNull Call<NewMeasurementResponse> call, @NonNull Response<NewMeasurementResponse> response) {
                try {
                    Log.e("tag", "getDressMeasurements");
                    // A successful body with status success shows the list and hands the base
                    // image URL and the measurements to the view model, whose observer renders
                    // them. A body with another status shows the empty panel. A missing body or an
                    // HTTP error only shows a toast: status 500 shows the server's reason phrase,
                    // and any other error code shows a generic message.
                    if (response.isSuccessful()) {
                        if (response.body() != null && response.body().getStatus().equals("success")) {
                            recyclerViewDressList.setVisibility(View.VISIBLE);
                            relativeAddCustomMeasure.setVisibility(View.GONE);
                            progressDialog.dismiss();
                            viewModel.setBaseImageUrl(response.body().getImageBaseUrl());
                            if (response.body().getDressMeasurements() != null) {
                                viewModel.setMeasurementList(response.body().getDressMeasurements());
                            }
                        } else {
                            if (response.body() == null) {
                                CommonUtils.toast(context, getString(R.string.error_new_measurement));
                                progressDialog.dismiss();
                            } else {
                                progressDialog.dismiss();
                                relativeAddCustomMeasure.setVisibility(View.VISIBLE);
                                recyclerViewDressList.setVisibility(View.GONE);
                            }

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
            public void onFailure(@NonNull Call<NewMeasurementResponse> call, @NonNull Throwable throwable) {
                // Returns early once the fragment is detached, because getString and the toast
                // both need an attached context.
                if (context == null) {
                    return;
                }
                Log.e("fail", "getDressMeasurements");
                // An unresolved host is reported as no internet; every other failure gets the
                // generic message.
                if (throwable instanceof UnknownHostException) {
                    CommonUtils.toast(context, getString(R.string.no_internet));
                } else {
                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                }
                progressDialog.dismiss();
            }
        });
    }

    private void initAdapter() {
        // Receives measurementList and genderId, so onViewCreated must have read the arguments and
        // set the list before this runs.
        taskListAdapter = new TaskListAdapter(null, context, null, measurementList, genderId,null,null);
        recyclerViewDressList.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewDressList.setAdapter(taskListAdapter);
    }

    private void notifyAdapter(List<DressMeasurement> measurementList) {
        if (taskListAdapter != null) {
            // Guards against a list arriving before initAdapter has run.
            taskListAdapter.updateMeasurementList(measurementList);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Save the current order of the measurements
        try {
            // Builds an object whose dress_measurements array holds one entry per row with id,
            // sort_order and is_active. sort_order is the one-based list position, so a list A, B,
            // C gets orders 1, 2, 3, and each entry is marked active with the string 1.
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < measurementList.size(); i++) {
                JSONObject object = new JSONObject();
                try {
                    object.put("id", measurementList.get(i).getId());
                    object.put("sort_order", i + 1);
                    object.put("is_active", "1");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray.put(object);
            }
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("dress_measurements", jsonArray);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Sent on every pause whether or not the order changed, with a content type read from
            // a string resource. Nothing waits on the result, and a failure only shows a toast.
            RequestBody body = RequestBody.create(MediaType.parse(getString(R.string.application_json)), jsonObject.toString());
            api.saveDressMeasurements(body).enqueue(new Callback<SaveMeasurementResponse>() {
                @Override
                public void onResponse(@NonNull Call<SaveMeasurementResponse> call, @NonNull Response<SaveMeasurementResponse> response) {
                    if (context == null) {
                        return;
                    }
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            // Stays silent on success; only a non-success status or a missing body
                            // is reported.
                            if (!response.body().getStatus().equals("success")) {
                                CommonUtils.toast(context, response.body().getMessage());
                            }
                        } else {
                            CommonUtils.toast(context, context.getString(R.string.error_update_shop_task));
                        }
                    } else {
                        if (response.code() == 500) {
                            CommonUtils.toast(context, response.message());
                        } else {
                            CommonUtils.toast(context, getString(R.string.api_call_fail));
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<SaveMeasurementResponse> call, @NonNull Throwable t) {
                    try {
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // Dismissed here so the dialog does not outlive the view it was shown over.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Empties the activity-wide list when this view goes. If the view is rebuilt,
        // onViewCreated republishes the retained measurementList.
        viewModel.setMeasurementList(null);
        super.onDestroyView();
        // Unbinding after super nulls the bound views, so nothing may touch them past this point.
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    @OnClick({R.id.textViewAddCustomMeasure, R.id.imageViewAdd, R.id.imageViewBack})
    public void onViewClicked(View view) {
        // Both add controls open the icon chooser; back pops this screen off the navigation stack.
        switch (view.getId()) {
            case R.id.textViewAddCustomMeasure:
            case R.id.imageViewAdd:
                getMeasurementIcons();
                break;
            case R.id.imageViewBack:
                NavController navController = Navigation.findNavController(view);
                navController.popBackStack();
                break;
        }
    }

    private void getMeasurementIcons() {
        progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
        progressDialog.setTitle(getString(R.string.fetching_measurmentd));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // Icons are requested per gender, so the genderId from the arguments decides which set
        // comes back.
        Call<MeasurementIconResponse> call = api.getMeasurementIcons(genderId);
        call.enqueue(new Callback<MeasurementIconResponse>() {
            @Override
            public void onResponse(@NonNull Call<MeasurementIconResponse> call, @NonNull Response<MeasurementIconResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null && response.body().getStatus().equals("success")) {
                            progressDialog.dismiss();
                            // Collects the file URL of every measurement already on the dress. The
                            // dialog receives these together with the icons, the base URL and
                            // dressId, and gets the string add as its first argument; it is shown
                            // under the tag dialog1.
                            List<String> fileNameList = new ArrayList<>();
                            for (DressMeasurement measurement : measurementList) {
                                fileNameList.add(measurement.getFileUrl());
                            }
                            MeasurementIconDialog.newInstance("add", response.body().getImageBaseUrl(),
                                    fileNameList, response.body().getMeasurementIcons(), dressId, null).show(requireActivity().getSupportFragmentManager(), "dialog1");
                        } else {
                            // A missing body shows a fixed error; a body with another status shows
                            // the server's message.
                            if (response.body() == null) {
                                CommonUtils.toast(context, getString(R.string.error_measurement_icon));
                                progressDialog.dismiss();
                            } else {
                                progressDialog.dismiss();
                                CommonUtils.toast(context, response.body().getMessage());
                            }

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
            public void onFailure(@NonNull Call<MeasurementIconResponse> call, @NonNull Throwable t) {
                if (context == null) {
                    return;
                }
                if (t instanceof UnknownHostException) {
                    CommonUtils.toast(context, getString(R.string.no_internet));
                } else {
                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                }
                progressDialog.dismiss();
            }
        });
    }
}
