/*
 * Shows a blurred dialog that the user cannot cancel, where they type a new measurement name and
 * send it to the server as a suggestion for a dress. newInstance must run first, because it fills
 * the static api and dressId that the send handler reads; onCreateView closes the dialog when api
 * is still null. On Send, the text is validated and the logged-in user's id is read from the
 * preferences entry "user". A four-field map then goes to api.suggest. The callback shows a toast
 * through the context kept between onAttach and onDetach, then closes the dialog.
 */
package com.dalnorel.utils.dialog.blur;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.ms_square.etsyblur.BlurConfig;
import com.ms_square.etsyblur.BlurDialogFragment;
import com.dalnorel.R;
import com.dalnorel.model.models.LoginUser;
import com.dalnorel.model.models.SuggestResponse;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.utils.common.CommonUtils;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewMeasureAlertDialog extends BlurDialogFragment {

    /**
     * Static, so every instance shares the one set by the latest newInstance call.
     */
    private static DalnoRelService api;
    /**
     * Static and public: each newInstance call overwrites it, so the most recently created dialog
     * decides which dress every open instance sends.
     */
    public static String dressId;
    /**
     * Held from onAttach to onDetach; the network callbacks show their toasts with it, and it is
     * null once the fragment is detached.
     */
    private Context context;
    private Unbinder unbinder;
    /**
     * Stays null when no "user" entry is stored, and the map then holds null for user_id.
     */
    private String userId;
    @BindView(R.id.editTextNewMeasure)
    EditText editTextNewMeasure;

    /**
     * Values go into statics rather than fragment arguments, so they reach onCreateView and
     * onViewClicked only through class state.
     */
    public static NewMeasureAlertDialog newInstance(String dress_id) {
        NewMeasureAlertDialog fragment = new NewMeasureAlertDialog();
        api = RetrofitClient.getInstance().getApi();
        dressId = dress_id;
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_measurement_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        view.setBackground(new ColorDrawable(Color.TRANSPARENT));
        // The title feature has to be requested before the dialog window sets its content, which
        // is why it is done while the view is being created.
        Objects.requireNonNull(getDialog()).getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        // Together with setCanceledOnTouchOutside(false), neither the back key nor an outside tap
        // closes the dialog; the close icon or a finished request does.
        setCancelable(false);

        // Restored by the system without newInstance (after process death), api and dressId are
        // empty, so the dialog closes.
        if (api == null) {
            dismiss();
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view that was never bound; the binding's unbind throws if it
        // runs twice.
        if (unbinder != null)
            unbinder.unbind();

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

    /**
     * Downscale factor 1 blurs at full resolution, and the overlay is white at alpha 30 out of
     * 255; the async policy comes from SmartAsyncPolicyHolder.INSTANCE.
     */
    @Override
    protected BlurConfig blurConfig() {
        return new BlurConfig.Builder()
                .downScaleFactor(1)
                .overlayColor(Color.argb(30, 255, 255, 255))
                .asyncPolicy(SmartAsyncPolicyHolder.INSTANCE.smartAsyncPolicy())
                .debug(true)
                .build();
    }

    @OnClick(R.id.textViewSend)
    public void onViewClicked() {
        // Text that is empty after trim is rejected, so a suggestion of only spaces is not sent.
        if (editTextNewMeasure.getText().toString().trim().isEmpty()) {
            editTextNewMeasure.setError(getString(R.string.error_enter_name_of_measurments));
            editTextNewMeasure.requestFocus();

        } else {
            // The progress dialog covers this dialog until one of the callbacks dismisses it.
            final ProgressDialog progressDialog = new ProgressDialog(getContext(), R.style.AppCompatProgressDialogStyle);
            progressDialog.setTitle(getString(R.string.sending_new_measurments));
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            // The preferences file "com.dalnorel" holds the logged-in user as JSON under "user";
            // Gson turns it into a LoginUser to read the id.
            SharedPreferences sp = requireActivity().getSharedPreferences("com.dalnorel", Context.MODE_PRIVATE);
            if (sp.contains("user")) {
                LoginUser loginUser = new Gson().fromJson(sp.getString("user", null), LoginUser.class);
                userId = loginUser.getUserId();
            }
            // Example body for the text "  Waist  ": suggestion_type=measurement_item,
            // suggestion=Waist, user_id from preferences, dress_id from the static field.
            HashMap<String, String> map = new HashMap<>();
            map.put("suggestion_type", "measurement_item");
            map.put("suggestion", editTextNewMeasure.getText().toString().trim());
            map.put("user_id", userId);
            map.put("dress_id", dressId);
            // The call runs asynchronously; the callbacks arrive later, possibly after the user
            // has left the screen.
            api.suggest(map).enqueue(new Callback<SuggestResponse>() {
                @Override
                public void onResponse(Call<SuggestResponse> call, Response<SuggestResponse> response) {
                    // Anything thrown while handling the response, such as getString on a detached
                    // fragment, is caught and only printed, which skips the dismiss below.
                    try {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                progressDialog.dismiss();
                                // Any status other than "success" still closes the dialog, after
                                // showing the not-sent message.
                                if (response.body().getStatus().equals("success")) {
                                    CommonUtils.toast(context, getString(R.string.suggestion_sent));
                                } else {
                                    CommonUtils.toast(context, getString(R.string.suggestion_not_sent));
                                }

                            } else {
                                // An empty body shows no message, but the dialog still closes
                                // below.
                                progressDialog.dismiss();
                            }
                        } else {
                            // For HTTP 500 the server's reason phrase is shown; any other error
                            // code gets the generic failure text.
                            if (response.code() == 500) {
                                CommonUtils.toast(context, response.message());
                            } else {
                                CommonUtils.toast(context, getString(R.string.api_call_fail));
                            }
                            progressDialog.dismiss();
                        }
                        // Reached by every response that did not throw, so the dialog closes
                        // whatever the outcome.
                        dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<SuggestResponse> call, Throwable t) {
                    progressDialog.dismiss();
                    // When the fragment is detached, the progress dialog is already gone, but no
                    // toast shows and this dialog is not dismissed.
                    if (context == null) return;
                    // UnknownHostException means the host name could not be resolved, which is
                    // reported as no internet.
                    if (t instanceof UnknownHostException) {
                        CommonUtils.toast(context, getString(R.string.no_internet));
                    } else {
                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                    }
                    dismiss();
                }
            });
        }
    }

    @OnClick(R.id.imageViewCloseNewMeasurement)
    public void onCloseClicked() {
        dismiss();
    }
}
