/*
 * Collects a new shop's details during sign-up and registers the shop with the server. When the
 * view is created, phone and email are prefilled from the user JSON stored under "user". On a Next
 * tap, validateSetUpShop checks the fields in order, and the values then go as a map to addShop
 * while a progress dialog shows. A "success" status saves the returned shop id under "shop" in the
 * same preferences and moves to the next set-up screen. A "fail" status or an HTTP error shows a
 * toast.
 */
package com.dalnorel.ui.authentication;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.gson.Gson;
import com.dalnorel.R;
import com.dalnorel.model.models.LoginUser;
import com.dalnorel.model.models.ShopResponse;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.utils.common.CommonUtils;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shop details
 * <p>
 * shop name
 * phone no
 * email
 * website
 * type gents/ladies/both
 */

public class SetUpShopFragment extends Fragment {

    @BindView(R.id.editTextShopName)
    EditText editTextShopName;
    @BindView(R.id.editTextShopContactNumber)
    EditText editTextShopContactNumber;
    @BindView(R.id.editTextEmail)
    EditText editTextEmail;
    @BindView(R.id.radioShopGents)
    RadioButton radioShopGents;
    @BindView(R.id.radioShopLadies)
    RadioButton radioShopLadies;
    @BindView(R.id.radioShopBoth)
    RadioButton radioShopBoth;
    @BindView(R.id.radioGroupShopType)
    RadioGroup radioGroupShopType;
    @BindView(R.id.editTextWebsiteUrl)
    EditText editTextWebsiteUrl;
    @BindView(R.id.labelStitchingDone)
    TextView labelStitchingDone;
    @BindView(R.id.textViewNext)
    TextView textViewNext;
    @BindView(R.id.material)
    MaterialRippleLayout material;

    /**
     * Released in onDestroyView, so the bound views must not be used after that.
     */
    private Unbinder unbinder;
    /**
     * Set in onAttach and used by the response callbacks for toasts and strings.
     */
    Context context;
    private DalnoRelService api;
    /**
     * Parsed from the "user" preference in onCreateView, and null when that key is missing.
     */
    private LoginUser loginUser;
    private SharedPreferences.Editor editor;
    /**
     * Kept as a field because the response callback writes the shop id through it.
     */
    private SharedPreferences preferences;

    /**
     * matches() requires the whole string to fit Patterns.WEB_URL, so a valid URL followed by
     * extra text fails.
     */
    private static boolean isValidWebsite(CharSequence website) {
        return Patterns.WEB_URL.matcher(website).matches();
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_set_up_shop, container, false);
        unbinder = ButterKnife.bind(this, root);

        CommonUtils.setStatusBar(getActivity(), Color.BLACK, false);
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so the lower fields and Next
        // can still be reached.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        api = RetrofitClient.getInstance().getApi();

