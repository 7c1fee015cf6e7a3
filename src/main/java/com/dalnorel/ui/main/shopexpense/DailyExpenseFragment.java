/*
 * Shows a shop's daily expenses grouped by date, with a text search and a date-range filter. On
 * view creation the range defaults to the last three months, and getExpenseList requests it. A
 * successful response is pushed into the shared customer view model, whose observer rebuilds the
 * date headers in recyclerViewItems and refreshes the adapter. A separate request loads the shop
 * expense list into the item view model, and the add button opens the add dialog only once that
 * value is non-null. Otherwise the add button offers navigation to the administration screen. A
 * range picked in the report filter dialog comes back through onDateSelect and re-runs the
 * request.
 */
package com.dalnorel.ui.main.shopexpense;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalnorel.R;
import com.dalnorel.constants.AppConstants;
import com.dalnorel.model.models.RecyclerViewItem;
import com.dalnorel.model.models.expense.ShopExpense;
import com.dalnorel.model.models.expense.ShopExpensesResponse;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.customers.viewmodel.CustomerViewModel;
import com.dalnorel.ui.main.items.viewmodel.NewItemViewModel;
import com.dalnorel.ui.main.shopexpense.adapters.ExpenseHeaderAdapter;
import com.dalnorel.utils.common.CommonUtils;
import com.dalnorel.utils.dialog.blur.AddDailyExpenseDialog;
import com.dalnorel.utils.dialog.blur.ReportFilterDialog;
import com.dalnorel.utils.view.recycler.ContactHeader;

import java.net.UnknownHostException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the report filter dialog's date callback, so the dialog can hand a chosen range back
 * through onDateSelect.
 */
public class DailyExpenseFragment extends Fragment implements ReportFilterDialog.OnDateSelectedListener {

    @BindView(R.id.editTextSearchExpense)
    EditText editTextSearchExpense;
    @BindView(R.id.imageViewAdd)
    FrameLayout imageViewAdd;
    @BindView(R.id.imageViewSearch)
    ImageView imageViewSearch;
    @BindView(R.id.imageViewDrawer)
    FrameLayout imageViewDrawer;
    @BindView(R.id.recyclerViewDailyExpenses)
    RecyclerView recyclerViewDailyExpenses;
    @BindView(R.id.textViewNoExpenses)
    TextView textViewNoExpenses;
    @BindView(R.id.llDateFilter)
    LinearLayout llDateFilter;
    @BindView(R.id.tvStartDate)
    TextView tvStartDate;
    @BindView(R.id.tvEndDate)
    TextView tvEndDate;

    /**
     * Rows backing the adapter, one ContactHeader per date. It is null until the first
     * onViewCreated, which uses that null to decide whether to fetch. The observer clears and
     * refills this same list in place before notifying.
     */
    private ArrayList<RecyclerViewItem> recyclerViewItems;
    /**
     * Set in onAttach and cleared in onDetach. The casts to MainActivity and FragmentActivity
     * depend on the host activity being one.
     */
    private Context context;
    private DalnoRelService api;
    private String shopId;
    private SharedPreferences preferences;
    private CustomerViewModel viewModel;
    private Unbinder unbinder;
    private ProgressDialog progressDialog;
    /**
     * Result buffer reused by filter, cleared at the start of each search.
     */
    private List<ShopExpense> filteredExpenses;
    private ExpenseHeaderAdapter expenseHeaderAdapter;
    /**
     * Current range as yyyy-MM-dd strings: defaulted in onViewCreated, replaced by onDateSelect,
     * and passed to the filter dialog so it opens on the current range.
     */
    private String startDate, endDate;
    private NewItemViewModel newItemViewModel;
    /**
     * Elapsed-realtime stamp of the last accepted filter click, handed to the double-click check.
     */
    private long mLastClickTime = 0;

