/*
 * Lets the user edit their shop's profile. When the view is created, it reads the shop id from
 * shared preferences, fetches the shop, and fills the name, phone, email, website and type fields
 * from it. Tapping next validates the form, posts the edited fields as JSON, and on success
 * navigates to the next edit step, passing the shop object from the fetch. Each network call shows
 * a progress dialog that its response branches and failure handler close. State passes between the
 * two steps through shopId, read once in onCreateView, and shop, set by the fetch callback.
 */
package com.dalnorel.ui.main.profile;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.balysv.materialripple.MaterialRippleLayout;
import com.dalnorel.R;
import com.dalnorel.model.models.GetShopResponse;
import com.dalnorel.model.models.Shop;
import com.dalnorel.model.models.ShopResponse;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.utils.common.CommonUtils;

import java.net.UnknownHostException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditShopFragment extends Fragment {
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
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
    @BindView(R.id.textViewNext)
    TextView textViewNext;
    @BindView(R.id.material)
    MaterialRippleLayout material;

    private Unbinder unbinder;
    /**
     * Set in onAttach and cleared in onDetach; the callbacks use it for toasts, so it is null once
     * the fragment has detached.
     */
    private Context context;
    private DalnoRelService api;
    /**
     * Used only for the initial fetch; the update call uses its own local dialog. onDestroyView
     * dismisses this one if it is still showing.
     */
    private ProgressDialog progressDialog;
    /**
     * Stays null until a fetch succeeds; it is then forwarded to the next screen on navigation.
     */
    private Shop shop;
    /**
     * Read from preferences under the "shop" key; when no key is stored it stays null, and null is
     * then passed to getShop and put into the update JSON.
     */
    private String shopId;
    /**
     * Elapsed-realtime time of the last accepted tap on next, compared by
     * CommonUtils.doubleClickPrevention; it is 0 before any tap.
     */
    private long mLastClickTime = 0;

    public EditShopFragment() {

    }

    /**
     * Uses Android's WEB_URL pattern with matches, so the whole text must be a URL, not just a
     * part of it.
     */
    private static boolean isValidWebsite(CharSequence website) {
        return Patterns.WEB_URL.matcher(website).matches();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_set_up_shop, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The bottom menu belongs to the host activity and is hidden while this screen is open;
        // requireActivity throws if the fragment is not attached.
        LinearLayout llBottomMenu = requireActivity().findViewById(R.id.llBottomMenu);
        llBottomMenu.setVisibility(View.GONE);
        CommonUtils.setStatusBar(getActivity(), Color.BLACK, false );

        // ADJUST_RESIZE shrinks the window when the keyboard opens, so the lower fields and the
        // next button stay reachable.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        api = RetrofitClient.getInstance().getApi();
        SharedPreferences preferences = getActivity().getSharedPreferences("com.dalnorel", Context.MODE_PRIVATE);

        if (preferences.contains("shop")) {
            shopId = preferences.getString("shop", null);
        }
        // The fetch runs asynchronously and its callback fills the fields later on the main
        // thread, so setting the title after this call does not race with it.
        getShopData(shopId);
        textViewTitle.setText(getString(R.string.edit_shop_profile));
        // Resets a static field in EditShopNextFragment each time this view is created.
        EditShopNextFragment.state = 0;

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so the network callbacks can reach a context for toasts; onDetach clears it.
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    private void getShopData(String shop_id) {
        progressDialog = new ProgressDialog(getContext(), R.style.AppCompatProgressDialogStyle);
        progressDialog.setTitle(getString(R.string.fetching_shop));
        progressDialog.setMessage(getString(R.string.please_wait));
        // A touch outside the dialog does not close it; the callbacks below dismiss it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        Call<GetShopResponse> call = api.getShop(shop_id);
        call.enqueue(new Callback<GetShopResponse>() {
            @Override
            public void onResponse(Call<GetShopResponse> call, Response<GetShopResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // Precondition: the body carries a non-null status, since equals is called
                        // on it directly.
                        if (response.body().getStatus().equals("success")) {
                            // Exceptions while filling the fields, such as a null shop or a null
                            // type code in the switch, are caught, so the dialog still closes and
                            // an error toast is shown.
                            try {
                                shop = response.body().getShop();

                                editTextShopName.setText(shop.getShopName());
                                editTextShopContactNumber.setText(shop.getContactPhone());
                                editTextEmail.setText(shop.getEmail());
                                editTextWebsiteUrl.setText(shop.getWebsiteUrl());

                                // Type codes: "1" is gents, "2" is ladies and "3" is both; the
                                // update below sends the same codes back.
                                switch (shop.getShopType()) {
                                    case "1":
                                        radioShopGents.setChecked(true);
                                        break;
                                    case "2":
                                        radioShopLadies.setChecked(true);
                                        break;
                                    case "3":
                                        radioShopBoth.setChecked(true);
                                        break;
                                    // Any other code only unchecks gents, so on a freshly inflated
                                    // form no type is selected.
                                    default:
                                        radioShopGents.setChecked(false);
                                        break;
                                }

                                progressDialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                                progressDialog.dismiss();
                                if (context != null) {
                                    CommonUtils.toast(context, context.getString(R.string.error_shop_profile));
                                }
                            }
                        } else {
                            progressDialog.dismiss();
                            // A body whose status is not "success" has its own server message
                            // shown.
                            CommonUtils.toast(context, response.body().getMessage());
                        }
                    } else {
                        progressDialog.dismiss();
                        CommonUtils.toast(context, getString(R.string.error_shop_profile));
                    }
                } else {
                    // For HTTP 500 the response's reason phrase is shown; any other error code
                    // gets the generic failure text.
                    if (response.code() == 500) {
                        CommonUtils.toast(context, response.message());
                    } else {
                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                    }
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<GetShopResponse> call, Throwable t) {
                // The try catches exceptions raised here, such as getString throwing once the
                // fragment is no longer attached.
                try {
                    progressDialog.dismiss();
                    // A failed host lookup is reported as no internet; every other failure gets
                    // the generic message.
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

    @Override
    public void onDestroyView() {
        // The fetch dialog is closed before the view goes away, so its window is not left open
        // over a destroyed view.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
        // unbinder is null if onCreateView never reached the bind call; unbind releases the bound
        // views.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick(R.id.textViewNext)
    public void onViewClicked() {
        // Proceeds only when doubleClickPrevention accepts the stored time; the time is then
        // updated, so the next tap is checked against this one.
        if (CommonUtils.doubleClickPrevention(mLastClickTime)) {
            mLastClickTime = SystemClock.elapsedRealtime();
            if (validateSetUpShop()) {

                // Local dialog, separate from the fetch dialog field, so onDestroyView does not
                // dismiss it.
                final ProgressDialog updateProgressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
                updateProgressDialog.setTitle(getString(R.string.updating_shop));
                updateProgressDialog.setMessage(getString(R.string.please_wait));
                updateProgressDialog.setCanceledOnTouchOutside(false);
                updateProgressDialog.show();

                String shopType;

                // Maps the checked button back to the type codes; "0" is sent when no button is
                // checked.
                if (radioShopGents.isChecked())
                    shopType = "1";
                else if (radioShopLadies.isChecked())
                    shopType = "2";
                else if (radioShopBoth.isChecked())
                    shopType = "3";
                else
                    shopType = "0";

                // In Android's JSONObject, put with a null value removes the key, so shop_id is
                // left out of the body when no id was stored.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("shop_id", shopId);
                    jsonObject.put("shop_name", editTextShopName.getText().toString());
                    jsonObject.put("contact_phone", editTextShopContactNumber.getText().toString());
                    jsonObject.put("email", editTextEmail.getText().toString());
                    jsonObject.put("shop_type", shopType);
                    jsonObject.put("website_url", editTextWebsiteUrl.getText().toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The content type comes from a string resource, and the body is sent as one raw
                // JSON string rather than as form fields.
                RequestBody body = RequestBody.create(MediaType.parse(getString(R.string.application_json)), jsonObject.toString());
                Call<ShopResponse> call = api.editShop(body);
                call.enqueue(new Callback<ShopResponse>() {
                    @Override
                    public void onResponse(Call<ShopResponse> call, Response<ShopResponse> response) {
                        if (response.isSuccessful()) {
                            try {
                                // The null check runs first, so the status comparison never sees a
                                // null body; a null status still throws and is handled by the
                                // catch below.
                                if (response.body() != null && response.body().getStatus().equals("success")) {
                                    updateProgressDialog.dismiss();
                                    // shop must be non-null here; the directions constructor
                                    // rejects null with IllegalArgumentException, which the catch
                                    // below reports as an error toast.
                                    NavHostFragment.findNavController(EditShopFragment.this)
                                            .navigate(EditShopFragmentDirections.actionEditShopFragmentToEditShopNextFragment(shop));

                                } else {
                                    if (response.body() == null) {
                                        updateProgressDialog.dismiss();
                                        CommonUtils.toast(context, getString(R.string.error_edit_shop));
                                    } else {
                                        updateProgressDialog.dismiss();
                                        CommonUtils.toast(context, response.body().getMessage());
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                updateProgressDialog.dismiss();
                                if (context != null) {
                                    CommonUtils.toast(context, context.getString(R.string.error_shop_profile));
                                }
                            }
                        } else {
                            // Same HTTP error handling as the fetch: the reason phrase for 500 and
                            // the generic message for anything else.
                            if (response.code() == 500) {
                                CommonUtils.toast(context, response.message());
                            } else {
                                CommonUtils.toast(context, getString(R.string.api_call_fail));
                            }
                            updateProgressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<ShopResponse> call, Throwable t) {
                        updateProgressDialog.dismiss();
                        if (t instanceof UnknownHostException) {
                            CommonUtils.toast(context, getString(R.string.no_internet));
                        } else {
                            CommonUtils.toast(context, getString(R.string.api_call_fail));
                        }
                    }
                });
            }
        }
    }

    /**
     * Checks the name, then the phone, then the website, and stops at the first failure, marking
     * only that field with an error and focus. The website is optional: empty text passes, and
     * anything else must match WEB_URL. The email field is not checked here.
     */
    private boolean validateSetUpShop() {
        boolean valid = true;

        if (CommonUtils.checkEmptyStrings(editTextShopName.getText().toString())) {
            editTextShopName.setError(getString(R.string.enter_shop_name));
            editTextShopName.requestFocus();
            valid = false;
        } else if (CommonUtils.checkEmptyStrings(editTextShopContactNumber.getText().toString()) || editTextShopContactNumber.getText().toString().trim().length() < 8) {
            editTextShopContactNumber.setError(getString(R.string.enter_shop_number));
            editTextShopContactNumber.requestFocus();
            valid = false;
        }
        else if(!editTextWebsiteUrl.getText().toString().isEmpty() && !isValidWebsite(editTextWebsiteUrl.getText())){
            valid = false;
            editTextWebsiteUrl.requestFocus();
            editTextWebsiteUrl.setError(getString(R.string.error_please_wait_valid_website));
        }
        return valid;
    }
}
