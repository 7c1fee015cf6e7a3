/*
 * Shows a form to add a new customer or edit an existing one, posts it as JSON through the
 * Retrofit service, and mirrors the result into the shared customer list held by the activity's
 * view model. A customerId argument of "0" selects add mode, where save runs through
 * onViewClicked; any other id fetches the customer, fills the form and installs an update handler
 * on the save button. Photos are cropped, uploaded one at a time and recorded as pending entries
 * in the static imageArray, which both save paths send with the form fields; deleting a stored
 * photo adds a deactivation entry to the same array. The image strip's slot list is also written
 * to the activity's gallery view model, and the screen rereads it when its view is rebuilt.
 */
package com.dalnorel.ui.main.customers;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalnorel.R;
import com.dalnorel.constants.AppConstants;
import com.dalnorel.model.models.Customer;
import com.dalnorel.model.models.CustomerDetailResponse;
import com.dalnorel.model.models.CustomerResponse;
import com.dalnorel.model.models.Image;
import com.dalnorel.model.models.Shop;
import com.dalnorel.model.models.UploadFileResponse;
import com.dalnorel.model.viewmodel.BaseImage;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.ui.authentication.adapters.ShopImageAdapter;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.customers.viewmodel.CustomerViewModel;
import com.dalnorel.utils.common.CommonUtils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.net.UnknownHostException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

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
 * Also acts as the image strip's click listener: the adapter calls onAddImage, onDeleteImage and
 * onViewImages with the tapped slot position.
 */
