/*
 * Lets the user view and change an automatic backup schedule: whether it is active, how often it
 * runs and how it is delivered. On view creation it reads the user id from the stored login JSON,
 * fetches the current schedule and sets the switch and radio buttons from its codes. Pressing
 * schedule validates the form and sends the choices as string codes, plus the fetched schedule id
 * if there is one. One progress dialog covers both requests. The callbacks check the view or the
 * context before touching the UI, because responses can arrive after the fragment is gone.
 */
package com.dalnorel.ui.main.backup;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.suke.widget.SwitchButton;
import com.dalnorel.R;
import com.dalnorel.model.models.LoginUser;
import com.dalnorel.model.models.backup.BackupResponse;
import com.dalnorel.model.models.backup.UserBackupSchedule;
import com.dalnorel.model.models.user.SaveUserResponse;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.utils.common.CommonUtils;

import org.jetbrains.annotations.NotNull;

import java.net.UnknownHostException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static android.content.Context.MODE_PRIVATE;

public class BackUpFragment extends Fragment {

    @BindView(R.id.radiogroupDeliveryType)
    RadioGroup radiogroupDeliveryType;
    @BindView(R.id.radiogroupFrequency)
    RadioGroup radiogroupFrequency;
    @BindView(R.id.switchActivate)
    SwitchButton switchActivate;
    @BindView(R.id.radioDaily)
    RadioButton radioDaily;
    @BindView(R.id.radioWeekly)
    RadioButton radioWeekly;
    @BindView(R.id.radioMonthly)
    RadioButton radioMonthly;
    @BindView(R.id.radioEmail)
    RadioButton radioEmail;
    @BindView(R.id.radioUpload)
    RadioButton radioUpload;
    /**
     * The fetch and the save share this dialog, and each sets its own title before showing it.
     */
    private ProgressDialog progressDialog;
    /**
     * Set in onAttach and cleared in onDetach; the save callbacks treat null as meaning the
     * fragment is detached.
     */
    private Context context;
    private Unbinder unbinder;
    private DalnoRelService api;
    private String userId;
    /**
     * This holds the id of the fetched schedule; it stays null until the fetch succeeds and is
     * sent on save only when non-empty.
     */
    private String backupId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_backup, container, false);
        unbinder = ButterKnife.bind(this, view);
        api = RetrofitClient.getInstance().getApi();

        // get user id
        String userString;
        // The stored login is a LoginUser JSON under the "user" key; without that key userId stays
        // null and is sent as is.
        SharedPreferences sp = requireActivity().getSharedPreferences("com.dalnorel", MODE_PRIVATE);
        if (sp.contains("user")) {
            userString = sp.getString("user", null);
            LoginUser user = new Gson().fromJson(userString, LoginUser.class);
            userId = user.getUserId();
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // onAttach runs before any view callback, so the context field is already set when the
        // dialog below is built from it.
        super.onViewCreated(view, savedInstanceState);

        // progress dialog
        progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);

        // The fetch starts only after the dialog exists, because the fetch shows it.
        getBackupSchedule();

        // Turning the switch off clears both radio groups, so an inactive schedule carries no
        // frequency or delivery choice; turning it on leaves the groups as they are.
        switchActivate.setOnCheckedChangeListener((button, isChecked) -> {
            if (!isChecked) {
                radiogroupFrequency.clearCheck();
                radiogroupDeliveryType.clearCheck();
            }
        });

    }

    private void getBackupSchedule() {
        progressDialog.setTitle(getString(R.string.fetching_backup_schedule));
        progressDialog.show();
        // Every branch below dismisses the dialog; once the view is gone, onDestroyView has.
        api.getUserBackupSchedule(userId).enqueue(new Callback<BackupResponse>() {
            @Override
            public void onResponse(@NotNull Call<BackupResponse> call, @NotNull Response<BackupResponse> response) {
                // Returning here skips the UI updates once the view has been destroyed.
                if (getView() == null) return;
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // Only a "success" status that includes a schedule fills the form; other
                        // statuses and a missing schedule just close the dialog.
                        if (response.body().getStatus().equals("success")) {
                            if (response.body().getUserBackupSchedule() != null) {
                                progressDialog.dismiss();
                                UserBackupSchedule userBackupSchedule = response.body().getUserBackupSchedule();
                                backupId = userBackupSchedule.getId();
                                // The switch and radios are set only for an active schedule ("1");
                                // an inactive one leaves the form as it is.
                                if (userBackupSchedule.getIsActive().equals("1")) {
                                    switchActivate.setChecked(true);
                                    // frequency
                                    switch (userBackupSchedule.getFrequency()) {
                                        // Frequency codes are "1" daily, "2" weekly and "3"
                                        // monthly, the same values the save path sends; an unknown
                                        // code leaves the group unchanged.
                                        case "1":
                                            radioDaily.setChecked(true);
                                            break;
                                        case "2":
                                            radioWeekly.setChecked(true);
                                            break;
                                        case "3":
                                            radioMonthly.setChecked(true);
                                            break;
                                    }
                                    // delivery type
                                    switch (userBackupSchedule.getDeliveryType()) {
                                        // Delivery codes are "1" email and "2" upload, the same
                                        // values the save path sends.
                                        case "1":
                                            radioEmail.setChecked(true);
                                            break;
                                        case "2":
                                            radioUpload.setChecked(true);
                                            break;
                                    }
                                }
                            } else {
                                progressDialog.dismiss();
                            }
                        } else {
                            progressDialog.dismiss();
                        }
                    } else {
                        // A successful HTTP reply with no body is the only success case that shows
                        // a toast.
                        progressDialog.dismiss();
                        CommonUtils.toast(context, getString(R.string.toast_something_went_wrong));
                    }
                } else {
                    // A 500 shows the HTTP status message; any other error code shows generic
                    // failure text.
                    if (response.code() == 500) {
                        CommonUtils.toast(context, response.message());
                    } else {
                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                    }
                    progressDialog.dismiss();
                }

            }

            @Override
            public void onFailure(@NotNull Call<BackupResponse> call, @NotNull Throwable t) {
                if (getView() == null) return;
                progressDialog.dismiss();
                // An unknown host is reported as no internet; any other failure shows the generic
                // text.
                if (t instanceof UnknownHostException) {
                    CommonUtils.toast(context, getString(R.string.no_internet));
                } else {
                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                }
            }
        });
    }

    @OnClick({R.id.imageViewDrawer, R.id.textViewScheduleBackup})
    public void onViewClicked(View view) {
        // The binding class routes both views here, and the view id picks the action.
        switch (view.getId()) {
            // The drawer button assumes the host is a MainActivity; the cast throws otherwise.
            case R.id.imageViewDrawer:
                ((MainActivity) context).onDrawerClicked();
                break;

            case R.id.textViewScheduleBackup:
                // Nothing is sent unless validatePage passes, and validatePage shows its own toast
                // when it fails.
                if (validatePage()) {
                    progressDialog.setTitle(getString(R.string.scheduling_backup));
                    progressDialog.show();
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("user_id", userId);
                    // The schedule id from the fetch is sent only when it is present and
                    // non-empty.
                    if (backupId != null && !backupId.isEmpty()) {
                        hashMap.put("id", backupId);
                    }
                    // Example: active, weekly and email send user_id, frequency "2", delivery_type
                    // "1" and is_active "1", plus id when known. Inactive sends only user_id,
                    // is_active "0" and any id.
                    if (switchActivate.isChecked()) {
                        int frequencyCheckedId = radiogroupFrequency.getCheckedRadioButtonId();
                        // When the switch is on, validatePage has already required a checked
                        // button in each group.
                        switch (frequencyCheckedId) {
                            case R.id.radioDaily:
                                hashMap.put("frequency", "1");
                                break;
                            case R.id.radioWeekly:
                                hashMap.put("frequency", "2");
                                break;
                            case R.id.radioMonthly:
                                hashMap.put("frequency", "3");
                                break;
                        }
                        int deliveryTypeCheckedId = radiogroupDeliveryType.getCheckedRadioButtonId();
                        switch (deliveryTypeCheckedId) {
                            case R.id.radioEmail:
                                hashMap.put("delivery_type", "1");
                                break;
                            case R.id.radioUpload:
                                hashMap.put("delivery_type", "2");
                                break;
                        }
                        hashMap.put("is_active", "1");
                    } else {
                        hashMap.put("is_active", "0");
                    }


                    api.saveUserBackupSchedule(hashMap).enqueue(new Callback<SaveUserResponse>() {
                        @Override
                        public void onResponse(@NotNull Call<SaveUserResponse> call, @NotNull Response<SaveUserResponse> response) {
                            // These callbacks test context, which onDetach clears; by that point
                            // onDestroyView has already closed the dialog.
                            if (context == null) return;
                            if (response.isSuccessful()) {
                                if (response.body() != null) {
                                    progressDialog.dismiss();
                                    // The server's message is shown as is; an empty body closes
                                    // the dialog without a toast.
                                    CommonUtils.toast(context, response.body().getMessage());
                                } else {
                                    progressDialog.dismiss();
                                }
                            } else {
                                // Errors are handled as in the fetch: the status message for a
                                // 500, generic text for anything else.
                                if (response.code() == 500) {
                                    CommonUtils.toast(context, response.message());
                                } else {
                                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                                }
                                progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(@NotNull Call<SaveUserResponse> call, @NotNull Throwable t) {
                            if (context == null) return;
                            progressDialog.dismiss();
                            if (t instanceof UnknownHostException) {
                                CommonUtils.toast(context, getString(R.string.no_internet));
                            } else {
                                CommonUtils.toast(context, getString(R.string.api_call_fail));
                            }
                        }
                    });
                }
                break;
        }

    }

    private boolean validatePage() {
        // A group with nothing selected returns -1. With the switch off, both groups set fails,
        // for example weekly and email picked after switching off, while only one set still
        // passes. With the switch on, frequency is checked before delivery type, so a form missing
        // both reports frequency first.
        if (radiogroupFrequency.getCheckedRadioButtonId() != -1
                && radiogroupDeliveryType.getCheckedRadioButtonId() != -1 && !switchActivate.isChecked()) {
            CommonUtils.toast(context, "Please activate backup data");
            return false;
        }
        if (radiogroupFrequency.getCheckedRadioButtonId() == -1 && switchActivate.isChecked()) {
            CommonUtils.toast(context, "Please select frequency");
            return false;
        }
        if (radiogroupDeliveryType.getCheckedRadioButtonId() == -1 && switchActivate.isChecked()) {
            CommonUtils.toast(context, "Please select delivery type");
            return false;
        }
        return true;
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // The stored context serves the toasts and callbacks, and onViewCreated builds the
        // progress dialog from it.
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }


    @Override
    public void onDestroyView() {
        // This closes a dialog left open by a request whose callback returned early after the view
        // was gone.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
        // Unbinding clears the bound view fields; each onCreateView makes a new unbinder, so this
        // runs once per view.
        if (unbinder != null)
            unbinder.unbind();
    }
}
