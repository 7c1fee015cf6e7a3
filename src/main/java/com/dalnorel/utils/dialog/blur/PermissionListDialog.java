/*
 * Shows a blurred, non-cancelable list of permissions. On view creation it takes the full
 * catalogue from the host MainActivity's CustomerViewModel and builds the adapter with an empty
 * granted list. When a role id is set, it asks the backend for that role's permissions behind a
 * progress dialog. A successful reply goes to the adapter through notifyData, and errors end in a
 * toast. The context is kept from onAttach to onDetach, and the response callback checks it before
 * touching the screen.
 */
package com.dalnorel.utils.dialog.blur;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ms_square.etsyblur.BlurConfig;
import com.ms_square.etsyblur.BlurDialogFragment;
import com.dalnorel.R;
import com.dalnorel.model.models.Permission;
import com.dalnorel.model.models.PermissionResponse;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.customers.viewmodel.CustomerViewModel;
import com.dalnorel.utils.common.CommonUtils;
import com.dalnorel.utils.dialog.blur.adapter.PermissionListAdapter;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists every permission of the app (the catalogue loaded by the administration screen) and marks
 * those the given role grants, from getrolepermissions. With no role chosen yet, no marks are
 * shown.
 */
public class PermissionListDialog extends BlurDialogFragment {

    @BindView(R.id.recyclerViewPermissions)
    RecyclerView recyclerViewPermissions;

    /**
     * Static, as in the other dialogs of this package: the latest newInstance call decides the
     * role shown.
     */
    private static String roleId;
    /**
     * Set in onAttach and cleared in onDetach; the response callback reads it to tell whether the
     * dialog is still attached.
     */
    private Context context;
    private Unbinder unbinder;
    private DalnoRelService api;
    /**
     * Kept in a field so onDestroyView can dismiss it if the dialog goes away during a call.
     */
    private ProgressDialog progressDialog;
    private PermissionListAdapter adapter;

    public static PermissionListDialog newInstance(String role) {
        roleId = role;
        return new PermissionListDialog();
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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.permission_list_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        view.setBackground(new ColorDrawable(Color.TRANSPARENT));
        // requestFeature has to run before the dialog's content is set, which is why it happens
        // here while the view is being created.
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        // With outside taps and Back both blocked, the close icon is the way the user leaves.
        setCancelable(false);
        api = RetrofitClient.getInstance().getApi();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Casts the host to MainActivity, so the dialog must be shown from that activity; any
        // other host throws ClassCastException.
        CustomerViewModel viewModel = ((MainActivity) context).customerViewModel;
        List<Permission> allPermissions = viewModel.getAllPermissionList();
        // A catalogue that is not loaded yet reads as an empty list, so the dialog opens empty
        // instead of failing.
        if (allPermissions == null) {
            allPermissions = new ArrayList<>();
        }
        // The granted list starts empty, so no row is marked until the role reply arrives.
        adapter = new PermissionListAdapter(new ArrayList<>(), allPermissions);
        recyclerViewPermissions.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewPermissions.setAdapter(adapter);
        // Retrofit rejects a null path value, so nothing is asked until a role is chosen.
        if (roleId != null) {
            getRolePermissions();
        }
    }

    private void getRolePermissions() {
        // Each request builds a new progress dialog on the attached context, and the field keeps
        // the latest one.
        progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
        progressDialog.setTitle(getString(R.string.fetching_permissions));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        api.getRolePermission(roleId).enqueue(new Callback<PermissionResponse>() {
            @Override
            public void onResponse(@NonNull Call<PermissionResponse> call, @NonNull Response<PermissionResponse> response) {
                // Dismissed first, so the spinner goes away even when the dialog has detached
                // since the request started.
                progressDialog.dismiss();
                if (context == null) {
                    return;
                }
                // A 2xx reply with a permission list updates the adapter. With no list, the
                // server's message is toasted if there is one; otherwise nothing is shown.
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().getPermissions() != null) {
                        adapter.notifyData(response.body().getPermissions());
                    } else if (response.body() != null && response.body().getMessage() != null) {
                        CommonUtils.toast(context, response.body().getMessage());
                    }
                } else if (response.code() == 500) {
                    CommonUtils.toast(context, response.message());
                } else {
                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                }
            }

            @Override
            public void onFailure(@NonNull Call<PermissionResponse> call, @NonNull Throwable t) {
                // getString throws once the fragment is detached, and the catch keeps such a late
                // failure from crashing the app.
                try {
                    progressDialog.dismiss();
                    // An unknown host is read as no connection; every other error gets the generic
                    // message.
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
        // Dismissed before super, so the progress window does not outlive the dialog.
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
        // downScaleFactor 1 blurs at full size, and the overlay is white at alpha 30 of 255, about
        // 12 percent.
        return new BlurConfig.Builder()
                .downScaleFactor(1)
                .overlayColor(Color.argb(30, 255, 255, 255))
                .asyncPolicy(SmartAsyncPolicyHolder.INSTANCE.smartAsyncPolicy())
                .debug(true)
                .build();
    }

    @OnClick(R.id.imageViewClosePermissions)
    public void onViewClicked() {
        dismiss();
    }
}
