/*
 * Shows one customer's dress-measurement list for the current shop. onCreateView binds the views,
 * takes the API client, and reads customerId and customerName from the navigation arguments and
 * shopId from the app's private preferences. onViewCreated builds the adapter and starts one
 * request. The Retrofit callback replaces the list, passes it to the adapter and shows the
 * empty-state text when no rows came back, or shows a toast on error. The context from onAttach
 * and the unbinder from onCreateView are shared state that the callback uses or checks after the
 * view may already be gone.
 */
package com.dalnorel.ui.main.customers;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.dalnorel.model.models.measurements.CustomerDressMeasurement;
import com.dalnorel.model.models.measurements.CustomerDressMeasurementResponse;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.ui.main.customers.adapters.CustomerDressMeasurementAdapter;
import com.dalnorel.utils.common.CommonUtils;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A customer's dress-measurement history, loaded with getmeasurementsbycustomer. A row opens the
 * values of that measurement.
 */
public class CustomerDressItemFragment extends Fragment {
    @BindView(R.id.textViewCustomerName)
    TextView textViewCustomerName;
    @BindView(R.id.textViewNoMeasurements)
    TextView textViewNoMeasurements;
    @BindView(R.id.recyclerViewCustomerDress)
    RecyclerView recyclerViewCustomerDress;

    private Context context;
    private Unbinder unbinder;
    private DalnoRelService api;
    /**
     * Any of these stays null if its argument or the shop preference is missing, and it is then
     * passed to the request as null.
     */
    private String customerId, customerName, shopId;
    /**
     * Replaced rather than cleared by each successful response; the adapter first receives this
     * empty list.
     */
    private List<CustomerDressMeasurement> measurements = new ArrayList<>();
    private CustomerDressMeasurementAdapter adapter;
    private ProgressDialog progressDialog;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_dress_item, container, false);
        unbinder = ButterKnife.bind(this, view);
        api = RetrofitClient.getInstance().getApi();
        // getArguments is null only when the fragment was created without arguments, and then both
        // ids stay null.
        if (getArguments() != null) {
            CustomerDressItemFragmentArgs args = CustomerDressItemFragmentArgs.fromBundle(getArguments());
            customerId = args.getCustomerId();
            customerName = args.getCustomerName();
        }
        // shopId is read once each time the view is created, so a change to the stored shop takes
        // effect only with a new view.
        SharedPreferences preferences = requireActivity().getSharedPreferences("com.dalnorel", Context.MODE_PRIVATE);
        if (preferences.contains("shop")) {
            shopId = preferences.getString("shop", null);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // customerName was set in onCreateView, which runs before this method.
        textViewCustomerName.setText(customerName);
        // The adapter needs MainActivity as its context: a row stores its values in the
        // activity's item view model.
        adapter = new CustomerDressMeasurementAdapter(context, measurements, customerName);
        recyclerViewCustomerDress.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewCustomerDress.setAdapter(adapter);
        // Called each time the view is created, so returning to this screen fetches the list
        // again.
        getCustomerMeasurements();
    }

    private void getCustomerMeasurements() {
        // A new dialog is created on each call; the field keeps the latest one so onDestroyView
        // can dismiss it.
        progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
        progressDialog.setTitle(getString(R.string.fetching_measurements));
        progressDialog.setMessage(getString(R.string.please_wait));
        // Only touches outside the dialog are blocked; the back button can still cancel it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        api.getMeasurementsByDressItem(customerId, shopId).enqueue(new Callback<CustomerDressMeasurementResponse>() {
            @Override
            public void onResponse(@NonNull Call<CustomerDressMeasurementResponse> call,
                                   @NonNull Response<CustomerDressMeasurementResponse> response) {
                // Dismissed first, whatever the outcome of the request.
                progressDialog.dismiss();
                // unbinder is null once onDestroyView has run; the view fields are gone by then,
                // so nothing further is touched.
                if (unbinder == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    // A new list is built, so a status other than success or a null body leaves
                    // the screen empty instead of showing old rows.
                    measurements = new ArrayList<>();
                    if (response.body() != null && response.body().getStatus().equals("success")
                            && response.body().getCustomerDressMeasurements() != null) {
                        measurements.addAll(response.body().getCustomerDressMeasurements());
                    }
                    // The list goes to the adapter whether it is empty or not, and the empty-state
                    // text follows its size: 0 rows gives VISIBLE, 3 rows gives GONE.
                    adapter.setDressItem(measurements);
                    textViewNoMeasurements.setVisibility(measurements.isEmpty() ? View.VISIBLE : View.GONE);
                } else if (response.code() == 500) {
                    CommonUtils.toast(context, response.message());
                } else {
                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                }
            }

            @Override
            public void onFailure(@NonNull Call<CustomerDressMeasurementResponse> call, @NonNull Throwable t) {
                progressDialog.dismiss();
                if (unbinder == null) {
                    return;
                }
                // UnknownHostException means the host name could not be resolved, and that is
                // reported as no internet connection.
                if (t instanceof UnknownHostException) {
                    CommonUtils.toast(context, getString(R.string.no_internet));
                } else {
                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                }
            }
        });
    }

    @OnClick(R.id.imageViewBack)
    public void onViewClicked() {
        // Returns to the previous screen on the back stack.
        NavHostFragment.findNavController(this).popBackStack();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for the dialog, the toasts and the adapter; it is null after onDetach.
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    @Override
    public void onDestroyView() {
        // The dialog is dismissed before the view is torn down so that it is not left showing over
        // a screen that no longer exists.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
        // Setting unbinder to null is the signal the callback checks once the view is gone.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
