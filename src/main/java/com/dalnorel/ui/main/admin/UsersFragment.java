/*
 * Shows the user list from the shared CustomerViewModel. Each time the view is created, it fetches
 * the user roles from the server into that view model behind a progress dialog. onCreateView
 * supplies the view model and API service, initAdapter builds the list adapter, and the observer
 * in onViewCreated switches between the list and the no-users text. The add button opens an
 * AddUserDialog. The fetched roles are stored in the view model and not shown by this screen.
 */
package com.dalnorel.ui.main.admin;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalnorel.R;
import com.dalnorel.model.models.user.User;
import com.dalnorel.model.models.user.UsersRoleResponse;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.admin.adapter.TaskListAdapter;
import com.dalnorel.ui.main.customers.viewmodel.CustomerViewModel;
import com.dalnorel.utils.common.CommonUtils;
import com.dalnorel.utils.dialog.blur.AddUserDialog;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UsersFragment extends Fragment {

    @BindView(R.id.textViewNoUsers)
    TextView textViewNoUsers;
    @BindView(R.id.recyclerViewUsersList)
    RecyclerView recyclerViewUsersList;

    private Context context;

    private Unbinder unbinder;
    private CustomerViewModel viewModel;

    private TaskListAdapter taskListAdapter;
    private List<User> userList;
    private DalnoRelService api;
    private ProgressDialog progressDialog;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_users, container, false);
        unbinder = ButterKnife.bind(this, view);
        api = RetrofitClient.getInstance().getApi();
        // Requires the host to be MainActivity; context was stored by onAttach, which runs before
        // this method.
        viewModel = ((MainActivity) context).customerViewModel;
        return view;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (userList == null) {
            userList = new ArrayList<>();
        }

        // Starts the request before the adapter exists. The reply arrives later through the
        // callback, so building the adapter afterwards does not race with it.
        getUserRoles();
        initAdapter();

        viewModel.getUserList().observe(getViewLifecycleOwner(), userList -> {
            // An empty list only shows the no-users text and leaves userList and the adapter as
            // they were.
            if (userList.size() > 0) {
                recyclerViewUsersList.setVisibility(View.VISIBLE);
                textViewNoUsers.setVisibility(View.GONE);
                this.userList = userList;
                notifyAdapter(userList);
            } else {
                recyclerViewUsersList.setVisibility(View.GONE);
                textViewNoUsers.setVisibility(View.VISIBLE);
            }
        });
    }

    private void getUserRoles() {
        progressDialog = new ProgressDialog(getContext(), R.style.AppCompatProgressDialogStyle);
        progressDialog.setTitle(getString(R.string.fetching_admin_data));
        progressDialog.setMessage(getString(R.string.please_wait));
        // Touches outside the dialog do not close it; the reply, a failure or onDestroyView closes
        // it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        api.getUserRoles().enqueue(new Callback<UsersRoleResponse>() {
            @Override
            public void onResponse(Call<UsersRoleResponse> call, Response<UsersRoleResponse> response) {
                try {
                    // Dismisses first, so the dialog closes on every reply, including ones the
                    // status check then rejects. The try absorbs exceptions such as getString
                    // failing after the fragment has detached.
                    progressDialog.dismiss();
                    // A missing body, or any status other than "success", shows the roles error
                    // toast.
                    if (response.body() != null && response.body().getStatus().equals("success")) {
                        viewModel.setRoleList(response.body().getRoles());
                    } else {
                        CommonUtils.toast(context, getString(R.string.error_fetch_roles));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<UsersRoleResponse> call, Throwable t) {
                // After onDetach this returns early without touching the dialog, which
                // onDestroyView has already dismissed by then.
                if (context == null) {
                    return;
                }
                progressDialog.dismiss();
                if (t instanceof UnknownHostException) {
                    Toast.makeText(context, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, getString(R.string.api_call_fail), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initAdapter() {
        // Passes the user list as the adapter's sixth argument and null for the task data; later
        // lists reach it through updateUserList.
        taskListAdapter = new TaskListAdapter(null, context, null, null,
                null, userList, null);
        recyclerViewUsersList.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewUsersList.setAdapter(taskListAdapter);
    }

    private void notifyAdapter(List<User> userList) {
        if (taskListAdapter != null) taskListAdapter.updateUserList(userList);
    }

    @Override
    public void onDestroyView() {
        // Dismissing before the view is torn down avoids leaving the dialog attached to a window
        // that is going away.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that late callbacks can detect detachment through the null check in
        // onFailure.
        this.context = null;
    }

    @OnClick(R.id.imageViewAddTask)
    public void onViewClicked() {
        AddUserDialog dialog = AddUserDialog.newInstance(null);
        dialog.show(requireActivity().getSupportFragmentManager(), "dialog1");
    }
}
