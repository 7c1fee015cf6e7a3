/*
 * Displays the signed-in user's orders in a six-tab list, with a search box that narrows the shown
 * tab, a plan-expiry banner, and app-wide settings loaded on entry. Selecting a tab calls
 * initOrders with a type code (tab 0→1, 1→2, 2→3, 3→6, 4→5, 5→4). Its server response refills all
 * six order lists, and initOrderList then hands the requested list to an OrderListAsync task that
 * fills the shared recyclerViewItems and the HeaderAdapter. Typing runs filter for the current
 * tab's type, and clearing the box reloads the full list. Per-tab search strings are saved on tab
 * switch and written back into the box after each load, while the static lastTab and filterSearch
 * flags outlive the view; onAttach must run before onCreateView, which casts context to
 * MainActivity to reach its view models.
 */
package com.dalnorel.ui.main.order;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.dalnorel.R;
import com.dalnorel.constants.AppConstants;
import com.dalnorel.model.models.CustomerList;
import com.dalnorel.model.models.GetSettingsResponse;
import com.dalnorel.model.models.LoginUser;
import com.dalnorel.model.models.Order;
import com.dalnorel.model.models.OrderA;
import com.dalnorel.model.models.OrderListResponse;
import com.dalnorel.model.models.RecyclerViewItem;
import com.dalnorel.model.models.SettingsResponse;
import com.dalnorel.model.models.UserSettings;
import com.dalnorel.model.models.plans.UserPlan;
import com.dalnorel.model.models.plans.UserPlanResponse;
import com.dalnorel.model.post.SearchPostModel;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.customers.viewmodel.CustomerViewModel;
import com.dalnorel.ui.main.items.ItemFragment;
import com.dalnorel.ui.main.order.adapters.HeaderAdapter;
import com.dalnorel.ui.main.order.adapters.OrderAdapter;
import com.dalnorel.ui.main.order.viewmodel.DetailOrderViewModel;
import com.dalnorel.utils.common.CommonUtils;
import com.dalnorel.utils.view.recycler.Footer;

import java.net.UnknownHostException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as the listener of its own TabLayout, so tab changes drive every list reload.
 * TabLayout calls onTabUnselected for the old tab before onTabSelected for the new one, so the old
 * tab's search text is saved before the new list is fetched.
 */
