/*
 * Drives the sign-up code-verification screen: it shows where the code was sent, listens for the
 * code SMS through the SMS Retriever API, and checks the code that is typed or arrives by SMS
 * against the server. The stored user is read as JSON from the "user" preference in onCreateView,
 * and the validation and navigation steps reuse it and the same preferences file. A valid code
 * marks the stored user with status "1". Owners (createdByUserId "0") are then routed by their
 * shop list to shop set-up or the main screen, and other users go straight to the main screen with
 * their shop id saved. A bottom sheet confirms the contact; confirming resends the code through
 * the login call and starts a 60-second countdown that disables the resend link, while
 * onDestroyView tears down the receiver, bindings and timer.
 */
package com.dalnorel.ui.authentication;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.mukesh.OtpView;
import com.dalnorel.R;
import com.dalnorel.model.models.GetShopsResponse;
import com.dalnorel.model.models.LoginResponse;
import com.dalnorel.model.models.LoginUser;
import com.dalnorel.model.models.OtpResponse;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.utils.common.CommonUtils;
import com.dalnorel.utils.common.SMSReceiver;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the SMS receiver's listener, so onOTPReceived gets the message text once the retriever
 * delivers it.
 */
public class SignUpOTPFragment extends Fragment implements SMSReceiver.OTPReceiveListener {

    private String TAG = "SignUpOTPFragment";
    @BindView(R.id.bottomSheet)
    RelativeLayout layoutBottomSheet;
    @BindView(R.id.linearBottom)
    LinearLayout linearBottom;
    @BindView(R.id.textViewEnterMobile)
    TextView textViewEnterMobile;
    @BindView(R.id.textViewNo)
    TextView textViewNo;
    @BindView(R.id.textViewYes)
    TextView textViewYes;
    @BindView(R.id.textViewCheckMobile)
    TextView textViewCheckMobile;
    @BindView(R.id.textViewResent)
    TextView textViewResent;
    @BindView(R.id.otpView)
    OtpView otpView;
    @BindView(R.id.textViewError)
    TextView textViewError;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;

    /**
     * Created in onViewCreated only when arguments are present; the resend toggle and the Yes
     * button rely on it.
     */
    private BottomSheetBehavior sheetBehavior;

