/*
 * Checks the typed number in onNextClicked, then login posts it through the shared Retrofit
 * service with the picker's dial code, the device id and user type "1". The asynchronous callback
 * writes the returned user and country to the "com.dalnorel" preferences and navigates on with the
 * user, number, dial code and, when present, e-mail. The ButterKnife views, the attached context
 * and the progress dialog are shared between the click handlers and the callback. onDestroyView
 * and onDetach release them, and the callback checks context before it touches the UI.
 * onCreateView must run before any click, since it sets up the api and preferences that login
 * uses.
 */
package com.dalnorel.ui.authentication;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalnorel.R;
import com.dalnorel.model.models.LoginResponse;
import com.dalnorel.model.models.LoginUser;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.utils.common.CommonUtils;
import com.google.gson.Gson;
import com.hbb20.CountryCodePicker;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * First sign-up screen: the country and the mobile number. Next sends them to "login", which
 * creates or finds the user and sends the OTP (by SMS for +91, by e-mail otherwise). The user,
 * the country name and the country's ISO code are stored for the later screens, then the OTP
 * screen opens.
 */
public class SignUpPhoneFragment extends Fragment {

    /** Shortest number accepted, as for the shop's contact number. */
    private static final int MIN_PHONE_LENGTH = 8;

    /**
     * Bound by ButterKnife in onCreateView; onNextClicked reads the dial code, the country name
     * and the ISO name code from it.
     */
    @BindView(R.id.countryCodePicker)
    CountryCodePicker countryCodePicker;
    @BindView(R.id.editTextPhone)
    EditText editTextPhone;
    /**
     * Visible only while the number field has text; onViewCreated sets the first state and the
     * watcher keeps it in step.
     */
    @BindView(R.id.imageViewClear)
    ImageView imageViewClear;

