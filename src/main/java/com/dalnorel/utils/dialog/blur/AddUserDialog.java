/*
 * Shows a blurred, non-cancelable dialog that adds a user, or edits one when newInstance is given
 * an existing User. onViewCreated fills the form in edit mode and loads role names from the host's
 * CustomerViewModel into the spinner once the spinner is attached; choosing a role sets roleId.
 * Save validates the form, builds a JSON body under a "user" key from the fields and shared
 * preferences, and posts it with saveUser. On success the saved user is written into the view
 * model's user list and the dialog closes; other outcomes show a message.
 */
package com.dalnorel.utils.dialog.blur;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.hbb20.CountryCodePicker;
import com.ms_square.etsyblur.BlurConfig;
import com.ms_square.etsyblur.BlurDialogFragment;
import com.dalnorel.R;
import com.dalnorel.model.models.LoginUser;
import com.dalnorel.model.models.user.Role;
import com.dalnorel.model.models.user.SaveUserResponse;
import com.dalnorel.model.models.user.User;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.customers.viewmodel.CustomerViewModel;
import com.dalnorel.utils.common.CommonUtils;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddUserDialog extends BlurDialogFragment {

    @BindView(R.id.linearUserPhone)
    LinearLayout linearUserPhone;
    @BindView(R.id.linearViewPermission)
    LinearLayout linearViewPermission;
    @BindView(R.id.editTextUserName)
    EditText editTextUserName;
    @BindView(R.id.countryCodePicker)
    CountryCodePicker countryCodePicker;
    @BindView(R.id.editTextPhone)
    EditText editTextPhone;
    @BindView(R.id.editTextUserEmail)
    EditText editTextUserEmail;
    @BindView(R.id.spinnerUserRole)
    Spinner spinnerUserRole;
    private Context context;
    private CustomerViewModel viewModel;
    private static DalnoRelService api;
    /**
     * Id of the role whose name matches the spinner selection. While the placeholder is selected
     * it stays null or keeps the earlier match.
     */
    private String roleId;
    private String roleName;
    private SharedPreferences preferences;
    private ProgressDialog progressDialog;
    private String shopId;
    private String loginUserId;
    /**
     * Role list last read from the view model; the selection listener searches it to turn a chosen
     * name back into a role id.
     */
    private static List<Role> list;
    /**
     * Static and set by newInstance: null means add mode, otherwise it is the user being edited.
     * The latest newInstance call decides the mode for every instance shown afterwards.
     */
    private static User user;
    /**
     * Elapsed-realtime stamp of the last accepted save tap, handed to
     * CommonUtils.doubleClickPrevention on the next tap.
     */
    private long mLastClickTime = 0;
    private Unbinder unbinder;


    public AddUserDialog() {
    }

    /**
     * Sets the static user that selects add or edit mode, and the static api client, which
     * onCreateView assigns again.
     */
    public static AddUserDialog newInstance(User users) {
        AddUserDialog fragment = new AddUserDialog();
        api = RetrofitClient.getInstance().getApi();
        user = users;

        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept until onDetach; the network callbacks test it for null to skip work once the dialog
        // has been detached.
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_user_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        view.setBackground(new ColorDrawable(Color.TRANSPARENT));
        // Window.requestFeature must run before the window's content is set, so the no-title
        // request is made while the view is still being created.
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        // Outside touches and the back key are both blocked, so the dialog closes only through the
        // close icon or the outcome of a save.
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);
        // The host activity must be MainActivity; any other host makes this cast throw.
        viewModel = ((MainActivity) context).customerViewModel;
        api = RetrofitClient.getInstance().getApi();
        // Same preferences file the save step reads its "shop" and "user" entries from.
        preferences = requireActivity().getSharedPreferences("com.dalnorel", Context.MODE_PRIVATE);

        return view;
    }

    @Override
    public void onViewCreated( View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Edit mode shows the phone number and country code but locks them, since the save request
        // leaves both out for an existing user.
        if (user != null) {
            editTextUserName.setText(user.getUserFullName());
            // Integer.parseInt accepts a leading plus sign, so a stored code beginning with '+'
            // parses; other non-digit text throws NumberFormatException.
            countryCodePicker.setCountryForPhoneCode(Integer.parseInt(user.getCountryCode()));
            editTextPhone.setText(user.getMobileNumber());
            editTextPhone.setFocusable(false);
            editTextPhone.setClickable(false);
            countryCodePicker.setCcpClickable(false);
            // setOnClickListener makes a view clickable again, so taps on the row or the locked
            // field still arrive and show a toast saying the number cannot change.
            linearUserPhone.setOnClickListener(v -> CommonUtils.toast(context, getString(R.string.toast_cant_change_mobile)));
            editTextPhone.setOnClickListener(v -> CommonUtils.toast(context, getString(R.string.toast_cant_change_mobile)));
            editTextUserEmail.setText(user.getEmail());
            // A creator id of "0" marks a user whose role is locked here; the save path also keeps
            // "0" as that user's creator.
            if (user.getCreatedByUserId().equals("0")) {
                spinnerUserRole.setEnabled(false);
            }
        }

        spinnerUserRole.setOnItemSelectedListener(null);
        // The adapter is built when the spinner attaches to a window, from the view model's role
        // list at that moment. If the view model has no list yet, the spinner stays empty.
        spinnerUserRole.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {

                if (viewModel.getRoleList() != null) {
                    list = viewModel.getRoleList();

                    List<String> listRole = new ArrayList<>();
                    // Placeholder at index 0; validateDialog refuses to save while it is still
                    // selected.
                    listRole.add("Select Role");
                    for (Role role : list) {
                        listRole.add(role.getRoleName());
                    }

                    ArrayAdapter adapterGender = new ArrayAdapter<>(context, R.layout.spinner_text, listRole);
                    adapterGender.setDropDownViewResource(R.layout.simple_spinner_dropdown);
                    spinnerUserRole.setAdapter(adapterGender);

                    // Edit mode preselects the user's current role by id. If no role id matches,
                    // the placeholder stays selected.
                    if (user != null) {
                        for (int i = 0; i < list.size(); i++) {
                            if (user.getRoleId().equals(list.get(i).getRoleId())) {
                                // offset by one for the "Select Role" placeholder
                                spinnerUserRole.setSelection(i + 1);
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        });
        spinnerUserRole.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Maps the shown name back to an id with a case-insensitive name search, and the
                // first role with that name wins. The placeholder matches no role, so roleId keeps
                // its previous value, which is null before anything has been chosen.
                roleName = adapterView.getItemAtPosition(i).toString();
                for (Role role : list) {
                    if (role.getRoleName().equalsIgnoreCase(roleName)) {
                        roleId = role.getRoleId();
                        break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    @Override
    public void onDestroyView() {
        // Dismissed here so that a save still running does not leave the progress dialog on screen
        // after the view is gone. Unbinding after super then clears the bound view fields.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected BlurConfig blurConfig() {
        // Blurs at full scale (downscale factor 1) under a white overlay with alpha 30 of 255,
        // which is about 12 percent opacity.
        return new BlurConfig.Builder()
                .downScaleFactor(1)
                .overlayColor(Color.argb(30, 255, 255, 255))
                .asyncPolicy(SmartAsyncPolicyHolder.INSTANCE.smartAsyncPolicy())
                .debug(true).build();
    }


    @OnClick({R.id.imageViewCloseAddUser, R.id.linearViewPermission, R.id.textViewSaveUser})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewCloseAddUser:
                dismiss();
                break;
            case R.id.linearViewPermission:
                // Passes the current roleId, which is null if no role has been matched yet.
                PermissionListDialog permissionListDialog = PermissionListDialog.newInstance(roleId);
                permissionListDialog.show(requireActivity().getSupportFragmentManager(), "dialog1");
                break;
            case R.id.textViewSaveUser:
                // A tap is handled only when the check on the previous accepted tap time passes.
                // The time is recorded before validation, so a tap that validateDialog rejects
                // still counts.
                if (CommonUtils.doubleClickPrevention(mLastClickTime)) {
                    mLastClickTime = SystemClock.elapsedRealtime();
                    if (validateDialog()) {
                        progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
                        progressDialog.setTitle(getString(R.string.saving_user));
                        progressDialog.setMessage(getString(R.string.please_wait));
                        progressDialog.setCanceledOnTouchOutside(false);
                        progressDialog.show();

                        // When a preference key is missing, the matching field keeps its previous
                        // value, which is null on a fresh dialog.
                        if (preferences.contains("shop")) {
                            shopId = preferences.getString("shop", null);
                        }
                        if (preferences.contains("user")) {
                            String jsonUser = preferences.getString("user", null);
                            // The "user" entry holds a LoginUser as JSON, decoded with Gson to get
                            // the id that new users record as their creator.
                            LoginUser loginUser = new Gson().fromJson(jsonUser, LoginUser.class);
                            loginUserId = loginUser.getUserId();
                        }

                        String saveUserName = editTextUserName.getText().toString().trim();
                        String saveCountryCode = countryCodePicker.getSelectedCountryCodeWithPlus();
                        String saveMobileNumber = editTextPhone.getText().toString().trim();
                        String saveEmail = editTextUserEmail.getText().toString().trim();

                        // user_id is sent only in edit mode, while country_code, mobile_number and
                        // created_by_user_id are sent only in add mode, so an edit cannot change
                        // the phone or the creator. The final body has the shape {"user":
                        // {"user_full_name", "email", "user_type": "1", "shop_id", "role_id",
                        // ...}}.
                        JSONObject userData = new JSONObject();
                        try {
                            if (user != null) {
                                userData.put("user_id", user.getUserId());
                            }
                            userData.put("user_full_name", saveUserName);
                            if (user == null) {
                                userData.put("country_code", saveCountryCode);
                                userData.put("mobile_number", saveMobileNumber);
                            }
                            userData.put("email", saveEmail);
                            userData.put("user_type", "1");
                            // JSONObject.put with a null value removes the key instead of storing
                            // null, so a missing shop id or role id is simply absent from the
                            // body.
                            userData.put("shop_id", shopId);
                            if (user == null) {
                                userData.put("created_by_user_id", loginUserId);

                            }
                            userData.put("role_id", roleId);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("user", userData);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        RequestBody body = RequestBody.create(MediaType.parse(getString(R.string.application_json)), jsonObject.toString());
                        // Retrofit's enqueue runs the request in the background and delivers the
                        // callbacks on the main thread, which the view and view-model updates
                        // below rely on.
                        api.saveUser(body).enqueue(new Callback<SaveUserResponse>() {
                            @Override
                            public void onResponse(@NonNull Call<SaveUserResponse> call, @NonNull Response<SaveUserResponse> response) {
                                // The dialog may have been detached while the request ran; in that
                                // case the result is dropped without touching any views.
                                if (context == null) {
                                    return;
                                }
                                if (response.isSuccessful()) {
                                    if (response.body() != null) {
                                        if (response.body().getStatus().equals("success")) {
                                            progressDialog.dismiss();
                                            // The server supplies the saved user's id, and the
                                            // local User is rebuilt from the submitted values
                                            // rather than from the response.
                                            String id = response.body().getUserId();
                                            User savedUser;
                                            // A user whose creator is "0" keeps "0"; every other
                                            // saved user, including an edited one, gets the
                                            // logged-in user's id as creator.
                                            if (user != null && user.getCreatedByUserId().equals("0")) {
                                                savedUser = new User(id, saveUserName, saveCountryCode, saveMobileNumber, saveEmail, "1", roleId, "0", roleName);
                                            } else {
                                                savedUser = new User(id, saveUserName, saveCountryCode, saveMobileNumber, saveEmail, "1", roleId, loginUserId, roleName);
                                            }
                                            // In edit mode the entry with the same id in the view
                                            // model's current list is replaced in place, and the
                                            // list is left unchanged if no id matches. In add mode
                                            // the new user goes to index 0 of the current list, or
                                            // into a new one-element list when there is none.
                                            // Either way the result is posted back through
                                            // setUserList.
                                            List<User> userList = new ArrayList<>();
                                            if (user != null) {
                                                userList = viewModel.getUserList().getValue();
                                                int position = -1;
                                                if (userList != null) {
                                                    for (int i = 0; i < userList.size(); i++) {
                                                        if (user.getUserId().equals(userList.get(i).getUserId())) {
                                                            position = i;
                                                            break;
                                                        }
                                                    }
                                                    if (position != -1) {
                                                        userList.set(position, savedUser);
                                                    }
                                                }
                                            } else {
                                                if (viewModel.getUserList().getValue() == null) {
                                                    userList.add(savedUser);
                                                } else {
                                                    userList = viewModel.getUserList().getValue();
                                                    userList.add(0, savedUser);
                                                }
                                            }
                                            viewModel.setUserList(userList);

                                            dismiss();

                                        } else {
                                            // A non-success status keeps the dialog open and shows
                                            // the server's message, so the form can be corrected
                                            // and saved again.
                                            progressDialog.dismiss();
                                            CommonUtils.showAlert(context, response.body().getMessage());
                                        }
                                    } else {
                                        // A successful HTTP response with no body counts as a
                                        // failed save and closes the dialog.
                                        progressDialog.dismiss();
                                        CommonUtils.toast(context, context.getString(R.string.error_save_user));
                                        dismiss();
                                    }
                                } else {
                                    progressDialog.dismiss();
                                    // For HTTP 500 the toast shows the response's status message;
                                    // any other error code shows the generic failure text.
                                    if (response.code() == 500) {
                                        CommonUtils.toast(context, response.message());
                                    } else {
                                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                                    }
                                    dismiss();
                                }

                            }

                            @Override
                            public void onFailure(@NonNull Call<SaveUserResponse> call, @NonNull Throwable t) {
                                progressDialog.dismiss();
                                if (context == null) {
                                    return;
                                }
                                // UnknownHostException, raised when the host name cannot be
                                // resolved, is reported as no internet; every other failure shows
                                // the generic message.
                                if (t instanceof UnknownHostException) {
                                    CommonUtils.toast(context, getString(R.string.no_internet));
                                } else {
                                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                                }
                                dismiss();
                            }
                        });
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks the fields in order and stops at the first problem, marking and focusing that field;
     * it returns true only when all four checks pass. The phone must have at least 8 characters,
     * so "1234567" fails and "12345678" passes. The prefilled number is checked in edit mode too.
     */
    private boolean validateDialog() {
        if (TextUtils.isEmpty(editTextUserName.getText())) {
            editTextUserName.setError(getString(R.string.message_enter_user_name));
            editTextUserName.requestFocus();
        } else if (editTextPhone.getText().length() < 8) {
            editTextPhone.setError(getString(R.string.message_enter_mobile_number));
            editTextPhone.requestFocus();
        } else if (!CommonUtils.isValidEmail(editTextUserEmail.getText())) {
            editTextUserEmail.setError(getString(R.string.valid_email));
            editTextUserEmail.requestFocus();
        } else if (spinnerUserRole.getSelectedItem().equals("Select Role")) {
            spinnerUserRole.requestFocus();
            CommonUtils.toast(context, getString(R.string.message_select_role));
        } else return true;
        return false;
    }
}
