/*
 * Shows an administration screen whose four tabs sit in a ViewPager, and loads their data from the
 * server in parallel. onCreateView binds the views, gets the Retrofit API, reads the shop id from
 * shared preferences and takes the host MainActivity's CustomerViewModel. onViewCreated links the
 * tabs and the pager in both directions, then calls initTabs. initTabs shows a progress dialog and
 * starts five asynchronous calls whose results are stored in that view model. Only the expense
 * call closes the dialog. Callbacks read the context field, which onAttach sets and onDetach
 * clears, to skip UI work after the fragment leaves its activity.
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
import androidx.appcompat.widget.TintTypedArray;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.dalnorel.R;
import com.dalnorel.constants.AppConstants;
import com.dalnorel.model.models.LoginUser;
import com.dalnorel.model.models.PermissionResponse;
import com.dalnorel.model.models.dress.GetDressesResponse;
import com.dalnorel.model.models.expense.ShopExpensesResponse;
import com.dalnorel.model.models.task.ShopTasksResponse;
import com.dalnorel.model.models.user.UsersListResponse;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.admin.adapter.AdminPagerAdapter;
import com.dalnorel.ui.main.customers.viewmodel.CustomerViewModel;
import com.dalnorel.utils.common.CommonUtils;

import java.net.UnknownHostException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdministrationFragment extends Fragment implements TabLayout.OnTabSelectedListener {

    /**
     * Shared with MainActivity rather than created here, so every fragment using that activity's
     * customerViewModel sees the same lists.
     */
    private CustomerViewModel viewModel;
    /**
     * Set in onAttach and cleared in onDetach; the callbacks treat null as "detached, do nothing".
     */
    private Context context;
    private Unbinder unbinder;
    @BindView(R.id.tabsAdmin)
    TabLayout tabs;
    @BindView(R.id.pagerAdmin)
    ViewPager pager;
    private ProgressDialog progressDialog;
    private DalnoRelService api;
    private SharedPreferences preferences;
    /**
     * Stays null when preferences hold no "shop" key, and is then passed as is to the shop-scoped
     * calls.
     */
    private String shopId;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_administration, container, false);
        unbinder = ButterKnife.bind(this, root);
        api = RetrofitClient.getInstance().getApi();
        // The "com.dalnorel" preference file supplies both the "shop" id here and the "user" JSON
        // read in getCustomDressList.
        preferences = requireActivity().getSharedPreferences("com.dalnorel", Context.MODE_PRIVATE);
        if (preferences.contains("shop")) {
            shopId = preferences.getString("shop", null);
        }
        // onAttach has already run by this point, so context is set; the cast requires the host
        // activity to be MainActivity.
        viewModel = ((MainActivity) context).customerViewModel;
        // Writes 4 into a static AppConstants field, so the value outlives this fragment and is
        // visible to any code that reads it.
        AppConstants.CURRENT_POSITION = 4;
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppConstants.isTabSelectFragment = false;
        TasksFragment tasksF = new TasksFragment();
        DressesFragment dressesF = new DressesFragment();
        UsersFragment usersF = new UsersFragment();
        ExpensesFragment expensesF = new ExpensesFragment();
        // Tab taps move the pager through onTabSelected, and the TabLayoutOnPageChangeListener
        // moves the selected tab when the user swipes, keeping both in step.
        tabs.addOnTabSelectedListener(this);
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        // The page count comes from the tabs declared in the layout, and the fragments are passed
        // in the order tasks, dresses, users, expenses, which is the order tabSelect indexes into.
        AdminPagerAdapter tabsPager = new AdminPagerAdapter(getChildFragmentManager(), tabs.getTabCount(), tasksF, dressesF, usersF, expensesF);
        pager.setAdapter(tabsPager);
        // With four pages, a limit of 3 keeps every page in memory whichever one is shown, so no
        // page is rebuilt while swiping.
        pager.setOffscreenPageLimit(3);
        TintTypedArray.obtainStyledAttributes(context, R.style.TabStyle, R.styleable.TabItem);
        initTabs();
    }

    private void initTabs() {
        // A new dialog is made for each initTabs call; the expense callbacks and onDestroyView are
        // the only places that dismiss it.
        progressDialog = new ProgressDialog(getContext(), R.style.AppCompatProgressDialogStyle);
        progressDialog.setTitle(getString(R.string.fetching_admin_data));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // These five calls are queued together and finish in any order, so none of them may rely
        // on another's result.
        getTaskList();
        getCustomDressList();
        getUserList();
        getExpenseList();
        getAllPermissionList();

        // tabSelect is 1-based: the default 1 shows index 0 (tasks), and 3 shows index 2 (users).
        if (getArguments() != null) {
            int selectedTab = AdministrationFragmentArgs.fromBundle(getArguments()).getTabSelect();
            pager.setCurrentItem(selectedTab - 1);
        }
    }

    /*
     * Get All tasks
     * */
    private void getTaskList() {
        // Stores the list only when the body's status is "success"; any other status is ignored
        // without a message, a null body shows a tasks error, HTTP 500 shows the server's message
        // and other codes show a generic failure.
        api.getShopTasks(shopId).enqueue(new Callback<ShopTasksResponse>() {
            @Override
            public void onResponse(@NonNull Call<ShopTasksResponse> call, @NonNull Response<ShopTasksResponse> response) {
                // getString needs an attached fragment, so returning here avoids both a crash and
                // an update for a screen that is gone.
                if (context == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getStatus().equals("success")) {
                            viewModel.setTaskList(response.body().getShopTasks());
                        }
                    } else {
                        CommonUtils.toast(context, getString(R.string.error_shop_tasks));
                    }
                } else if (response.code() == 500) {
                    CommonUtils.toast(context, response.message());
                } else {
                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                }
            }

            @Override
            public void onFailure(@NonNull Call<ShopTasksResponse> call, @androidx.annotation.NonNull Throwable t) {
                // This path does not check context; if the fragment is detached, getString throws
                // and the catch below swallows it, so nothing is shown.
                try {
                    if (t instanceof UnknownHostException) {
                        CommonUtils.toast(context, getString(R.string.no_internet));
                    } else {
                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                    }

                } catch (Exception e) {
                    //no code
                }
            }
        });
    }

    /*
     * Get All Custom Dress
     * */
    private void getCustomDressList() {
        // The user id is read from the JSON stored under "user"; without that key it stays null
        // and is sent as null.
        String userId = null;
        if (preferences.contains("user")) {
            String userJson = preferences.getString("user", null);
            Gson gson = new Gson();
            LoginUser user = gson.fromJson(userJson, LoginUser.class);
            userId = user.getUserId();
        }
        api.getCustomDressByUser(userId).enqueue(new Callback<GetDressesResponse>() {
            @Override
            public void onResponse(@NonNull Call<GetDressesResponse> call, @NonNull Response<GetDressesResponse> response) {
                if (context == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getStatus().equals("success")) {
                            viewModel.setCustomDressList(response.body().getDresses());
                        }
                    } else {
                        CommonUtils.toast(context, getString(R.string.error_custom_dress));
                    }
                } else if (response.code() == 500) {
                    CommonUtils.toast(context, response.message());
                } else {
                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                }
            }

            @Override
            public void onFailure(@NonNull Call<GetDressesResponse> call, @androidx.annotation.NonNull Throwable t) {
                try {
                    if (t instanceof UnknownHostException) {
                        CommonUtils.toast(context, getString(R.string.no_internet));
                    } else {
                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                    }
                } catch (Exception e) {
                    //no code
                }
            }
        });
    }

    /*
     * Get All Permissions
     * */
    private void getAllPermissionList() {
        api.getAllPermissions().enqueue(new Callback<PermissionResponse>() {
            @Override
            public void onResponse(@NonNull Call<PermissionResponse> call, @NonNull Response<PermissionResponse> response) {
                // Retrofit returns a null body for non-2xx responses, so only successful replies
                // reach the view model; unlike the other calls, the status field and context are
                // not checked.
                if (response.body() != null) {
                    viewModel.setAllPermissionList(response.body().getPermissions());
                }
            }

            @Override
            public void onFailure(@NonNull Call<PermissionResponse> call, @androidx.annotation.NonNull Throwable t) {
                try {
                    if (t instanceof UnknownHostException) {
                        CommonUtils.toast(context, getString(R.string.no_internet));
                    } else {
                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                    }
                } catch (Exception e) {
                    //no code
                }
            }
        });
    }

    /*
     * Get All Users
     * */
    private void getUserList() {
        // Same result handling as getTaskList, but storing the shop's users.
        api.getUsersByShop(shopId).enqueue(new Callback<UsersListResponse>() {
            @Override
            public void onResponse(@NonNull Call<UsersListResponse> call, @NonNull Response<UsersListResponse> response) {
                if (context == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getStatus().equals("success")) {
                            viewModel.setUserList(response.body().getUsers());
                        }
                    } else {
                        CommonUtils.toast(context, getString(R.string.error_users));
                    }
                } else if (response.code() == 500) {
                    CommonUtils.toast(context, response.message());
                } else {
                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                }
            }

            @Override
            public void onFailure(@NonNull Call<UsersListResponse> call, @androidx.annotation.NonNull Throwable t) {
                try {
                    if (t instanceof UnknownHostException) {
                        CommonUtils.toast(context, getString(R.string.no_internet));
                    } else {
                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                    }
                } catch (Exception e) {
                    //no code
                }
            }
        });
    }

    /*
     * Get All Shop Expenses
     * */
    private void getExpenseList() {
        api.getShopExpenses(shopId).enqueue(new Callback<ShopExpensesResponse>() {
            @Override
            public void onResponse(@NonNull Call<ShopExpensesResponse> call, @NonNull Response<ShopExpensesResponse> response) {
                // Dismissed before the context check, so the dialog closes even when the fragment
                // has already detached.
                progressDialog.dismiss();
                if (context == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getStatus().equals("success")) {
                            viewModel.setExpenseList(response.body().getShopExpenses());
                        } else {
                            // A non-success status stores an empty list, so observers see no
                            // expenses rather than whatever list was there before.
                            viewModel.setExpenseList(new ArrayList<>());
                        }
                    } else {
                        CommonUtils.toast(context, getString(R.string.error_shop_expenses));
                    }
                } else if (response.code() == 500) {
                    CommonUtils.toast(context, response.message());
                } else {
                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                }
            }

            @Override
            public void onFailure(@NonNull Call<ShopExpensesResponse> call, @androidx.annotation.NonNull Throwable t) {
                try {
                    // Inside the try so that a failure while closing the dialog cannot stop the
                    // catch from swallowing errors after detach.
                    progressDialog.dismiss();
                    if (t instanceof UnknownHostException) {
                        CommonUtils.toast(context, getString(R.string.no_internet));
                    } else {
                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                    }
                } catch (Exception e) {
                    //no code
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes a dialog still showing from initTabs, so it does not outlive the view it was
        // opened for.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        pager.invalidate();
        // unbinder is null only if onCreateView never ran, and unbinding twice would throw.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.imageViewDrawer})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.imageViewDrawer:
                ((MainActivity) context).onDrawerClicked();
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
        this.context = null;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab positions match the pager's page indexes one to one.
        pager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
