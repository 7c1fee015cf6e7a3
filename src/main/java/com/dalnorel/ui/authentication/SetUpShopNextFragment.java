/*
 * Runs the second step of shop set-up, where the user enters an address, city, pin code, country
 * and, for some countries, a state, adds a logo and shop photos, and sends it all to the server's
 * edit-shop call. The country list is fetched once the country spinner attaches to the window, and
 * choosing a country may fetch its states. Each cropped image is uploaded on its own first, and
 * the returned file id is kept in jsonArray so that Save can send it with the address fields.
 * Static fields and the activity's ShopImageViewModel carry the user's picks and images across
 * view re-creation, such as a trip to the map screen and back. saveState fills them and
 * onViewCreated reads them back.
 */
package com.dalnorel.ui.authentication;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.dalnorel.R;
import com.dalnorel.constants.AppConstants;
import com.dalnorel.model.models.Country;
import com.dalnorel.model.models.CountryResponse;
import com.dalnorel.model.models.FileDetail;
import com.dalnorel.model.models.ShopResponse;
import com.dalnorel.model.models.State;
import com.dalnorel.model.models.StateResponse;
import com.dalnorel.model.models.UploadFileResponse;
import com.dalnorel.model.viewmodel.BaseImage;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.ui.authentication.adapters.ShopImageAdapter;
import com.dalnorel.ui.authentication.viewmodel.ShopImageViewModel;
import com.dalnorel.utils.common.CommonUtils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static android.app.Activity.RESULT_OK;

/**
 * Acts as the image adapter's click listener for adding, deleting and viewing images, and as the
 * attach listener that loads the country spinner.
 */
public class SetUpShopNextFragment extends Fragment implements ShopImageAdapter.OnClickImageListener, View.OnAttachStateChangeListener {

