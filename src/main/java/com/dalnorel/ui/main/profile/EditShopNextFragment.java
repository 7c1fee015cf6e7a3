/*
 * Edits a shop's address, country, state, map location and images, then sends the changes to the
 * server. onCreateView loads the country list, from memory or the API, when the country spinner
 * attaches, and preselects a country. onViewCreated fills the fields and location, installs the
 * spinner listeners and builds the image tile list. Choosing a country can fetch its states;
 * adding a tile crops and uploads a picture, and deleting a server image deactivates it at once.
 * Static fields and two activity-scoped view models keep the country, state position and tiles
 * across a trip to the map screen, which returns its result through SetUpShopNextFragment's static
 * fields.
 */
package com.dalnorel.ui.main.profile;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.dalnorel.model.models.Image;
import com.dalnorel.model.models.Shop;
import com.dalnorel.model.models.ShopResponse;
import com.dalnorel.model.models.State;
import com.dalnorel.model.models.StateResponse;
import com.dalnorel.model.models.UploadFileResponse;
import com.dalnorel.model.viewmodel.BaseImage;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.ui.authentication.SetUpShopNextFragment;
import com.dalnorel.ui.authentication.adapters.ShopImageAdapter;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.gallery.GalleryViewModel;
import com.dalnorel.ui.main.items.viewmodel.NewItemViewModel;
import com.dalnorel.utils.common.CommonUtils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered as the image adapter's listener, so taps on tiles arrive in onAddImage, onDeleteImage
 * and onViewImages with the tile's position in imageList.
 */
public class EditShopNextFragment extends Fragment implements ShopImageAdapter.OnClickImageListener {