    private Unbinder unbinder;
    /**
     * Replaced on every successful resend and cancelled in onDestroyView, so no tick writes to
     * views after they are unbound.
     */
    private CountDownTimer timer;
    /**
     * Supplies country code, mobile number and e-mail for the prompt text and for the resend
     * request.
     */
    private SignUpOTPFragmentArgs signUpOTPFragmentArgs;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    /**
     * Loaded from the "user" preference in onCreateView; its user id is sent with the code, and it
     * is reloaded and updated after a valid code.
     */
    LoginUser loginUser;
    /**
     * Non-null only while registered; set to null after the code arrives so later teardown does
     * not unregister it twice.
     */
    private SMSReceiver smsReceiver;
    DalnoRelService api;
    /**
     * Kept from onAttach and cleared in onDetach, so callbacks that finish after detach find null
     * here.
     */
    Context context;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_up_ot, container, false);
        unbinder = ButterKnife.bind(this, view);
        api = RetrofitClient.getInstance().getApi();

        // Every read and write of "user" and "shop" in this class goes through this one private
        // preferences file.
        preferences = requireActivity().getSharedPreferences("com.dalnorel", Context.MODE_PRIVATE);
        // When no "user" entry exists, loginUser stays null.
        if (preferences.contains("user")) {
            String json = preferences.getString("user", null);
            Gson gson = new Gson();
            loginUser = gson.fromJson(json, LoginUser.class);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so that case is caught and only logged.
        if (smsReceiver != null) {
            try {
                context.unregisterReceiver(smsReceiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        // Releasing the ButterKnife bindings here means the bound views must not be touched after
        // this point.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference lets the network callbacks tell, via their null checks, that the
        // fragment is no longer attached.
        this.context = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Panning instead of resizing keeps the layout and bottom sheet in place when the keyboard
        // opens over the code field.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // All setup, including the SMS listener and the completion listener, happens only when
        // navigation arguments were passed.
        if (getArguments() != null) {
            signUpOTPFragmentArgs = SignUpOTPFragmentArgs.fromBundle(getArguments());

            sheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);

            // Registering before the user can request a resend means the first code SMS can be
            // caught automatically.
            startSMSListener();

            sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // Hidden and collapsed states restore a white background and status bar;
                    // expanded and dragging states use the sheet backdrop color, so the screen
                    // darkens while the sheet is open or moving.
                    switch (newState) {
                        case BottomSheetBehavior.STATE_HIDDEN:
                            coordinator.setBackgroundColor(getResources().getColor(R.color.white));
                            CommonUtils.setStatusBar(getActivity(), getResources().getColor(R.color.white), true);
                            CommonUtils.log("STATE_HIDDEN", "STATE_HIDDEN");
                            break;

                        case BottomSheetBehavior.STATE_EXPANDED:
                            coordinator.setBackgroundColor(getResources().getColor(R.color.bottomSheetBack));
                            CommonUtils.setStatusBar(getActivity(), getResources().getColor(R.color.bottomSheetBack), false);
                            CommonUtils.log("STATE_EXPANDED", "STATE_EXPANDED");
                            break;
                        // Wrapped in try because this state can be reported when the fragment is
                        // no longer attached and getResources would throw.
                        case BottomSheetBehavior.STATE_COLLAPSED:
                            try {
                                coordinator.setBackgroundColor(getResources().getColor(R.color.white));
                                CommonUtils.setStatusBar(getActivity(), getResources().getColor(R.color.white), true);
                                CommonUtils.log("STATE_COLLAPSED", "STATE_COLLAPSED");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case BottomSheetBehavior.STATE_DRAGGING:
                            coordinator.setBackgroundColor(getResources().getColor(R.color.bottomSheetBack));
                            CommonUtils.setStatusBar(getActivity(), getResources().getColor(R.color.bottomSheetBack), false);
                            CommonUtils.log("STATE_DRAGGING", "STATE_DRAGGING");
                            break;
                        // Settling is only logged; the color is set by the state the sheet settles
                        // into.
                        case BottomSheetBehavior.STATE_SETTLING:
                            CommonUtils.log("STATE_SETTLING", "STATE_SETTLING");
                            break;
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                }
            });
            // Joins country code and number directly, e.g. "+91" and "9876543210" give
            // "+919876543210".
            String mobile = signUpOTPFragmentArgs.getCountryCode() + signUpOTPFragmentArgs.getMobileNumber();
            // Grey out the number or e-mail that follows the fixed prompt text
            if (signUpOTPFragmentArgs.getCountryCode().equals("+91")) {
                SpannableString sb = new SpannableString(getString(R.string.enter_the_4_digit_code_sent_to_you_at, mobile));
                // setSpan throws if the start offset is past the end of the formatted text, so the
                // prompt string must be at least that long.
                sb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textGrayTwo)), 39, sb.length(), 0);
                textViewEnterMobile.setText(sb);

                SpannableString span = new SpannableString(getString(R.string.is_this_your_correct_phone_number, mobile));
                span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textGrayTwo)), 35, span.length(), 0);
                textViewCheckMobile.setText(span);
            } else {
                SpannableString sb = new SpannableString(getString(R.string.enter_the_4_digit_code_sent_to_you_at, signUpOTPFragmentArgs.getEmailId()));
                sb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textGrayTwo)), 39, sb.length(), 0);
                textViewEnterMobile.setText(sb);

                SpannableString span = new SpannableString(getString(R.string.is_this_your_correct_phone_number, signUpOTPFragmentArgs.getEmailId()));
                span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textGrayTwo)), 35, span.length(), 0);
                textViewCheckMobile.setText(span);
            }
            // Runs when the OTP view reports a complete code, either typed or filled in by
            // onOTPReceived.
            otpView.setOtpCompletionListener(otp -> {

                // The modal dialog blocks further input until validation ends; every outcome path
                // below dismisses it.
                ProgressDialog dialog = new ProgressDialog(getContext(), R.style.AppCompatProgressDialogStyle);
                dialog.setTitle(getString(R.string.validating_otp));
                dialog.setMessage(getString(R.string.please_wait));
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                String userId = loginUser.getUserId();
                // The server decides validity; only the text "true" (any case) in otpValid counts
                // as a valid code.
                api.validateOtp(userId, otp).enqueue(new Callback<OtpResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<OtpResponse> call, @NonNull Response<OtpResponse> response) {
                        try {
                            if (response.isSuccessful()) {
                                if (response.body() != null) {
                                    if (response.body().getOtpValid().equalsIgnoreCase("true")) {

                                        // Reloads the user from storage rather than trusting the
                                        // copy in memory, then persists status "1" so later
                                        // screens see the account as verified.
                                        if (preferences.contains("user")) {
                                            String json = preferences.getString("user", null);
                                            Gson gson = new Gson();
                                            loginUser = gson.fromJson(json, LoginUser.class);

                                            loginUser.setStatusId("1");

                                            editor = preferences.edit();
                                            String jsonLoginUser = gson.toJson(loginUser);
                                            editor.putString("user", jsonLoginUser);
                                            editor.apply();
                                            editor.commit();
                                        }
                                        // A creator id of "0" is treated as an owner account whose
                                        // shops must be checked; any other value takes the staff
                                        // branch below.
                                        if (loginUser.getCreatedByUserId().equals("0")) {

                                            api.getShops(userId).enqueue(new Callback<GetShopsResponse>() {
                                                @Override
                                                public void onResponse(Call<GetShopsResponse> call, Response<GetShopsResponse> response) {
                                                    try {
                                                        // Dismissed first so every later branch, including
                                                        // thrown exceptions, leaves no dialog showing.
                                                        dialog.dismiss();
                                                        if (response.isSuccessful()) {
                                                            GetShopsResponse shopsResponse = response.body();

                                                            // A non-null body with a null or empty shop list
                                                            // means the owner has no shop yet, so shop set-up
                                                            // opens.
                                                            if (shopsResponse != null && (shopsResponse.getShops() == null || shopsResponse.getShops().isEmpty())) {

                                                                NavHostFragment.findNavController(SignUpOTPFragment.this)
                                                                        .navigate(SignUpOTPFragmentDirections
                                                                                .actionNavFragmentSignOTPToSetUpShopFragment());

                                                                // Clearing the code means a return to this screen
                                                                // does not show the used code.
                                                                otpView.setText("");

                                                            } else if (shopsResponse != null && shopsResponse.getShops() != null) {

                                                                // Only the first shop in the list is used; its id is
                                                                // stored under "shop" for later screens.
                                                                String shopId = shopsResponse.getShops().get(0).getShopId();
                                                                editor = preferences.edit();
                                                                editor.putString("shop", shopId);
                                                                editor.apply();

                                                                // A first shop with status "1" goes to the main
                                                                // activity and this activity is finished so Back
                                                                // does not return here; any other status resumes
                                                                // shop set-up at the next step.
                                                                if (shopsResponse.getShops().get(0).getStatusId().equals("1")) {
                                                                    NavHostFragment.findNavController(SignUpOTPFragment.this)
                                                                            .navigate(SignUpOTPFragmentDirections
                                                                                    .actionNavFragmentSignOTPToMainActivity());
                                                                    requireActivity().finish();
                                                                } else {
                                                                    NavHostFragment.findNavController(SignUpOTPFragment.this)
                                                                            .navigate(SignUpOTPFragmentDirections
                                                                                    .actionNavFragmentSignOTPToSetUpShopNextFragment());
                                                                }
                                                                otpView.setText("");
                                                            } else {
                                                                // Reached only when the body is null.
                                                                CommonUtils.toast(context, getString(R.string.error_get_shops));
                                                            }
                                                        } else {
                                                            // A 500 shows the server's own status message; other
                                                            // HTTP failures show the generic failure text.
                                                            if (response.code() == 500) {
                                                                CommonUtils.toast(context, response.message());
                                                            } else {
                                                                CommonUtils.toast(context, getString(R.string.api_call_fail));
                                                            }
                                                            dialog.dismiss();
                                                        }

                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<GetShopsResponse> call, Throwable t) {
                                                    try {
                                                        dialog.dismiss();
                                                        // UnknownHostException is how a missing network
                                                        // shows up here, so it gets the no-internet message
                                                        // instead of the generic one.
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
                                        } else {
                                            // Staff work in their owner's shop, which the screens read from "shop".
                                            preferences.edit().putString("shop", loginUser.getShopId()).apply();
                                            dialog.dismiss();
                                            NavHostFragment.findNavController(SignUpOTPFragment.this)
                                                    .navigate(SignUpOTPFragmentDirections
                                                            .actionNavFragmentSignOTPToMainActivity());
                                            // Finishing the activity removes the authentication
                                            // screens from the back stack once the main screen
                                            // opens.
                                            requireActivity().finish();
                                        }
                                    } else {
                                        // A code the server rejects marks the OTP view as errored
                                        // and shows the error text, leaving the screen for another
                                        // try.
                                        dialog.dismiss();
                                        otpView.setError(true);
                                        textViewError.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                // Any non-2xx response to validation is shown the same way as a
                                // wrong code.
                                dialog.dismiss();
                                otpView.setError(true);
                                textViewError.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            // Any exception while handling the response, such as a missing
                            // otpValid field, ends with the dialog dismissed and a generic message
                            // when still attached.
                            e.printStackTrace();
                            dialog.dismiss();
                            if (context != null) {
                                CommonUtils.toast(context, context.getString(R.string.api_call_fail));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<OtpResponse> call, Throwable t) {
                        try {
                            dialog.dismiss();
                            // Network failure of the validation call itself leaves the code in
                            // place so the user can retry.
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

            });

        }
    }


    // Registers the SMS receiver and starts the SMS Retriever API.
    private void startSMSListener() {
        // Each call unregisters any earlier receiver, then creates and registers a new receiver
        // and assigns it to smsReceiver.
        try {
            // Unregistering first keeps at most one receiver registered from this fragment after
            // repeated resends.
            if (smsReceiver != null) {
                try {
                    context.unregisterReceiver(smsReceiver);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
            smsReceiver = new SMSReceiver();
            smsReceiver.setOTPListener(this);

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
            // The receiver only gets broadcasts for SMS_RETRIEVED_ACTION.
            context.registerReceiver(smsReceiver, intentFilter);

            // Starts a one-time listen for a matching SMS; success and failure are only logged, so
            // a failure leaves typing the code as the only path.
            Task<Void> task = SmsRetriever.getClient(context).startSmsRetriever();

            task.addOnSuccessListener(aVoid -> {
                // API successfully started
                Log.d(TAG, "Success");
            });

            task.addOnFailureListener(e -> {
                // Fail to start API
                Log.d(TAG, e.getMessage());
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles the confirmation sheet: opens it from any non-expanded state and collapses it when
     * already expanded.
     */
    @OnClick(R.id.textViewResent)
    void onViewClicked() {
        if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @OnClick({R.id.imageViewBack, R.id.textViewNo, R.id.textViewYes})
    void onYesNoViewsClicked(View view) {
        // Yes toggles the sheet closed and requests a new code; No and the back arrow return to
        // the previous screen without resending.
        switch (view.getId()) {
            case R.id.textViewYes:
                onViewClicked();
                resendOtp();
                break;
            case R.id.textViewNo:
            case R.id.imageViewBack:
                NavHostFragment.findNavController(this).popBackStack();
                break;
        }
    }

    @Override
    public boolean isSuccess(Boolean isSuccess) {
        // Returns its argument unchanged.
        return isSuccess;
    }

    /**
     * Re-registers the SMS listener before requesting a new code so the resent message can be
     * captured.
     */
    private void resendOtp() {
        startSMSListener();

        Map<String, String> params = new HashMap<>();
        params.put("mobile_number", signUpOTPFragmentArgs.getMobileNumber());
        params.put("country_code", signUpOTPFragmentArgs.getCountryCode());
        // The device id is read from a static field of AuthenticationActivity, which must already
        // be set before a resend.
        params.put("device_id", AuthenticationActivity.device_id);
        // The same login request as sign-in, sent with user type "1", is what makes the server
        // send a fresh code.
        params.put("user_type", "1");

        api.login(params).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            // "success" is matched ignoring case and checked first; "fail" and
                            // "error" are substring matches that are case-sensitive, and any other
                            // status produces no message.
                            if (response.body().getStatus().equalsIgnoreCase("success")) {
                                CommonUtils.toast(getActivity(), getString(R.string.pin_resent));
                                // The countdown starts only after the server confirms the resend.
                                startTimer();
                            } else if (response.body().getStatus().contains("fail")) {
                                Log.e("tag", response.body().getMessage());
                                // Failure messages are shown as an alert that needs dismissing,
                                // while error messages are only a toast.
                                CommonUtils.showAlert(context, response.body().getMessage());
                            } else if (response.body().getStatus().contains("error")) {
                                Log.e("tag", response.body().getMessage());
                                CommonUtils.toast(context, response.body().getMessage());
                            }
                        } else {
                            CommonUtils.toast(context, getString(R.string.error_login));
                        }
                    } else {
                        if (response.code() == 500) {
                            CommonUtils.toast(context, response.message());
                        } else {
                            CommonUtils.toast(context, getString(R.string.api_call_fail));
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // Both failure messages are skipped when the fragment has been detached.
                if (t instanceof UnknownHostException) {
                    if (context != null) {
                        CommonUtils.toast(context, getString(R.string.no_internet));
                    }
                } else {
                    if (context != null) {
                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                    }
                }
            }
        });
    }

    private void startTimer() {
        try {
            // Counts down 60 seconds in one-second ticks while the resend link stays disabled.
            timer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    try {
                        // Converts the remaining milliseconds to whole seconds, e.g. 45000 gives
                        // 45; 60000 gives 60, which takes the first format with 1 instead of 0.
                        int sec = Integer.parseInt(String.valueOf(millisUntilFinished / 1000));
                        if (sec == 60) {
                            textViewResent.setText(getString(R.string.resend_code_text, 1, sec));
                        } else {
                            textViewResent.setText(getString(R.string.resend_code_text, 0, sec));
                        }
                        // Disabling the link on each tick keeps another resend from starting
                        // before the countdown ends.
                        textViewResent.setEnabled(false);
                        textViewResent.setTextColor(getResources().getColor(R.color.colorBlackTextPrimary));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinish() {
                    try {
                        // Re-enables the link and restores its prompt and color once the 60
                        // seconds run out.
                        textViewResent.setEnabled(true);
                        textViewResent.setText(getString(R.string.i_haven_t_received_a_code));
                        textViewResent.setTextColor(getResources().getColor(R.color.colorBlackTextThree));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Starts the countdown right after creating it.
        timer.start();
    }

    @Override
    public void onOTPReceived(String otp) {

        try {
            Log.e(TAG, extractDigits(otp));
            otpView.setText(extractDigits(otp));
            // Setting the field to null after unregistering stops onDestroyView and
            // startSMSListener from unregistering it again.
            if (smsReceiver != null) { //RECEIVER: unregisterReceiver
                context.unregisterReceiver(smsReceiver);
                smsReceiver = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the first run of four consecutive digits, e.g. "Code 4821 valid" gives "4821" and
     * "123456" gives "1234"; with no such run it returns an empty string.
     */
    private String extractDigits(String otp) {
        String extractedDigits = "";
        Pattern pattern = Pattern.compile("(\\d{4})");
        Matcher matcher = pattern.matcher(otp);
        if (matcher.find()) {
            // Group 0 is the whole match, which here is the same as the single capture group.
            extractedDigits = matcher.group(0);
        }
        return extractedDigits;
    }

    @Override
    public void onOTPTimeOut() {
        Log.e(TAG, "Time out");
    }

    @Override
    public void onOTPReceivedError(String error) {
        Log.e(TAG, "Otp Receive Error");
    }
}