        // getActivity() needs the fragment attached, which is the case during onCreateView.
        preferences = getActivity().getSharedPreferences("com.dalnorel", Context.MODE_PRIVATE);
        if (preferences.contains("user")) {
            String userJson = preferences.getString("user", null);

            loginUser = new Gson().fromJson(userJson, LoginUser.class);
        }


        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Runs after onCreateView, so loginUser has already been read. Without a stored user the
        // fields stay empty for manual entry.
        if (loginUser != null) {
            editTextShopContactNumber.setText(loginUser.getMobileNumber());
            editTextEmail.setText(loginUser.getEmail());
        }


    }


    @OnClick(R.id.textViewNext)
    void onNextClicked() {

        // On false, validateSetUpShop has already flagged the first bad field and nothing is sent.
        if (validateSetUpShop()) {
            ProgressDialog progressDialog = new ProgressDialog(getContext(), R.style.AppCompatProgressDialogStyle);
            progressDialog.setTitle(getString(R.string.register_shop));
            progressDialog.setMessage(getString(R.string.please_wait));
            // Touches outside the dialog do not close it, and the response handlers dismiss it.
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();


            // Relies on loginUser having been loaded from the "user" preference in onCreateView.
            String userId = loginUser.getUserId();
            // Values are trimmed before sending, so " Shop " goes as "Shop". The website may be
            // empty, which validation allows.
            String shopName = editTextShopName.getText().toString().trim();
            String mobileNumber = editTextShopContactNumber.getText().toString().trim();
            String email = editTextEmail.getText().toString().trim();
            String website = editTextWebsiteUrl.getText().toString().trim();

            // Validation requires a checked button in the group, so normally one branch below
            // applies. "1" is the same code as the gents choice.
            String shopType = "1";
            if (radioShopGents.isChecked()) {
                shopType = "1";
            } else if (radioShopLadies.isChecked()) {
                shopType = "2";
            } else if (radioShopBoth.isChecked()) {
                shopType = "3";
            }

            Map<String, String> fields = new HashMap<>();
            fields.put("user_id", userId);

            fields.put("shop_name", shopName);
            fields.put("contact_phone", mobileNumber);
            fields.put("email", email);
            fields.put("shop_type", shopType);
            fields.put("website_url", website);
            fields.put("status_id", "0");

            api.addShop(fields).enqueue(new Callback<ShopResponse>() {
                @Override
                public void onResponse(@NonNull Call<ShopResponse> call, @NonNull Response<ShopResponse> response) {
                    try {
                        // isSuccessful covers HTTP codes 200 to 299, and other codes go to the
                        // else branch below.
                        if (response.isSuccessful()) {

                            if (response.body() != null) {

                                ShopResponse shopResponse = response.body();

                                // The status is compared as a string with "success" and with
                                // "fail".
                                if (shopResponse.getStatus().equals("success")) {

                                    String shopId = null;
                                    if (response.body() != null) {
                                        shopId = response.body().getShopId();
                                    }


                                    // apply writes in the background. AuthenticationActivity reads
                                    // the "shop" key from the same file.
                                    editor = preferences.edit();
                                    editor.putString("shop", shopId);

                                    editor.apply();

                                    progressDialog.dismiss();

                                    // Navigates only after the id is saved and the dialog is
                                    // dismissed, using the graph action to the next set-up step.
                                    NavHostFragment.findNavController(SetUpShopFragment.this)
                                            .navigate(SetUpShopFragmentDirections
                                                    .actionSetUpShopFragmentToSetUpShopNextFragment());
                                } else if (shopResponse.getStatus().equals("fail")) {
                                    progressDialog.dismiss();
                                    CommonUtils.toast(getContext(), shopResponse.getMessage());
                                }
                            } else {
                                progressDialog.dismiss();
                            }

                        } else {
                            // A 500 reply shows the HTTP reason phrase of the response. Any other
                            // error code shows the generic failure text.
                            if (response.code() == 500) {
                                CommonUtils.toast(getContext(), response.message());
                            } else {
                                CommonUtils.toast(getContext(), getString(R.string.api_call_fail));
                            }

                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        // Any exception while handling the reply ends here, for example a null
                        // status. The toast uses the stored context because getContext() returns
                        // null once the fragment is detached.
                        e.printStackTrace();
                        try {
                            progressDialog.dismiss();
                            CommonUtils.toast(context, context.getString(R.string.api_call_fail));
                        } catch (Exception ignored) {

                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ShopResponse> call, @NonNull Throwable t) {
                    try {
                        progressDialog.dismiss();
                        // UnknownHostException is raised when the host name cannot be resolved,
                        // and that case gets the no-internet message. getString needs the fragment
                        // attached, and any exception is swallowed below.
                        if (t instanceof UnknownHostException) {
                            // network issue
                            CommonUtils.toast(context, getString(R.string.no_internet));
                        } else {
                            // Conversion issue or any other...
                            CommonUtils.toast(context, getString(R.string.api_call_fail));
                        }
                    } catch (Exception ignored) {

                    }
                }
            });


        }


    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Kept so that callbacks arriving after the view is destroyed still have a Context.
        this.context = context;
    }


    private boolean validateSetUpShop() {
        // The checks run in order and stop at the first failure, so only one field is flagged per
        // tap.
        if (CommonUtils.checkEmptyStrings(editTextShopName.getText().toString())) {
            editTextShopName.setError(getString(R.string.enter_shop_name));
            editTextShopName.requestFocus();
        } else if (CommonUtils.checkEmptyStrings(editTextShopContactNumber.getText().toString()) || editTextShopContactNumber.getText().toString().trim().length() < 8) {
            editTextShopContactNumber.setError(getString(R.string.enter_shop_number));
            editTextShopContactNumber.requestFocus();
        } else if (!editTextWebsiteUrl.getText().toString().isEmpty() && !isValidWebsite(editTextWebsiteUrl.getText())) {

            editTextWebsiteUrl.requestFocus();
            editTextWebsiteUrl.setError(getString(R.string.error_enter_valid_website));
        } else if (radioGroupShopType.getCheckedRadioButtonId() == -1) {
            radioGroupShopType.requestFocus();
            CommonUtils.toast(getContext(), getString(R.string.error_select_type_of_shop));
        } else {
            return true;
        }

        return false;
    }


}