    /**
     * Views in this group are bound by ButterKnife in onCreateView and released by unbinder in
     * onDestroyView, so they may be used only while the view exists.
     */
    @BindView(R.id.recyclerImages)
    RecyclerView recyclerImages;
    @BindView(R.id.editTextShopAddress)
    EditText editTextShopAddress;
    @BindView(R.id.editTextCity)
    EditText editTextCity;
    @BindView(R.id.editTextPinCode)
    EditText editTextPinCode;
    @BindView(R.id.spinnerCountry)
    Spinner spinnerCountry;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.spinnerState)
    Spinner spinnerState;
    @BindView(R.id.textViewMapLocation)
    TextView textViewMapLocation;

    /**
     * Tile list shown by the adapter. Slot 0 holds the logo or an "Add Logo" placeholder when the
     * list is built with no type "1" image, and the last entry is a "Shop's Image" placeholder;
     * uploads of type "1" overwrite slot 0 and all others are inserted just before the last entry.
     */
    private ArrayList<BaseImage> imageList = new ArrayList<>();
    /**
     * Holds only images uploaded in this session, each with file_id, image_url (the local crop URI
     * string) and image_type_id. It is sent as "images" when saving, and onDeleteImage removes
     * entries whose URL matches the deleted tile.
     */
    private JSONArray jsonArrayImagesEditShop = new JSONArray();
    private DalnoRelService api;
    /**
     * Progress dialogs for, in order, saving the shop, uploading an image and deleting an image;
     * onDestroyView dismisses any that are still showing.
     */
    private ProgressDialog progressDialog, progressDialog1, progressDialog2;
    private Context context;
    /**
     * Set by onAddImage just before the cropper opens and read in the upload callback to choose
     * between the logo slot and a new tile.
     */
    private String imageTypeId;
    private ShopImageAdapter adapter;
    /**
     * Counter for the "Image N" labels: reset to 1 when tiles are built from the shop, incremented
     * for each type "2" server image and each upload, and not lowered on delete.
     */
    private int imageSequence = 1;
    private NewItemViewModel shopImageViewModel;
    private String stateName;
    /**
     * Saved position in the state spinner, where 0 is the "Select State" entry. A value of 0 makes
     * country handling fetch states again, while any other value reapplies the saved position to
     * stateList. Being static, it outlives this fragment instance.
     */
    static int state;
    /**
     * State names with "Select State" at index 0, so state i of the fetched list sits at spinner
     * position i + 1. It is static and is reused to rebuild the spinner adapter when a saved
     * position exists.
     */
    private static List<String> stateList = new ArrayList<>();
    private List<Country> countries;
    private List<State> states;
    private String countryId, countryCode;
    /**
     * Country code saved before leaving the screen. While non-null, the country listener treats
     * the next selection as a restore and sets it back to null once it finds the code.
     */
    private static String country;

    private Unbinder unbinder;
    private GalleryViewModel viewModel;
    private List<String> countryList = new ArrayList<>();
    /**
     * Null until coordinates come from the shop or the map screen; validateSetUpShop refuses to
     * save while either is null.
     */
    private Double latitude, longitude;
    private String stateId;
    /**
     * Elapsed-realtime stamp of the last accepted Save tap, passed to
     * CommonUtils.doubleClickPrevention to drop rapid repeat taps.
     */
    private long mLastClickTime = 0;
    private EditShopNextFragmentArgs args;
    private Shop shop;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // onAttach has already stored context by now, so the cast to MainActivity below works.
        super.onCreate(savedInstanceState);
        // A null bundle means a fresh start rather than a restore. Clearing the static country and
        // state and the view model's country makes the spinners start from the shop's stored
        // values instead of an earlier session.
        if (savedInstanceState == null) {
            state = 0;
            country = null;
            ((MainActivity) context).galleryViewModel.setCountry(null);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_set_up_shop_next, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Hides the activity's bottom menu while this screen is shown.
        requireActivity().findViewById(R.id.llBottomMenu).setVisibility(View.GONE);
        CommonUtils.setStatusBar(getActivity(), Color.BLACK, false);
        // Resize mode shrinks the window above the keyboard so the lower fields stay reachable.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        api = RetrofitClient.getInstance().getApi();

        if (getArguments() != null) {
            args = EditShopNextFragmentArgs.fromBundle(getArguments());
        }
        // The shop argument is required: every later step reads its address, codes, coordinates
        // and images.
        shop = args.getShop();

        // Activity-scoped view model whose country value tells the attach callback whether to
        // preselect the shop's country or restore a saved one.
        viewModel = ((MainActivity) context).galleryViewModel;

        spinnerCountry.setOnItemSelectedListener(null);
        // Runs each time the country spinner is attached to a window. When countries are already
        // in memory, the adapter is rebuilt from countryList without a network call; otherwise the
        // list is fetched first. Both paths use the same selection rules.
        spinnerCountry.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (countries != null) {
                    ArrayAdapter<String> countryAdapter = new ArrayAdapter<>(context, R.layout.spinner_text, countryList);
                    countryAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);
                    spinnerCountry.setAdapter(countryAdapter);

                    // With no saved country, the shop's own country code is selected. For codes
                    // "IN" and "US", states are fetched when no position is saved, and otherwise
                    // the saved position is reapplied. The loop stops at the first code match.
                    if (viewModel.getCountry().getValue() == null) {
                        for (int i = 0; i < countries.size(); i++) {
                            if (countries.get(i).getCountryCode().equals(shop.getCountryCode())) {
                                spinnerCountry.setSelection(i);
                                countryCode = shop.getCountryCode();

                                if (countryCode.equals("IN") || countryCode.equals("US")) {
                                    if (state == 0) {
                                        getStateList(countries.get(i).getId());
                                    } else {
                                        spinnerState.setSelection(state);
                                    }
                                }

                                break;
                            }
                        }
                    } else {
                        // A saved country exists, so its code, held in the static country field,
                        // picks the spinner position; the country listener then consumes that
                        // code.
                        for (int i = 0; i < countries.size(); i++) {
                            if (country.equals(countries.get(i).getCountryCode())) {
                                spinnerCountry.setSelection(i);
                                break;
                            }
                        }
                    }
                } else {
                    // Countries are not loaded yet, so they are fetched from the API; the response
                    // handler applies the same selection rules as the branch above.
                    Call<CountryResponse> responseCall = api.getCountryList();
                    responseCall.enqueue(new Callback<CountryResponse>() {
                        @Override
                        public void onResponse(@NonNull Call<CountryResponse> call, @NonNull Response<CountryResponse> response) {
                            if (response.isSuccessful()) {
                                if (response.body() != null) {
                                    if (response.body().getStatus().equals("success")) {
                                        try {
                                            // The list is cleared before it is refilled, so a
                                            // second response cannot duplicate names in the
                                            // adapter.
                                            countryList.clear();
                                            countries = response.body().getCountries();
                                            for (Country country : countries) {
                                                countryList.add(country.getCountryName());
                                            }

                                            ArrayAdapter<String> countryAdapter = new ArrayAdapter<>(context, R.layout.spinner_text, countryList);
                                            countryAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);
                                            spinnerCountry.setAdapter(countryAdapter);

                                            if (viewModel.getCountry().getValue() == null) {
                                                for (int i = 0; i < countries.size(); i++) {
                                                    if (countries.get(i).getCountryCode().equals(shop.getCountryCode())) {
                                                        spinnerCountry.setSelection(i);
                                                        countryCode = shop.getCountryCode();

                                                        if (countryCode.equals("IN") || countryCode.equals("US")) {
                                                            if (state == 0) {
                                                                getStateList(countries.get(i).getId());
                                                            } else {
                                                                spinnerState.setSelection(state);
                                                            }
                                                        }

                                                        break;
                                                    }
                                                }
                                            } else {
                                                for (int i = 0; i < countries.size(); i++) {
                                                    if (country.equals(countries.get(i).getCountryCode())) {
                                                        spinnerCountry.setSelection(i);
                                                        break;
                                                    }
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        CommonUtils.toast(context, getString(R.string.error_states));
                                    }
                                }

                            } else {
                                // For HTTP 500 the reason phrase of the response is shown; other
                                // error codes get the generic failure text.
                                if (response.code() == 500) {
                                    CommonUtils.toast(context, response.message());
                                } else {
                                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                                }
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<CountryResponse> call, @NonNull Throwable t) {
                            // A host that cannot be resolved is reported as no internet; every
                            // other failure gets the generic message.
                            if (t instanceof UnknownHostException) {
                                CommonUtils.toast(context, getString(R.string.no_internet));
                            } else {
                                CommonUtils.toast(context, getString(R.string.api_call_fail));
                            }
                        }
                    });
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        });

        textViewTitle.setText(getString(R.string.edit_shop_profile));

        // Tiles come from imageList, and this fragment receives the adapter's add, delete and view
        // callbacks.
        adapter = new ShopImageAdapter(2, imageList, context, this);
        recyclerImages.setAdapter(adapter);

        // Horizontal layout, so the tiles scroll sideways in one row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerImages.setLayoutManager(layoutManager);
        recyclerImages.setHasFixedSize(true);

        return view;
    }

    /**
     * Reverse-geocodes the coordinates and shows the first address line of the first match.
     * IOException is logged here. A parse failure, or an empty result where get(0) throws, reaches
     * the caller's catch in onViewCreated, and the label is then left unchanged.
     */
    private void getAddress(String latitude, String longitude) {
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(
                    Double.parseDouble(latitude),
                    Double.parseDouble(longitude),
                    1
            );

            String address = addresses.get(0).getAddressLine(0);
            textViewMapLocation.setText(address);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Activity-scoped view model that keeps the edited tile list while this view is destroyed,
        // for example during a trip to the map screen.
        shopImageViewModel = ((MainActivity) context).newItemViewModel;

        editTextShopAddress.setText(shop.getShopAddress1());
        editTextCity.setText(shop.getCity());
        editTextPinCode.setText(shop.getPinCode());

        // A location just picked on the map screen, left in SetUpShopNextFragment's static fields,
        // takes priority over the shop's stored coordinates.
        try {
            if (SetUpShopNextFragment.shopLocation != null) {
                latitude = SetUpShopNextFragment.latitude;
                longitude = SetUpShopNextFragment.longitude;
                textViewMapLocation.setText(SetUpShopNextFragment.shopLocation);
            } else {
                // Empty stored coordinates leave latitude and longitude null, so Save is blocked
                // until a location is picked. A null or unparsable value throws, and the catch
                // below only logs it.
                if (!shop.getLatitude().isEmpty() && !shop.getLongitude().isEmpty()) {
                    latitude = Double.valueOf(shop.getLatitude());
                    longitude = Double.valueOf(shop.getLongitude());
                    getAddress(shop.getLatitude(), shop.getLongitude());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Handles the country spinner, including selections made by code in the attach callback.
        // With no saved country the chosen name is looked up; with a saved code, that code is
        // restored once and then cleared.
        spinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (country == null) {
                    String selectedCountry = parent.getItemAtPosition(position).toString();
                    // Matches on display name because the spinner holds names only; a name with no
                    // match leaves countryId and countryCode unchanged.
                    for (int i = 0; i < countries.size(); i++) {
                        if (countries.get(i).getCountryName().equals(selectedCountry)) {
                            countryId = countries.get(i).getId();
                            countryCode = countries.get(i).getCountryCode();
                            break;
                        }
                    }

                    // Switching away from the shop's country drops the saved state position, since
                    // it indexed another country's list. Example: the shop code is "US", the user
                    // picks a country with code "FR", state becomes 0, and a fetch runs if that
                    // country has states.
                    if (!countryCode.equals(shop.getCountryCode())) {
                        state = 0;
                    }

                    if (countryId != null) {
                        // Only ids "1" and "235" show the state spinner. Any other id sets stateId
                        // to "0" and hides the spinner, which also makes validateSetUpShop skip
                        // the state check.
                        if (countryId.equals("1") || countryId.equals("235")) {
                            if (state == 0) {
                                getStateList(countryId);
                            } else {
                                ArrayAdapter<String> stateAdapter = new ArrayAdapter<>(context, R.layout.spinner_text, stateList);
                                stateAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);
                                spinnerState.setAdapter(stateAdapter);
                                spinnerState.setSelection(state);
                                spinnerState.setVisibility(View.VISIBLE);
                            }
                        } else {
                            stateId = "0";
                            spinnerState.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Restore path. The static code is cleared before setSelection so the listener
                    // call this triggers, if any, takes the normal branch above.
                    for (int i = 0; i < countries.size(); i++) {
                        if (country.equals(countries.get(i).getCountryCode())) {
                            country = null;
                            spinnerCountry.setSelection(i);
                            countryId = countries.get(i).getId();

                            if (countryId.equals("1") || countryId.equals("235")) {
                                if (state == 0) {
                                    getStateList(countryId);
                                } else {
                                    ArrayAdapter<String> stateAdapter = new ArrayAdapter<>(context, R.layout.spinner_text, stateList);
                                    stateAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);
                                    spinnerState.setAdapter(stateAdapter);
                                    spinnerState.setSelection(state);
                                    spinnerState.setVisibility(View.VISIBLE);
                                }
                            } else {
                                stateId = "0";
                                spinnerState.setVisibility(View.GONE);
                            }
                            break;
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });

        // Turns the chosen state name into stateId by a case-insensitive match on the fetched
        // states, stopping at the first match. The placeholder maps to "0", and when states is
        // still null stateId keeps its old value.
        spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                stateName = parent.getItemAtPosition(position).toString();
                if (stateName.equalsIgnoreCase("Select State")) {
                    stateId = "0";
                } else {
                    if (states != null) {
                        for (State state : states) {
                            if (state.getStateName().equalsIgnoreCase(stateName)) {
                                stateId = state.getId();
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });

        // A non-empty tile list in the view model, stored after an upload or before opening the
        // map, wins over the shop's images, so tiles added in this session survive the round trip.
        if (shopImageViewModel.getImagesEditShop().getValue() != null &&
                shopImageViewModel.getImagesEditShop().getValue().size() > 0) {
            // imageList now refers to the view model's list, so later edits here change the stored
            // list too, and the adapter is handed that same list.
            imageList = shopImageViewModel.getImagesEditShop().getValue();
            adapter.updateList(imageList);
        } else {
            // Builds tiles from the server images in their given order. Example: types ["2", "2"]
            // with no logo give "Add Logo", "Image 1", "Image 2", "Shop's Image"; types ["1", "2"]
            // give "Logo", "Image 1", "Shop's Image". An image of any other type gets a null name.
            if (shop.getImages() != null && shop.getImages().size() > 0) {
                imageList.clear();
                String imageName;
                imageSequence = 1;
                boolean isLogoPresent = false;
                for (int i = 0; i < shop.getImages().size(); i++) {
                    imageName = null;
                    Image image = shop.getImages().get(i);
                    if (image.getImageTypeId().equals("1")) {
                        imageName = "Logo";
                        isLogoPresent = true;
                    } else if (image.getImageTypeId().equals("2")) {
                        imageName = "Image " + imageSequence++;
                    }
                    imageList.add(new BaseImage(image.getImageUrl(), imageName));
                }

                imageList.add(new BaseImage(com.dalnorel.constants.AppConstants.PATH_DEFAULT_IMAGE.toString(), "Shop's Image"));

                if (!isLogoPresent) {
                    imageList.add(0, new BaseImage(com.dalnorel.constants.AppConstants.PATH_DEFAULT_IMAGE.toString(), "Add Logo"));
                }

                adapter.notifyDataSetChanged();
            } else {
                // show default image
                imageList.clear();
                // No images on the shop: just the two placeholders, the logo slot first and the
                // add-image slot last.
                imageList.add(new BaseImage(com.dalnorel.constants.AppConstants.PATH_DEFAULT_IMAGE.toString(), "Add Logo"));
                imageList.add(new BaseImage(com.dalnorel.constants.AppConstants.PATH_DEFAULT_IMAGE.toString(), "Shop's Image"));
            }
        }

        // Refreshes the adapter after whichever branch ran.
        adapter.notifyDataSetChanged();
    }

    /**
     * Fetches the states of one country and fills the state spinner with "Select State" first. It
     * then preselects the shop's stored state id at index i + 1; for example, a match at states[3]
     * selects position 4. The loop does not break, so with duplicate ids the last match wins.
     */
    private void getStateList(String countryId) {
        Call<StateResponse> responseCall = api.getStates(countryId);
        responseCall.enqueue(new Callback<StateResponse>() {
            @Override
            public void onResponse(@NonNull Call<StateResponse> call, @NonNull Response<StateResponse> response) {
                // The view may already be gone when the response arrives; touching the unbound
                // spinner then would fail, so the result is dropped.
                if (getView() == null) return;
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            // stateList is static and shared, so it is cleared before refilling to
                            // avoid stale entries from an earlier country.
                            stateList.clear();
                            states = response.body().getStates();
                            stateList.add("Select State");
                            for (State state : states) {
                                stateList.add(state.getStateName());
                            }

                            ArrayAdapter<String> stateAdapter = new ArrayAdapter<>(context, R.layout.spinner_text, stateList);
                            stateAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);
                            spinnerState.setAdapter(stateAdapter);
                            spinnerState.setVisibility(View.VISIBLE);

                            for (int i = 0; i < states.size(); i++) {
                                if (states.get(i).getId().equalsIgnoreCase(shop.getStateId())) {
                                    spinnerState.setSelection(i + 1);
                                }
                            }
                        }
                    } else {
                        if (response.code() == 500) {
                            CommonUtils.toast(context, response.message());
                        } else {
                            CommonUtils.toast(context, getString(R.string.api_call_fail));
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<StateResponse> call, @NonNull Throwable t) {
                if (getView() == null) return;
                if (t instanceof UnknownHostException) {
                    CommonUtils.toast(context, getString(R.string.no_internet));
                } else {
                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                }
            }
        });
    }

    /**
     * Dismisses any open dialog before the view goes so it does not outlive its window. It then
     * clears SetUpShopNextFragment's location statics, so a later visit starts from the shop's
     * stored coordinates and Save sends no coordinates unless the map screen sets them again.
     */
    @Override
    public void onDestroyView() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if (progressDialog1 != null && progressDialog1.isShowing()) {
            progressDialog1.dismiss();
        }

        if (progressDialog2 != null && progressDialog2.isShowing()) {
            progressDialog2.dismiss();
        }

        SetUpShopNextFragment.shopLocation = null;
        SetUpShopNextFragment.latitude = 0.0;
        SetUpShopNextFragment.longitude = 0.0;

        super.onDestroyView();
        // Unbinding runs after super.onDestroyView, and only if binding happened.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Saves the current country code and state position to the statics and the view model before
     * the screen pauses. A position of INVALID_POSITION, which an empty spinner reports, keeps the
     * previous state value. A non-null country in the view model later switches the attach
     * callback to its restore branch.
     */
    private void saveCountryAndState() {
        country = countryCode;

        if (spinnerState.getSelectedItemPosition() != AdapterView.INVALID_POSITION) {
            state = spinnerState.getSelectedItemPosition();
        }


        viewModel.setCountry(countryCode);
        viewModel.setState(state);
    }

    /**
     * Same saving as saveCountryAndState, plus the tile list, so the images shown return after the
     * map screen.
     */
    private void saveState() {
        country = countryCode;

        if (spinnerState.getSelectedItemPosition() != AdapterView.INVALID_POSITION) {
            state = spinnerState.getSelectedItemPosition();
        }


        viewModel.setCountry(countryCode);
        viewModel.setState(state);
        shopImageViewModel.setImagesEditShop(imageList);
    }

    /**
     * Keeps the host context from attach to detach; callbacks that run after onDetach see null
     * here.
     */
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
    public void onPause() {
        super.onPause();
        saveCountryAndState();
    }

    /**
     * Opens the map screen with the current coordinates as strings; a still-null Double becomes
     * the text "null". With the permission granted, the generated directions are used; otherwise
     * the permanently-denied flag on SetUpShopNextFragment decides between a settings prompt and
     * the same destination reached by action id.
     */
    private void checkPermissionAllowed() {
        int permissionLocation = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        if (permissionLocation == PackageManager.PERMISSION_GRANTED) {
            NavHostFragment.findNavController(this)
                    .navigate(EditShopNextFragmentDirections
                            .actionEditShopNextFragmentToEditShopLocationFragment()
                            .setLatitude(String.valueOf(latitude))
                            .setLongitude(String.valueOf(longitude)));
        } else {
            if (SetUpShopNextFragment.isPermanentlyDenied) {
                // Shows a 3000 ms snackbar whose SETTINGS action opens this app's system details
                // page, where the permission can be granted by hand; requireNonNull throws if the
                // view is already gone.
                Snackbar snackbar = Snackbar.make(Objects.requireNonNull(getView()),
                        "Permission Permanently denied, Please allow it",
                        3000);
                snackbar.setAction("SETTINGS", view -> {
                    // The "package:" URI plus the app's package name selects this app's details
                    // page; NEW_TASK allows starting it from a plain Context.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                });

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
                // Passes the coordinates under the "latitude" and "longitude" keys to the same
                // location destination, this time reached by action id.
                Bundle bundle = new Bundle();
                bundle.putString("latitude", String.valueOf(latitude));
                bundle.putString("longitude", String.valueOf(longitude));
                NavHostFragment.findNavController(this).navigate(R.id.action_editShopNextFragment_to_editShopLocationFragment, bundle);
            }
        }
    }

    /**
     * Dispatches taps on Save, Skip and the map location label by view id.
     */
    @OnClick({R.id.textViewSave, R.id.textViewSkip, R.id.textViewMapLocation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Skip relaunches MainActivity and finishes the current activity; requireActivity
            // throws when the fragment is detached, hence the catch.
            case R.id.textViewSkip:
                startActivity(new Intent(context, MainActivity.class));
                try {
                    requireActivity().finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.textViewSave:
                // A tap counts only when doubleClickPrevention accepts the previous stamp, and
                // only then is the stamp moved forward.
                if (CommonUtils.doubleClickPrevention(mLastClickTime)) {
                    mLastClickTime = SystemClock.elapsedRealtime();
                    try {
                        if (validateSetUpShop()) {
                            progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
                            progressDialog.setTitle(getString(R.string.updating_shop));
                            progressDialog.setMessage(getString(R.string.please_wait));
                            progressDialog.setCanceledOnTouchOutside(false);
                            progressDialog.show();

                            String shopAddress = editTextShopAddress.getText().toString().trim();
                            String shopCity = editTextCity.getText().toString().trim();
                            String shopPinCode = editTextPinCode.getText().toString().trim();
                            // The coordinates for the request come from SetUpShopNextFragment's
                            // statics, not from this fragment's latitude and longitude. After
                            // onDestroyView these are 0.0 unless the map screen set them, so "0.0"
                            // leaves the keys out and the request carries no coordinates.
                            String longti = String.valueOf(SetUpShopNextFragment.longitude);
                            String lati = String.valueOf(SetUpShopNextFragment.latitude);

                            JSONObject shopJsonObject = new JSONObject();
                            try {
                                shopJsonObject.put("shop_id", shop.getShopId());
                                shopJsonObject.put("shop_address1", shopAddress);
                                shopJsonObject.put("city", shopCity);
                                shopJsonObject.put("state_id", stateId);
                                shopJsonObject.put("country_code", countryCode);
                                shopJsonObject.put("pin_code", shopPinCode);

                                if (!longti.equals("0.0")) {
                                    shopJsonObject.put("longitude", longti);
                                }

                                if (!lati.equals("0.0")) {
                                    shopJsonObject.put("latitude", lati);
                                }

                                // Only images uploaded in this session go into the update;
                                // deletions of server images are sent separately by onDeleteImage.
                                shopJsonObject.put("images", jsonArrayImagesEditShop);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // Serializes the built object as the request body, using the media
                            // type named in the application_json string resource.
                            RequestBody requestBody = RequestBody.create(MediaType.parse(getString(R.string.application_json)), shopJsonObject.toString());
                            Call<ShopResponse> responseCall = api.editShop(requestBody);
                            responseCall.enqueue(new Callback<ShopResponse>() {
                                @Override
                                public void onResponse(@NonNull Call<ShopResponse> call, @NonNull Response<ShopResponse> response) {
                                    // Success relaunches MainActivity and finishes this activity.
                                    // A null body shows the generic edit error, and a non-success
                                    // status shows the server's message. The dialog is dismissed
                                    // in every branch.
                                    if (response.isSuccessful()) {
                                        if (response.body() != null && response.body().getStatus().equals("success")) {
                                            progressDialog.dismiss();
                                            startActivity(new Intent(context, MainActivity.class));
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
                                        progressDialog.dismiss();
                                        if (response.code() == 500) {
                                            CommonUtils.toast(context, response.message());
                                        } else {
                                            CommonUtils.toast(context, getString(R.string.error_edit_shop));
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(@NonNull Call<ShopResponse> call, @NonNull Throwable t) {
                                    progressDialog.dismiss();
                                    if (t instanceof UnknownHostException) {
                                        CommonUtils.toast(context, getString(R.string.no_internet));
                                    } else {
                                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Saves country, state and tiles before leaving so they can be restored on return.
            case R.id.textViewMapLocation:
                saveState();
                checkPermissionAllowed();
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first problem, marking or focusing it:
     * address, city, pin code, then location, using this fragment's latitude and longitude fields.
     * The state check runs only while the state spinner is visible and fails when "Select State"
     * is still chosen.
     */
    private boolean validateSetUpShop() {
        boolean result = true;
        if (CommonUtils.checkEmptyStrings(editTextShopAddress.getText().toString())) {
            editTextShopAddress.setError(getString(R.string.error_enter_shop_address));
            editTextShopAddress.requestFocus();
            result = false;
        } else if (CommonUtils.checkEmptyStrings(editTextCity.getText().toString())) {
            editTextCity.setError(getString(R.string.error_enter_city));
            editTextCity.requestFocus();
            result = false;
        } else if (CommonUtils.checkEmptyStrings(editTextPinCode.getText().toString())) {
            editTextPinCode.setError(getString(R.string.error_enter_pin_code));
            editTextPinCode.requestFocus();
            result = false;
        }  else if (latitude == null || longitude == null) {
            textViewMapLocation.requestFocus();
            CommonUtils.toast(context, getString(R.string.error_enter_shop_location));
            result = false;

        } else if (spinnerState.getVisibility() == View.VISIBLE) {
            if (spinnerState.getSelectedItem().equals("Select State")) {
                spinnerState.requestFocus();
                CommonUtils.toast(context, getString(R.string.enter_select_state));
                result = false;
            }
        }

        return result;
    }

    /**
     * Opens the cropper with an exact 500 by 500 output. Passing this fragment makes the result
     * come back to onActivityResult below.
     */
    private void uploadImage() {
        CropImage.activity()
                .setRequestedSize(500, 500, CropImageView.RequestSizeOptions.RESIZE_EXACT)
                .start(context, EditShopNextFragment.this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                if (resultUri != null) {
                    progressDialog1 = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
                    progressDialog1.setTitle(getString(R.string.uploading));
                    progressDialog1.setMessage(getString(R.string.please_wait_uploadig_pictures));
                    progressDialog1.setCanceledOnTouchOutside(false);
                    progressDialog1.show();

                    String filePath = resultUri.getPath();
                    File file = new File(filePath);

                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                    MultipartBody.Part fileData = MultipartBody.Part.createFormData("tmfile", file.getName(), requestBody);

                    Call<UploadFileResponse> responseCall = api.uploadFile(fileData);
                    responseCall.enqueue(new Callback<UploadFileResponse>() {
                        @Override
                        public void onResponse(@NonNull Call<UploadFileResponse> call, @NonNull Response<UploadFileResponse> response) {
                            if (response.isSuccessful()) {
                                if (response.body() != null && response.body().getStatus().equals("success")) {
                                    List<FileDetail> fileDetails = response.body().getFileDetails();
                                    // Only the first file detail is used; an empty list throws
                                    // inside the callback.
                                    String fileId = fileDetails.get(0).getFileId();

                                    JSONObject jsonObject = new JSONObject();
                                    try {
                                        jsonObject.put("file_id", fileId);
                                        jsonObject.put("image_url", resultUri.toString());
                                        jsonObject.put("image_type_id", imageTypeId);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    // Queued for the Save request and matched by URL when the tile
                                    // is later deleted.
                                    jsonArrayImagesEditShop.put(jsonObject);

                                    BaseImage image = new BaseImage();
                                    image.setImage(resultUri.toString());

                                    // A logo replaces slot 0. Any other image goes just before the
                                    // trailing placeholder. Example: with [Add Logo, Image 1,
                                    // Shop's Image], size 3, it is inserted at index 2, and
                                    // notifyItemInserted receives the new size 4 minus 2, which is
                                    // 2.
                                    if (imageTypeId.equals("1")) {
                                        imageList.set(0, image);
                                        image.setImageName("Logo");
                                        adapter.notifyItemChanged(0);
                                    } else {
                                        imageList.add(imageList.size() - 1, image);
                                        image.setImageName("Image " + imageSequence++);
                                        adapter.notifyItemInserted(imageList.size() - 2);
                                    }
                                    // Stores the updated list so it survives leaving and returning
                                    // to this screen.
                                    shopImageViewModel.setImagesEditShop(imageList);
                                    progressDialog1.dismiss();

                                } else if (response.body() == null) {
                                    progressDialog1.dismiss();
                                    CommonUtils.toast(context, getString(R.string.error_upload_image));
                                } else {
                                    progressDialog1.dismiss();
                                    CommonUtils.toast(context, response.body().getMessage());
                                }
                            } else {
                                if (response.code() == 500) {
                                    CommonUtils.toast(context, response.message());
                                } else {
                                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                                }
                                // The dialog is dismissed after the error toast in the
                                // failed-status branch as well.
                                progressDialog1.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<UploadFileResponse> call, @NonNull Throwable t) {
                            progressDialog1.dismiss();
                            if (t instanceof UnknownHostException) {
                                CommonUtils.toast(context, getString(R.string.no_internet));
                            } else {
                                CommonUtils.toast(context, getString(R.string.api_call_fail));
                            }
                        }
                    });
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                CommonUtils.toast(context, getString(R.string.crop_image_error));
            }
        }
    }

    /**
     * Slot 0 is the logo slot, so it uploads type "1"; every other slot uploads type "2".
     */
    @Override
    public void onAddImage(int position) {
        if (position == 0) {
            imageTypeId = "1";
        } else {
            imageTypeId = "2";
        }
        uploadImage();
    }

    /**
     * Deletes the tile at position. An image uploaded this session is only dropped from the
     * pending array. A server image is deactivated at once through the API with is_active "0". In
     * both cases the tile changes right away, without waiting for the server.
     */
    @Override
    public void onDeleteImage(int position) {
        try {
            // Iterates over a copy so entries can be removed from the original inside the loop;
            // the match is by the tile's image string containing the stored URL.
            JSONArray imageJsonArray = new JSONArray(jsonArrayImagesEditShop.toString());
            boolean isUploaded = false;

            for (int i = 0; i < imageJsonArray.length(); i++) {
                String imageURL = imageJsonArray.getJSONObject(i).getString("image_url");

                if (imageList.get(position).getImage().contains(imageURL)) {
                    jsonArrayImagesEditShop.remove(i);
                    isUploaded = true;
                }
            }

            // The image type follows the tile position: the logo slot is "1", everything else "2".
            String imageType = "2";
            if (position == 0) {
                imageType = "1";
            }

            if (!isUploaded) {
                String shopImageId;

                // When shop.getImages() holds no logo, the list is shifted one place against
                // shop.getImages(). Subtracting 1 realigns it: with no logo, list
                // position 1 maps to server image 0. The entry is removed with its tile, so later
                // positions keep mapping to the right ids.
                boolean hasServerLogo = false;
                // Checks the shop's current list, which shrinks as server images are deleted, so
                // the offset is worked out fresh on every call.
                for (Image serverImage : shop.getImages()) {
                    if (serverImage.getImageTypeId().equals("1")) {
                        hasServerLogo = true;
                        break;
                    }
                }
                if (!hasServerLogo) {
                    shopImageId = shop.getImages().remove(position - 1).getShopImageId();
                } else {
                    shopImageId = shop.getImages().remove(position).getShopImageId();
                }

                // The delete request holds one image entry inside an "images" array, keyed by
                // shop_id.
                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("shop_image_id", shopImageId);
                    jsonObject.put("image_type_id", imageType);
                    jsonObject.put("is_active", "0");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                jsonArray.put(jsonObject);

                JSONObject finalObject = new JSONObject();
                try {
                    finalObject.put("shop_id", shop.getShopId());
                    finalObject.put("images", jsonArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                RequestBody requestBody = RequestBody.create(MediaType.parse(getString(R.string.application_json)), finalObject.toString());
                progressDialog2 = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
                progressDialog2.setTitle(getString(R.string.delete_image));
                progressDialog2.setMessage(getString(R.string.please_wait));
                progressDialog2.show();

                Call<ShopResponse> responseCall = api.deleteImage(requestBody);
                responseCall.enqueue(new Callback<ShopResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<ShopResponse> call, @NonNull Response<ShopResponse> response) {
                        // The outcome is only reported by toast; the tile and the shop's list have
                        // already changed whatever the server answers.
                        if (response.isSuccessful()) {
                            if (response.body() != null && response.body().getStatus().equals("success")) {
                                progressDialog2.dismiss();
                                CommonUtils.toast(context, getString(R.string.success_delete_image));
                            } else if (response.body() == null) {
                                progressDialog2.dismiss();
                                CommonUtils.toast(context, getString(R.string.error_delete_image));
                            } else {
                                progressDialog2.dismiss();
                                CommonUtils.toast(context, response.body().getMessage());
                            }
                        } else {
                            if (response.code() == 500) {
                                CommonUtils.toast(context, response.message());
                            } else {
                                CommonUtils.toast(context, getString(R.string.api_call_fail));
                            }
                            progressDialog2.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ShopResponse> call, @NonNull Throwable t) {
                        progressDialog2.dismiss();
                        if (t instanceof UnknownHostException) {
                            CommonUtils.toast(context, getString(R.string.no_internet));
                        } else {
                            CommonUtils.toast(context, getString(R.string.api_call_fail));
                        }
                    }
                });
            }

            // The logo slot is reset to the placeholder rather than removed, so slot 0 stays the
            // logo position. Other tiles are removed, and the range refresh updates the positions
            // the adapter reports for the tiles that follow.
            if (position == 0) {
                imageList.set(0, new BaseImage(AppConstants.PATH_DEFAULT_IMAGE.toString(), "Add Logo"));
                adapter.notifyItemChanged(position);
            } else {
                imageList.remove(position);
                adapter.notifyItemRemoved(position);
                adapter.notifyItemRangeChanged(position, imageList.size());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onViewImages(int position) {

    }
}