    /**
     * Set in onCreateView and released in onDestroyView, after which the bound views must not be
     * used.
     */
    private Unbinder unbinder;
    /**
     * Host context from onAttach, set to null by onDetach; the login callback reads the null value
     * as a sign that the fragment has left, and skips all UI work.
     */
    private Context context;
    private DalnoRelService api;
    /**
     * Private store named "com.dalnorel", where a successful login writes the user as JSON
     * together with the chosen country.
     */
    private SharedPreferences preferences;
    /**
     * A new dialog is created on each login call; the callback dismisses it, or onDestroyView does
     * if it is still showing.
     */
    private ProgressDialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_up_phone, container, false);
        unbinder = ButterKnife.bind(this, view);
        api = RetrofitClient.getInstance().getApi();
        preferences = requireActivity().getSharedPreferences("com.dalnorel", Context.MODE_PRIVATE);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Matches the clear icon to any text already in the field, such as text restored with the
        // view, because the watcher fires only on later changes.
        imageViewClear.setVisibility(editTextPhone.getText().length() > 0 ? View.VISIBLE : View.INVISIBLE);
        editTextPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Guards against the watcher running after the views have been unbound.
                if (imageViewClear != null) {
                    imageViewClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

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

    @OnClick(R.id.imageViewClear)
    void onClearClicked() {
        editTextPhone.setText("");
        // Also clears any validation error that onNextClicked left on the field.
        editTextPhone.setError(null);
        editTextPhone.requestFocus();
    }

    @OnClick(R.id.imageViewBack)
    void onBackClicked() {
        // Leaves sign-up by finishing the whole host activity rather than by popping a navigation
        // entry.
        requireActivity().finish();
    }

    @OnClick(R.id.textViewNext)
    void onNextClicked() {
        // Spaces and dashes are dropped after trimming, so " 98765-43210 " becomes "9876543210".
        String mobileNumber = editTextPhone.getText().toString().trim().replaceAll("[\\s-]", "");
        if (CommonUtils.checkEmptyStrings(mobileNumber)) {
            editTextPhone.setError(getString(R.string.enter_mobile_number));
            editTextPhone.requestFocus();
            return;
        }
        // Digits only, at least eight of them: "9876543210" passes, "1234567" fails on length, and
        // "+919876543210" fails because of the plus sign.
        if (!mobileNumber.matches("\\d+") || mobileNumber.length() < MIN_PHONE_LENGTH) {
            editTextPhone.setError(getString(R.string.enter_valid_mobile_number));
            editTextPhone.requestFocus();
            return;
        }
        // The ISO name code is upper-cased with the root locale, so the stored code does not
        // change with the device language.
        login(mobileNumber, countryCodePicker.getSelectedCountryCodeWithPlus(),
                countryCodePicker.getSelectedCountryName(), countryCodePicker.getSelectedCountryNameCode().toUpperCase(Locale.ROOT));
    }

    private void login(String mobileNumber, String countryCode, String countryName, String countryIso) {
        // Built on the attached context; taps outside the dialog do not close it while the request
        // runs.
        progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
        progressDialog.setTitle(getString(R.string.signing_in));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        // Form fields of the login request; the country code is the dial code with its plus sign,
        // and user_type is always "1" from this screen.
        Map<String, String> params = new HashMap<>();
        params.put("mobile_number", mobileNumber);
        params.put("country_code", countryCode);
        params.put("device_id", AuthenticationActivity.device_id);
        params.put("user_type", "1");

        api.login(params).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(@NonNull Call<LoginResponse> call, @NonNull Response<LoginResponse> response) {
                // A detached fragment has no context for toasts, dialogs or navigation, so a late
                // response is dropped.
                if (context == null) {
                    return;
                }
                progressDialog.dismiss();
                if (!response.isSuccessful()) {
                    // For a 500 the HTTP reason phrase is shown; any other failing code gets the
                    // generic failure message.
                    if (response.code() == 500) {
                        CommonUtils.toast(context, response.message());
                    } else {
                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                    }
                    return;
                }
                LoginResponse loginResponse = response.body();
                if (loginResponse == null || loginResponse.getStatus() == null) {
                    CommonUtils.toast(context, getString(R.string.error_login));
                    return;
                }
                // A "success" status in any letter case, with a user object, counts as signed in.
                // The user, country name and ISO code are saved with apply, which writes in the
                // background, before the screen moves on.
                if (loginResponse.getStatus().equalsIgnoreCase("success") && loginResponse.getUser() != null) {
                    LoginUser loginUser = loginResponse.getUser();
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("user", new Gson().toJson(loginUser));
                    editor.putString("country name", countryName);
                    editor.putString("country code", countryIso);
                    editor.apply();

                    // The generated navigation action takes the user as its required argument and
                    // the number and dial code as optional ones.
                    SignUpPhoneFragmentDirections.ActionNextSignUp action = SignUpPhoneFragmentDirections
                            .actionNextSignUp(loginUser)
                            .setMobileNumber(mobileNumber)
                            .setCountryCode(countryCode);
                    // The e-mail argument is set only when the server returned one, so otherwise
                    // it keeps its default.
                    if (loginUser.getEmail() != null) {
                        action.setEmailId(loginUser.getEmail());
                    }
                    NavHostFragment.findNavController(SignUpPhoneFragment.this).navigate(action);
                } else if (loginResponse.getStatus().contains("fail")) {
                    CommonUtils.showAlert(context, loginResponse.getMessage());
                } else {
                    CommonUtils.toast(context, loginResponse.getMessage() != null
                            ? loginResponse.getMessage() : getString(R.string.error_login));
                }
            }

            @Override
            public void onFailure(@NonNull Call<LoginResponse> call, @NonNull Throwable t) {
                if (context == null) {
                    return;
                }
                progressDialog.dismiss();
                // An unresolvable host usually means there is no connection, so it gets the
                // no-internet message.
                if (t instanceof UnknownHostException) {
                    CommonUtils.toast(context, getString(R.string.no_internet));
                } else {
                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                }
            }
        });
    }
}