    @BindView(R.id.textViewMapLocation)
    TextView textViewMapLocation;
    @BindView(R.id.imageViewMap)
    ImageView imageViewMap;
    @BindView(R.id.editTextCity)
    EditText editTextCity;
    @BindView(R.id.editTextShopAddress)
    EditText editTextShopAddress;
    @BindView(R.id.editTextPinCode)
    EditText editTextPinCode;
    @BindView(R.id.spinnerCountry)
    Spinner spinnerCountry;
    @BindView(R.id.spinnerState)
    Spinner spinnerState;
    @BindView(R.id.recyclerImages)
    RecyclerView recyclerImages;
    /**
     * countryName comes from preferences and picks the spinner entry to select, countryCode is
     * sent as country_code and saved for restore, and stateId "0" stands for no state.
     */
    private String countryName, countryId, countryCode, stateName, stateId = null;
    private String shopId, imageTypeId;
    private Context context;
    private DalnoRelService api;
    private SharedPreferences preferences;
    /**
     * Read as strings when saving and passed to the map screen; onCreate resets them to 0 on a
     * fresh start, so an untouched location is sent as "0.0".
     */
    public static double latitude, longitude;
    private ProgressDialog uploadProgressDialog;
    private ProgressDialog stateProgressDialog;
    private Unbinder unbinder;
    private List<Country> countries;
    private List<State> states;
    /**
     * Holds one record per successful upload, with image_url, file_id and image_type_id; Save
     * copies these records and onDeleteImage removes them by URL.
     */
    private JSONArray jsonArray = new JSONArray();
    /**
     * Slot 0 is always the logo tile and the last slot is the add-image tile, and uploaded shop
     * photos are inserted just before that last slot.
     */
    private ArrayList<BaseImage> images = new ArrayList<>();
    private ShopImageAdapter adapter;
    private ShopImageViewModel shopImageViewModel;
    private List<String> countryList = new ArrayList<>(), stateList = new ArrayList<>();
    public static String shopLocation;
    /**
     * Saved country code; when it is non-null on the next selection event, the country listener
     * restores that country instead of handling a user pick.
     */
    private static String country;
    /**
     * Saved state spinner position; 0 means no state was chosen, so the states are fetched again.
     */
    private static int state;
    public static boolean isPermanentlyDenied = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new set-up (e.g. another sign-up after a log out) starts without the last one's picks.
        if (savedInstanceState == null) {
            country = null;
            state = 0;
            shopLocation = null;
            latitude = longitude = 0;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_set_up_shop_next, container, false);
        unbinder = ButterKnife.bind(this, view);
        CommonUtils.setStatusBar(getActivity(), Color.BLACK, false);
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        api = RetrofitClient.getInstance().getApi();
        preferences = getActivity().getSharedPreferences("com.dalnorel", Context.MODE_PRIVATE);
        // The adapter is bound to the current images list; onViewCreated builds a new one if it
        // swaps the list for the view model's copy.
        adapter = new ShopImageAdapter(1, images, context, this);
        recyclerImages.setAdapter(adapter);
        recyclerImages.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerImages.setHasFixedSize(true);
        // The stored country name only picks which spinner entry is selected once the list loads.
        if (preferences.contains("country name")) {
            countryName = preferences.getString("country name", null);
        }
        // The real country listener is set in onViewCreated, which runs after this method returns,
        // so no selection event is handled before then.
        spinnerCountry.setOnItemSelectedListener(null);
        // Loading the countries waits for the spinner to attach, so onViewAttachedToWindow fills
        // it.
        spinnerCountry.addOnAttachStateChangeListener(this);
        return view;
    }

    /**
     * If the countries were fetched earlier by this fragment instance, it rebuilds the adapter
     * from countryList and skips the network. Otherwise it fetches them. In both cases it selects
     * the entry equal to countryName: for countryList [A, B, C] with countryName B, it selects
     * position 1, which raises the selection listener that resolves the id and states.
     */
    @Override
    public void onViewAttachedToWindow(View v) {
        if (countries != null) {
            ArrayAdapter arrayAdapter = new ArrayAdapter(context, R.layout.spinner_text, countryList);
            arrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);
            spinnerCountry.setAdapter(arrayAdapter);
            for (int i = 0; i < countryList.size(); i++) {
                if (countryList.get(i).equals(countryName)) {
                    spinnerCountry.setSelection(i);
                    break;
                }
            }
        } else {
            api.getCountryList().enqueue(new Callback<CountryResponse>() {
                @Override
                public void onResponse(Call<CountryResponse> call, Response<CountryResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            // A body whose status is not "success" gets the error toast, and a
                            // null body is ignored.
                            if (response.body().getStatus().equals("success")) {
                                try {
                                    countryList.clear();
                                    countries = response.body().getCountries();
                                    for (Country country : countries) {
                                        countryList.add(country.getCountryName());
                                    }
                                    ArrayAdapter arrayAdapter = new ArrayAdapter(context, R.layout.spinner_text, countryList);
                                    arrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);
                                    spinnerCountry.setAdapter(arrayAdapter);
                                    for (int i = 0; i < countryList.size(); i++) {
                                        if (countryList.get(i).equals(countryName)) {
                                            spinnerCountry.setSelection(i);
                                            break;
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else
                                CommonUtils.toast(context, getString(R.string.error_states));
                        }
                    } else if (response.code() == 500) {
                        CommonUtils.toast(context, response.message());
                    } else
                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                }

                @Override
                public void onFailure(Call<CountryResponse> call, Throwable t) {
                    // getString throws when the fragment is no longer attached, so the toasts are
                    // guarded.
                    try {
                        if (t instanceof UnknownHostException) {
                            CommonUtils.toast(context, getString(R.string.no_internet));
                        } else
                            CommonUtils.toast(context, getString(R.string.api_call_fail));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {

    }

    /**
     * Fills the state spinner for a country id and shows it, under a blocking dialog that every
     * response path dismisses.
     */
    private void getStateList(String id) {
        // Each call's answer dismisses its own dialog; the field keeps the last for onDestroyView.
        ProgressDialog stateProgressDialog = this.stateProgressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
        stateProgressDialog.setTitle(getString(R.string.fetching_states));
        stateProgressDialog.setMessage(getString(R.string.please_wait));
        stateProgressDialog.setCanceledOnTouchOutside(false);
        stateProgressDialog.show();
        api.getStates(id).enqueue(new Callback<StateResponse>() {
            @Override
            public void onResponse(Call<StateResponse> call, Response<StateResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        stateList.clear();
                        states = response.body().getStates();
                        // The placeholder sits at position 0, so spinner positions are the states
                        // list shifted by one, and validateSetUpShop rejects the placeholder.
                        stateList.add("Select State");
                        for (State state : states) {
                            stateList.add(state.getStateName());
                        }
                        ArrayAdapter arrayAdapter = new ArrayAdapter(context, R.layout.spinner_text, stateList);
                        arrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);
                        spinnerState.setAdapter(arrayAdapter);
                        spinnerState.setVisibility(View.VISIBLE);
                        stateProgressDialog.dismiss();
                    }
                    stateProgressDialog.dismiss();
                } else if (response.code() == 500) {
                    CommonUtils.toast(context, response.message());
                    stateProgressDialog.dismiss();
                } else {
                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                    stateProgressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<StateResponse> call, Throwable t) {
                stateProgressDialog.dismiss();
                if (t instanceof UnknownHostException)
                    CommonUtils.toast(context, getString(R.string.no_internet));
                else
                    CommonUtils.toast(context, getString(R.string.api_call_fail));
            }
        });
    }

    /**
     * Wires both spinner listeners, shows any saved map location, and restores or creates the
     * image tiles.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        spinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A saved country code means the view is being rebuilt. It finds that code, clears
                // it so that later events take the normal branch, and selects it. If a state
                // position was saved, it reuses the existing stateList and position instead of
                // fetching again.
                if (country != null) {
                    for (int i = 0; i < countries.size(); i++) {
                        if (country.equals(countries.get(i).getCountryCode())) {
                            country = null;
                            spinnerCountry.setSelection(i);
                            countryId = countries.get(i).getId();
                            // Only these countries come with a state list
                            if (countryId.equals("1") || countryId.equals("235")) {
                                if (state == 0)
                                    getStateList(countryId);
                                else {
                                    spinnerState.setVisibility(View.VISIBLE);
                                    ArrayAdapter arrayAdapter = new ArrayAdapter(context, R.layout.spinner_text, stateList);
                                    arrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);
                                    spinnerState.setAdapter(arrayAdapter);
                                    spinnerState.setSelection(state);
                                }
                            } else {
                                // Countries without a state list send state "0", and hiding the
                                // spinner makes validateSetUpShop skip the state check.
                                stateId = "0";
                                spinnerState.setVisibility(View.GONE);
                            }
                            break;
                        }
                    }
                } else {
                    // Maps the shown name back to id and code with a linear search; if no name
                    // matches, countryId and countryCode keep their earlier values.
                    String selectedItem = parent.getItemAtPosition(position).toString();
                    for (int i = 0; i < countries.size(); i++) {
                        if (countries.get(i).getCountryName().equals(selectedItem)) {
                            countryId = countries.get(i).getId();
                            countryCode = countries.get(i).getCountryCode();
                            break;
                        }
                    }
                    // Choosing a country other than the stored one drops any saved state position,
                    // so its states are fetched fresh.
                    if (!selectedItem.equals(countryName)) state = 0;
                    // countryId is still null if no country has ever matched, and then nothing
                    // about states changes.
                    if (countryId != null) {
                        if (countryId.equals("1") || countryId.equals("235")) {
                            if (state == 0)
                                getStateList(countryId);
                            else {
                                ArrayAdapter arrayAdapter = new ArrayAdapter(context, R.layout.spinner_text, stateList);
                                arrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);
                                spinnerState.setAdapter(arrayAdapter);
                                spinnerState.setSelection(state);
                            }
                        } else {
                            stateId = "0";
                            spinnerState.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The host must be AuthenticationActivity, since the cast fails otherwise; its view model
        // keeps the image list alive after this view is destroyed.
        shopImageViewModel = ((AuthenticationActivity) context).shopImageViewModel;
        if (shopLocation != null)
            textViewMapLocation.setText(String.format("%s", shopLocation));
        spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // "Select State" maps to "0". Any other name is matched case-insensitively against
                // states, and if two entries match, the last match wins. A real pick moves focus
                // to the pin code field.
                stateName = parent.getItemAtPosition(position).toString();
                if (stateName.equalsIgnoreCase("Select State")) {
                    stateId = "0";
                } else {
                    if (states != null) {
                        for (State state : states) {
                            if (state.getStateName().equalsIgnoreCase(stateName)) {
                                stateId = state.getId();
                            }
                        }
                    }
                    editTextPinCode.requestFocus();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // With no saved images it starts with two placeholder tiles, the logo and the shop-image
        // add tile. Otherwise it takes the saved list and rebinds a new adapter, because the one
        // from onCreateView holds the old list.
        if (shopImageViewModel.getImages() == null) {
            images.clear();
            images.add(new BaseImage(AppConstants.PATH_DEFAULT_IMAGE.toString(), "Add Logo"));
            images.add(new BaseImage(AppConstants.PATH_DEFAULT_IMAGE.toString(), "Shop's Image"));
        } else {
            images = shopImageViewModel.getImages();
            adapter = new ShopImageAdapter(1, images, context, this);
            recyclerImages.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // Must run before unbind, because saveState reads spinnerState.
        saveState();
        // Open dialogs are dismissed here so they do not outlive the view that showed them.
        if (uploadProgressDialog != null && uploadProgressDialog.isShowing())
            uploadProgressDialog.dismiss();
        if (stateProgressDialog != null && stateProgressDialog.isShowing())
            stateProgressDialog.dismiss();
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();
    }

    /**
     * Records the chosen country code, the state spinner position and the image list for the next
     * onViewCreated; a null countryCode means the restore branch is skipped.
     */
    private void saveState() {
        country = countryCode;
        state = spinnerState.getSelectedItemPosition();
        shopImageViewModel.setImages(images);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept from attach to detach; callbacks that run after onDetach see null here.
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    /**
     * With fine location granted, it opens the map screen with the current coordinates. If the
     * permission is marked permanently denied, it shows a three-second snackbar whose SETTINGS
     * action opens this app's system settings page. Otherwise it opens the map screen without
     * coordinates.
     */
    private void checkPermissionAllowed() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            NavHostFragment.findNavController(this).navigate(SetUpShopNextFragmentDirections.actionSetUpShopNextFragmentToShopLocationFragment()
                    .setLatitude(String.valueOf(latitude)).setLongitude(String.valueOf(longitude)));
        } else if (isPermanentlyDenied) {
            Snackbar snackbar = Snackbar
                    .make(requireView(), getString(R.string.snackbar_permission_pemanenty_denied), 3000);
            snackbar.setAction("SETTINGS", view -> {
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + context.getPackageName()));
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // The settings screen is started from a plain Context, which needs the new-task
                // flag.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            });
            // Both overrides only call through, so the snackbar behaves as it would with no
            // callback.
            snackbar.setCallback(new Snackbar.Callback() {
                @Override
                public void onShown(Snackbar sb) {
                    super.onShown(sb);
                }

                @Override
                public void onDismissed(Snackbar transientBottomBar, int event) {
                    super.onDismissed(transientBottomBar, event);
                }
            });
            snackbar.show();
        } else {
            NavHostFragment.findNavController(this).navigate(R.id.action_setUpShopNextFragment_to_shopLocationFragment);
        }
    }

    @OnClick({R.id.textViewMapLocation, R.id.textViewSave, R.id.textViewSkip})
    public void onViewClicked(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.textViewMapLocation:
                // The picks are saved first because leaving for the map screen destroys this view.
                saveState();
                checkPermissionAllowed();
                break;
            case R.id.textViewSave:
                try {
                    if (validateSetUpShop()) {
                        ProgressDialog progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
                        progressDialog.setTitle(getString(R.string.updating_shop));
                        progressDialog.setMessage(getString(R.string.please_wait));
                        progressDialog.setCanceledOnTouchOutside(false);
                        progressDialog.show();
                        // A missing preference keeps the previous shopId. A null value drops
                        // shop_id from the body, because JSONObject.put with null removes the key.
                        if (preferences.contains("shop"))
                            shopId = preferences.getString("shop", null);
                        String address = editTextShopAddress.getText().toString().trim();
                        String city = editTextCity.getText().toString().trim();
                        String pincode = editTextPinCode.getText().toString().trim();
                        // These local strings shadow the static coordinate fields, which are read
                        // through the class name.
                        String longitude = String.valueOf(SetUpShopNextFragment.longitude);
                        String latitude = String.valueOf(SetUpShopNextFragment.latitude);
                        JSONObject shop = new JSONObject();
                        try {
                            shop.put("shop_id", shopId);
                            shop.put("shop_address1", address);
                            shop.put("city", city);
                            shop.put("state_id", stateId);
                            shop.put("country_code", countryCode);
                            shop.put("pin_code", pincode);
                            shop.put("longitude", longitude);
                            shop.put("latitude", latitude);
                            shop.put("status_id", "1");
                            JSONArray array = new JSONArray();
                            // Each upload record is copied into images as it stands, so image_url
                            // is sent along with file_id and image_type_id.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                String fileId = object.getString("file_id");
                                String imageTypeId = object.getString("image_type_id");
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("file_id", fileId);
                                    jsonObject.put("image_type_id", imageTypeId);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                array.put(object);
                            }
                            shop.put("images", array);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The whole shop object goes as one JSON body, using the media type named
                        // in the string resource.
                        RequestBody body = RequestBody.create(MediaType.parse(getString(R.string.application_json)), shop.toString());
                        api.editShop(body).enqueue(new Callback<ShopResponse>() {
                            @Override
                            public void onResponse(Call<ShopResponse> call, Response<ShopResponse> response) {
                                if (response.isSuccessful()) {
                                    if (response.body() != null && response.body().getStatus().equals("success")) {
                                        progressDialog.dismiss();
                                        // On success it goes to the main activity and finishes
                                        // this one, so Back does not return to set-up.
                                        NavHostFragment.findNavController(SetUpShopNextFragment.this).navigate(SetUpShopNextFragmentDirections.actionSetUpShopNextFragmentToMainActivity());
                                        try {
                                            requireActivity().finish();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else if (response.body() == null) {
                                        progressDialog.dismiss();
                                        CommonUtils.toast(context, getString(R.string.error_edit_shop));
                                    } else {
                                        progressDialog.dismiss();
                                        CommonUtils.toast(context, response.body().getMessage());
                                    }
                                } else {
                                    // A 500 response shows the server's message first, and then
                                    // the generic edit error as well.
                                    if (response.code() == 500) {
                                        CommonUtils.toast(context, response.message());
                                    }
                                    progressDialog.dismiss();
                                    CommonUtils.toast(context, getString(R.string.error_edit_shop));
                                }
                            }

                            @Override
                            public void onFailure(Call<ShopResponse> call, Throwable t) {
                                progressDialog.dismiss();
                                if (t instanceof UnknownHostException) {
                                    CommonUtils.toast(context, getString(R.string.no_internet));
                                } else
                                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.textViewSkip:
                // Skip leaves without saving or sending anything.
                NavHostFragment.findNavController(this).navigate(SetUpShopNextFragmentDirections.actionSetUpShopNextFragmentToMainActivity());
                break;
        }
    }

    /**
     * Checks address, city and pin code in that order, then the state only while its spinner is
     * shown. The first failure marks its field, moves focus there and returns false. For example,
     * a filled address with an empty city shows only the city error.
     */
    private boolean validateSetUpShop() {
        if (CommonUtils.checkEmptyStrings(editTextShopAddress.getText().toString())) {
            editTextShopAddress.setError(getString(R.string.error_enter_shop_address));
            editTextShopAddress.requestFocus();
            return false;
        } else if (CommonUtils.checkEmptyStrings(editTextCity.getText().toString())) {
            editTextCity.setError(getString(R.string.error_enter_city));
            editTextCity.requestFocus();
            return false;
        } else if (CommonUtils.checkEmptyStrings(editTextPinCode.getText().toString())) {
            editTextPinCode.setError(getString(R.string.error_enter_pin_code));
            editTextPinCode.requestFocus();
            return false;
        } else if (spinnerState.getVisibility() == View.VISIBLE) {
            if (spinnerState.getSelectedItem().equals("Select State")) {
                spinnerState.requestFocus();
                CommonUtils.toast(context, getString(R.string.enter_select_state));
                return false;
            }
        }
        return true;
    }

    private void uploadImage() {
        // The cropped result is sized to exactly 500 by 500 and comes back to this fragment's
        // onActivityResult.
        CropImage.activity().setRequestedSize(500, 500, CropImageView.RequestSizeOptions.RESIZE_EXACT).start(context, this);
    }

    /**
     * After a successful crop it uploads the file as the multipart part "tmfile" and, on success,
     * records the returned file id under the current imageTypeId. A logo replaces slot 0. A shop
     * photo is inserted before the add tile: from [logo, add] it goes into index 1 as "Image 1",
     * giving size 3, and the next photo goes into index 2 as "Image 2".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                if (resultUri != null) {
                    uploadProgressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
                    uploadProgressDialog.setTitle(getString(R.string.uploading));
                    uploadProgressDialog.setMessage(getString(R.string.please_wait_uploadig_pictures));
                    uploadProgressDialog.setCanceledOnTouchOutside(false);
                    uploadProgressDialog.show();
                    // The result Uri's path is opened directly as a local file.
                    String imageUrl = resultUri.getPath();
                    File image = new File(imageUrl);
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), image);
                    MultipartBody.Part body = MultipartBody.Part.createFormData("tmfile", image.getName(), requestFile);
                    api.uploadFile(body).enqueue(new Callback<UploadFileResponse>() {
                        @Override
                        public void onResponse(Call<UploadFileResponse> call, Response<UploadFileResponse> response) {
                            if (response.isSuccessful()) {
                                if (response.body() != null && response.body().getStatus().equals("success")) {
                                    // Only the first returned file detail's id is kept.
                                    String fileId = response.body().getFileDetails().get(0).getFileId();
                                    JSONObject jsonObject = new JSONObject();
                                    try {
                                        jsonObject.put("image_url", resultUri.toString());
                                        jsonObject.put("file_id", fileId);
                                        jsonObject.put("image_type_id", imageTypeId);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    jsonArray.put(jsonObject);
                                    BaseImage image = new BaseImage();
                                    image.setImage(resultUri.toString());
                                    // If imageTypeId is null, the upload record is still kept but
                                    // no tile changes.
                                    if (imageTypeId != null) {
                                        if (imageTypeId.equals("1")) {
                                            images.set(0, image);
                                            image.setImageName("Logo");
                                            adapter.notifyItemChanged(0);
                                        } else {
                                            images.add(images.size() - 1, image);
                                            image.setImageName("Image " + (images.size() - 2));
                                            adapter.notifyItemInserted(images.size() - 2);
                                        }
                                    }
                                    uploadProgressDialog.dismiss();
                                } else if (response.body() == null) {
                                    uploadProgressDialog.dismiss();
                                    CommonUtils.toast(context, getString(R.string.error_upload_image));
                                } else {
                                    uploadProgressDialog.dismiss();
                                    CommonUtils.toast(context, response.body().getMessage());
                                }
                            } else {
                                if (response.code() == 500) {
                                    CommonUtils.toast(context, response.message());
                                } else
                                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                                uploadProgressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(Call<UploadFileResponse> call, Throwable t) {
                            uploadProgressDialog.dismiss();
                            if (t instanceof UnknownHostException) {
                                CommonUtils.toast(context, getString(R.string.no_internet));
                            } else
                                CommonUtils.toast(context, getString(R.string.api_call_fail));
                        }
                    });
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                if (uploadProgressDialog != null && uploadProgressDialog.isShowing())
                    uploadProgressDialog.dismiss();
                CommonUtils.toast(context, getString(R.string.crop_image_error));
            }
        }
    }

    @Override
    public void onAddImage(int flags) {
        if (flags == 0)
            imageTypeId = "1";
        else {
            imageTypeId = "2";
        }
        uploadImage();
    }

    /**
     * Removes every upload record whose image_url appears in the tile's image string, looping over
     * a copy so the loop bound stays fixed. Slot 0 goes back to the "Add Logo" placeholder, and
     * any other slot is removed, with the range after it rebound to its new positions.
     */
    @Override
    public void onDeleteImage(int pos) {
        try {
            JSONArray array = new JSONArray(jsonArray.toString());
            for (int i = 0; i < array.length(); i++) {
                String image_url = array.getJSONObject(i).getString("image_url");
                if (images.get(pos).getImage().contains(image_url)) {
                    jsonArray.remove(i);
                }
            }
            if (pos == 0) {
                images.set(0, new BaseImage(AppConstants.PATH_DEFAULT_IMAGE.toString(), "Add Logo"));
                adapter.notifyItemChanged(pos);
            } else {
                images.remove(pos);
                adapter.notifyItemRemoved(pos);
                adapter.notifyItemRangeChanged(pos, images.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewImages(int pos) {

    }
}
