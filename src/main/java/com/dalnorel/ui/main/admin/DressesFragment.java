/*
 * Administration screen that lists the user's custom dresses, toggles a "hide standard dress"
 * setting, and creates new dresses. The dress list lives in the host activity's CustomerViewModel;
 * this fragment observes it, feeds changes to a TaskListAdapter, and appends new dresses to it
 * after the server confirms them. Creating a dress starts from the add button, which opens
 * CustomDressDialog with this fragment as its OK listener; saveDressItem then posts the dress,
 * updates the shared list and navigates to the measurement screen with the new dress's arguments.
 * The switch's state lives in shared preferences under "hide standard dress" as "1" or "0" and is
 * also pushed to the server. onAttach must run before onCreateView, because the view model and the
 * adapter are both taken from the saved context.
 */
package com.dalnorel.ui.main.admin;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.suke.widget.SwitchButton;
import com.dalnorel.R;
import com.dalnorel.model.models.LoginUser;
import com.dalnorel.model.models.SettingsResponse;
import com.dalnorel.model.models.dress.Dress;
import com.dalnorel.model.models.dress.SaveDressResponse;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.admin.adapter.TaskListAdapter;
import com.dalnorel.ui.main.customers.viewmodel.CustomerViewModel;
import com.dalnorel.utils.common.CommonUtils;
import com.dalnorel.utils.dialog.blur.CustomDressDialog;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DressesFragment extends Fragment implements CustomDressDialog.DialogClickOKListener {

    @BindView(R.id.recyclerViewDressList)
    RecyclerView recyclerViewDressList;
    @BindView(R.id.switchHideStandardDress)
    SwitchButton switchHideStandardDress;

    /**
     * Set in onAttach and cleared in onDetach; the network callbacks check it (or getView) so they
     * do nothing once the fragment is gone.
     */
    private Context context;
    private Unbinder unbinder;
    private DalnoRelService api;
    private CustomerViewModel viewModel;
    /**
     * Local copy of the view model's dress list; it becomes the adapter's first data and is
     * replaced each time the LiveData emits.
     */
    private List<Dress> customDressList;

    private TaskListAdapter taskListAdapter;

    SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    /**
     * Stays null when no "user" entry is stored, and in that case null is sent as user_id in both
     * requests.
     */
    private String userId;
    private ProgressDialog progressDialog;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dresses, container, false);
        unbinder = ButterKnife.bind(this, view);
        api = RetrofitClient.getInstance().getApi();
        // The cast assumes the host activity is MainActivity; any other host would throw
        // ClassCastException here.
        viewModel = ((MainActivity) context).customerViewModel;
        preferences = requireActivity().getSharedPreferences("com.dalnorel", Context.MODE_PRIVATE);

        // get user ID from shared prefs
        if (preferences.contains("user")) {
            // The stored value is a JSON string of LoginUser, decoded with Gson only to take the
            // user ID.
            String user = preferences.getString("user", null);
            Gson gson = new Gson();
            LoginUser loginUser = gson.fromJson(user, LoginUser.class);
            userId = loginUser.getUserId();
        }

        // The switch's state is restored before its listener is attached, so restoring the saved
        // value does not trigger a save to the server.
        initComponent();
        initClickListeners();
        return view;
    }

    private void initComponent() {
        // Any stored value other than "1", including the default "0" when the key is missing,
        // leaves the switch off.
        if (Objects.requireNonNull(preferences.getString("hide standard dress", "0")).equals("1")) {
            switchHideStandardDress.setChecked(true);
        } else {
            switchHideStandardDress.setChecked(false);
        }
    }

    private void initClickListeners() {

        // hide standard dress setting
        switchHideStandardDress.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Each change writes the new value to preferences right away, then asks the server
                // to save it; saveDefaultUserSetting writes the same value again only if the
                // server replies "success".
                if (preferences != null) {
                    preferences = Objects.requireNonNull(getContext()).getSharedPreferences("com.dalnorel", Context.MODE_PRIVATE);
                }
                SharedPreferences.Editor editor = null;
                if (preferences != null) {
                    editor = preferences.edit();
                }

                if (editor != null) {
                    editor.putString("hide standard dress", isChecked ? "1" : "0");
                    editor.apply();
                }
                saveDefaultUserSetting(isChecked);
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Makes sure the adapter gets a non-null list even before the first LiveData emission.
        if (customDressList == null) {
            customDressList = new ArrayList<>();
        }

        initAdapter();

        // dress list
        viewModel.getCustomDressList().observe(getViewLifecycleOwner(), customDressList -> {
            this.customDressList = customDressList;
            notifyAdapter(customDressList);
        });
    }

    private void initAdapter() {
        // dress list adapter
        taskListAdapter = new TaskListAdapter(null, context, customDressList, null, null, null, null);
        recyclerViewDressList.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewDressList.setAdapter(taskListAdapter);
    }

    /**
     * Skipped if the adapter has not been created yet.
     */
    private void notifyAdapter(List<Dress> customDressList) {
        if (taskListAdapter != null) {
            taskListAdapter.updateCustomDressList(customDressList);
        }
    }

    @Override
    public void onDestroyView() {
        // The progress dialog is dismissed before the view goes away so it is not left attached to
        // a window that no longer exists.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
        // Unbinding nulls the bound view fields, so no code may use them after this point.
        if (unbinder != null) {
            unbinder.unbind();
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
        context = null;
    }

    @Override
    public void saveDressItem(String dressName, String genderId, String defaultPrice) {
        // show progress dialog
        progressDialog = new ProgressDialog(getContext(), R.style.AppCompatProgressDialogStyle);
        progressDialog.setTitle(getString(R.string.saving_dress));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        JSONObject dressObject = new JSONObject();
        try {
            dressObject.put("user_id", userId);
            dressObject.put("dress_name", dressName);
            dressObject.put("gender_id", genderId);
            dressObject.put("default_price", defaultPrice);
            dressObject.put("is_active", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject paramObjectFinal = new JSONObject();

        try {
            paramObjectFinal.put("dress", dressObject);
        } catch (Exception e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse(context.getString(R.string.application_json)), paramObjectFinal.toString());
        api.saveDress(body).enqueue(new Callback<SaveDressResponse>() {
            @Override
            public void onResponse(@NotNull Call<SaveDressResponse> call, @NotNull Response<SaveDressResponse> response) {
                // Returns early if the view is already gone, so nothing touches the destroyed UI
                // or navigates.
                if (getView() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getStatus().equals("success")) {
                            String dressId = response.body().getDressId();
                            progressDialog.dismiss();

                            // add dress to view model dress list
                            Dress newDress = new Dress();
                            newDress.setId(dressId);
                            newDress.setDressName(dressName);
                            newDress.setGenderId(genderId);
                            newDress.setDefaultPrice(defaultPrice);
                            List<Dress> dressList;
                            // If the list already exists, the new dress is added to it and the
                            // list is re-sorted by name, ignoring case; e.g. [Blazer, shirt] plus
                            // "coat" becomes [Blazer, coat, shirt]. A brand-new list holds just
                            // this dress and is not sorted.
                            if (viewModel.getCustomDressList().getValue() == null) {
                                dressList = new ArrayList<>();
                                dressList.add(newDress);
                            } else {
                                dressList = viewModel.getCustomDressList().getValue();
                                dressList.add(newDress);
                                Collections.sort(dressList, (dress1, dress2) ->
                                        dress1.getDressName().compareToIgnoreCase(dress2.getDressName())
                                );
                            }

                            // Publishing the list through the view model makes the observer in
                            // onViewCreated refresh this screen's adapter.
                            viewModel.setCustomDressList(dressList);

                            // go to measurement fragment
                            NavHostFragment.findNavController(DressesFragment.this)
                                    .navigate(AdministrationFragmentDirections.actionAdministrationFragmentToDressMeasurementFragment()
                                            .setDressId(dressId)
                                            .setDressName(dressName)
                                            .setGenderId(genderId));
                        } else {
                            progressDialog.dismiss();
                            CommonUtils.toast(context, response.body().getMessage());
                        }
                    } else {
                        progressDialog.dismiss();
                        CommonUtils.toast(context, getString(R.string.error_new_dress));
                    }
                } else {
                    // For HTTP 500 the toast shows the response's status message; any other
                    // unsuccessful code shows a generic failure string.
                    if (response.code() == 500) {
                        CommonUtils.toast(context, response.message());
                    } else {
                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                    }
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(@NotNull Call<SaveDressResponse> call, @NotNull Throwable t) {
                if (context == null) {
                    return;
                }
                // UnknownHostException is treated as having no internet connection; every other
                // failure gets the generic API failure message.
                if (t instanceof UnknownHostException) {
                    CommonUtils.toast(context, getString(R.string.no_internet));
                } else {
                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                }
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Sends the setting as form-style parameters with "1" or "0"; on failure nothing happens, so
     * the value already written locally by the switch listener is kept.
     */
    private void saveDefaultUserSetting(boolean checked) {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("hide_standard_measurements", checked ? "1" : "0");

        api.saveUserSettings(params).enqueue(new Callback<SettingsResponse>() {
            @Override
            public void onResponse(@NotNull Call<SettingsResponse> call, @NotNull Response<SettingsResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus().equals("success")) {
                        editor = preferences.edit();
                        editor.putString("hide standard dress", checked ? "1" : "0");
                        editor.apply();
                    }
                }
            }

            @Override
            public void onFailure(@NotNull Call<SettingsResponse> call, @NotNull Throwable t) {

            }
        });
    }

    /**
     * Opens the dress dialog with this fragment as its listener, which receives the entered dress
     * through saveDressItem.
     */
    @OnClick(R.id.imageViewAddDress)
    public void onViewClicked() {
        CustomDressDialog customDressDialog = CustomDressDialog.newInstance(DressesFragment.this, null);
        customDressDialog.show(requireActivity().getSupportFragmentManager(), "dialog1");
    }
}
