/*
 * Shows a searchable pick list of dress items for one customer, driven by navigation arguments
 * that give the customer, gender, item status and item number. When the view is created, the
 * arguments are copied into the ItemViewModel shared through MainActivity. Two server lists are
 * then fetched: gender-specific items go into dressTypesList, and the list requested with gender
 * "0" goes into suggestedDressList and dressList. Two ItemTypeAdapter instances wrap those same
 * list objects, so the callbacks only refill the lists and call notifyAdapter. Typing filters
 * dressList by name into the lower list and hides the upper section, and clearing the search
 * restores both.
 */
package com.dalnorel.ui.main.items;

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

import com.google.gson.Gson;
import com.dalnorel.R;
import com.dalnorel.model.models.LoginUser;
import com.dalnorel.model.models.dress.Dress;
import com.dalnorel.model.models.dress.GetDressesResponse;
import com.dalnorel.model.viewmodel.BaseImage;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.customers.NewCustomerFragment;
import com.dalnorel.ui.main.items.adapters.ItemTypeAdapter;
import com.dalnorel.ui.main.items.viewmodel.ItemViewModel;
import com.dalnorel.ui.main.items.viewmodel.NewItemViewModel;
import com.dalnorel.ui.main.order.viewmodel.DetailOrderViewModel;
import com.dalnorel.utils.common.CommonUtils;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ItemFragment extends Fragment {
    @BindView(R.id.recyclerViewAllItem)
    RecyclerView recyclerViewAllItem;
    @BindView(R.id.recyclerViewSuggestedItem)
    RecyclerView recyclerViewSuggestedItem;
    @BindView(R.id.editTextSearchItem)
    EditText editTextSearchItem;
    @BindView(R.id.viewSuggested)
    View viewSuggested;
    @BindView(R.id.textViewSuggestedItems)
    TextView textViewSuggestedItems;
    private DalnoRelService api;
    /**
     * allItemAdapter shows suggestedDressList in recyclerViewAllItem, and suggestedItemAdapter
     * shows dressTypesList in recyclerViewSuggestedItem; initAdapter replaces both with new
     * instances.
     */
    private ItemTypeAdapter allItemAdapter, suggestedItemAdapter;
    private ProgressDialog progressDialog;
    /**
     * dressTypesList and suggestedDressList are created once and afterwards only cleared and
     * refilled, because the adapters keep these exact list objects; dressList is replaced by the
     * second response and is what filter searches; filteredDressList is reused by every search.
     */
    private List<Dress> dressTypesList, suggestedDressList, dressList, filteredDressList;
    private SharedPreferences preferences;
    private Context context;
    /**
     * Public static, so the values copied in by initDressTypeList remain readable from other
     * classes after this fragment is gone; each new load overwrites them.
     */
    public static String customerId, dressType, genderId;
    public static String customerName;
    private Unbinder unbinder;
    private ItemViewModel viewModel;
    /**
     * Kept so the search listener and the search click can rebuild the adapters with the same
     * customer type, item status and item number.
     */
    private ItemFragmentArgs itemFragmentArgs;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item, container, false);
        unbinder = ButterKnife.bind(this, view);
        api = RetrofitClient.getInstance().getApi();
        // The cast requires the host activity to be MainActivity; context is already set here
        // because onAttach runs before onCreateView.
        viewModel = ((MainActivity) context).itemViewModel;
        // Resets the new-item state shared through MainActivity (cloth images, pattern images,
        // audio lists) every time this view is created; any exception is printed and ignored so
        // the screen still opens.
        try {
            NewItemViewModel newItemViewModel = ((MainActivity) context).newItemViewModel;
            DetailOrderViewModel detailOrderViewModel = ((MainActivity) context).detailOrderViewModel;
            ArrayList<BaseImage> patternImages = new ArrayList<>();
            newItemViewModel.setClothImageList(new ArrayList<>());
            newItemViewModel.setPatternImages(patternImages);
            newItemViewModel.setJcAudioList(null);
            newItemViewModel.setAudioList(null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        filteredDressList = new ArrayList<>();
        // Starts the image array held statically by NewCustomerFragment empty again.
        NewCustomerFragment.imageArray = new JSONArray();
        preferences = requireActivity().getSharedPreferences("com.dalnorel", Context.MODE_PRIVATE);
        return view;
    }

    @Override
    public void onDestroyView() {
        // A request still in flight may have left the dialog showing; dismissing it here keeps it
        // from outliving the view.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void onPause() {
        // Clearing the box fires afterTextChanged with empty text, which rebuilds the adapters and
        // shows the upper section again, so the screen comes back unfiltered.
        editTextSearchItem.setText("");
        super.onPause();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            itemFragmentArgs = ItemFragmentArgs.fromBundle(getArguments());
            // Loading and adapter setup happen only when both customerType and itemStatus are
            // non-zero; both getters unbox stored values, so the arguments must contain both keys.
            if (itemFragmentArgs.getCustomerType() != 0 && itemFragmentArgs.getItemStatus() != 0) {
                viewModel.setCustomerName(itemFragmentArgs.getCustomerName());
                viewModel.setCustomerId(itemFragmentArgs.getCustomerId());
                viewModel.setGenderId(itemFragmentArgs.getGenderId());
                // Both lists are null only the first time this fragment instance creates a view;
                // when the view is recreated while the instance is kept, the filled lists are
                // reused and no request is sent again.
                if (dressTypesList == null && suggestedDressList == null) {
                    dressTypesList = new ArrayList<>();
                    suggestedDressList = new ArrayList<>();
                    initDressTypeList(itemFragmentArgs.getGenderId());
                }
                // Runs right after the requests are queued; the adapters wrap the same lists the
                // callbacks fill later, so notifyAdapter is enough to show the data.
                initAdapter(itemFragmentArgs.getCustomerType(), itemFragmentArgs.getItemStatus());
            }
        }

        editTextSearchItem.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().isEmpty()) {
                    recyclerViewSuggestedItem.setVisibility(View.VISIBLE);
                    textViewSuggestedItems.setVisibility(View.VISIBLE);
                    viewSuggested.setVisibility(View.VISIBLE);
                    // Rebuilding the adapters drops the filtered list that allItemAdapter was
                    // showing.
                    initAdapter(itemFragmentArgs.getCustomerType(), itemFragmentArgs.getItemStatus());
                    notifyAdapter();
                } else {
                    filter(s);
                }
            }
        });
    }

    /**
     * Case-insensitive substring match of the text against each name in dressList. For example,
     * with names "Blouse" and "Lehenga", the text "bl" keeps only "Blouse". Nothing happens while
     * dressList is null, which holds until the second request succeeds.
     */
    private void filter(CharSequence text) {
        // Cleared first so results from the previous search do not pile up.
        filteredDressList.clear();
        if (dressList != null) {
            List<String> newDress = new ArrayList<>();
            List<String> dressId = new ArrayList<>();
            List<String> genderId = new ArrayList<>();
            List<String> cost = new ArrayList<>();

            // The four lists are filled in step, so index i in each refers to the same matching
            // dress when the new Dress objects are built below.
            for (int i = 0; i < dressList.size(); i++) {
                String dress = dressList.get(i).getDressName();
                if (dress.toLowerCase().contains(text.toString().toLowerCase())) {
                    newDress.add(dress);
                    dressId.add(dressList.get(i).getId());
                    genderId.add(dressList.get(i).getGenderId());
                    cost.add(dressList.get(i).getDefaultPrice());
                }
            }

            for (int i = 0; i < newDress.size(); i++) {
                filteredDressList.add(new Dress(dressId.get(i), newDress.get(i), genderId.get(i), cost.get(i)));
            }
            // Hiding the upper section leaves only the filtered lower list visible while a search
            // is active.
            recyclerViewSuggestedItem.setVisibility(View.GONE);
            viewSuggested.setVisibility(View.GONE);
            textViewSuggestedItems.setVisibility(View.GONE);
            allItemAdapter.filter(filteredDressList);
        }
    }

    /**
     * Clears the displayed lists, copies the customer fields from the view model into the static
     * fields, reads the user id, shows one progress dialog and queues two requests that complete
     * in any order.
     */
    private void initDressTypeList(String gender_id) {
        clearList();
        customerName = viewModel.getCustomerName();
        genderId = viewModel.getGenderId();
        customerId = viewModel.getCustomerId();
        // Stays null when no "user" entry is saved, and is then passed to both requests as null.
        String user_id = null;

        // The saved "user" value is LoginUser JSON, parsed with Gson to get the id.
        if (preferences.contains("user")) {
            String json = preferences.getString("user", null);
            LoginUser obj = new Gson().fromJson(json, LoginUser.class);
            user_id = obj.getUserId();
        }

        // The second request's callback dismisses this dialog on success, a non-success status, an
        // HTTP error and a failure; the first request's callback dismisses it only on an HTTP
        // error.
        progressDialog = new ProgressDialog(getContext(), R.style.AppCompatProgressDialogStyle);
        progressDialog.setTitle(getString(R.string.fetching_items));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        api.getDressItems(user_id, gender_id).enqueue(new Callback<GetDressesResponse>() {
            @Override
            public void onResponse(@NonNull Call<GetDressesResponse> call, @NonNull Response<GetDressesResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // The status is compared case-insensitively with "success"; any other
                        // status shows the server's own message.
                        if (response.body().getStatus().equalsIgnoreCase("success")) {
                            List<Dress> list = response.body().getDresses();
                            // Appends into the existing list instead of replacing it, because
                            // suggestedItemAdapter holds this list object.
                            dressTypesList.addAll(list);
                            notifyAdapter();
                        } else {
                            CommonUtils.toast(getContext(), response.body().getMessage());
                        }
                    } else {
                        CommonUtils.toast(getContext(), getString(R.string.error_items));
                    }
                } else {
                    // A 500 response shows the HTTP reason phrase; any other error code shows a
                    // generic failure text.
                    if (response.code() == 500) {
                        CommonUtils.toast(context, response.message());
                    } else {
                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                    }
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(@NonNull Call<GetDressesResponse> call, @NonNull Throwable t) {
                // getString needs the fragment to be attached, so the catch keeps a late callback
                // after detach from crashing.
                try {
                    if (t instanceof UnknownHostException)
                        CommonUtils.toast(context, getString(R.string.no_internet));
                    else
                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });


        // Gender "0" is the second request; its result feeds the lower list and the search source.
        api.getDressItems(user_id, "0").enqueue(new Callback<GetDressesResponse>() {
            @Override
            public void onResponse(@NonNull Call<GetDressesResponse> call, @NonNull Response<GetDressesResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getStatus().equalsIgnoreCase("success")) {
                            // dressList keeps the response list itself, while suggestedDressList
                            // receives copies of its entries, so filtering never changes the list
                            // the lower adapter starts with.
                            dressList = response.body().getDresses();
                            suggestedDressList.addAll(dressList);
                            notifyAdapter();
                            progressDialog.dismiss();
                        } else {
                            CommonUtils.toast(context, getString(R.string.no_data_found));
                            progressDialog.dismiss();
                        }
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
            public void onFailure(@NonNull Call<GetDressesResponse> call, @NonNull Throwable t) {
                try {
                    if (t instanceof UnknownHostException)
                        CommonUtils.toast(context, getString(R.string.no_internet));
                    else
                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Each call makes new adapters over the same two list objects, so it discards any filter
     * applied to allItemAdapter while keeping the loaded data.
     */
    private void initAdapter(int type, int status) {
        suggestedItemAdapter = new ItemTypeAdapter(dressTypesList, getActivity(), type, status, itemFragmentArgs.getItemNo());
        recyclerViewSuggestedItem.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewSuggestedItem.setAdapter(suggestedItemAdapter);

        allItemAdapter = new ItemTypeAdapter(suggestedDressList, getActivity(), type, status, itemFragmentArgs.getItemNo());
        recyclerViewAllItem.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewAllItem.setAdapter(allItemAdapter);
    }

    /**
     * The null checks cover callbacks that arrive when initAdapter never ran, which happens when
     * customerType or itemStatus is zero.
     */
    private void notifyAdapter() {
        if (suggestedItemAdapter != null)
            suggestedItemAdapter.notifyDataSetChanged();

        if (allItemAdapter != null)
            allItemAdapter.notifyDataSetChanged();
    }

    /**
     * The lists are null until onViewCreated first creates them.
     */
    private void clearList() {
        if (dressTypesList != null)
            dressTypesList.clear();

        if (suggestedDressList != null)
            suggestedDressList.clear();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stored for the toasts shown from the network callbacks.
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    /**
     * Back pops this screen, add item opens the administration screen, and search applies the same
     * empty-or-filter choice as the text watcher, on demand.
     */
    @OnClick({R.id.textViewAddItem, R.id.imageViewSearch, R.id.imageViewBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewBack:
                NavHostFragment.findNavController(this).popBackStack();
                break;
            case R.id.textViewAddItem:
                ItemFragmentDirections.ActionItemFragmentToAdministrationFragment action = ItemFragmentDirections.actionItemFragmentToAdministrationFragment();
                // Passes tab index 2 to the administration screen.
                action.setTabSelect(2);
                NavHostFragment.findNavController(this).navigate(action);
                break;
            case R.id.imageViewSearch:
                if (editTextSearchItem.getText().toString().isEmpty()) {
                    initAdapter(itemFragmentArgs.getCustomerType(), itemFragmentArgs.getItemStatus());
                    notifyAdapter();
                } else {
                    filter(editTextSearchItem.getText());
                }
                break;
        }
    }
}