public class NewCustomerFragment extends Fragment implements ShopImageAdapter.OnClickImageListener {
    /**
     * Set in onAttach and cleared in onDetach; network callbacks read it for toasts, and
     * getCustomerDetail's failure handler returns early when it is null.
     */
    Context context;
    /**
     * ButterKnife fills these view fields in onCreateView and clears them in onDestroyView through
     * the unbinder, so they are only usable between those two calls.
     */
    @BindView(R.id.checkboxButtonAddress)
    CheckBox checkboxButtonAddress;
    @BindView(R.id.editTextContact)
    EditText editTextContact;
    @BindView(R.id.editTextCustomerAddress)
    EditText editTextCustomerAddress;
    @BindView(R.id.editTextCustomerEmail)
    EditText editTextCustomerEmail;
    @BindView(R.id.editTextCustomerName)
    EditText editTextCustomerName;
    @BindView(R.id.editTextDob)
    EditText editTextDob;
    @BindView(R.id.radioFemale)
    RadioButton radioFemale;
    @BindView(R.id.radioMale)
    RadioButton radioMale;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.rlNewCustomer)
    RelativeLayout rlNewCustomer;
    @BindView(R.id.textViewSave)
    TextView textViewSave;
    @BindView(R.id.textViewNewCustomer)
    TextView textViewNewCustomer;
    @BindView(R.id.textViewDetails)
    TextView textViewDetails;
    @BindView(R.id.tvAddDressMeasurements)
    TextView tvAddDressMeasurements;
    @BindView(R.id.textViewCustomerImages)
    TextView textViewCustomerImages;
    @BindView(R.id.recyclerViewCustomerImages)
    RecyclerView recyclerViewCustomerImages;
    @BindView(R.id.editTextCustomerGSTIN)
    EditText editTextCustomerGSTIN;
    @BindView(R.id.tvBodyMeasurements)
    TextView tvBodyMeasurements;

    /**
     * Slots shown in the horizontal image strip. Index 0 holds the face slot in the lists built
     * here, and the last entry is the empty Body Image placeholder that uploaded body photos are
     * inserted in front of. This reference may be swapped for the list held by the gallery view
     * model.
     */
    private ArrayList<BaseImage> customerImageList = new ArrayList<>();
    /**
     * Holds a single BaseImage carrying gender 1 or 2, matching the male and female radios; it is
     * handed to the adapter whenever the selected gender changes.
     */
    private ArrayList<BaseImage> customerGender = new ArrayList<>();
    /**
     * customerId comes from the navigation arguments, with "0" meaning a new customer. shopId is
     * read from shared preferences and sent as shop_id in both save requests.
     */
    private String customerId, shopId;
    private Unbinder unbinder;
    /**
     * Set to "1" or "2" from the radios just before a save or a measurement navigation.
     */
    String genderId;
    NewCustomerFragmentArgs args;
    private DalnoRelService api;
    /**
     * Pending image changes sent as the images field on save. Each uploaded photo adds an object
     * with file_id, image_url and image_type_id, and each deleted stored photo adds one with
     * customer_image_id, image_type_id and is_active "0". Being static, it is one array shared by
     * every instance of this fragment.
     */
    public static JSONArray imageArray = new JSONArray();
    private ShopImageAdapter itemImageAdapter;
    /**
     * The record loaded in edit mode; it stays null in add mode and until the detail request
     * succeeds, which is why the dress measurements tap checks it first.
     */
    private Customer customer;
    /**
     * Next number for body photo labels, so successive uploads read Body 1, Body 2 and so on;
     * fillCustomerData resets it to 1 before numbering stored images.
     */
    private int imageSequence = 1;
    private boolean firstImage = false;
    /**
     * Set by onAddImage to "6" for slot 0 or "7" for any other slot, then read when the upload
     * succeeds to tag the pending entry and to choose between replacing the face slot and
     * inserting a body slot.
     */
    private String imageTypeId;
    /**
     * Public and static, so they are reachable without an instance. Only the add path reads them,
     * sending master_measurements as a JSON array parsed from this string and
     * master_measurement_notes as text, each only when non-null.
     */
    public static String masterMeasurements = null, measurementNotes = null;
    /**
     * Time of the last accepted save tap, from SystemClock.elapsedRealtime, passed to
     * CommonUtils.doubleClickPrevention so quick repeat taps are ignored.
     */
    private long mLastClickTime = 0;
    CustomerViewModel viewModel;
    /**
     * Both are assigned from the activity's clothImageViewModel field, so they refer to the same
     * object, and gallery images written through one are read through the other.
     */
    private BaseImage customerImageViewModel, clothImageViewModel;
    /**
     * One field reused for every progress dialog; each new request replaces it, and onDestroyView
     * dismisses whichever one is still showing.
     */
    ProgressDialog progressDialog;

    /**
     * Inflates and binds the layout, then takes the API service, the shop id and the activity's
     * view models. It relies on onAttach having already stored context, and on the host being
     * MainActivity, since context is cast to it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_new_customer, container, false);
        unbinder = ButterKnife.bind(this, v);
        api = RetrofitClient.getInstance().getApi();
        // shopId is set only when the "shop" key exists; otherwise it stays null, and
        // JSONObject.put with a null value leaves shop_id out of the request.
        SharedPreferences sharedPreferences = requireActivity().getSharedPreferences("com.dalnorel", Context.MODE_PRIVATE);
        if (sharedPreferences.contains("shop")) {
            shopId = sharedPreferences.getString("shop", null);
        }
        viewModel = ((MainActivity) context).customerViewModel;
        customerImageViewModel = ((MainActivity) context).clothImageViewModel;
        return v;
    }

    /**
     * Sets the form up for add or edit mode from the navigation arguments, then wires the address
     * checkbox, the gender radios and the save button label.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        clothImageViewModel = ((MainActivity) context).clothImageViewModel;
        // Preselects the gender radio from the shop type: "1" checks male, "2" checks female, and
        // any other value leaves the radios alone. The observer is bound to the view lifecycle, so
        // it stops once the view is destroyed.
        viewModel.getShop().observe(getViewLifecycleOwner(), new Observer<Shop>() {
            @Override
            public void onChanged(Shop shop) {
                if (shop.getShopType().equals("1")) {
                    radioMale.setChecked(true);
                } else if (shop.getShopType().equals("2")) {
                    radioFemale.setChecked(true);
                }
            }
        });

        if (getArguments() != null) {
            args = NewCustomerFragmentArgs.fromBundle(getArguments());
            customerId = args.getCustomerId();
            // The adapter has to exist before either branch below, because both hand it a slot
            // list; initAdapter also reads the radios to seed customerGender.
            initAdapter();
            // A customer id of "0" is add mode. Here isEditCustomer only decides whether the body
            // measurements link is shown, while a contact picked from the phone prefills name and
            // mobile in both cases.
            if (customerId.equals("0")) {
                if (args.getIsEditCustomer()) {
                    tvBodyMeasurements.setVisibility(View.VISIBLE);
                    tvBodyMeasurements.setText(R.string.add_body_measurements);
                    if (args.getIsSelectFromPhone()) {
                        editTextCustomerName.setText(args.getCustomerName());
                        editTextContact.setText(args.getCustomerMobileNumber());
                    }
                } else {
                    if (args.getIsSelectFromPhone()) {
                        editTextCustomerName.setText(args.getCustomerName());
                        editTextContact.setText(args.getCustomerMobileNumber());
                    }
                    tvBodyMeasurements.setVisibility(View.GONE);
                }
                // Dress measurements need a saved customer, so that link is hidden when adding.
                tvAddDressMeasurements.setVisibility(View.GONE);

                // Slots already held by the gallery view model, for example after returning from
                // the image viewer, take priority; otherwise the strip starts with only the Face
                // Image and Body Image placeholders.
                if (customerImageViewModel.getGalleryImages() != null && customerImageViewModel.getGalleryImages().size() > 0) {
                    customerImageList = customerImageViewModel.getGalleryImages();
                } else {
                    customerImageList.clear();
                    customerImageList.add(new BaseImage(null, "Face Image"));
                    customerImageList.add(new BaseImage(null, "Body Image"));
                }
                itemImageAdapter.updateList(customerImageList);
            } else {
                // Edit mode shows both measurement links and loads the record; the form is filled
                // only when the request returns.
                tvAddDressMeasurements.setVisibility(View.VISIBLE);
                tvBodyMeasurements.setVisibility(View.VISIBLE);
                tvBodyMeasurements.setText(R.string.add_body_measurements);
                getCustomerDetail();
            }
        }

        // The GSTIN field is shown only when the app-wide GST_BILL value is "1".
        if (AppConstants.GST_BILL.equals("1")) {
            editTextCustomerGSTIN.setVisibility(View.VISIBLE);
        } else {
            editTextCustomerGSTIN.setVisibility(View.GONE);
        }

        // Visibility of the address field matters beyond display: validatePage requires the
        // address only while it is visible, and both save paths test visibility to decide what
        // address to send.
        checkboxButtonAddress.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (checkboxButtonAddress.isChecked()) {
                editTextCustomerAddress.setVisibility(View.VISIBLE);
            } else {
                editTextCustomerAddress.setVisibility(View.GONE);
            }
        });

        // Rebuilds the single-entry gender list on every radio change and notifies the adapter so
        // the strip redraws with the new gender.
        radiogroup.setOnCheckedChangeListener((group, checkedId) -> {
            customerGender.clear();
            if (radioMale.isChecked()) {
                customerGender.add(new BaseImage(1));
            } else if (radioFemale.isChecked()) {
                customerGender.add(new BaseImage(2));
            }
            itemImageAdapter.updateCustomerGender(customerGender);
            itemImageAdapter.notifyDataSetChanged();
        });
        // MainActivity's static customerDrawer flag sets the button label here and, after adding,
        // decides whether save returns to the previous screen or continues to the item screen.
        if (MainActivity.customerDrawer) {
            textViewSave.setText(R.string.save_customer);
        } else {
            textViewSave.setText(R.string.save_amp_continue);
        }
    }

    /**
     * Fetches the customer by customerId behind a progress dialog that ignores touches outside it,
     * and passes the record to fillCustomerData. Every branch dismisses the dialog; a success HTTP
     * code with a non-success status closes it without a message, while other failures show a
     * toast.
     */
    private void getCustomerDetail() {
        try {
            progressDialog = new ProgressDialog(getContext(), R.style.AppCompatProgressDialogStyle);
            progressDialog.setTitle(getString(R.string.fetching_customers_detail));
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            api.getCustomer(customerId).enqueue(new Callback<CustomerDetailResponse>() {
                @Override
                public void onResponse(@NonNull Call<CustomerDetailResponse> call,
                                       @NonNull Response<CustomerDetailResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.body().getStatus().equals("success")) {
                                if (response.body().getCustomer() != null) {
                                    customer = response.body().getCustomer();
                                    fillCustomerData(customer);
                                    progressDialog.dismiss();
                                } else {
                                    progressDialog.dismiss();
                                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                                }
                            } else {
                                progressDialog.dismiss();
                            }
                        } else {
                            progressDialog.dismiss();
                            CommonUtils.toast(context, getString(R.string.api_call_fail));
                        }
                    } else {
                        progressDialog.dismiss();
                        // For HTTP 500 the reason phrase from response.message() is shown; any
                        // other error code gets the generic failure text.
                        if (response.code() == 500) {
                            CommonUtils.toast(context, response.message());
                        } else {
                            CommonUtils.toast(context, getString(R.string.api_call_fail));
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CustomerDetailResponse> call, @NonNull Throwable t) {
                    progressDialog.dismiss();
                    // The fragment may already be detached when the call fails; with no context
                    // there is nothing to show a toast on.
                    if (context == null) {
                        return;
                    }
                    // An UnknownHostException means the host name could not be resolved, which is
                    // reported as no internet.
                    if (t instanceof UnknownHostException) {
                        CommonUtils.toast(context, getString(R.string.no_internet));
                    } else {
                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches the screen into edit mode, copies the record into the form and the image strip, and
     * installs the update handler on the save button.
     */
    private void fillCustomerData(Customer customer) {
        textViewNewCustomer.setText(R.string.edit_customer);
        textViewDetails.setVisibility(View.GONE);
        textViewSave.setText(R.string.save_customer);
        tvBodyMeasurements.setText(R.string.edit_body_measurements);
        editTextCustomerName.setText(customer.getFullName());
        editTextCustomerEmail.setText(customer.getEmail());
        editTextContact.setText(customer.getMobileNumber());
        // A date of birth containing 0000-00-00 counts as unset and leaves the field empty; any
        // other value is reformatted for display by CommonUtils.
        if (!customer.getDob().contains("0000-00-00")) {
            editTextDob.setText(CommonUtils.parseDateToMMMMdyyyy(customer.getDob()));
        }
        // Any gender id other than "1" checks the female radio. Checking a radio also fires the
        // radio group listener, which refreshes the adapter's gender.
        if (customer.getGenderId().equals("1")) {
            radioMale.setChecked(true);
        } else {
            radioFemale.setChecked(true);
        }
        // A non-empty stored address ticks the checkbox and reveals the field, so an unchanged
        // save sends the address back.
        if (customer.getAddress().length() > 0) {
            checkboxButtonAddress.setChecked(true);
            editTextCustomerAddress.setVisibility(View.VISIBLE);
            editTextCustomerAddress.setText(customer.getAddress());
        } else {
            editTextCustomerAddress.setVisibility(View.GONE);
        }

        if (!customer.getCustGstin().equals("")) {
            editTextCustomerGSTIN.setText(customer.getCustGstin());
        }

        boolean isFace=false;
        // Gallery images already in the view model win over the stored list, so photo changes made
        // before visiting another screen are kept. Otherwise stored images become slots: type "6"
        // is labelled Face, each type "7" becomes Body 1, Body 2 and so on, and any other type
        // gets no label. Types [6, 7, 7] give [Face, Body 1, Body 2, Body Image]; types [7, 7]
        // give [Face Image, Body 1, Body 2, Body Image].
        if (customerImageViewModel.getGalleryImages() != null && customerImageViewModel.getGalleryImages().size() > 0) {
            customerImageList = customerImageViewModel.getGalleryImages();
            itemImageAdapter.updateList(customerImageList);
        } else if (customer.getImages() != null && customer.getImages().size() > 0) {
            // The list is cleared and refilled in place, so the adapter built over it in
            // initAdapter only needs notifyDataSetChanged.
            customerImageList.clear();
            imageSequence = 1;
            for (int i = 0; i < customer.getImages().size(); i++) {
                Image image = customer.getImages().get(i);
                String imageName = null;
                if (image.getImageTypeId().equals("6")) {
                    isFace=true;
                    imageName = "Face";
                } else if (image.getImageTypeId().equals("7")) {
                    imageName = "Body " + imageSequence++;
                }
                customerImageList.add(new BaseImage(image.getImageUrl(), imageName));
            }
            // A trailing Body Image placeholder always follows the photos here; uploaded body
            // photos are later inserted in front of it.
            if (customer.getGenderId().equals("1")) {
                customerImageList.add(new BaseImage(null, "Body Image"));
            } else {
                customerImageList.add(new BaseImage(null, "Body Image"));
            }
            // With no face photo, a placeholder goes in at index 0, because onAddImage and
            // onDeleteImage treat position 0 as the face slot.
            if(!isFace){
                if(customer.getGenderId().equals("1")){
                    customerImageList.add(0, new BaseImage(null, "Face Image"));
                }else{
                    customerImageList.add(0, new BaseImage(null, "Face Image"));
                }
            }
            // Storing the list in the view model lets the gallery-first branch above reuse it the
            // next time this view is built.
            customerImageViewModel.setGalleryImages(customerImageList);
            itemImageAdapter.notifyDataSetChanged();

        } else {
            // With no images anywhere, the strip starts from the two placeholders.
            customerImageList.clear();
            customerImageList.add(new BaseImage(null, "Face Image"));
            customerImageList.add(new BaseImage(null, "Body Image"));
            itemImageAdapter.notifyDataSetChanged();
        }

        // A View holds a single click listener, so this replaces the ButterKnife binding for
        // textViewSave. From here on, save runs this update handler and validates with
        // isEditCustomer true, so a mobile number already in the list is accepted.
        textViewSave.setOnClickListener(v -> {
            if (CommonUtils.doubleClickPrevention(mLastClickTime)) {
                mLastClickTime = SystemClock.elapsedRealtime();
                if (validatePage(true)) {
                    progressDialog = new ProgressDialog(getContext(), R.style.AppCompatProgressDialogStyle);
                    progressDialog.setTitle(getString(R.string.update_customer));
                    progressDialog.setMessage(getString(R.string.please_wait));
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.show();
                    if (radioMale.isChecked()) {
                        genderId = "1";
                    } else if (radioFemale.isChecked()) {
                        genderId = "2";
                    }
                    String customerName = editTextCustomerName.getText().toString().trim();
                    String customerMobile = editTextContact.getText().toString().trim();
                    String customerEmail = editTextCustomerEmail.getText().toString().trim();
                    String dob = CommonUtils.parseDateToyyyyMMdd(editTextDob.getText().toString().trim());
                    // When the field is hidden, the address goes out as an empty string, so
                    // unticking the checkbox clears it; the add path leaves the key out instead.
                    String address = editTextCustomerAddress.getVisibility() == View.VISIBLE && editTextCustomerAddress.getText() != null
                            ? editTextCustomerAddress.getText().toString().trim() : "";
                    String customerGstin = editTextCustomerGSTIN.getText().toString().trim();
                    JSONObject jsonBody = new JSONObject();
                    try {
                        // Unlike the add request, this body carries customer_id from the loaded
                        // record, though both go through the same saveCustomer call.
                        jsonBody.put("customer_id", customer.getCustomerId());
                        jsonBody.put("shop_id", shopId);
                        jsonBody.put("full_name", customerName);
                        jsonBody.put("mobile_number", customerMobile);
                        jsonBody.put("gender_id", genderId);
                        jsonBody.put("dob", dob);
                        jsonBody.put("email", customerEmail);
                        jsonBody.put("address", address);
                        jsonBody.put("cust_gstin", customerGstin);
                        // Pending uploads and deactivations are only attached when there are any.
                        if (imageArray.length() > 0) {
                            jsonBody.put("images", imageArray);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    RequestBody requestBody = RequestBody.create(MediaType.parse(getString(R.string.application_json)), jsonBody.toString());
                    api.saveCustomer(requestBody).enqueue(new Callback<CustomerResponse>() {
                        @Override
                        public void onResponse(Call<CustomerResponse> call, Response<CustomerResponse> response) {
                            if (response.isSuccessful()) {
                                if (response.body() != null) {
                                    if (response.body().getStatus().equals("success")) {
                                        progressDialog.dismiss();
                                        // On success the list entry is rebuilt locally from the
                                        // values just sent instead of being fetched again. The
                                        // nickname is set to the full name so that the nickname
                                        // sort below has a value.
                                        String customerId = response.body().getCustomerId();
                                        Customer customer1 = new Customer();
                                        customer1.setCustomerId(customerId);
                                        customer1.setFullName(customerName);
                                        customer1.setMobileNumber(customerMobile);
                                        customer1.setEmail(customerEmail);
                                        customer1.setGenderId(genderId);
                                        customer1.setAddress(address);
                                        customer1.setCustomerNickname(customerName);
                                        List<Image> images = new ArrayList<>();
                                        // Picks the face thumbnail for the list entry. A face
                                        // entry in imageArray without is_active is a new upload;
                                        // it wins and ends the scan. A face entry with is_active
                                        // is a deletion and sets activeFace. If no new face is
                                        // found, the stored first image is kept only when it is a
                                        // face and no face deletion is queued. For example,
                                        // deleting the old face without uploading another leaves
                                        // images empty.
                                        if (imageArray.length() > 0) {
                                            boolean activeFace = false;
                                            for (int i = 0; i < imageArray.length(); i++) {
                                                try {
                                                    JSONObject jsonObject = imageArray.getJSONObject(i);
                                                    if (jsonObject.get("image_type_id").equals("6")) {
                                                        if (!jsonObject.has("is_active")) {
                                                            images.add(new Image((String) jsonObject.get("image_type_id"),
                                                                    (String) jsonObject.get("image_url")));
                                                            break;
                                                        }else{
                                                            activeFace=true;
                                                        }

                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            if(images.size()==0 && customer.getImages() != null && !customer.getImages().isEmpty()){
                                                if(customer.getImages().get(0).getImageTypeId().equals("6")){
                                                    if(!activeFace) {
                                                        images.add(new Image("6", customer.getImages().get(0).getImageUrl()));
                                                    }
                                                }
                                            }


                                        }else if (customer.getImages() != null && !customer.getImages().isEmpty()) {
                                            if(customer.getImages().get(0).getImageTypeId().equals("6")){
                                                images.add(new Image("6",customer.getImages().get(0).getImageUrl()));
                                            }
                                        }
                                        customer1.setImages(images);
                                        // Replaces the edited customer in the shared list. The
                                        // entry whose id equals the argument id is removed, the
                                        // rebuilt one is appended, and the list is re-sorted by
                                        // nickname ignoring case; when no entry matches, the
                                        // rebuilt customer is simply added.
                                        int pos = -1;
                                        List<Customer> customerList = viewModel.getCustomerList().getValue();
                                        if (customerList != null) {
                                            for (int i = 0; i < customerList.size(); i++) {
                                                if (args.getCustomerId().equals(customerList.get(i).getCustomerId())) {
                                                    pos = i;
                                                    break;
                                                }
                                            }
                                            if (pos != -1) {
                                                customerList.remove(pos);
                                            }
                                            customerList.add(customer1);
                                            Collections.sort(customerList, (lhs, rhs) -> lhs.getCustomerNickname()
                                                    .compareToIgnoreCase(rhs.getCustomerNickname()));
                                        }
                                        // Writes the list back through the view model, then
                                        // returns to the previous screen.
                                        viewModel.setCustomerList(customerList);
                                        NavHostFragment.findNavController(NewCustomerFragment.this).popBackStack();
                                    } else {
                                        progressDialog.dismiss();
                                        CommonUtils.toast(context, response.body().getMessage());
                                    }
                                } else {
                                    progressDialog.dismiss();
                                    CommonUtils.toast(context, getString(R.string.error_new_customer));
                                }
                            } else {
                                if (response.code() == 500) {
                                    CommonUtils.toast(context, response.message());
                                } else {
                                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                                }
                                progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(Call<CustomerResponse> call, Throwable t) {
                            if (t instanceof UnknownHostException) {
                                CommonUtils.toast(context, getString(R.string.no_internet));
                            } else {
                                CommonUtils.toast(context, getString(R.string.api_call_fail));
                            }
                            progressDialog.dismiss();
                        }
                    });
                }
            }
        });
    }

    /**
     * Seeds customerGender from the radios, with female giving 2 and anything else 1, then binds a
     * ShopImageAdapter over customerImageList and lays it out horizontally. Later code either
     * changes customerImageList and notifies the adapter, or calls updateList after swapping in
     * another list.
     */
    private void initAdapter() {
        customerGender.clear();
        if (customerId.equals("0")) {
            if (radioFemale.isChecked()) {
                customerGender.add(new BaseImage(2));
            } else {
                customerGender.add(new BaseImage(1));
            }
        } else {
            if (radioFemale.isChecked()) {
                customerGender.add(new BaseImage(2));
            } else {
                customerGender.add(new BaseImage(1));
            }
        }
        itemImageAdapter = new ShopImageAdapter(4, customerImageList, context,
                this, customerGender);
        recyclerViewCustomerImages.setAdapter(itemImageAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewCustomerImages.setLayoutManager(layoutManager);
        // setHasFixedSize tells the RecyclerView that item changes do not change its own size, so
        // it can skip relaying out the strip itself.
        recyclerViewCustomerImages.setHasFixedSize(true);
    }

    /**
     * Dismisses any progress dialog still showing before the view goes away, then, after super,
     * unbinds ButterKnife, which clears the bound view fields.
     */
    @Override
    public void onDestroyView() {
        if (progressDialog != null && progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Stores the host context that the rest of the fragment casts to MainActivity and uses for
     * dialogs, toasts and starting the crop activity.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Clearing context lets late network callbacks detect a detached fragment, as
     * getCustomerDetail's failure handler does.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    /**
     * ButterKnife routes taps on save, back, date of birth and both measurement links here. The
     * save case is the add path; once fillCustomerData has run in edit mode it has replaced the
     * save button's listener, so this case no longer receives those taps.
     */
    @OnClick({R.id.textViewSave, R.id.back, R.id.editTextDob, R.id.tvAddDressMeasurements, R.id.tvBodyMeasurements})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textViewSave:
                if (CommonUtils.doubleClickPrevention(mLastClickTime)) {
                    mLastClickTime = SystemClock.elapsedRealtime();
                    // validatePage(false) also rejects a mobile number that already appears in the
                    // shared customer list.
                    if (validatePage(false)) {
                        progressDialog = new ProgressDialog(getContext(), R.style.AppCompatProgressDialogStyle);
                        progressDialog.setTitle(getString(R.string.add_customer));
                        progressDialog.setMessage(getString(R.string.please_wait));
                        progressDialog.setCanceledOnTouchOutside(false);
                        progressDialog.show();
                        if (radioMale.isChecked()) {
                            genderId = "1";
                        } else if (radioFemale.isChecked()) {
                            genderId = "2";
                        }
                        String customerName = editTextCustomerName.getText().toString().trim();
                        String customerMobile = editTextContact.getText().toString().trim();
                        String customerEmail = editTextCustomerEmail.getText().toString().trim();
                        String dob = CommonUtils.parseDateToyyyyMMdd(editTextDob.getText().toString().trim());
                        JSONObject jsonBody = new JSONObject();
                        try {
                            jsonBody.put("shop_id", shopId);
                            jsonBody.put("full_name", customerName);
                            jsonBody.put("mobile_number", customerMobile);
                            jsonBody.put("gender_id", genderId);
                            jsonBody.put("dob", dob);
                            jsonBody.put("email", customerEmail);
                            // Here a hidden address field means no address key is sent at all.
                            if (editTextCustomerAddress.getVisibility() == View.VISIBLE && editTextCustomerAddress.getText() != null) {
                                jsonBody.put("address", editTextCustomerAddress.getText().toString().trim());
                            }
                            jsonBody.put("cust_gstin", editTextCustomerGSTIN.getText().toString().trim());
                            if (imageArray.length() > 0) {
                                jsonBody.put("images", imageArray);
                            }
                            // The static measurement fields are included only when set. If
                            // masterMeasurements is not JSON array text, new JSONArray throws, the
                            // catch below logs it, and the request still goes out with every key
                            // put before that point.
                            if (measurementNotes != null) {
                                jsonBody.put("master_measurement_notes", measurementNotes);
                            }
                            if (masterMeasurements != null) {
                                jsonBody.put("master_measurements", new JSONArray(masterMeasurements));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        RequestBody requestBody = RequestBody.create(MediaType.parse(getString(R.string.application_json)), jsonBody.toString());
                        api.saveCustomer(requestBody).enqueue(new Callback<CustomerResponse>() {
                            @Override
                            public void onResponse(Call<CustomerResponse> call, Response<CustomerResponse> response) {
                                if (response.isSuccessful()) {
                                    if (response.body() != null) {
                                        if (response.body().getStatus().equals("success")) {
                                            // The new customer's id comes only from the response,
                                            // so the list entry and the follow-up navigation both
                                            // use the id the server assigned.
                                            String customerId = response.body().getCustomerId();
                                            progressDialog.dismiss();
                                            Customer customer = new Customer();
                                            customer.setCustomerId(customerId);
                                            customer.setFullName(customerName);
                                            customer.setMobileNumber(customerMobile);
                                            customer.setEmail(customerEmail);
                                            customer.setGenderId(genderId);
                                            customer.setCustomerNickname(customerName);
                                            List<Image> images = new ArrayList<>();
                                            // The first pending face upload becomes the thumbnail
                                            // of the new list entry, and the scan stops there.
                                            for (int i = 0; i < imageArray.length(); i++) {
                                                try {
                                                    JSONObject jsonObject = imageArray.getJSONObject(i);
                                                    if (jsonObject.get("image_type_id").equals("6")) {
                                                        images.add(new Image((String) jsonObject.get("image_type_id"),
                                                                (String) jsonObject.get("image_url")));
                                                        break;
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            customer.setImages(images);
                                            List<Customer> customers;
                                            // With no list yet, a new one holding only this
                                            // customer is created; an existing list gets the
                                            // customer appended and re-sorted by nickname.
                                            if (viewModel.getCustomerList().getValue() == null) {
                                                customers = new ArrayList<>();
                                                customers.add(customer);
                                            } else {
                                                customers = viewModel.getCustomerList().getValue();
                                                customers.add(customer);
                                                Collections.sort(customers, (lhs, rhs) -> lhs.getCustomerNickname()
                                                        .compareToIgnoreCase(rhs.getCustomerNickname()));
                                            }
                                            viewModel.setCustomerList(customers);
                                            // When opened from the customer drawer, the screen
                                            // just returns. Otherwise it continues to the item
                                            // screen with the new id, name and gender, along with
                                            // setCustomerType(1007) and setItemStatus(1009).
                                            if (MainActivity.customerDrawer) {
                                                NavHostFragment.findNavController(NewCustomerFragment.this).popBackStack();
                                            } else {
                                                NavHostFragment.findNavController(NewCustomerFragment.this)
                                                        .navigate(NewCustomerFragmentDirections.actionNewCustomerFragmentToItemFragment()
                                                                .setCustomerType(1007)
                                                                .setItemStatus(1009).setGenderId(genderId).setCustomerId(customerId)
                                                                .setCustomerName(customerName));
                                            }
                                        } else {
                                            progressDialog.dismiss();
                                            CommonUtils.toast(context, response.body().getMessage());
                                        }
                                    } else {
                                        progressDialog.dismiss();
                                        CommonUtils.toast(context, getString(R.string.error_new_customer));
                                    }
                                } else {
                                    if (response.code() == 500) {
                                        CommonUtils.toast(context, response.message());
                                    } else {
                                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                                    }
                                    progressDialog.dismiss();
                                }
                            }

                            @Override
                            public void onFailure(Call<CustomerResponse> call, Throwable t) {
                                // getString throws when the fragment is no longer attached, so the
                                // toasts and the dismiss are wrapped and any failure is only
                                // logged.
                                try {
                                    if (t instanceof UnknownHostException) {
                                        CommonUtils.toast(context, getString(R.string.no_internet));
                                    } else {
                                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                                    }
                                    progressDialog.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
                break;
            case R.id.back:
                NavHostFragment.findNavController(this).popBackStack();
                break;
            case R.id.editTextDob:
                showCalendar();
                break;
            // In add mode the measurement screen gets only the selected gender, and an alert stops
            // the navigation if no gender is chosen. In edit mode it gets the customer id instead.
            case R.id.tvBodyMeasurements:
                if (customerId.equals("0")) {
                    if (radioMale.isChecked()) {
                        genderId = "1";
                    } else if (radioFemale.isChecked()) {
                        genderId = "2";
                    } else {
                        CommonUtils.showAlert(context, getString(R.string.toast_select_gender));
                        return;
                    }
                    NavHostFragment.findNavController(this).navigate(NewCustomerFragmentDirections
                            .actionNewCustomerFragmentToNewMeasurementFragment()
                            .setGenderId(genderId));
                } else {
                    NavHostFragment.findNavController(this).navigate(NewCustomerFragmentDirections
                            .actionNewCustomerFragmentToNewMeasurementFragment()
                            .setCustomerId(customerId));
                }
                break;
            case R.id.tvAddDressMeasurements:
                // customer stays null until getCustomerDetail succeeds, so a tap before then, or
                // after a failed load, shows the failure toast instead of navigating.
                if (customer == null) {
                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                    break;
                }
                // Opens the item screen for this customer with setItemStatus(1011), not the 1009
                // used right after adding.
                NavHostFragment.findNavController(this)
                        .navigate(NewCustomerFragmentDirections.actionNewCustomerFragmentToItemFragment()
                                .setCustomerType(1007).setCustomerName(customer.getFullName())
                                .setItemStatus(1011)
                                .setGenderId(customer.getGenderId()).setCustomerId(customer.getCustomerId()));
                break;
        }
    }

    /**
     * Opens a date picker preset to the date already in the field, or to today when it is empty,
     * and writes the picked date back in display form. The text is parsed with the pattern MMMM d,
     * yyyy in the default locale, reformatted as dd/MM/yyyy and split. March 5, 1990 becomes
     * 05/03/1990, giving day 5, month 2 (Calendar months start at 0) and year 1990.
     */
    private void showCalendar() {
        final int day, month, year;
        Calendar calendar = Calendar.getInstance();
        DateFormat dateFormat = new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault());
        if (editTextDob.getText().toString().length() > 0) {
            String month_date = editTextDob.getText().toString();
            Date date = null;
            try {
                date = dateFormat.parse(month_date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String date1 = null;
            if (date != null) {
                DateFormat dateFormat1 = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                date1 = dateFormat1.format(date);
            }

            if (date1 != null) {
                String[] date2 = date1.split("/");
                String d = date2[0];
                String m = date2[1];
                String y = date2[2];
                day = Integer.parseInt(d);
                month = Integer.parseInt(m) - 1;
                year = Integer.parseInt(y);
            } else {
                // Text that does not parse opens the picker with year, month and day all set to 0.
                day = 0;
                month = 0;
                year = 0;
            }
        } else {
            day = calendar.get(Calendar.DAY_OF_MONTH);
            month = calendar.get(Calendar.MONTH);
            year = calendar.get(Calendar.YEAR);
        }

        // Clears focus from the text fields and hides the keyboard, then builds day-month-year
        // with the month made 1-based again. Picking 5 March 1990 arrives as 1990, 2, 5 and
        // becomes 5-3-1990 before CommonUtils converts it for display.
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, (view, year1, month1, dayOfMonth) -> {
            editTextContact.clearFocus();
            editTextCustomerEmail.clearFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(rlNewCustomer.getWindowToken(), 0);
            String date_time = dayOfMonth + "-" + (month1 + 1) + "-" + year1;
            editTextDob.setText(CommonUtils.convertDatePickerToString(date_time));
        }, year, month, day);
        // Setting the max date one second before now keeps future dates out of reach.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();
        // AlertDialog creates its buttons during show, so getButton only returns them, and styling
        // only works, after show has been called.
        Button positiveButton = datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button negativeButton = datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        positiveButton.setBackgroundColor(Color.TRANSPARENT);
        negativeButton.setBackgroundColor(Color.TRANSPARENT);
        positiveButton.setTextColor(Color.BLACK);
        negativeButton.setTextColor(Color.BLACK);
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, setting an error on that
     * field and focusing it, or toasting when no gender is chosen; returns true only when every
     * check passes. Mobile needs at least 8 characters after trimming, the duplicate-number check
     * is skipped when isEditCustomer is true, and the address is required only while its field is
     * visible. CommonUtils decides email and GSTIN validity.
     */
    private boolean validatePage(boolean isEditCustomer) {
        String name = editTextCustomerName.getText().toString();
        String mobile = editTextContact.getText().toString();
        String email = editTextCustomerEmail.getText().toString();

        if (CommonUtils.checkEmptyStrings(name)) {
            editTextCustomerName.setError(getString(R.string.error_please_enter_customer_name));
            editTextCustomerName.requestFocus();
        } else if (CommonUtils.checkEmptyStrings(mobile)) {
            editTextContact.setError(getString(R.string.error_please_enter_contact_number));
            editTextContact.requestFocus();
        } else if (editTextContact.getText().toString().trim().length() < 8) {
            editTextContact.setError(getString(R.string.error_please_enter_valid_contact_number));
            editTextContact.requestFocus();
        } else if (isMobileExist() && isEditCustomer == false) {
            editTextContact.setError(getString(R.string.phone_number_exists));
            editTextContact.requestFocus();
        } else if (!CommonUtils.isValidEmail(email)) {
            editTextCustomerEmail.requestFocus();
            editTextCustomerEmail.setError(getString(R.string.valid_email));
        } else if (radiogroup.getCheckedRadioButtonId() == -1) {
            radiogroup.requestFocus();
            CommonUtils.toast(context, getString(R.string.toast_select_gender));
        } else if (editTextCustomerAddress.getVisibility() == View.VISIBLE
                && CommonUtils.checkEmptyStrings(editTextCustomerAddress.getText().toString())) {
            editTextCustomerAddress.setError(getString(R.string.error_enter_customer_address));
            editTextCustomerAddress.requestFocus();
        } else if (!CommonUtils.isValidGSTIN(editTextCustomerGSTIN.getText().toString().trim())) {
            editTextCustomerGSTIN.setError(getString(R.string.error_enter_valid_gstin));
            editTextCustomerGSTIN.requestFocus();
        } else {
            return true;
        }
        return false;
    }

    /**
     * Returns true when any customer in the shared list has a mobile number equal, ignoring case,
     * to the raw contact field text. The text is not trimmed here, so " 12345678" does not match
     * "12345678". A missing list yields false.
     */
    private boolean isMobileExist() {
        boolean isExist = false;
        List<Customer> customers = viewModel.getCustomerList().getValue();
        if (customers != null) {
            for (Customer value : customers) {
                if (value.getMobileNumber().equalsIgnoreCase(editTextContact.getText().toString())) {
                    isExist = true;
                    break;
                }
            }
        }
        return isExist;
    }

    /**
     * Handles the crop result. The cropped file is uploaded as the multipart part tmfile; on
     * success a pending entry with the returned file id, the local image URI and the current
     * imageTypeId is appended to imageArray and shown in the strip. Other request codes, a non-OK
     * result or a null URI are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                if (resultUri != null) {
                    progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
                    progressDialog.setTitle(getString(R.string.uploading));
                    progressDialog.setMessage(getString(R.string.please_wait_uploadig_pictures));
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.show();
                    String filePath = resultUri.getPath();
                    File file = new File(filePath);
                    RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
                    MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("tmfile", file.getName(), fileBody);
                    api.uploadFile(fileToUpload).enqueue(new Callback<UploadFileResponse>() {
                        @Override
                        public void onResponse(Call<UploadFileResponse> call, Response<UploadFileResponse> response) {
                            if (response.isSuccessful()) {
                                if (response.body() != null && response.body().getStatus().equals("success")) {
                                    // Only the first file detail in the response is used, since a
                                    // single file is sent per upload.
                                    String fileId = response.body().getFileDetails().get(0).getFileId();
                                    JSONObject jsonObject = new JSONObject();
                                    try {
                                        jsonObject.put("file_id", fileId);
                                        // The local URI is stored as image_url, so the save paths
                                        // can use it as the face thumbnail and onDeleteImage can
                                        // match a slot back to this entry.
                                        jsonObject.put("image_url", resultUri.toString());
                                        jsonObject.put("image_type_id", imageTypeId);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    imageArray.put(jsonObject);
                                    BaseImage baseImage = new BaseImage();
                                    baseImage.setImage(resultUri.toString());
                                    try {
                                        // A face replaces slot 0. A body photo goes just before
                                        // the trailing placeholder: with [Face, Body 1, Body
                                        // Image] it is inserted at index 2, the list grows to 4,
                                        // and size minus 2 again gives index 2 for
                                        // notifyItemInserted.
                                        if(imageTypeId.equals("6")) {
                                            customerImageList.set(0, baseImage);
                                            baseImage.setImageName("Face");
                                            itemImageAdapter.notifyItemChanged(0);
                                        }else{
                                            customerImageList.add(customerImageList.size() - 1, baseImage);
                                            baseImage.setImageName("Body "+imageSequence++);
                                            itemImageAdapter.notifyItemInserted(customerImageList.size() - 2);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Saving the updated slots to the view model keeps them when
                                    // the view is rebuilt.
                                    customerImageViewModel.setGalleryImages(customerImageList);

                                    progressDialog.dismiss();
                                } else if (response.body() == null) {
                                    progressDialog.dismiss();
                                    CommonUtils.toast(context, getString(R.string.error_upload_image));
                                } else {
                                    progressDialog.dismiss();
                                    CommonUtils.toast(context, response.body().getMessage());
                                }
                            } else {
                                if (response.code() == 500) {
                                    CommonUtils.toast(context, response.message());
                                } else {
                                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                                }
                                progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(Call<UploadFileResponse> call, Throwable t) {
                            progressDialog.dismiss();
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
    }

    /**
     * Position 0 tags the next upload as type "6", and any other position tags it "7". The crop
     * activity is started for this fragment, so its result arrives in this fragment's
     * onActivityResult, with the output scaled down to fit within 500 by 500.
     */
    @Override
    public void onAddImage(int position) {
        if (position == 0) {
            imageTypeId = "6";
        } else {
            imageTypeId = "7";
        }
        CropImage.activity()
                .setRequestedSize(500, 500, CropImageView.RequestSizeOptions.RESIZE_INSIDE)
                .start(context, NewCustomerFragment.this);
    }

    /**
     * Removes the image in a slot and records what the save should tell the server. An image still
     * pending in imageArray, matched when the slot's image string contains the entry's image_url,
     * is simply dropped from the array; otherwise the matching stored image gets a deactivation
     * entry with is_active "0".
     */
    @Override
    public void onDeleteImage(int position) {
        boolean isUploadedImages = false;
        try {
            // Iterates over a copy so removing from imageArray cannot disturb the loop, and the
            // break after the first match means index i is still valid for that single remove.
            JSONArray jsonArray = new JSONArray(imageArray.toString());
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                if (jsonObject.has("image_url")) {
                    String url = jsonObject.getString("image_url");
                    if (customerImageList.get(position).getImage().contains(url)) {
                        imageArray.remove(i);
                        isUploadedImages = true;
                        break;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!isUploadedImages && customer.getImages() != null) {
            Image image = null;
            // Finds the server image whose URL is shown in this slot, since list positions shift
            // after a removal while the server's image list does not.
            String slotUrl = customerImageList.get(position).getImage();
            for (Image stored : customer.getImages()) {
                if (stored.getImageUrl() != null && stored.getImageUrl().equals(slotUrl)) {
                    image = stored;
                    break;
                }
            }
            if (image != null) {
                // The edit save path reads is_active to tell a deleted face apart from a newly
                // uploaded one.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("customer_image_id", image.getCustomerImageId());
                    jsonObject.put("image_type_id", image.getImageTypeId());
                    jsonObject.put("is_active", "0");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                imageArray.put(jsonObject);
            }
        }
        // Position 0 is reset to the Face Image placeholder rather than removed, so the face slot
        // stays first. Removing any other position shifts the later slots, and
        // notifyItemRangeChanged rebinds them with their new positions.
        if (position == 0) {
            firstImage = true;
            customerImageList.set(0, new BaseImage(null, "Face Image"));
            itemImageAdapter.notifyItemChanged(position);
        } else {
            customerImageList.remove(position);
            itemImageAdapter.notifyItemRemoved(position);
            itemImageAdapter.notifyItemRangeChanged(position, customerImageList.size());
        }
        customerImageViewModel.setGalleryImages(customerImageList);
    }

    /**
     * Hands the current slots to the gallery view model and opens the image viewer at the tapped
     * position, with setIsCheckViewProfile(false).
     */
    @Override
    public void onViewImages(int position) {
        clothImageViewModel.setGalleryImages(customerImageList);
        NavHostFragment.findNavController(NewCustomerFragment.this)
                .navigate(NewCustomerFragmentDirections.actionNewCustomerFragmentToViewGalleryImagesFragment()
                        .setPosition(position).setIsCheckViewProfile(false));
    }
}