    /**
     * Binds views, hides the activity's bottom menu, picks up the shared view models from
     * MainActivity and the stored shop id, then starts the shop expense fetch. context is already
     * set here because onAttach runs before onCreateView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_daily_expense, container, false);
        unbinder = ButterKnife.bind(this, view);
        LinearLayout llBottomMenu = requireActivity().findViewById(R.id.llBottomMenu);
        llBottomMenu.setVisibility(View.GONE);
        api = RetrofitClient.getInstance().getApi();
        AppConstants.isTabSelectFragment = false;
        preferences = getActivity().getSharedPreferences("com.dalnorel", Context.MODE_PRIVATE);
        viewModel = ((MainActivity) context).customerViewModel;
        newItemViewModel = ((MainActivity) context).newItemViewModel;
        filteredExpenses = new ArrayList<>();
        AppConstants.CURRENT_POSITION = 3;
        // shopId stays null if no shop key is stored, and both requests then pass that null.
        if (preferences.contains("shop")) {
            shopId = preferences.getString("shop", null);
        }
        // The result goes to newItemViewModel, not to this screen's rows; it only decides what the
        // add button does.
        getShopExpenseList();
        return view;
    }

    /**
     * Dismisses a still-showing progress dialog so it does not outlive the view, then unbinds
     * ButterKnife so the bound view fields are released.
     */
    @Override
    public void onDestroyView() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();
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
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With an expired plan the add button is hidden for this view.
        if (AppConstants.PLAN_EXPIRED) {
            imageViewAdd.setVisibility(View.GONE);
        }
        Date date = new Date();

        Calendar cal = Calendar.getInstance();
        // subtracts 3 months from current date
        cal.add(Calendar.MONTH, -3);

        cal.getTime();
        // Both ends use yyyy-MM-dd, the form sent to the API and later parsed by CommonUtils for
        // display. Calendar clamps the day if the earlier month is shorter.
        DateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        startDate = dateFormat1.format(cal.getTime());

        DateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        endDate = dateFormat2.format(date);
        // Only the first view creation of this fragment instance fetches. When the view is
        // recreated the field survives, and LiveData redelivers its last value to the new observer
        // instead.
        if (recyclerViewItems == null) {
            recyclerViewItems = new ArrayList<>();
            getExpenseList(startDate, endDate);
        }
        // Created before observing, so notifyAdapter inside the observer has an adapter to
        // refresh.
        initAdapter();

