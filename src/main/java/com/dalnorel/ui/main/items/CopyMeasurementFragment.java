/*
 * Shows the measurement fields of one dress, prefilled with the values of a family measurement
 * being copied, and hands the user's final values back to the item screen. onCreateView binds
 * views and gets the API client and preferences, and onViewCreated then reads the navigation
 * arguments and the activity's shared NewMeasurementViewModel and gathers saved values into
 * measurementValueList. It then fetches the dress's measurement list, which the callback merges
 * with those saved values by id into measurementsList, the list the adapter displays. On Select,
 * saveDressMeasurements turns the adapter's rows into JSON and stores it in
 * NewItemFragment.dressMeasurement, the view model and the static finalList before popping back.
 */
package com.dalnorel.ui.main.items;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalnorel.R;
import com.dalnorel.model.models.DetailMeasurement;
import com.dalnorel.model.models.DressMeasurement;
import com.dalnorel.model.models.MeasurementValue;
import com.dalnorel.model.models.NewMeasurement;
import com.dalnorel.model.models.NewMeasurementResponse;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.items.adapters.MeasurementAdapter;
import com.dalnorel.ui.main.items.viewmodel.NewItemViewModel;
import com.dalnorel.ui.main.items.viewmodel.NewMeasurementViewModel;
import com.dalnorel.utils.common.CommonUtils;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CopyMeasurementFragment extends Fragment {

    private DalnoRelService api;
    private MeasurementAdapter adapter;
    private Context context;
    private Unbinder unbinder;
    private ProgressDialog progressDialog;
    private NewMeasurementViewModel viewModel;
    private SharedPreferences preferences;
    private String measurement_unit_view;
    private List<NewMeasurement> measurementsList = new ArrayList<>();
    private CopyMeasurementFragmentArgs args;
    /**
     * Stays null when the measurementId argument is "0"; saveDressMeasurements stores and
     * navigates only when this is set.
     */
    private String familyMeasurementId = null;
    private String measurementUnit;
    /**
     * Static, so it outlives this fragment instance: Select assigns it, and fillMeasurements reads
     * it on a later visit when the view model holds no values.
     */
    public static List<NewMeasurement> finalList;
    /**
     * Saved values keyed by measurement id, used to prefill rows in the response callback;
     * fillMeasurements appends to it and never clears it.
     */
    private List<MeasurementValue> measurementValueList = new ArrayList<>();
    /**
     * Passed to CommonUtils.doubleClickPrevention and reset only when that check passes, so rapid
     * repeat taps on Copy/Edit or Select are ignored.
     */
    private long mLastClickTime = 0;
    @BindView(R.id.textViewMeasureLabel)
    TextView textViewMeasureLabel;
    @BindView(R.id.labelMeasurements)
    TextView labelMeasurements;
    @BindView(R.id.recyclerViewCopyMeasurement)
    RecyclerView recyclerViewCopyMeasurement;

    @Override

    public void onDestroyView() {
        // Closes a dialog still showing from an unfinished fetch so it does not stay on screen
        // after the view is gone.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
        // Releases the ButterKnife bindings after the view is destroyed; unbinder is null if
        // onCreateView never ran.
        if (unbinder != null) unbinder.unbind();
    }

    public CopyMeasurementFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for dialogs, toasts and the MainActivity casts; onDetach clears it, and onFailure
        // checks for null.
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_copy_measurement, container, false);
        unbinder = ButterKnife.bind(this, v);
        api = RetrofitClient.getInstance().getApi();
        // The "measurement unit" key of this preferences file is the fallback unit source in the
        // response callback.
        preferences = requireActivity().getSharedPreferences("com.dalnorel", Context.MODE_PRIVATE);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Requires the host to be MainActivity; the view model is shared with other screens, so
        // values set here survive this fragment.
        viewModel = ((MainActivity) context).newMeasurementViewModel;
        // The adapter wraps measurementsList itself, so rows added later appear after
        // notifyAdapter.
        initAdapter();
        if (getArguments() != null) {

            args = CopyMeasurementFragmentArgs.fromBundle(getArguments());

        }
        // Exceptions from setting the label or prefilling are printed and swallowed, so the fetch
        // below is still attempted.
        try
        {
            textViewMeasureLabel.setText(args.getMeasurementName());
            fillMeasurements();
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        initItemList();



    }

    private void initAdapter() {
        adapter = new MeasurementAdapter(measurementsList, getActivity(), 1);
        recyclerViewCopyMeasurement.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewCopyMeasurement.setAdapter(adapter);
    }

    private void fillMeasurements() {

        // "0" means there is no family measurement to copy; any other id is kept for the save
        // payload.
        if (!args.getMeasurementId().equals("0")) {
            familyMeasurementId = args.getMeasurementId();
        }

        // The view model's values take priority; finalList is used only when the view model has
        // none. Example: with an empty view model and a finalList of 3 rows, 3 MeasurementValue
        // entries are appended.
        if (viewModel.getMeasurementValueList() != null && viewModel.getMeasurementValueList().size() != 0) {
            measurementValueList.addAll(viewModel.getMeasurementValueList());
        } else if (finalList != null) {
            for (int i = 0; i < finalList.size(); i++) {
                measurementValueList.add(new MeasurementValue(finalList.get(i).getMeasurementId(), finalList.get(i).getMeasurementName(),
                        finalList.get(i).getMeasurementValue()));
            }
        }

    }

    private void initItemList() {
        // Empties the displayed rows first so a repeat fetch does not duplicate them.
        clearList();
        progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
        progressDialog.setTitle(getString(R.string.fetching_measurmentd));
        progressDialog.setMessage(getString(R.string.please_wait));
        // The dialog closes only through the dismiss calls in the callbacks.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // Asynchronous; Retrofit on Android delivers these callbacks on the main thread, so they
        // may touch views directly.
        api.getDressMeasurements(args.getDressId()).enqueue(new Callback<NewMeasurementResponse>() {
            @Override
            public void onResponse(@NotNull Call<NewMeasurementResponse> call, @NotNull Response<NewMeasurementResponse> response) {
                try {
                    if (response.isSuccessful()) {

                        List<DressMeasurement> list;
                        // A successful HTTP response still counts as failure unless the body's
                        // status is exactly "success".
                        if (response.body() != null && response.body().getStatus().equals("success")) {
                            progressDialog.dismiss();
                            list = response.body().getDressMeasurements();
                            String  image_base = response.body().getImageBaseUrl();
                            for (int i = 0; i < list.size(); i++) {

                                DressMeasurement dressMeasurement = list.get(i);
                                // With saved values each row gets its matched value or "0";
                                // without them each row gets null, meaning no prefill.
                                if (measurementValueList.size() != 0)
                                {
                                    String measurementValue = "0";
                                    // Linear search per dress row, first id match wins. Example:
                                    // dress ids [a, b] and saved [(b, "32")] give a = "0" and b =
                                    // "32".
                                    for (int j = 0; j<measurementValueList.size(); j++)
                                    {

                                        MeasurementValue measure = measurementValueList.get(j);
                                        if (dressMeasurement.getId().equals(measure.getMeasurementId()))
                                        {
                                            measurementValue = measure.getMeasurementValue();
                                            break;
                                        }
                                    }

                                    measurementsList.add(new NewMeasurement(dressMeasurement.getId(),
                                            dressMeasurement.getMeasurementName(),
                                            image_base + dressMeasurement.getXxxhdpiFileUrl(),
                                            measurementValue));

                                    // The view model's unit wins over preferences: any value
                                    // containing "IN" becomes IN/inches and anything else CM/cms.
                                    // If both sources are null, the previous unit fields are kept.
                                    // The same result is computed again for every row.
                                    measurementUnit = viewModel.getMeasurement_unit();

                                    if (measurementUnit != null) {
                                        if (measurementUnit.contains("IN")) {
                                            measurementUnit = "IN";
                                            measurement_unit_view = "inches";
                                        } else
                                        {
                                            measurementUnit = "CM";
                                            measurement_unit_view = "cms";
                                        }
                                    } else {
                                        String measurement = preferences.getString("measurement unit", null);

                                        if (measurement != null) {
                                            if (measurement.contains("IN")) {
                                                measurementUnit = "IN";
                                                measurement_unit_view = "inches";
                                            } else {
                                                measurementUnit = "CM";
                                                measurement_unit_view = "cms";
                                            }
                                        }
                                    }
                                    labelMeasurements.setText(String.format(getString(R.string.text_measurements), measurement_unit_view));
                                } else
                                {

                                    // With no saved values the stored preference decides the unit,
                                    // and a missing key defaults to CM/cms.
                                    if (preferences.contains("measurement unit")) {
                                        String measurement = preferences.getString("measurement unit", null);

                                        if (measurement != null) {
                                            if (measurement.contains("IN")) {
                                                measurementUnit = "IN";
                                                measurement_unit_view = "inches";
                                            } else {
                                                measurementUnit = "CM";
                                                measurement_unit_view = "cms";
                                            }
                                        }
                                    } else {
                                        measurementUnit = "CM";
                                        measurement_unit_view = "cms";
                                    }
                                    measurementsList.add(new NewMeasurement(dressMeasurement.getId(),
                                            dressMeasurement.getMeasurementName(),
                                            image_base + dressMeasurement.getXxxhdpiFileUrl(),
                                            null));
                                    labelMeasurements.setText(String.format(getString(R.string.text_measurements), measurement_unit_view));
                                }
                            }
                            // One refresh after all rows are added instead of one per row.
                            notifyAdapter();

                        } else {
                            // A null body gets a generic error; otherwise the server's own message
                            // is shown.
                            if (response.body() == null) {

                                CommonUtils.toast(context, getString(R.string.error_new_measurement));
                                progressDialog.dismiss();
                            } else {
                                progressDialog.dismiss();

                                CommonUtils.toast(context, response.body().getMessage());
                            }
                        }
                    } else {
                        // For HTTP 500 the response's reason phrase is shown; other codes get a
                        // generic failure text.
                        if (response.code() == 500)
                        {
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
            public void onFailure(@NotNull Call<NewMeasurementResponse> call, @NotNull Throwable t) {
                // After onDetach there is nothing to toast into, so the callback returns without
                // showing anything or dismissing.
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

    private void notifyAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void clearList() {
        if (measurementsList != null) {
            measurementsList.clear();
        }
    }

    @OnClick({R.id.imageViewBack, R.id.textViewCopyEditMeasurement, R.id.textViewSelect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewBack:
                // Back leaves without saving anything.
                Navigation.findNavController(view).popBackStack();

                break;
            // Opens NewMeasurementFragment seeded with this dress and a copied name, e.g. "Dad"
            // becomes "Dad Copy"; the measurement id is not passed on.
            case R.id.textViewCopyEditMeasurement: {
                if (CommonUtils.doubleClickPrevention(mLastClickTime))
                {
                    mLastClickTime = SystemClock.elapsedRealtime();
                    NavController navController = Navigation.findNavController(view);
                    CopyMeasurementFragmentDirections.ActionCopyMeasurementFragmentToNewMeasurementFragment action =
                            CopyMeasurementFragmentDirections.actionCopyMeasurementFragmentToNewMeasurementFragment()
                                    .setMeasurementName(args.getMeasurementName() + " Copy")
                                    .setDressId(args.getDressId());
                    navController.navigate(action);
                }
            }
            break;
            case R.id.textViewSelect: {
                if (CommonUtils.doubleClickPrevention(mLastClickTime)) {
                    mLastClickTime = SystemClock.elapsedRealtime();
                    // Turns on the adapter's edit-text error display before its current rows are
                    // taken as the final list.
                    adapter.setShowEditTextError(true);
                    finalList = adapter.getMeasurementsList();
                    saveDressMeasurements(view);
                }

            }
            break;


        }
    }

    private void saveDressMeasurements(View view) {

        // Builds one {measurement_id, measurement_value} object per row; org.json's put drops the
        // key when the value is null, so rows with a null value carry only their id.
        JSONArray jsonArray = new JSONArray();
        for (NewMeasurement newMeasurement : finalList) {
            JSONObject measureObject = new JSONObject();
            try {
                measureObject.put("measurement_id", newMeasurement.getMeasurementId());
                measureObject.put("measurement_value", newMeasurement.getMeasurementValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            jsonArray.put(measureObject);
        }
        JSONObject object = new JSONObject();
        // Without a family measurement id nothing is stored and the screen stays open.
        if (familyMeasurementId != null) {
            try {
                object.put("family_measurement_id", familyMeasurementId);
                object.put("measurement_unit", measurementUnit);
                object.put("measurements", jsonArray);

                // Hands the payload to the item screen through a static field, e.g.
                // {"family_measurement_id":"12","measurement_unit":"IN","measurements":[{"measurement_id":"5","measurement_value":"32"}]}.
                NewItemFragment.dressMeasurement = object.toString();

                NewItemViewModel newItemViewModel = ((MainActivity) context).newItemViewModel;
                // When an existing dress item is being edited, it gets a DetailMeasurement
                // carrying only the family measurement id.
                if (newItemViewModel.getArgs().getDressItem() != null) {
                    DetailMeasurement detailMeasurement = new DetailMeasurement();
                    detailMeasurement.setFamilyMeasurementId(familyMeasurementId);
                    newItemViewModel.getArgs().getDressItem().setDressMeasurement(detailMeasurement);
                }

                // Writing name, values and unit to the shared view model lets fillMeasurements
                // prefill from it when this screen is opened again.
                viewModel.setMeasurementName(textViewMeasureLabel.getText().toString());
                List<MeasurementValue> measurementValues = new ArrayList<>();
                for (int i = 0; i<finalList.size(); i++)
                {
                    measurementValues.add(new MeasurementValue(finalList.get(i).getMeasurementId(),
                            finalList.get(i).getMeasurementName(),
                            finalList.get(i).getMeasurementValue()));
                }
                viewModel.setMeasurementValueList(measurementValues);
                viewModel.setMeasurement_unit(measurementUnit);

                // Pops back only after every store above has succeeded; a JSONException skips it.
                Navigation.findNavController(view).popBackStack();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
