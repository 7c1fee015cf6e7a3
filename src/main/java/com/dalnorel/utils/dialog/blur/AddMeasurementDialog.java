/*
 * Shows a blurred dialog that cannot be cancelled, listing measurement icons so the user can pick
 * some and save them for one dress. newInstance stores the icon list, the dress id and the image
 * base URL in static fields, and onViewCreated hands them to the adapter. On save, the adapter's
 * current selection is posted as a JSON array under dress_measurements. On a success reply, each
 * picked icon and its returned id become a DressMeasurement, which is appended to the list in the
 * MainActivity view model.
 */
package com.dalnorel.utils.dialog.blur;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ms_square.etsyblur.BlurConfig;
import com.ms_square.etsyblur.BlurDialogFragment;
import com.dalnorel.R;
import com.dalnorel.model.models.DressMeasurement;
import com.dalnorel.model.models.dress.MeasurementIcon;
import com.dalnorel.model.models.dress.SaveMeasurementResponse;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.customers.viewmodel.CustomerViewModel;
import com.dalnorel.utils.common.CommonUtils;
import com.dalnorel.utils.dialog.blur.adapter.AddMeasurementAdapter;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddMeasurementDialog extends BlurDialogFragment {

    @BindView(R.id.recyclerMeasurementIcon)
    RecyclerView recyclerMeasurementIcon;
    @BindView(R.id.textViewAddMeasurement)
    TextView textViewAddMeasurement;

    private AddMeasurementAdapter adapter;
    /**
     * These fields are static, so each newInstance call replaces their values for every instance
     * of this dialog, including one that is already showing.
     */
    private static String dressId;
    private static String imageBaseUrl;
    private Context context;
    private ProgressDialog progressDialog;
    /**
     * Starts as the list passed to newInstance. On save it is replaced by the adapter's selection,
     * which the response callback then walks in order.
     */
    private static List<MeasurementIcon> selectedIconList;
    private CustomerViewModel viewModel;
    private DalnoRelService api;
    private Unbinder unbinder;

    /**
     * Returns a dialog with no arguments Bundle; the three values reach it only through the static
     * fields.
     */
    public static AddMeasurementDialog newInstance(List<MeasurementIcon> measurementList,
                                                   String id,
                                                   String url) {
        dressId = id;
        imageBaseUrl = url;
        selectedIconList = measurementList;
        return new AddMeasurementDialog();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.measurement_icon_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        view.setBackground(new ColorDrawable(Color.TRANSPARENT));
        // Title removal must be requested before the dialog window gets its content, which is why
        // it runs here; requireNonNull throws if the fragment has no dialog.
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        // With both settings, neither an outside touch nor the back key closes the dialog, so it
        // ends only through the close icon or a save reply.
        setCancelable(false);
        api = RetrofitClient.getInstance().getApi();
        // The host must be MainActivity or this cast throws ClassCastException. context is already
        // set because onAttach runs before onCreateView.
        viewModel = ((MainActivity) context).customerViewModel;
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built here because ButterKnife has already bound the RecyclerView in onCreateView.
        adapter = new AddMeasurementAdapter(context, selectedIconList, imageBaseUrl);
        recyclerMeasurementIcon.setLayoutManager(new LinearLayoutManager(context));
        recyclerMeasurementIcon.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        textViewAddMeasurement.setText(R.string.save_measurements);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null when onCreateView never ran; unbinding clears the bound views and their
        // click listeners.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected BlurConfig blurConfig() {
        // A factor of 1 blurs the background at full size, and the overlay is white at alpha 30 of
        // 255.
        return new BlurConfig.Builder()
                .downScaleFactor(1)
                .overlayColor(Color.argb(30, 255, 255, 255))
                .asyncPolicy(SmartAsyncPolicyHolder.INSTANCE.smartAsyncPolicy())
                .debug(true)
                .build();
    }

    @OnClick({R.id.imageViewCloseMeasurementIcon, R.id.textViewAddMeasurement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewCloseMeasurementIcon:
                dismiss();
                break;
            case R.id.textViewAddMeasurement:

                // Shown before the request is built. Every response branch and onFailure dismiss
                // it, unless the reply comes after this dialog is detached.
                progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
                progressDialog.setTitle(getString(R.string.saving_dress_measurement));
                progressDialog.setMessage(getString(R.string.please_wait));
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();

                // Overwrites the static list with the current selection, so the callback pairs ids
                // with exactly what was sent. An empty selection still posts an empty
                // dress_measurements array.
                selectedIconList = adapter.getSelectedIconList();
                JSONArray jsonArray = new JSONArray();
                for (MeasurementIcon measurementIcon : selectedIconList) {
                    JSONObject jsonObject = new JSONObject();
                    // A failed put is only logged, and the object, perhaps missing that key, is
                    // still added to the array.
                    try {
                        jsonObject.put("dress_id", dressId);
                        jsonObject.put("measurement_name", measurementIcon.getMeasurementName());
                        jsonObject.put("master_measurement_id", measurementIcon.getMasterMeasurementId());
                        jsonObject.put("icon_file_name", measurementIcon.getMeasurementIconName());
                        jsonObject.put("is_active", "1");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonArray.put(jsonObject);
                }
                JSONObject server_data = new JSONObject();
                try {
                    server_data.put("dress_measurements", jsonArray);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                RequestBody body = RequestBody.create(MediaType.parse(context.getString(R.string.application_json)), server_data.toString());
                api.saveDressMeasurements(body).enqueue(new Callback<SaveMeasurementResponse>() {
                    @SuppressWarnings("ConstantConditions")
                    @Override
                    public void onResponse(Call<SaveMeasurementResponse> call, Response<SaveMeasurementResponse> response) {
                        if (context == null) {
                            return;
                        }
                        // Closes this icon dialog before the reply is examined, so it closes on
                        // every outcome that gets past the context check.
                        dismiss();
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                if (response.body().getStatus().equals("success")) {
                                    progressDialog.dismiss();

                                    List<DressMeasurement> measurementList;
                                    // With no list yet a new one is created. Otherwise the list
                                    // already held by the view model is appended to in place and
                                    // then passed back through setMeasurementList.
                                    if (viewModel.getMeasurementList().getValue() == null) {
                                        measurementList = new ArrayList<>();
                                    } else {
                                        measurementList = viewModel.getMeasurementList().getValue();
                                    }
                                    // Pairs the i-th icon sent with the i-th id in the reply, so
                                    // the reply must list the ids in the same order and have at
                                    // least as many. For 3 icons, ids at positions 0, 1 and 2 are
                                    // read.
                                    for (int i = 0; i < selectedIconList.size(); i++) {
                                        MeasurementIcon measurementIcon = selectedIconList.get(i);
                                        String id = response.body().getMeasurementIdList().get(i);
                                        DressMeasurement dressMeasurement = new DressMeasurement();
                                        dressMeasurement.setId(id);
                                        dressMeasurement.setMeasurementName(measurementIcon.getMeasurementName());
                                        // Both URL fields get the same icon file URL.
                                        dressMeasurement.setXxxhdpiFileUrl(measurementIcon.getFileUrl());
                                        dressMeasurement.setFileUrl(measurementIcon.getFileUrl());

                                        measurementList.add(dressMeasurement);
                                        // Also appends the URL to the iconList field of
                                        // MeasurementIconDialog, which is reached through the
                                        // class.
                                        MeasurementIconDialog.iconList.add(measurementIcon.getFileUrl());
                                    }
                                    viewModel.setMeasurementList(measurementList);
                                } else {
                                    progressDialog.dismiss();
                                    CommonUtils.toast(context, response.body().getMessage());
                                }
                            } else {
                                progressDialog.dismiss();
                                CommonUtils.toast(context, getString(R.string.error_new_dress));
                            }
                        } else {
                            // A 500 shows the HTTP reason phrase from the response, and any other
                            // error code shows the generic failure text.
                            if (response.code() == 500) {
                                CommonUtils.toast(context, response.message());
                            } else {
                                CommonUtils.toast(context, getString(R.string.api_call_fail));
                            }
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<SaveMeasurementResponse> call, Throwable t) {
                        // Unlike onResponse there is no context check here. The try catches what
                        // dismiss, getString or the toast throw once the fragment is detached,
                        // such as IllegalStateException from getString, and the rest of the block
                        // is skipped.
                        try {
                            dismiss();
                            progressDialog.dismiss();
                            if (t instanceof UnknownHostException) {

                                // An UnknownHostException means the host name could not be
                                // resolved, and it is reported as no internet.
                                CommonUtils.toast(context, getString(R.string.no_internet));
                            } else {
                                CommonUtils.toast(context, getString(R.string.api_call_fail));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                break;
        }
    }
}