        // Runs on every new expense list. It clears the rows, then groups by date if the list is
        // non-empty, otherwise it only notifies. The empty-state visibility is set by
        // getExpenseList's non-success branch, not here.
        viewModel.getDailyExpenseList().observe(getViewLifecycleOwner(), shopExpenses -> {
            clearList();
            if (shopExpenses.size() > 0) {
                textViewNoExpenses.setVisibility(View.GONE);
                llDateFilter.setVisibility(View.VISIBLE);
                editTextSearchExpense.setVisibility(View.VISIBLE);
                imageViewSearch.setVisibility(View.VISIBLE);
                recyclerViewDailyExpenses.setVisibility(View.VISIBLE);
                // One header per date, in the order each date first appears. For example, dates
                // A, B, A give the headers A and B.
                List<String> dates = new ArrayList<>();
                // Seeding with element 0 and then checking i+1 up to the last index visits every
                // element once. get(0) is reached only after the size check.
                dates.add(shopExpenses.get(0).getExpenseDate());
                for (int i = 0; i < shopExpenses.size() - 1; i++) {
                    if (!dates.contains(shopExpenses.get(i + 1).getExpenseDate()))
                        dates.add(shopExpenses.get(i + 1).getExpenseDate());
                }
                // Each header gets its date formatted by CommonUtils plus every expense whose date
                // string matches exactly, in incoming order. Dates are compared as raw strings.
                for (String date1 : dates) {
                    ContactHeader contactHeader = new ContactHeader();
                    contactHeader.setAlphabet(CommonUtils.parseDateToMMMMdyyyy(date1));
                    List<String> dailyExpenseId = new ArrayList<>();
                    List<String> shopExpenseId = new ArrayList<>();
                    List<String> amount = new ArrayList<>();
                    List<String> expenseDate = new ArrayList<>();
                    List<String> dateAdded = new ArrayList<>();
                    List<String> isActive = new ArrayList<>();
                    List<String> shopId = new ArrayList<>();
                    List<String> expenseName = new ArrayList<>();
                    List<String> expenseType = new ArrayList<>();
                    List<String> dateCreated = new ArrayList<>();
                    List<String> sortOrder = new ArrayList<>();
                    ArrayList<ShopExpense> dailyExpenses = new ArrayList<>();
                    // Collects the fields of matching expenses into parallel lists; index j in
                    // every list belongs to the same expense.
                    for (int i = 0; i < shopExpenses.size(); i++) {
                        if (date1.equals(shopExpenses.get(i).getExpenseDate())) {
                            dailyExpenseId.add(shopExpenses.get(i).getDailyExpenseId());
                            shopExpenseId.add(shopExpenses.get(i).getShopExpenseId());
                            amount.add(shopExpenses.get(i).getAmount());
                            expenseDate.add(shopExpenses.get(i).getExpenseDate());
                            dateAdded.add(shopExpenses.get(i).getDateAdded());
                            isActive.add(shopExpenses.get(i).getIsActive());
                            shopId.add(shopExpenses.get(i).getShopId());
                            expenseName.add(shopExpenses.get(i).getExpenseName());
                            expenseType.add(shopExpenses.get(i).getExpenseType());
                            dateCreated.add(shopExpenses.get(i).getDateCreated());
                            sortOrder.add(shopExpenses.get(i).getSortOrder());
                        }
                    }
                    // Builds new ShopExpense objects from each index, so the header holds fresh
                    // instances with the same field values.
                    for (int j = 0; j < dailyExpenseId.size(); j++) {
                        dailyExpenses.add(new ShopExpense(dailyExpenseId.get(j), shopExpenseId.get(j),
                                amount.get(j), expenseDate.get(j), dateAdded.get(j),
                                isActive.get(j), shopId.get(j), expenseName.get(j), expenseType.get(j),
                                dateCreated.get(j), sortOrder.get(j)));
                    }
                    contactHeader.setExpenses(dailyExpenses);
                    recyclerViewItems.add(contactHeader);
                }
            }
            notifyAdapter();


        });

