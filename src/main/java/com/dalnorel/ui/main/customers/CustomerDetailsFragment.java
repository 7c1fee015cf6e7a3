/*
 * onCreateView hides the main bottom menu and reads the customer id from the navigation arguments.
 * onViewCreated then sets up a horizontal photo strip and starts the getcustomer request. The
 * callback fills the screen through showCustomer, which uses showOrHide so that empty fields take
 * no space, and it keeps the loaded customer so the measurement link can pass the name on. The
 * unbinder doubles as a flag: onDestroyView unbinds it and sets it to null, and the callbacks
 * return early while it is null, so they never touch released views.
 */
package com.dalnorel.ui.main.customers;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalnorel.R;
import com.dalnorel.model.models.Customer;
import com.dalnorel.model.models.CustomerDetailResponse;
import com.dalnorel.model.models.Image;
import com.dalnorel.model.viewmodel.BaseImage;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.ui.main.items.adapters.OrderItemAdapter;
import com.dalnorel.utils.common.CommonUtils;

import java.net.UnknownHostException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One customer's profile, loaded with getcustomer: name, mobile, gender, email, date of birth,
 * address, GSTIN and the face/body photos. A photo opens the full-screen viewer, and the
 * measurement link opens the customer's dress-measurement history.
 */
public class CustomerDetailsFragment extends Fragment {
    @BindView(R.id.textViewCustomerName)
    TextView textViewCustomerName;
    @BindView(R.id.textViewCustomerMobile)
    TextView textViewCustomerMobile;
    @BindView(R.id.textViewCustomerGender)
    TextView textViewCustomerGender;
    @BindView(R.id.textViewCustomerEmail)
    TextView textViewCustomerEmail;
    @BindView(R.id.textViewCustomerDob)
    TextView textViewCustomerDob;
    @BindView(R.id.textViewCustomerAddress)
    TextView textViewCustomerAddress;
    @BindView(R.id.textViewCustomerGstin)
    TextView textViewCustomerGstin;
    @BindView(R.id.textViewNoImages)
    TextView textViewNoImages;
    @BindView(R.id.recyclerViewCustomerImages)
    RecyclerView recyclerViewCustomerImages;