public class OrderListFragment extends Fragment implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.recyclerViewOrder)
    RecyclerView recyclerViewOrder;

    @BindView(R.id.editTextSearchOrder)
    EditText editTextSearchOrder;

    @BindView(R.id.tabs)
    TabLayout tabs;

    @BindView(R.id.imageViewAdd)
    FrameLayout imageViewAdd;

    @BindView(R.id.textViewAdd)
    TextView textViewAdd;

    @BindView(R.id.textViewBuyNow)
    TextView textViewBuyNow;

    @BindView(R.id.textViewWelcome)
    TextView textViewWelcome;

    @BindView(R.id.labelPlanExpiry)
    TextView labelPlanExpiry;

    /**
     * Set in onAttach and set back to null in onDetach; initAdapter and initOrderList do nothing
     * while it is null.
     */
    private Context context;
    private Unbinder unbinder;
    /**
     * Shared Retrofit service; every request below is enqueued on it, and its callbacks run on the
     * main thread, where they touch views directly.
     */
    private DalnoRelService api;
    /**
     * The six order lists are null until the first successful order response, and each later
     * successful response replaces all six at once, whichever tab asked. filter and the
     * empty-search reload in the text watcher read them.
     */
    private List<OrderA> activeOrderList;
    private List<OrderA> completedOrderList;
    private List<OrderA> upcomingOrderList;
    private List<OrderA> pastOrderList;
    private List<OrderA> deliveredOrderList;
    private List<OrderA> urgentOrderList;
    /**
     * Holds the stored "user" JSON, the shop id, and the measurement unit written by
     * checkUserSettings and saveDefaultUserSetting.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    /**
     * One dialog shared by initOrders, getCustomerList and OrderListAsync; initOrders replaces it
     * on every load, so the other callers dismiss whichever dialog is current.
     */
    private ProgressDialog progressDialog;
    /**
     * Taken from MainActivity in onViewCreated; its first-entry flag decides whether the previous
     * tab is restored or the active list is loaded.
     */
    private DetailOrderViewModel detailOrderViewModel;
    /**
     * Read from the stored login user; stays null if no "user" entry exists, and is then sent as
     * null to the order, plan and settings requests.
     */
    private String userId;
    /**
     * Rebuilt by every initAdapter call over the same recyclerViewItems list, so callers holding
     * an older adapter still see the shared items.
     */
    private HeaderAdapter headerAdapter;
    /**
     * Saved query per tab, keyed by tab name; onTabUnselected stores the box text here and
     * OrderListAsync writes it back after each load. When opened from the customer list they hold
     * the customer id instead of typed text.
     */
    private String activeSearch = "";
    private String pastSearch = "";
    private String upcomingSearch = "";
    private String urgentSearch = "";
    private String deliveredSearch = "";
    private String completedSearch = "";
    private CustomerViewModel customerViewModel;
    private int tabSelect;
    /**
     * Static so it survives view recreation: onDestroyView stores the selected tab here and
     * onViewCreated or the order response reads it, with -1 meaning nothing to restore.
     */
    private static int lastTab = -1;
    /**
     * The item list the adapter shows for the full, unfiltered tab; cleared by initOrderList and
     * refilled in OrderListAsync.onPostExecute, while filter builds separate lists and leaves this
     * one alone.
     */
    private ArrayList<RecyclerViewItem> recyclerViewItems = new ArrayList<>();
    /**
     * Each flag is true while its tab shows a filtered result. initOrderList resets all six, and
     * the text watcher checks them so that clearing the box reloads the full list only when a
     * filter is on screen.
     */
    private static boolean filterSearchActive;
    private static boolean filterSearchPast;
    private static boolean filterSearchUpcoming;
    private static boolean filterSearchUrgent;
    private static boolean filterSearchDelivered;
    private static boolean filterSearchCompleted;
    /**
     * Last query the text watcher acted on for each tab, so that a repeated afterTextChanged with
     * the same trimmed text does not rerun the filter.
     */
    private String searchTextActive = "";
    private String searchTextPast = "";
    private String searchTextUpcoming = "";
    private String searchTextUrgent = "";
    private String searchTextDelivered = "";
    private String searchTextCompleted = "";
    /**
     * Customer id and name from the navigation arguments, set only when
     * AppConstants.FROM_CUSTOMERLIST is true; an id of "0" means no single customer is chosen.
     */
    private String custId;
    private String custName;
    /**
     * Result buffers for filter, one per type code; each is cleared at the start of its filter
     * pass and then wrapped into a single OrderA for the adapter.
     */
    private List<Order> filteredOrdersActive = new ArrayList<>();
    private List<Order> filteredOrdersPast = new ArrayList<>();
    private List<Order> filteredOrdersUpcoming = new ArrayList<>();
    private List<Order> filteredOrdersDelivered = new ArrayList<>();
    private List<Order> filteredOrdersUrgent = new ArrayList<>();
    private List<Order> filteredOrdersCompleted = new ArrayList<>();
    /**
     * Last position reported by the adapter's click callback; after a reload the list scrolls back
     * to it unless it is 0.
     */
    private int mSelectedItemPosition = 0;
    /**
     * The most recent list-building task; a new load or onDestroyView cancels it so its stale
     * items never reach the shared list.
     */
    private OrderListAsync async;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates the layout and binds views; onDestroyView undoes the binding with unbinder.
        View v = inflater.inflate(R.layout.fragment_order_list, container, false);
        unbinder = ButterKnife.bind(this, v);
        // Resets MainActivity's static customerDrawer flag whenever this screen is shown.
        MainActivity.customerDrawer = false;
        api = RetrofitClient.getInstance().getApi();
        preferences = requireActivity().getSharedPreferences("com.dalnorel", Context.MODE_PRIVATE);
        // Needs context to be the MainActivity set in onAttach; the cast fails if the host is
        // another activity.
        customerViewModel = ((MainActivity) context).customerViewModel;
        editor = preferences.edit();
        // Records a logged-in marker of 1 under "logged in" each time the view is created.
        editor.putInt("logged in", 1);
        editor.apply();
        // Clears the static customer ids held by ItemFragment and OrderAdapter each time this
        // screen is built.
        ItemFragment.customerId = null;
        OrderAdapter.customerId = null;
        // Turns the search watcher on before any programmatic setText; filter turns it off while
        // it writes a customer name into the box.
        AppConstants.textWatcher = true;
        // Started here, before initOrders has created a dialog; its callbacks dismiss whichever
        // progressDialog exists when the response arrives.
        getCustomerList();
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Keeps the keyboard hidden when the screen opens, even though the layout contains the
        // search box.
        requireActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        );

        LinearLayout bottomMenu = requireActivity().findViewById(R.id.llBottomMenu);
        bottomMenu.setVisibility(View.VISIBLE);

        ((MainActivity) context).bottomMenuViewModel.setselectedBottomMenu(0);
        LoginUser loginUser = null;
        OrderFragment.orderId = null;

        // Only when the bottom menu triggered this screen is the order icon and its label tinted
        // white.
        if (AppConstants.isBottomMenuSelected) {
            ImageView imageView = Objects.requireNonNull(getActivity()).findViewById(R.id.ivOrder);
            TextView textView = getActivity().findViewById(R.id.tvOrder);
            imageView.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.MULTIPLY);
            textView.setTextColor(getResources().getColor(R.color.white));
        }

        AppConstants.CURRENT_POSITION = 0;
        // Registered before any tab is selected programmatically below, so those select() calls
        // reach onTabSelected and start a fetch.
        tabs.addOnTabSelectedListener(this);

        // Parses the stored login JSON once to obtain userId, which the settings, plan and order
        // requests below all need, so this must come before them.
        if (preferences.contains("user")) {
            String json = preferences.getString("user", null);
            Gson gson = new Gson();
            loginUser = gson.fromJson(json, LoginUser.class);
            userId = loginUser.getUserId();
        }

        checkUserSettings();

        // The plan banner is requested only for users whose created-by id is "0"; for all others
        // the banner views keep their layout state.
        if (loginUser != null && loginUser.getCreatedByUserId().equals("0")) {
            getUserActivePlan();
        }

        // Creates the adapter before any request can complete, so response callbacks that call
        // headerAdapter.filter find it set.
        initAdapter();
        if (getArguments() != null) {

            OrderListFragmentArgs orderListFragmentArgs = OrderListFragmentArgs.fromBundle(getArguments());
            if (AppConstants.isTabSelectFragment) {
                // The navigation argument is one-based and tabs are zero-based; argument 1 gives
                // tab 0. Tab 0 is already selected, so selecting it fires only onTabReselected,
                // which does nothing, and initOrders(1) is called here instead.
                tabSelect = orderListFragmentArgs.getTabSelect() - 1;
                if (tabSelect == 0) {
                    initOrders(1);
                } else if (tabSelect == 5)
                    tabs.setScrollX(tabs.getWidth() * 3);
                // The tab is selected 100 ms later on the main thread; any exception from the
                // lookup or selection is ignored, so a failure leaves the current tab in place.
                new Handler().postDelayed(() -> {
                    try {
                        if (tabs.getTabAt(tabSelect) != null)
                            Objects.requireNonNull(tabs.getTabAt(tabSelect)).select();
                    } catch (Exception ignored) {
                    }
                }, 100);
                // Cleared so the order response later shows the list for the requested type rather
                // than falling back to the active list.
                lastTab = -1;
            }

            if (AppConstants.FROM_CUSTOMERLIST) {
                custId = orderListFragmentArgs.getCustomerId();
                custName = orderListFragmentArgs.getCustomerName();
                // Seeds every tab's saved search with the customer id. Trace: a load finishes,
                // onPostExecute sets the box to the id, afterTextChanged sees text equal to the
                // saved search and calls filter. That call matches orders by customer id and then
                // replaces the box text with custName while the watcher is off.
                if (!custId.equals("0")) {
                    activeSearch = custId;
                    pastSearch = custId;
                    upcomingSearch = custId;
                    completedSearch = custId;
                    urgentSearch = custId;
                    deliveredSearch = custId;
                }
            }
        }

        detailOrderViewModel = ((MainActivity) context).detailOrderViewModel;
        // On first entry the previous tab is restored. Tab 0 needs an explicit initOrders(1),
        // because re-selecting the already selected tab does not fire onTabSelected, while
        // selecting any other tab triggers onTabSelected and its fetch. Otherwise the active list
        // is fetched directly.
        if (detailOrderViewModel.isFlagFirst()) {
            initAdapter();
            detailOrderViewModel.setFlagFirst(false);
            if (lastTab != -1) {
                if (lastTab == 0) {
                    initOrders(1);
                }
                Objects.requireNonNull(tabs.getTabAt(lastTab)).select();
                // Reset immediately after use, so the order response that follows sees -1 and
                // shows the list for its own type.
                lastTab = -1;
            }
        } else {
            initOrders(1);
        }

        editTextSearchOrder.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the box turns the watcher back on, undoing the off state left after
                // filter wrote a customer name into it.
                if (s.toString().isEmpty()) {
                    AppConstants.textWatcher = true;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // While the watcher is off, programmatic text changes such as the customer name
                // written by filter are ignored.
                if (AppConstants.textWatcher) {
                    // Tab positions: 0 active, 1 past due, 2 upcoming, 3 completed, 4 urgent, 5 delivered
                    switch (tabs.getSelectedTabPosition()) {
                        // Trace for tab 0: with saved "a", typing "ab" stores "ab", differs from
                        // the last query "a", so filter("ab", 1) runs. Clearing to "" stores ""
                        // and, because the filter flag is set, rebuilds the adapter and reloads
                        // the full active list. The reload then writes "" back, which matches the
                        // saved search and returns at once. Text equal to the saved search, as
                        // written by onPostExecute, reapplies the filter unless it is empty.
                        case 0:
                            if (activeSearch.equals(s.toString().trim())) {
                                if (activeSearch.isEmpty())
                                    return;
                                filterSearchActive = true;
                                filter(activeSearch, 1);
                            } else {
                                activeSearch = s.toString().trim();
                                if (searchTextActive.equals(activeSearch))
                                    return;
                                searchTextActive = activeSearch;
                                if (!activeSearch.isEmpty()) {
                                    detailOrderViewModel = ((MainActivity) context).detailOrderViewModel;
                                    filterSearchActive = true;
                                    filter(activeSearch, 1);
                                } else {
                                    if (filterSearchActive) {
                                        initAdapter();
                                        initOrderList(activeOrderList, 1);
                                    }
                                }
                            }
                            break;

                        // Same steps as tab 0, using the past-due search state and type 2.
                        case 1:
                            if (pastSearch.equals(s.toString().trim())) {
                                if (pastSearch.isEmpty())
                                    return;
                                filterSearchPast = true;
                                filter(pastSearch, 2);
                            } else {
                                pastSearch = s.toString().trim();
                                if (searchTextPast.equals(pastSearch))
                                    return;
                                searchTextPast = pastSearch;
                                if (!pastSearch.isEmpty()) {
                                    detailOrderViewModel = ((MainActivity) context).detailOrderViewModel;
                                    filterSearchPast = true;
                                    filter(pastSearch, 2);
                                } else {
                                    if (filterSearchPast) {
                                        initAdapter();
                                        initOrderList(pastOrderList, 2);
                                    }
                                }
                            }
                            break;

                        // Same steps as tab 0, using the upcoming search state and type 3.
                        case 2:
                            if (upcomingSearch.equals(s.toString().trim())) {
                                if (upcomingSearch.isEmpty())
                                    return;
                                filterSearchUpcoming = true;
                                filter(upcomingSearch, 3);
                            } else {
                                upcomingSearch = s.toString().trim();
                                if (searchTextUpcoming.equals(upcomingSearch))
                                    return;
                                searchTextUpcoming = upcomingSearch;
                                if (!upcomingSearch.isEmpty()) {
                                    detailOrderViewModel = ((MainActivity) context).detailOrderViewModel;
                                    filterSearchUpcoming = true;
                                    filter(upcomingSearch, 3);
                                } else {
                                    if (filterSearchUpcoming) {
                                        initAdapter();
                                        initOrderList(upcomingOrderList, 3);
                                    }
                                }
                            }
                            break;

                        // Tab 3 uses type 6, so it filters and reloads the completed lists rather
                        // than the delivered ones.
                        case 3:
                            if (completedSearch.equals(s.toString().trim())) {
                                if (completedSearch.isEmpty())
                                    return;
                                filterSearchCompleted = true;
                                filter(completedSearch, 6);
                            } else {
                                completedSearch = s.toString().trim();
                                if (searchTextCompleted.equals(completedSearch))
                                    return;
                                searchTextCompleted = completedSearch;
                                if (!completedSearch.isEmpty()) {
                                    detailOrderViewModel = ((MainActivity) context).detailOrderViewModel;
                                    filterSearchCompleted = true;
                                    filter(completedSearch, 6);
                                } else {
                                    if (filterSearchCompleted) {
                                        initAdapter();
                                        initOrderList(completedOrderList, 6);
                                    }
                                }
                            }
                            break;

                        // Tab 4 uses type 5, matching the urgent list and its search fields.
                        case 4:
                            if (urgentSearch.equals(s.toString().trim())) {
                                if (urgentSearch.isEmpty())
                                    return;
                                filterSearchUrgent = true;
                                filter(urgentSearch, 5);
                            } else {
                                urgentSearch = s.toString().trim();
                                if (searchTextUrgent.equals(urgentSearch))
                                    return;
                                searchTextUrgent = urgentSearch;
                                if (!urgentSearch.isEmpty()) {
                                    detailOrderViewModel = ((MainActivity) context).detailOrderViewModel;
                                    filterSearchUrgent = true;
                                    filter(urgentSearch, 5);
                                } else {
                                    if (filterSearchUrgent) {
                                        initAdapter();
                                        initOrderList(urgentOrderList, 5);
                                    }
                                }
                            }
                            break;

                        // Tab 5 uses type 4, matching the delivered list and its search fields.
                        case 5:
                            if (deliveredSearch.equals(s.toString().trim())) {
                                if (deliveredSearch.isEmpty())
                                    return;
                                filterSearchDelivered = true;
                                filter(deliveredSearch, 4);
                            } else {
                                deliveredSearch = s.toString().trim();
                                if (searchTextDelivered.equals(deliveredSearch))
                                    return;
                                searchTextDelivered = deliveredSearch;
                                if (!deliveredSearch.isEmpty()) {
                                    detailOrderViewModel = ((MainActivity) context).detailOrderViewModel;
                                    filterSearchDelivered = true;
                                    filter(deliveredSearch, 4);
                                } else {
                                    if (filterSearchDelivered) {
                                        initAdapter();
                                        initOrderList(deliveredOrderList, 4);
                                    }
                                }
                            }
                            break;
                    }
                }
            }
        });
    }

    private void initAdapter() {
        // Skipped after onDetach. When it runs, the RecyclerView gets a fresh adapter and layout
        // manager over the shared recyclerViewItems.
        if (context != null) {
            headerAdapter = new HeaderAdapter(recyclerViewItems, context, 5, new HeaderAdapter.Callback() {
                @Override
                public void onClickItem(int position) {
                    // Only records the clicked position; OrderListAsync later scrolls back to it
                    // after a reload.
                    mSelectedItemPosition = position;
                }
            });
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            recyclerViewOrder.setLayoutManager(linearLayoutManager);
            recyclerViewOrder.setAdapter(headerAdapter);
        }
    }

    private void initOrders(int type) {
        // Any dialog still open from an earlier load is closed before a new one is shown, so only
        // the newest load owns the dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = new ProgressDialog(getContext(), R.style.AppCompatProgressDialogStyle);
        progressDialog.setTitle(getString(R.string.fetching_orders));
        progressDialog.setMessage(getString(R.string.please_wait));
        // Touches outside the dialog do not close it; it stays until a response, failure or empty
        // list dismisses it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        String arg = null;

        // Translates the type code into the server's status name; a code outside 1 to 6 leaves arg
        // null, and that null is sent with the request.
        switch (type) {
            case 1:
                arg = "active";
                break;
            case 2:
                arg = "past_due";
                break;
            case 3:
                arg = "upcoming";
                break;
            case 4:
                arg = "delivered";
                break;
            case 5:
                arg = "urgent";
                break;
            case 6:
                arg = "completed";
                break;
        }

        api.getOrderListByUser(userId, arg).enqueue(new Callback<OrderListResponse>() {
            @Override
            public void onResponse(Call<OrderListResponse> call, Response<OrderListResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            // The response carries every status group, so all six lists are
                            // refreshed even though only one is displayed now; filter on another
                            // tab then works on this data.
                            activeOrderList = response.body().getActiveOrders();
                            pastOrderList = response.body().getPastDueOrders();
                            upcomingOrderList = response.body().getUpcomingOrders();
                            urgentOrderList = response.body().getUrgentOrders();
                            deliveredOrderList = response.body().getDeliveredOrders();
                            completedOrderList = response.body().getCompletedOrders();
                            // A lastTab still set by an earlier onDestroyView is consumed here,
                            // and the active list is shown whatever type was requested; normally
                            // it is -1 and the requested list is shown.
                            if (lastTab == -1) {
                                switch (type) {
                                    case 1:
                                        initOrderList(activeOrderList, type);
                                        break;
                                    case 2:
                                        initOrderList(pastOrderList, type);
                                        break;
                                    case 3:
                                        initOrderList(upcomingOrderList, type);
                                        break;
                                    case 4:
                                        initOrderList(deliveredOrderList, type);
                                        break;
                                    case 5:
                                        initOrderList(urgentOrderList, type);
                                        break;
                                    case 6:
                                        initOrderList(completedOrderList, type);
                                        break;
                                }
                            } else {
                                lastTab = -1;
                                initOrderList(activeOrderList, type);
                            }

                        } else {
                            // A successful call with no body leaves the six lists as they were and
                            // only closes the dialog and reports the error.
                            progressDialog.dismiss();
                            CommonUtils.toast(context, getString(R.string.error_order_list));
                        }
                    } else {
                        // For HTTP 500 the server's status message is shown; other error codes get
                        // the generic failure text.
                        if (response.code() == 500) {
                            CommonUtils.toast(context, response.message());
                        } else {
                            CommonUtils.toast(context, getString(R.string.api_call_fail));
                        }
                        // Type 0 takes the empty-list path of initOrderList, hiding the list,
                        // search box and welcome texts and closing the dialog.
                        initOrderList(null, 0);
                    }

                    ((MainActivity) context).customerViewModel.getPermissionList().removeObservers(getViewLifecycleOwner());
                    ((MainActivity) context).customerViewModel.getPermissionList().observe(getViewLifecycleOwner(), permissionModels -> {
                        // Runs on each permission-list emission, reapplying the current items with
                        // this type. The add button is hidden when 7 is missing from the list;
                        // earlier observers on the view owner are removed first so they do not
                        // stack across loads.
                        headerAdapter.filter(recyclerViewItems, type);
                        if (!permissionModels.contains(7))
                            imageViewAdd.setVisibility(View.GONE);
                    });
                } catch (Exception e) {
                    // Any exception in the handler still closes the dialog so the screen is not
                    // left blocked.
                    e.printStackTrace();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<OrderListResponse> call, Throwable t) {
                try {
                    ((MainActivity) context).customerViewModel.getPermissionList().observe(getViewLifecycleOwner(), permissionModels -> {
                        if (!permissionModels.contains(7))
                            imageViewAdd.setVisibility(View.GONE);
                    });
                    // Clears the list area and closes the dialog before the error message is
                    // shown.
                    initOrderList(null, 0);

                    // UnknownHostException is reported as no internet; any other failure gets the
                    // generic failure text.
                    if (t instanceof UnknownHostException) {
                        CommonUtils.toast(context, getString(R.string.no_internet));
                    } else {
                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    private void initOrderList(List<OrderA> list, int type) {
        // A full list is about to be shown, so no tab counts as filtered any more and the next
        // cleared search will not reload again.
        filterSearchActive = false;
        filterSearchPast = false;
        filterSearchUpcoming = false;
        filterSearchUrgent = false;
        filterSearchDelivered = false;
        filterSearchCompleted = false;
        if (recyclerViewItems != null) {
            // Cleared before the task starts; OrderListAsync appends its items in onPostExecute,
            // so cancelled or stale tasks add nothing.
            recyclerViewItems.clear();
        }
        if (context != null) {
            try {
                // A null or empty list hides the list and search box. Only the active type shows
                // the welcome and add texts, and only when permission 4 is present and no expired
                // plan is flagged; every other type hides them.
                if (list == null || list.size() <= 0) {
                    if (type == 1) {
                        customerViewModel.getPermissionList().removeObservers(this);
                        customerViewModel.getPermissionList().observe(this, permissionModels -> {
                            headerAdapter.filter(recyclerViewItems, type);
                            // An expired plan keeps them hidden too, whichever answer (plan or list) came first.
                            if (!permissionModels.contains(4) || AppConstants.PLAN_EXPIRED) {
                                textViewWelcome.setVisibility(View.GONE);
                                textViewAdd.setVisibility(View.GONE);
                            } else {
                                textViewWelcome.setVisibility(View.VISIBLE);
                                textViewAdd.setVisibility(View.VISIBLE);
                            }
                        });
                    } else {
                        textViewWelcome.setVisibility(View.GONE);
                        textViewAdd.setVisibility(View.GONE);
                    }
                    recyclerViewOrder.setVisibility(View.GONE);
                    editTextSearchOrder.setVisibility(View.GONE);
                    // This path starts no task, so the dialog is closed here rather than in
                    // onPostExecute.
                    progressDialog.dismiss();
                } else {
                    recyclerViewOrder.setVisibility(View.VISIBLE);
                    editTextSearchOrder.setVisibility(View.VISIBLE);
                    textViewWelcome.setVisibility(View.GONE);
                    textViewAdd.setVisibility(View.GONE);
                    // Rewrites the customer id into every saved search before the load, so
                    // onPostExecute puts it back into the box and the customer filter is applied
                    // again after each reload.
                    if (AppConstants.FROM_CUSTOMERLIST) {
                        if (!custId.equals("0")) {
                            activeSearch = custId;
                            pastSearch = custId;
                            upcomingSearch = custId;
                            completedSearch = custId;
                            urgentSearch = custId;
                            deliveredSearch = custId;
                        }
                    }

                    // cancel(true) makes AsyncTask skip onPostExecute for the old task, so an
                    // earlier, slower load cannot append its items after this one.
                    if (async != null) {
                        async.cancel(true);
                    }

                    // A new task is created for each load, since an AsyncTask instance can be
                    // executed only once.
                    async = new OrderListAsync(list, type);
                    async.execute();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each case matches orders from one status list and shows only the matches, wrapped in one
     * OrderA with a null header and followed by a Footer. recyclerViewItems is left untouched, so
     * clearing the search reloads the full list through initOrderList. When the list for the type
     * is still null, nothing changes on screen.
     */
    private void filter(String query, int type) {
        switch (type) {
            case 1:
                filteredOrdersActive.clear();
                if (activeOrderList != null) {
                    for (int i = 0; i < activeOrderList.size(); i++) {
                        for (Order order : activeOrderList.get(i).getOrderList()) {
                            // When coming from the customer list, the query is a customer id and
                            // is matched against each order's customer id.
                            if (AppConstants.FROM_CUSTOMERLIST) {
                                // In customer mode the match is exact on customer id. Each order's
                                // customer id is dereferenced, so it must not be null.
                                if (order.getCustomerId().equals(query)) {
                                    // Stamps the type code onto the shared Order object itself, so
                                    // the same object keeps this type even after the filter is
                                    // cleared.
                                    order.setOrderType(type);
                                    filteredOrdersActive.add(order);
                                }
                            } else {
                                String customerName = order.getCustomerName();
                                String orderNumber = order.getOrderNo();
                                String shopRefNo = order.getShopRefNo();
                                // && binds tighter than ||, so each null check guards only its own
                                // field. Matching is a case-insensitive substring test on customer
                                // name, order number or shop reference; "ab" matches a name
                                // "Abbey" or an order number "XAB12".
                                if (customerName != null && customerName.toLowerCase().contains(query.toLowerCase()) || orderNumber != null && orderNumber.toLowerCase().contains(query.toLowerCase()) || shopRefNo != null && shopRefNo.toLowerCase().contains(query.toLowerCase())) {
                                    order.setOrderType(type);
                                    filteredOrdersActive.add(order);
                                }
                            }
                        }
                    }

                    List<RecyclerViewItem> list = new ArrayList<>();
                    OrderA orderA = new OrderA(null, filteredOrdersActive);
                    list.add(orderA);

                    ArrayList<RecyclerViewItem> items = new ArrayList<>(list);
                    items.add(new Footer());
                    headerAdapter.filter(items, type);
                    // After a customer-id filter, the box shows the customer's name instead of the
                    // id. The watcher is switched off first so this setText does not filter again
                    // by the name, and it stays off until the box is emptied or a tab is selected.
                    if (custName != null && !custName.isEmpty() && !custName.equals("0")) {
                        AppConstants.textWatcher = false;
                        editTextSearchOrder.setText(custName);
                    }
                }
                break;
            // Same matching as type 1, over the past-due list.
            case 2:
                filteredOrdersPast.clear();
                if (pastOrderList != null) {
                    for (int i = 0; i < pastOrderList.size(); i++) {
                        for (Order order : pastOrderList.get(i).getOrderList()) {
                            if (AppConstants.FROM_CUSTOMERLIST) {
                                if (order.getCustomerId().equals(query)) {
                                    order.setOrderType(type);
                                    filteredOrdersPast.add(order);
                                }
                            } else {
                                String customerName = order.getCustomerName();
                                String orderNumber = order.getOrderNo();
                                String shopRefNo = order.getShopRefNo();
                                if (customerName != null && customerName.toLowerCase().contains(query.toLowerCase()) || orderNumber != null && orderNumber.toLowerCase().contains(query.toLowerCase()) || shopRefNo != null && shopRefNo.toLowerCase().contains(query.toLowerCase())) {
                                    order.setOrderType(type);
                                    filteredOrdersPast.add(order);
                                }
                            }
                        }
                    }

                    List<RecyclerViewItem> list = new ArrayList<>();
                    OrderA orderA = new OrderA(null, filteredOrdersPast);
                    list.add(orderA);

                    ArrayList<RecyclerViewItem> items = new ArrayList<>(list);
                    items.add(new Footer());
                    headerAdapter.filter(items, type);
                    if (custName != null && !custName.isEmpty() && !custName.equals("0")) {
                        AppConstants.textWatcher = false;
                        editTextSearchOrder.setText(custName);
                    }
                }
                break;
            // Same matching as type 1, over the upcoming list.
            case 3:
                filteredOrdersUpcoming.clear();
                if (upcomingOrderList != null) {
                    for (int i = 0; i < upcomingOrderList.size(); i++) {
                        for (Order order : upcomingOrderList.get(i).getOrderList()) {
                            if (AppConstants.FROM_CUSTOMERLIST) {
                                if (order.getCustomerId().equals(query)) {
                                    order.setOrderType(type);
                                    filteredOrdersUpcoming.add(order);
                                }
                            } else {
                                String customerName = order.getCustomerName();
                                String orderNumber = order.getOrderNo();
                                String shopRefNo = order.getShopRefNo();
                                if (customerName != null && customerName.toLowerCase().contains(query.toLowerCase()) || orderNumber != null && orderNumber.toLowerCase().contains(query.toLowerCase()) || shopRefNo != null && shopRefNo.toLowerCase().contains(query.toLowerCase())) {
                                    order.setOrderType(type);
                                    filteredOrdersUpcoming.add(order);
                                }
                            }
                        }
                    }

                    List<RecyclerViewItem> list = new ArrayList<>();
                    OrderA orderA = new OrderA(null, filteredOrdersUpcoming);
                    list.add(orderA);

                    ArrayList<RecyclerViewItem> items = new ArrayList<>(list);
                    items.add(new Footer());
                    headerAdapter.filter(items, type);
                    if (custName != null && !custName.isEmpty() && !custName.equals("0")) {
                        AppConstants.textWatcher = false;
                        editTextSearchOrder.setText(custName);
                    }
                }
                break;
            // Same matching as type 1, over the delivered list.
            case 4:
                filteredOrdersDelivered.clear();
                if (deliveredOrderList != null) {
                    for (int i = 0; i < deliveredOrderList.size(); i++) {
                        for (Order order : deliveredOrderList.get(i).getOrderList()) {
                            if (AppConstants.FROM_CUSTOMERLIST) {
                                if (order.getCustomerId().equals(query)) {
                                    order.setOrderType(type);
                                    filteredOrdersDelivered.add(order);
                                }
                            } else {
                                String customerName = order.getCustomerName();
                                String orderNumber = order.getOrderNo();
                                String shopRefNo = order.getShopRefNo();
                                if (customerName != null && customerName.toLowerCase().contains(query.toLowerCase()) || orderNumber != null && orderNumber.toLowerCase().contains(query.toLowerCase()) || shopRefNo != null && shopRefNo.toLowerCase().contains(query.toLowerCase())) {
                                    order.setOrderType(type);
                                    filteredOrdersDelivered.add(order);
                                }
                            }
                        }
                    }

                    List<RecyclerViewItem> list = new ArrayList<>();
                    OrderA orderA = new OrderA(null, filteredOrdersDelivered);
                    list.add(orderA);

                    ArrayList<RecyclerViewItem> items = new ArrayList<>(list);
                    items.add(new Footer());
                    headerAdapter.filter(items, type);
                    if (custName != null && !custName.isEmpty() && !custName.equals("0")) {
                        AppConstants.textWatcher = false;
                        editTextSearchOrder.setText(custName);
                    }
                }
                break;
            // Same matching as type 1, over the urgent list.
            case 5:
                filteredOrdersUrgent.clear();
                if (urgentOrderList != null) {
                    for (int i = 0; i < urgentOrderList.size(); i++) {
                        for (Order order : urgentOrderList.get(i).getOrderList()) {
                            if (AppConstants.FROM_CUSTOMERLIST) {
                                if (order.getCustomerId().equals(query)) {
                                    order.setOrderType(type);
                                    filteredOrdersUrgent.add(order);
                                }
                            } else {
                                String customerName = order.getCustomerName();
                                String orderNumber = order.getOrderNo();
                                String shopRefNo = order.getShopRefNo();
                                if (customerName != null && customerName.toLowerCase().contains(query.toLowerCase()) || orderNumber != null && orderNumber.toLowerCase().contains(query.toLowerCase()) || shopRefNo != null && shopRefNo.toLowerCase().contains(query.toLowerCase())) {
                                    order.setOrderType(type);
                                    filteredOrdersUrgent.add(order);
                                }
                            }
                        }
                    }

                    List<RecyclerViewItem> list = new ArrayList<>();
                    OrderA orderA = new OrderA(null, filteredOrdersUrgent);
                    list.add(orderA);

                    ArrayList<RecyclerViewItem> items = new ArrayList<>(list);
                    items.add(new Footer());
                    headerAdapter.filter(items, type);
                    if (custName != null && !custName.isEmpty() && !custName.equals("0")) {
                        AppConstants.textWatcher = false;
                        editTextSearchOrder.setText(custName);
                    }
                }
                break;
            // Same matching as type 1, over the completed list.
            case 6:
                filteredOrdersCompleted.clear();
                if (completedOrderList != null) {
                    for (int i = 0; i < completedOrderList.size(); i++) {
                        for (Order order : completedOrderList.get(i).getOrderList()) {
                            if (AppConstants.FROM_CUSTOMERLIST) {
                                if (order.getCustomerId().equals(query)) {
                                    order.setOrderType(type);
                                    filteredOrdersCompleted.add(order);
                                }
                            } else {
                                String customerName = order.getCustomerName();
                                String orderNumber = order.getOrderNo();
                                String shopRefNo = order.getShopRefNo();
                                if (customerName != null && customerName.toLowerCase().contains(query.toLowerCase()) || orderNumber != null && orderNumber.toLowerCase().contains(query.toLowerCase()) || shopRefNo != null && shopRefNo.toLowerCase().contains(query.toLowerCase())) {
                                    order.setOrderType(type);
                                    filteredOrdersCompleted.add(order);
                                }
                            }
                        }
                    }

                    List<RecyclerViewItem> list = new ArrayList<>();
                    OrderA orderA = new OrderA(null, filteredOrdersCompleted);
                    list.add(orderA);

                    ArrayList<RecyclerViewItem> items = new ArrayList<>(list);
                    items.add(new Footer());
                    headerAdapter.filter(items, type);
                    if (custName != null && !custName.isEmpty() && !custName.equals("0")) {
                        AppConstants.textWatcher = false;
                        editTextSearchOrder.setText(custName);
                    }
                }
                break;
        }
    }

    void goToAdvanceSearchFragment(SearchPostModel model) {
    }

    private void getUserActivePlan() {
        // Fetches the user's plan and sets the expiry banner, the buy or renew button, and the
        // global PLAN_EXPIRED and DAYS_DIFF values.
        api.getUserPlan(userId).enqueue(new Callback<UserPlanResponse>() {
            @Override
            public void onResponse(Call<UserPlanResponse> call, Response<UserPlanResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getStatus().equals("success")) {

                    // ButterKnife's unbind in onDestroyView sets the bound views to null, so a
                    // response arriving after the view is gone changes nothing.
                    if (labelPlanExpiry == null || textViewBuyNow == null)
                        return;
                    // Only the first plan in the response is used, and its plan id is stored in
                    // the customer view model.
                    UserPlan userPlan = response.body().getUserPlans().get(0);
                    customerViewModel.setUserPlanId(response.body().getUserPlans().get(0).getPlanId());

                    // Today's date at local midnight; HOUR and HOUR_OF_DAY are both zeroed so no
                    // time of day remains before the subtraction.
                    Calendar cal1 = Calendar.getInstance();

                    cal1.set(Calendar.MINUTE, 0);
                    cal1.set(Calendar.SECOND, 0);
                    cal1.set(Calendar.HOUR, 0);
                    cal1.set(Calendar.HOUR_OF_DAY, 0);
                    cal1.set(Calendar.MILLISECOND, 0);


                    Calendar cal2 = Calendar.getInstance();
                    SimpleDateFormat dateParser = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    Date date = null;
                    try {
                        // Only the first ten characters, the yyyy-MM-dd part, are parsed, which
                        // gives local midnight of the expiry day. A parse failure leaves date null
                        // and skips every banner update below.
                        date = dateParser.parse(userPlan.getPlanExpiryDate().substring(0, 10));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    if (date != null) {
                        cal2.setTime(date);

                        long milsecs1 = cal1.getTimeInMillis();
                        long milsecs2 = cal2.getTimeInMillis();
                        long diff = milsecs2 - milsecs1;

                        // Whole days left, truncated toward zero. Expiry three days ahead gives
                        // 259,200,000 ms, so 3; expiry today gives 0, shown as expiring in 0 days;
                        // expiry yesterday gives -1 and counts as expired.
                        long daysLeft = diff / (24 * 60 * 60 * 1000);
                        // Stored globally for use outside this screen.
                        AppConstants.DAYS_DIFF = daysLeft;

                        // Plan id "1" takes the trial branch, with Buy Now and trial texts; any
                        // other id uses Renew Now and paid-plan texts.
                        if (userPlan.getPlanId().equals("1")) {
                            labelPlanExpiry.setVisibility(View.VISIBLE);
                            textViewBuyNow.setVisibility(View.VISIBLE);
                            textViewBuyNow.setText(R.string.buy_now);

                            if (daysLeft < 0) {
                                // Set before the welcome texts are hidden; initOrderList also
                                // checks this flag, so the texts stay hidden whichever response
                                // comes first.
                                AppConstants.PLAN_EXPIRED = true;
                                labelPlanExpiry.setText(R.string.trial_plan_expired);
                                labelPlanExpiry.setBackgroundColor(Color.RED);
                                labelPlanExpiry.setTextColor(Color.WHITE);
                                textViewWelcome.setVisibility(View.GONE);
                                textViewAdd.setVisibility(View.GONE);
                            } else {
                                AppConstants.PLAN_EXPIRED = false;
                                labelPlanExpiry.setText(String.format("Your Trial Plan expires in %s days!", daysLeft));
                                // Trial colours: 5 days or fewer shows yellow with black text, and
                                // anything longer shows purple with white text.
                                if (daysLeft <= 5) {
                                    labelPlanExpiry.setBackgroundColor(Color.YELLOW);
                                    labelPlanExpiry.setTextColor(Color.BLACK);
                                } else {
                                    labelPlanExpiry.setBackgroundColor(ContextCompat.getColor(context, R.color.purple));
                                    labelPlanExpiry.setTextColor(Color.WHITE);
                                }
                            }
                        } else {
                            labelPlanExpiry.setVisibility(View.VISIBLE);
                            textViewBuyNow.setVisibility(View.VISIBLE);
                            textViewBuyNow.setText(R.string.renew_now);

                            if (daysLeft < 0) {
                                AppConstants.PLAN_EXPIRED = true;
                                labelPlanExpiry.setText(R.string.paid_plan_expired);
                                labelPlanExpiry.setBackgroundColor(Color.RED);
                                labelPlanExpiry.setTextColor(Color.WHITE);
                                textViewWelcome.setVisibility(View.GONE);
                                textViewAdd.setVisibility(View.GONE);
                            } else {
                                AppConstants.PLAN_EXPIRED = false;
                                labelPlanExpiry.setText(String.format("Your Paid Plan expires in %s days!", daysLeft));
                                // Paid colours: 0 to 5 days yellow, 6 to 15 purple, and more than
                                // 15 days hides both the banner and the button.
                                if (daysLeft <= 5) {
                                    labelPlanExpiry.setBackgroundColor(Color.YELLOW);
                                    labelPlanExpiry.setTextColor(Color.BLACK);
                                } else if (daysLeft <= 15) {
                                    labelPlanExpiry.setBackgroundColor(ContextCompat.getColor(context, R.color.purple));
                                    labelPlanExpiry.setTextColor(Color.WHITE);
                                } else {
                                    labelPlanExpiry.setVisibility(View.GONE);
                                    textViewBuyNow.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<UserPlanResponse> call, Throwable t) {

            }
        });
    }

    private void checkUserSettings() {
        // Copies the server's user settings into static AppConstants values that other screens
        // read, and persists the measurement unit locally.
        api.getSettings(userId).enqueue(new Callback<GetSettingsResponse>() {
            @Override
            public void onResponse(Call<GetSettingsResponse> call, Response<GetSettingsResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getUserSettings() != null) {
                            UserSettings userSettings = response.body().getUserSettings();
                            // The custom SMS text, order-number pattern and bill terms are
                            // overwritten only by non-null values; otherwise their earlier values
                            // remain.
                            if (response.body().getUserSettings().getCustomSms() != null)
                                AppConstants.CUSTOMIZE_SMS_TO_CUSTOMER_VALUE = response.body().getUserSettings().getCustomSms();
                            if (response.body().getUserSettings().getOrderNumberPattern() != null)
                                AppConstants.CUSTOMIZE_ORDER_NUMBER_PATTERN = response.body().getUserSettings().getOrderNumberPattern();
                            if (response.body().getUserSettings().getCustomBillTerms() != null)
                                AppConstants.CUSTOMIZE_BILL_TERMS = response.body().getUserSettings().getCustomBillTerms();
                            // Any unit other than "CM" becomes "IN". The unit field is
                            // dereferenced here, so it must not be null.
                            if (userSettings.getMeasurementUnit().equals("CM"))
                                AppConstants.MEASUREMENT_UNIT_VALUE = "CM";
                            else
                                AppConstants.MEASUREMENT_UNIT_VALUE = "IN";
                            // The else belongs to the inner if, so "1" gives "1", any other
                            // non-null value gives "0", and null leaves the current value.
                            if (userSettings.getHideMeasurementToCustomer() != null)
                                if (userSettings.getHideMeasurementToCustomer().equals("1"))
                                    AppConstants.HIDE_MEASUREMENT_VALUE = "1";
                                else
                                    AppConstants.HIDE_MEASUREMENT_VALUE = "0";

                            if (userSettings.getGstBill() != null) {
                                // "0" turns GST billing off and leaves the stored GSTIN and rate
                                // untouched; any other value turns it on and copies all three GST
                                // fields.
                                if (userSettings.getGstBill().equals("0")) {
                                    AppConstants.GST_BILL = "0";
                                } else {
                                    AppConstants.GST_BILL = "1";
                                    AppConstants.GSTIN = userSettings.getGstin();
                                    AppConstants.GST_RATE = userSettings.getGst_percent();
                                    AppConstants.GST_INCLUDE_IN_PRICE = userSettings.getPrice_include_gst();
                                }
                            }
                        } else {
                            // With no settings stored on the server, CM becomes the unit and the
                            // defaults are sent back through saveDefaultUserSetting.
                            AppConstants.MEASUREMENT_UNIT_VALUE = "CM";
                            saveDefaultUserSetting();
                        }
                    } else
                        AppConstants.MEASUREMENT_UNIT_VALUE = "CM";

                    // Persisted for every successful HTTP response; an unsuccessful one leaves
                    // both the global and the stored unit unchanged.
                    editor.putString("measurement unit", AppConstants.MEASUREMENT_UNIT_VALUE);
                    editor.apply();
                }
            }

            @Override
            public void onFailure(Call<GetSettingsResponse> call, Throwable t) {
                try {
                    // A failed request falls back to inches, unlike the CM default used when the
                    // server answers without settings.
                    AppConstants.MEASUREMENT_UNIT_VALUE = "IN";
                    editor.putString("measurement unit", AppConstants.MEASUREMENT_UNIT_VALUE);
                    editor.apply();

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

    /**
     * Sends the current global defaults to the server so the user has a settings record;
     * hide_standard_measurements comes from the stored "hide standard dress" value, defaulting to
     * "0".
     */
    private void saveDefaultUserSetting() {
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("measurement_unit", AppConstants.MEASUREMENT_UNIT_VALUE);
        map.put("hide_measurement_to_customer", AppConstants.HIDE_MEASUREMENT_VALUE);
        map.put("hide_standard_measurements", preferences.getString("hide standard dress", "0"));


        api.saveUserSettings(map).enqueue(new Callback<SettingsResponse>() {
            @Override
            public void onResponse(Call<SettingsResponse> call, Response<SettingsResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getStatus().equals("success")) {
                    // A fresh editor is taken and the unit is stored again only when the server
                    // reports success; a failure is ignored.
                    editor = preferences.edit();
                    editor.putString("measurement unit", AppConstants.MEASUREMENT_UNIT_VALUE);
                    editor.apply();
                }
            }

            @Override
            public void onFailure(Call<SettingsResponse> call, Throwable t) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        // Read before unbind, while tabs is still bound; the static value lets the next view of
        // this fragment reopen the same tab.
        lastTab = tabs.getSelectedTabPosition();
        // Cancelling stops onPostExecute from touching views that are about to be unbound.
        if (async != null)
            async.cancel(true);
        super.onDestroyView();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Clears the saved searches for every tab.
        activeSearch = "";
        pastSearch = "";
        upcomingSearch = "";
        urgentSearch = "";
        deliveredSearch = "";
        completedSearch = "";
        // Unbinding last keeps the views usable for the steps above and sets them to null, which
        // getUserActivePlan and OrderListAsync check.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.textViewAdd, R.id.imageViewDrawer, R.id.labelPlanExpiry, R.id.imageViewAdd, R.id.textViewBuyNow})
    public void onViewClicked(View view) {
        // Both add controls open the customer screen in non-edit mode. The drawer button defers to
        // MainActivity. The expiry banner and buy button open the plans screen flagged as coming
        // from the order list.
        switch (view.getId()) {
            case R.id.textViewAdd:
            case R.id.imageViewAdd:
                OrderListFragmentDirections.ActionOrderListFragmentToCustomersFragment navSubOrder
                        = OrderListFragmentDirections.actionOrderListFragmentToCustomersFragment()
                        .setIsEditCustomer(false);
                NavHostFragment.findNavController(this)
                        .navigate(navSubOrder);
                break;

            case R.id.imageViewDrawer:
                ((MainActivity) context).onDrawerClicked();
                break;

            case R.id.textViewBuyNow:
            case R.id.labelPlanExpiry:
                OrderListFragmentDirections.ActionOrderListFragmentToPlansFragment action =
                        OrderListFragmentDirections.actionOrderListFragmentToPlansFragment()
                                .setFromOrderList(true);
                NavHostFragment.findNavController(this)
                        .navigate(action);
                break;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stored for later casts to MainActivity and for toasts and colours in network callbacks.
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After this, initAdapter and initOrderList skip their work, while other callbacks still
        // pass the null context on.
        this.context = null;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Re-enables the search watcher that filter may have turned off, then fetches fresh data
        // for the tab; every selection makes a new network call.
        AppConstants.textWatcher = true;
        switch (tab.getPosition()) {
            case 0:
                initOrders(1);
                break;

            case 1:
                initOrders(2);
                break;

            case 2:
                initOrders(3);
                break;

            case 3:
                initOrders(6);
                break;

            case 4:
                initOrders(5);
                break;

            case 5:
                initOrders(4);
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Runs before onTabSelected for the new tab, saving the trimmed box text under the tab
        // being left so it is restored when that tab loads again.
        switch (tab.getPosition()) {
            case 0:
                activeSearch = editTextSearchOrder.getText().toString().trim();
                break;

            case 1:
                pastSearch = editTextSearchOrder.getText().toString().trim();
                break;

            case 2:
                upcomingSearch = editTextSearchOrder.getText().toString().trim();
                break;

            case 3:
                completedSearch = editTextSearchOrder.getText().toString().trim();
                break;

            case 4:
                urgentSearch = editTextSearchOrder.getText().toString().trim();
                break;

            case 5:
                deliveredSearch = editTextSearchOrder.getText().toString().trim();
                break;
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    private void getCustomerList() {
        // This local variable is the same MainActivity view model as the field, read again from
        // context.
        CustomerViewModel customerViewModel = ((MainActivity) context).customerViewModel;
        String search = "";
        // The stored shop id, when present, is sent as the search term; otherwise an empty string
        // is sent. The page is "1" and the limit is AppConstants.MAX_LIMIT_PROD.
        if (preferences.contains("shop")) {
            String shopId = preferences.getString("shop", null);
            search = shopId;
        }
        int limit = AppConstants.MAX_LIMIT_PROD;
        // The list is emptied before the request, so observers see no customers until a successful
        // response arrives.
        customerViewModel.setCustomerList(new ArrayList<>());
        api.getCustomerList(search, "1", String.valueOf(limit))
                .enqueue(new Callback<CustomerList>() {
                    @Override
                    public void onResponse(@NonNull Call<CustomerList> call, @NonNull Response<CustomerList> response) {
                        try {
                            if (response.isSuccessful()) {
                                if (response.body() != null) {
                                    if (response.body().getStatus().equals("success")) {
                                        if (response.body().getCustomers() != null) {
                                            // The view model gets the server's customers only when
                                            // the status is "success" and the list is non-null. A
                                            // null body or a null customer list leaves the dialog
                                            // open.
                                            customerViewModel.setCustomerList(response.body().getCustomers());
                                            progressDialog.dismiss();
                                        }
                                    } else {
                                        progressDialog.dismiss();
                                    }
                                }
                            } else {
                                progressDialog.dismiss();
                                if (response.code() == 500) {
                                    CommonUtils.toast(context, response.message());
                                } else {
                                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<CustomerList> call, @NonNull Throwable t) {
                        try {
                            // The dialog is closed first; if it has not been created yet, the
                            // exception is caught and printed and the toast is skipped.
                            progressDialog.dismiss();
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

    /**
     * Builds one tab's items off the main thread and hands them to the fragment's shared list and
     * adapter on the main thread.
     */
    class OrderListAsync extends AsyncTask<Void, Void, Void> {
        private List<OrderA> orderList;
        private int orderType;
        /**
         * Private to the task, so a cancelled task's items never reach recyclerViewItems.
         */
        private List<RecyclerViewItem> builtItems = new ArrayList<>();

        OrderListAsync(List<OrderA> orderList, int orderType) {
            this.orderList = orderList;
            this.orderType = orderType;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Items are collected here and appended to the shared list on the main thread;
            // initOrderList clears the shared list before starting the task. A null list adds
            // nothing, not even the footer.
            if (orderList != null) {
                builtItems.addAll(orderList);
                Footer footer = new Footer();
                builtItems.add(footer);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);

            // Appends to the list that initOrderList cleared before starting this task, then tells
            // the adapter which type it now shows.
            recyclerViewItems.addAll(builtItems);
            headerAdapter.filter(recyclerViewItems, orderType);
            // Position 0 is the top, so scrolling is skipped for it.
            if (mSelectedItemPosition != 0)
                recyclerViewOrder.smoothScrollToPosition(mSelectedItemPosition);

            // Writing the saved search back triggers afterTextChanged. A non-empty query equal to
            // the saved search reapplies the filter when the watcher is on, so the full list may
            // be replaced at once by filtered results.
            if (editTextSearchOrder != null) {
                switch (orderType) {
                    case 1:
                        editTextSearchOrder.setText(activeSearch);
                        break;
                    case 2:
                        editTextSearchOrder.setText(pastSearch);
                        break;
                    case 3:
                        editTextSearchOrder.setText(upcomingSearch);
                        break;
                    case 4:
                        editTextSearchOrder.setText(deliveredSearch);
                        break;
                    case 5:
                        editTextSearchOrder.setText(urgentSearch);
                        break;
                    case 6:
                        editTextSearchOrder.setText(completedSearch);
                        break;
                }
            }
            // Ends the loading that initOrders started for this list.
            progressDialog.dismiss();
        }
    }
}