        // Typing filters live. Clearing the text gives the recycler a new adapter over
        // recyclerViewItems, bringing the date headers back.
        editTextSearchExpense.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().isEmpty())
                    filter(s);
                else {
                    initAdapter();
                    notifyAdapter();
                }
            }
        });
    }

    /**
     * Fetches the shop expense list without a progress dialog. A failure is only logged, leaving
     * newItemViewModel's value unchanged, so the add button keeps showing the create prompt while
     * it is null.
     */
    private void getShopExpenseList() {
        api.getShopExpenses(shopId).enqueue(new Callback<ShopExpensesResponse>() {
            @Override
            public void onResponse(@NonNull Call<ShopExpensesResponse> call, @NonNull Response<ShopExpensesResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        newItemViewModel.setShopExpenseList(response.body().getShopExpenses());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ShopExpensesResponse> call, @NonNull Throwable t) {
                Log.e("throwable", String.valueOf(t.getLocalizedMessage()));
            }
        });
    }

    @Override
    public void onPause() {
        // Clearing the search text fires afterTextChanged with empty text, so the grouped list is
        // restored before the screen is left.
        editTextSearchExpense.setText("");
        super.onPause();
    }

    /**
     * Case-insensitive substring match on expense name or amount, over the expenses the screen
     * shows. Does nothing until the screen has an expense list.
     */
    private void filter(CharSequence text) {
        filteredExpenses.clear();
        // Searches the view model's ungrouped list rather than recyclerViewItems, so matches from
        // every date come back together.
        List<ShopExpense> dailyExpenses = viewModel.getDailyExpenseList().getValue();
        if (dailyExpenses != null) {
            List<String> dailyExpenseId = new ArrayList<>();
            List<String> shopExpenseId = new ArrayList<>();
            List<String> amount = new ArrayList<>();
            List<String> expenseDate = new ArrayList<>();
            List<String> dateAdded = new ArrayList<>();
            List<String> isActive = new ArrayList<>();
            List<String> shopId = new ArrayList<>();
            List<String> expenseName = new ArrayList<>();
            List<String> expenseType = new ArrayList<>();
            List<String> dateCreated = new ArrayList<>();
            List<String> sortOrder = new ArrayList<>();
            for (int i = 0; i < dailyExpenses.size(); i++) {
                String expenseNameString = dailyExpenses.get(i).getExpenseName();
                String expenseAmount = dailyExpenses.get(i).getAmount();
                // Both sides are lowercased. For example, "tea" matches "Green Tea", and "50"
                // matches the amount "150.00".
                if (expenseNameString.toLowerCase().contains(text.toString().toLowerCase()) || expenseAmount.toLowerCase().contains(text.toString().toLowerCase())) {
                    dailyExpenseId.add(dailyExpenses.get(i).getDailyExpenseId());
                    shopExpenseId.add(dailyExpenses.get(i).getShopExpenseId());
                    amount.add(dailyExpenses.get(i).getAmount());
                    expenseDate.add(dailyExpenses.get(i).getExpenseDate());
                    dateAdded.add(dailyExpenses.get(i).getDateAdded());
                    isActive.add(dailyExpenses.get(i).getIsActive());
                    shopId.add(dailyExpenses.get(i).getShopId());
                    expenseName.add(dailyExpenses.get(i).getExpenseName());
                    expenseType.add(dailyExpenses.get(i).getExpenseType());
                    dateCreated.add(dailyExpenses.get(i).getDateCreated());
                    sortOrder.add(dailyExpenses.get(i).getSortOrder());
                }
            }
            for (int j = 0; j < dailyExpenseId.size(); j++) {
                filteredExpenses.add(new ShopExpense(dailyExpenseId.get(j), shopExpenseId.get(j),
                        amount.get(j), expenseDate.get(j), dateAdded.get(j),
                        isActive.get(j), shopId.get(j), expenseName.get(j), expenseType.get(j),
                        dateCreated.get(j), sortOrder.get(j)));
            }
            // All results go into one header with a null title, so search results have no date
            // grouping.
            ContactHeader contactList = new ContactHeader(null, filteredExpenses);
            ArrayList<RecyclerViewItem> recyclerViewItems = new ArrayList<>();
            recyclerViewItems.add(contactList);
            // The grouped view is not rebuilt here; clearing the search does that through
            // initAdapter.
            expenseHeaderAdapter.filter(recyclerViewItems);
        }
    }

    /**
     * Shows a blocking progress dialog, updates the displayed range and requests expenses between
     * the two dates. Exceptions inside the callbacks are caught and printed, such as getString on
     * a detached fragment.
     */
    private void getExpenseList(String startDate, String endDate) {
        // Each call creates a new dialog and overwrites the field, so onDestroyView only sees the
        // latest one.
        progressDialog = new ProgressDialog(getContext(), R.style.AppCompatProgressDialogStyle);
        progressDialog.setTitle(getString(R.string.fetching_daily_expense));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        tvStartDate.setText(CommonUtils.parseDateToMMMdyyyy(startDate));
        tvEndDate.setText(CommonUtils.parseDateToMMMdyyyy(endDate));
        api.getDailyExpense(shopId, startDate, endDate).enqueue(new Callback<ShopExpensesResponse>() {
            @Override
            public void onResponse(@NonNull Call<ShopExpensesResponse> call, @NonNull Response<ShopExpensesResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            // The status string in the body is separate from the HTTP code. Any
                            // value other than "success" switches the screen to its empty state.
                            if (response.body().getStatus().equals("success")) {
                                if (response.body().getShopExpenses() != null) {
                                    // Setting the view model triggers the observer that builds
                                    // the headers.
                                    viewModel.setDailyExpenseList(response.body().getShopExpenses());
                                    progressDialog.dismiss();
                                }
                            } else {
                                progressDialog.dismiss();
                                textViewNoExpenses.setVisibility(View.VISIBLE);
                                llDateFilter.setVisibility(View.GONE);
                                editTextSearchExpense.setVisibility(View.GONE);
                                imageViewSearch.setVisibility(View.GONE);
                                recyclerViewDailyExpenses.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        progressDialog.dismiss();
                        // For HTTP 500 the response's reason phrase is shown; every other error
                        // code gets a generic message.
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
            public void onFailure(@NonNull Call<ShopExpensesResponse> call, @NonNull Throwable t) {
                try {
                    progressDialog.dismiss();
                    // UnknownHostException comes from a failed host lookup, typically when
                    // offline, so it gets the no-internet message.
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
     * ButterKnife routes clicks from the four listed ids here.
     */
    @OnClick({R.id.imageViewSearch, R.id.imageViewAdd, R.id.imageViewDrawer, R.id.ivFilter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Same rule as the text watcher: empty text restores the grouped list, otherwise the
            // text is filtered.
            case R.id.imageViewSearch:
                if (editTextSearchExpense.getText().toString().isEmpty()) {
                    initAdapter();
                    notifyAdapter();
                } else {
                    filter(editTextSearchExpense.getText());
                }
                break;
            case R.id.imageViewAdd:
                // Adding requires newItemViewModel's shop expense list to be non-null. Until it
                // is, the user is offered navigation to the administration screen.
                if (newItemViewModel.getShopExpenseList().getValue() != null) {
                    AddDailyExpenseDialog addDailyExpenseDialog = AddDailyExpenseDialog.newInstance(null);
                    addDailyExpenseDialog.show(requireActivity().getSupportFragmentManager(), "dialog1");
                } else {
                    showAlertDialog();
                }
                break;
            case R.id.imageViewDrawer:
                ((MainActivity) context).onDrawerClicked();
                break;
            case R.id.ivFilter:
                // The check receives the previous click time, and mLastClickTime is updated only
                // when the check passes.
                if (CommonUtils.doubleClickPrevention(mLastClickTime)) {
                    mLastClickTime = SystemClock.elapsedRealtime();
                    // Passes this fragment as the listener, so the chosen range arrives in
                    // onDateSelect.
                    ReportFilterDialog reportFilterDialog = ReportFilterDialog.newInstance(7, startDate, endDate, null, this);
                    reportFilterDialog.show(((FragmentActivity) context).getSupportFragmentManager(), "dialog1");
                }
                break;
        }
    }

    /**
     * Builds a new adapter over recyclerViewItems and replaces the recycler's layout manager and
     * adapter. It is called at setup and whenever the search is cleared.
     */
    private void initAdapter() {
        expenseHeaderAdapter = new ExpenseHeaderAdapter(recyclerViewItems, getActivity());
        recyclerViewDailyExpenses.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewDailyExpenses.setAdapter(expenseHeaderAdapter);
    }

    /**
     * Does nothing until both the adapter and the row list exist.
     */
    private void notifyAdapter() {
        if (expenseHeaderAdapter != null && recyclerViewItems != null)
            expenseHeaderAdapter.notifyDataSetChanged();
    }

    /**
     * Empties the rows in place, keeping the list object the adapter was built with.
     */
    private void clearList() {
        if (recyclerViewItems != null)
            recyclerViewItems.clear();
    }

    /**
     * Prompt shown when adding an expense before the shop expense list has loaded. Create
     * navigates to the administration screen with tabSelect set to 4.
     */
    private void showAlertDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setTitle(R.string.app_name)
                .setMessage(R.string.create_expense)
                .setPositiveButton("Create", (dialog, which) -> NavHostFragment.findNavController(this)
                        .navigate(DailyExpenseFragmentDirections.actionShopExpenseFragmentToAdministrationFragment()
                                .setTabSelect(4)))
                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                .setIcon(R.drawable.bigger_logo)
                .show();
        // AlertDialog buttons exist only after show(), so their colours are set afterwards.
        final Button yesBtn = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        final Button noBtn = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        yesBtn.setTextColor(Color.BLACK);
        noBtn.setTextColor(Color.BLACK);
    }

    /**
     * Stores the range from the filter dialog so the next dialog opens on it, then refetches. The
     * result reaches the screen through the view model observer.
     */
    @Override
    public void onDateSelect(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        getExpenseList(startDate, endDate);
    }
}