    /**
     * Host context from onAttach, set to null by onDetach; used for the layout manager, the
     * dialog, the toasts and the adapter.
     */
    private Context context;
    private Unbinder unbinder;
    private DalnoRelService api;
    /**
     * Stays null when the fragment has no arguments, and is passed unchanged to the request and to
     * the history screen.
     */
    private String customerId;
    /**
     * Null until the request succeeds, and until then the measurement link does nothing.
     */
    private Customer customer;
    private ProgressDialog progressDialog;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_details, container, false);
        unbinder = ButterKnife.bind(this, view);
        api = RetrofitClient.getInstance().getApi();
        // The null check lets this run in a host layout that has no such menu.
        LinearLayout llBottomMenu = requireActivity().findViewById(R.id.llBottomMenu);
        if (llBottomMenu != null) {
            llBottomMenu.setVisibility(View.GONE);
        }
        // Read through the generated Safe Args class; without arguments the id stays null.
        if (getArguments() != null) {
            customerId = CustomerDetailsFragmentArgs.fromBundle(getArguments()).getCustomerId();
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Horizontal and not reversed, so photos scroll left to right in the order showCustomer
        // builds them.
        recyclerViewCustomerImages.setLayoutManager(
                new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        getCustomerDetail();
    }

    private void getCustomerDetail() {
        progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
        progressDialog.setTitle(getString(R.string.fetching_customers_detail));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        api.getCustomer(customerId).enqueue(new Callback<CustomerDetailResponse>() {
            @Override
            public void onResponse(@NonNull Call<CustomerDetailResponse> call,
                                   @NonNull Response<CustomerDetailResponse> response) {
                // The dialog is dismissed before the unbinder check, so it closes even when the
                // view is already gone.
                progressDialog.dismiss();
                if (unbinder == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    // Only a body whose status is exactly "success", matched case-sensitively, and
                    // that carries a customer object is shown; anything else gets the generic
                    // failure toast.
                    if (response.body() != null && response.body().getStatus().equals("success")
                            && response.body().getCustomer() != null) {
                        customer = response.body().getCustomer();
                        // A second check of the bound views before they are filled.
                        if (unbinder != null && textViewCustomerName != null) {
                            showCustomer(customer);
                        }
                    } else {
                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                    }
                } else if (response.code() == 500) {
                    CommonUtils.toast(context, response.message());
                } else {
                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                }
            }

            @Override
            public void onFailure(@NonNull Call<CustomerDetailResponse> call, @NonNull Throwable t) {
                progressDialog.dismiss();
                if (unbinder == null) {
                    return;
                }
                if (t instanceof UnknownHostException) {
                    CommonUtils.toast(context, getString(R.string.no_internet));
                } else {
                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                }
            }
        });
    }

    private void showCustomer(Customer customer) {
        textViewCustomerName.setText(customer.getFullName());
        textViewCustomerMobile.setText(customer.getMobileNumber());
        // Gender id "1" is male, any other id female, as on the customer form.
        textViewCustomerGender.setText("1".equals(customer.getGenderId()) ? R.string.male : R.string.female);
        showOrHide(textViewCustomerEmail, customer.getEmail());
        // "0000-00-00" is an unset date of birth.
        if (customer.getDob() != null && !customer.getDob().isEmpty() && !customer.getDob().contains("0000-00-00")) {
            // The stored date is reformatted by the shared helper before display; showOrHide still
            // hides the row if the result is null or blank.
            showOrHide(textViewCustomerDob, CommonUtils.parseDateToMMMMdyyyy(customer.getDob()));
        } else {
            textViewCustomerDob.setVisibility(View.GONE);
        }
        showOrHide(textViewCustomerAddress, customer.getAddress());
        showOrHide(textViewCustomerGstin, customer.getCustGstin());

        // Photos are named as on the customer form: the face image "Face", body images "Body n".
        ArrayList<BaseImage> images = new ArrayList<>();
        // Counts body photos only: image types "6", "2", "2" are named Face, Body 1, Body 2, and
        // "2", "6", "2" become Body 1, Face, Body 2.
        int bodySequence = 1;
        if (customer.getImages() != null) {
            for (Image image : customer.getImages()) {
                String name = "6".equals(image.getImageTypeId()) ? "Face" : "Body " + bodySequence++;
                images.add(new BaseImage(image.getImageUrl(), name));
            }
        }
        // With no photos, a placeholder text takes the place of the empty strip.
        if (images.isEmpty()) {
            textViewNoImages.setVisibility(View.VISIBLE);
            recyclerViewCustomerImages.setVisibility(View.GONE);
        } else {
            textViewNoImages.setVisibility(View.GONE);
            recyclerViewCustomerImages.setVisibility(View.VISIBLE);
            // The adapter hands the list to the shared image view model, which the viewer reads.
            recyclerViewCustomerImages.setAdapter(new OrderItemAdapter(images, context, null, false, true));
        }
    }

    /**
     * Shows the value when it has any non-blank text and hides the row otherwise, so a null, empty
     * or all-space field leaves no gap.
     */
    private void showOrHide(TextView textView, String value) {
        if (value != null && !value.trim().isEmpty()) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(value);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * One handler serves both clicks, and the view id tells them apart.
     */
    @OnClick({R.id.imageViewBack, R.id.textViewMeasurementHistory})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewBack:
                // Returns to the previous destination on the navigation back stack.
                NavHostFragment.findNavController(this).popBackStack();
                break;
            case R.id.textViewMeasurementHistory:
                // Available once the customer is loaded, since the history screen shows the name.
                if (customer != null) {
                    // Passes the customer id and the loaded full name as optional arguments of the
                    // generated action.
                    NavHostFragment.findNavController(this).navigate(CustomerDetailsFragmentDirections
                            .actionCustomerDetailsFragmentToCustomerDressItemFragment()
                            .setCustomerId(customerId)
                            .setCustomerName(customer.getFullName()));
                }
                break;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach; the request callbacks check the unbinder, not this field.
        context = null;
    }

    @Override
    public void onDestroyView() {
        // A dialog still open when the view goes is closed here, since a late callback would
        // otherwise be the only thing to dismiss it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Set to null so that the request callbacks know the views are gone and return early.
            unbinder = null;
        }
    }
}
