/*
 * Lets the user name a dress measurement and pick its icon in a non-cancelable blurred dialog.
 * newInstance stores the listener, the measurement being edited (null for a new one), the image
 * base URL and a gender id in static fields, which the next instance reads. Tapping the icon
 * fetches the icons for that gender, shows them in a MeasurementIconDialog and keeps the choice in
 * instance fields. Send passes the trimmed name and that choice to the listener and dismisses. A
 * ProgressDialog covers the fetch and is closed in the callbacks and in onDestroyView.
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
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.ms_square.etsyblur.BlurConfig;
import com.ms_square.etsyblur.BlurDialogFragment;
import com.dalnorel.R;
import com.dalnorel.model.models.DressMeasurement;
import com.dalnorel.model.models.dress.MeasurementIconResponse;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.utils.common.CommonUtils;

import java.net.UnknownHostException;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DressMeasurementDialog extends BlurDialogFragment {

    @BindView(R.id.editTextDressMeasurement)
    EditText editTextDressMeasurement;
    @BindView(R.id.imageViewMeasurementIcon)
    ImageView imageViewMeasurementIcon;

    private DalnoRelService api;
    private Context context;
    private Unbinder unbinder;
    private static DialogClickOKListener dialogClickOKListeners;
    private ProgressDialog progressDialog;

    /**
     * These stay null unless an icon is picked in this dialog, even when an existing measurement's
     * icon is displayed, so the listener then receives nulls.
     */
    private String iconName, iconUrl, iconId;
    /**
     * Static and set by newInstance, so every instance reads the values from the most recent call.
     */
    private static DressMeasurement measurement;
    private static String baseImageUrl, genderId;

    /**
     * gender must not be null when dressMeasurement is null, because onViewCreated calls equals on
     * it in that case.
     */
    public static DressMeasurementDialog newInstance(DialogClickOKListener listener, DressMeasurement dressMeasurement, String imageBaseUrl, String gender) {
        dialogClickOKListeners = listener;
        measurement = dressMeasurement;
        baseImageUrl = imageBaseUrl;
        genderId = gender;

        return new DressMeasurementDialog();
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).requestFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.dress_measurement_dialog, container, false);

        unbinder = ButterKnife.bind(this, view);
        view.setBackground(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);

        // The service is fetched each time the view is created, so it is ready before any icon
        // tap.
        api = RetrofitClient.getInstance().getApi();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // When editing, the name and current icon are filled in; the icon URL is a plain join of
        // base and path, so any separator must already be part of one of them.
        if (measurement != null) {
            editTextDressMeasurement.setText(measurement.getMeasurementName());
            Glide.with(context).load(baseImageUrl + measurement.getXxxhdpiFileUrl()).into(imageViewMeasurementIcon);
        } else {
            // Gender id "1" picks the blank_male placeholder, and any other value picks
            // blank_female.
            if (genderId.equals("1")) {
                imageViewMeasurementIcon.setImageResource(R.drawable.blank_male);
            } else {
                imageViewMeasurementIcon.setImageResource(R.drawable.blank_female);
            }
        }
    }



    @Override
    public void onDestroyView() {

        // Closing the progress window first keeps a fetch still in flight from leaving it showing
        // after this view is gone.
        if(progressDialog!=null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected BlurConfig blurConfig() {
        return new BlurConfig.Builder()
                .downScaleFactor(1)
                .overlayColor(Color.argb(30, 255, 255, 255))
                .asyncPolicy(SmartAsyncPolicyHolder.INSTANCE.smartAsyncPolicy())
                .debug(true)
                .build();
    }


    @OnClick({R.id.textViewSend, R.id.imageViewCloseDressMeasurement, R.id.imageViewMeasurementIcon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textViewSend:
                // The check uses trimmed text, so a name of only spaces is rejected.
                if (editTextDressMeasurement.getText().toString().trim().isEmpty()) {
                    editTextDressMeasurement.setError(getString(R.string.please_enter_name));
                    editTextDressMeasurement.requestFocus();
                } else {
                    // With no listener, Send neither reports nor dismisses, so the dialog stays
                    // open.
                    if (dialogClickOKListeners != null) {
                        dialogClickOKListeners.processClickOkDialog(editTextDressMeasurement.getText().toString().trim(),iconName, iconUrl, iconId);
                        dismiss();
                    }
                }
                break;
            case R.id.imageViewCloseDressMeasurement:
                dismiss();
                break;
            case R.id.imageViewMeasurementIcon:
                getMeasurementIcons();
                break;
        }
    }

    private void getMeasurementIcons() {

        progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
        progressDialog.setTitle(getString(R.string.fetching_measurmentd));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        // The gender id from newInstance selects which icon set the server returns.
        api.getMeasurementIcons(genderId).enqueue(new Callback<MeasurementIconResponse>() {
            @Override
            public void onResponse(Call<MeasurementIconResponse> call, Response<MeasurementIconResponse> response) {

                // Exceptions raised while handling the response, such as from a missing status,
                // are printed instead of crashing the app.
                try {
                    if (response.isSuccessful()) {
                        // Only the status "success" opens the picker; any other status shows the
                        // server's message.
                        if (response.body() != null && Objects.requireNonNull(response.body()).getStatus().equals("success")) {
                            progressDialog.dismiss();
                            // The chosen icon is joined with the base URL the picker hands back,
                            // not the one given to newInstance.
                            MeasurementIconDialog.newInstance("edit", response.body().getImageBaseUrl(),
                                    null, response.body().getMeasurementIcons(), null,
                                    (name, measurementIconUrl, imageBaseUrl, id, extra) -> {
                                        // Stored so Send can report the picked icon together with
                                        // the name.
                                        iconName = name;
                                        iconUrl = measurementIconUrl;
                                        iconId = id;

                                        Glide.with(context)
                                                .load(imageBaseUrl + measurementIconUrl)
                                                .into(imageViewMeasurementIcon);
                                    }).show(requireActivity().getSupportFragmentManager(), "dialog1");

                        } else {
                            if (response.body() == null) {
                                CommonUtils.toast(context, getString(R.string.error_measurement_icon));
                                progressDialog.dismiss();
                            } else {
                                progressDialog.dismiss();
                                CommonUtils.toast(context, Objects.requireNonNull(response.body()).getMessage());
                            }
                        }
                    } else {

                        // A 500 response shows the server's reason phrase, and any other error
                        // code shows the generic failure text.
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
            public void onFailure(Call<MeasurementIconResponse> call, Throwable t) {
                // After detach, nothing is shown because there is no context.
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


    /**
     * Receives the trimmed name and the picked icon's name, path and id, each of which may be
     * null.
     */
    public interface DialogClickOKListener {
        void processClickOkDialog(String measurementName, String iconName, String iconUrl, String iconId);
    }

}
