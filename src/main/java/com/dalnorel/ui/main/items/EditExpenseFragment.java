/*
 * Lets the user edit the expense entries of one ordered item: pick which shop expenses apply, type
 * an amount for each, and save them. onCreateView merges the item's saved expenses from the shared
 * NewItemViewModel with any selection made on the expense-selection screen into
 * finalDressExpenseList, and the adapter shows only the active entries. Each amount edit
 * recomputes the total into the view model, and an observer turns that total into the displayed
 * total and profit. The select action fetches shop expenses, marks the ones already active and
 * hands them to the selection screen through the view model. The save action checks amounts, posts
 * every entry as JSON, then writes the list back to the view model.
 */
package com.dalnorel.ui.main.items;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalnorel.R;
import com.dalnorel.model.models.expense.DressExpense;
import com.dalnorel.model.models.expense.DressExpenseResponse;
import com.dalnorel.model.models.expense.ShopExpense;
import com.dalnorel.model.models.expense.ShopExpensesResponse;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.items.adapters.EditExpensesAdapter;
import com.dalnorel.ui.main.items.viewmodel.NewItemViewModel;
import com.dalnorel.utils.common.CommonUtils;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditExpenseFragment extends Fragment implements EditExpensesAdapter.OnEditExpenses {
    private Unbinder unbinder;
    /**
     * Set in onAttach, so it is available before onCreateView reads it.
     */
    private Context context;
    private String orderDressId;
    private String orderDressName;
    /**
     * Read from shared preferences; stays null when the "shop" key is absent and is then passed as
     * is to getShopExpenses.
     */
    private String shopId;
    private NewItemViewModel newItemViewModel;
    private ProgressDialog progressDialog;
    private DalnoRelService api;
    private EditExpensesAdapter editExpensesAdapter;
    private String customerName;
    private String itemPrice;
    /**
     * Time of the last accepted click, in SystemClock.elapsedRealtime milliseconds, passed to
     * CommonUtils.doubleClickPrevention to reject rapid repeats.
     */
    private long mLastClickTime = 0;
    /**
     * Lives on the fragment instance, not the view, so it keeps its entries when the view is
     * destroyed and rebuilt, for example after returning from the selection screen. Holds active
     * ("1") and inactive ("0") entries; both kinds are sent on save.
     */
    private List<DressExpense> finalDressExpenseList = new ArrayList<>();

    @BindView(R.id.tvSaveExpenses)
    TextView tvSaveExpenses;
    @BindView(R.id.tvItemName)
    TextView tvItemName;
    @BindView(R.id.tvItemPrice)
    TextView tvItemPrice;
    @BindView(R.id.tvItemProfit)
    TextView tvItemProfit;
    @BindView(R.id.tvTotalAmount)
    TextView tvTotalAmount;
    @BindView(R.id.rvEditExpenses)
    RecyclerView rvEditExpenses;
    @BindView(R.id.tvSelectExpenses)
    TextView tvSelectExpenses;
    @BindView(R.id.labelSelectExpenses)
    TextView labelSelectExpenses;
    @BindView(R.id.rlNoExpense)
    RelativeLayout rlNoExpense;
    @BindView(R.id.rlExpenses)
    RelativeLayout rlExpenses;
    @BindView(R.id.llTotalExpense)
    LinearLayout llTotalExpense;
    @BindView(R.id.tvTotalCurrency)
    TextView tvTotalCurrency;
    @BindView(R.id.tvItemCurrency)
    TextView tvItemCurrency;
    @BindView(R.id.tvProfitCurrency)
    TextView tvProfitCurrency;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expense, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Requires the host activity to be MainActivity; the view model is shared with the other
        // item screens through it.
        newItemViewModel = ((MainActivity) context).newItemViewModel;
        api = RetrofitClient.getInstance().getApi();

        if (getArguments() != null) {
            EditExpenseFragmentArgs args = EditExpenseFragmentArgs.fromBundle(getArguments());
            orderDressId = args.getOrderDressId();
            orderDressName = args.getDressName();
            customerName = args.getCustomerName();
            itemPrice = args.getItemPrice();
        }
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("com.dalnorel", Context.MODE_PRIVATE);
        if (sharedPreferences.contains("shop")) {
            shopId = sharedPreferences.getString("shop", null);
        }

        // Get Expense List for Item

        List<DressExpense> dressExpensesArrayList = newItemViewModel.getEditDressExpensesArrayList().getValue();

        // A non-empty list means an earlier onCreateView of this instance already filled it, so
        // the view is being rebuilt and the selection in the view model has to be merged in. An
        // empty list means the first build.
        if (finalDressExpenseList.size() != 0) {
            // Copied before clearing so amounts the user typed but has not saved can still be
            // found by getPreviousAmount.
            List<DressExpense> previousList = new ArrayList<>(finalDressExpenseList);
            finalDressExpenseList.clear();

            List<ShopExpense> shopExpenseList = newItemViewModel.getShopExpenseList().getValue();
            if (shopExpenseList != null && shopExpenseList.size() > 0) {
                for (ShopExpense expense : shopExpenseList) {
                    // A selected expense keeps its existing id and amount when the item already
                    // had it. Otherwise it starts as a new entry with is_active "1", keeping the
                    // amount already typed for it, or "0".
                    if (expense.isExpenseSelected()) {
                        if (dressExpensesArrayList != null) {
                            int index = -1;
                            for (int i = 0; i < dressExpensesArrayList.size(); i++) {
                                DressExpense dressExpense = dressExpensesArrayList.get(i);
                                if (dressExpense.getShopExpenseId().equals(expense.getShopExpenseId())) {
                                    index = i;
                                    break;
                                }
                            }

                            // Example: the item was saved with shop expense "7" at amount "250",
                            // and "7" is still selected, so the new entry keeps that
                            // dress_expenses_id and "250" and gets the shop expense's current name
                            // and sort order.
                            if (index != -1) {
                                // Dress Expenses has value
                                finalDressExpenseList.add(new DressExpense(dressExpensesArrayList.get(index).getDressExpensesId(),
                                        orderDressId, expense.getShopExpenseId(), expense.getExpenseName(),
                                        dressExpensesArrayList.get(index).getAmount(), expense.getSortOrder(), "1"));
                            } else {
                                // Dress Expenses has no value
                                finalDressExpenseList.add(new DressExpense(orderDressId,
                                        expense.getShopExpenseId(), expense.getExpenseName(),
                                        getPreviousAmount(previousList, expense.getShopExpenseId()), expense.getSortOrder(), "1"));
                            }
                        } else {
                            // No saved expenses exist for the item, so every selected expense is a
                            // new entry without a dress_expenses_id.
                            finalDressExpenseList.add(new DressExpense(orderDressId,
                                    expense.getShopExpenseId(), expense.getExpenseName(),
                                    getPreviousAmount(previousList, expense.getShopExpenseId()), expense.getSortOrder(), "1"));
                        }
                    } else {
                        // An unselected expense is kept only when the item already had it saved,
                        // as an inactive "0" entry with its id, so the save request can mark it
                        // inactive. An unselected expense that was never saved is dropped.
                        if (dressExpensesArrayList != null) {
                            for (int j = 0; j < dressExpensesArrayList.size(); j++) {
                                DressExpense dressExpense = dressExpensesArrayList.get(j);
                                if (dressExpense.getShopExpenseId().equals(expense.getShopExpenseId())) {
                                    finalDressExpenseList.add(new DressExpense(dressExpense.getDressExpensesId(), orderDressId,
                                            expense.getShopExpenseId(), expense.getExpenseName(),
                                            dressExpense.getAmount(), expense.getSortOrder(), "0"));
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Item had expense already
            if (dressExpensesArrayList != null) {
                // First build with saved expenses: the list is used as stored, including any
                // inactive entries.
                finalDressExpenseList.addAll(dressExpensesArrayList);
            } else {
                // Item has no expense
                List<ShopExpense> shopExpenseList = newItemViewModel.getShopExpenseList().getValue();
                if (shopExpenseList != null && shopExpenseList.size() > 0) {
                    for (ShopExpense expense : shopExpenseList) {
                        if (expense.isExpenseSelected()) {
                            // New entries start at amount "0"; saving is blocked until each active
                            // entry has a non-zero amount.
                            finalDressExpenseList.add(new DressExpense(orderDressId,
                                    expense.getShopExpenseId(), expense.getExpenseName(), "0", expense.getSortOrder(), "1"));
                        }
                    }
                }
            }
        }
        // Sort order is compared as a number when both values are numeric, so "2" sorts before
        // "10". Ties keep their current order because Collections.sort is stable.
        Collections.sort(finalDressExpenseList, (expense1, expense2) -> compareSortOrder(expense1.getSortOrder(), expense2.getSortOrder()));

        initAdapter();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);

        tvItemName.setText(String.format("%s (%s)", orderDressName, customerName));
        tvTotalCurrency.setText(CommonUtils.getCurrencySymbol(context));
        tvItemCurrency.setText(CommonUtils.getCurrencySymbol(context));
        tvProfitCurrency.setText(CommonUtils.getCurrencySymbol(context));
        tvItemPrice.setText(itemPrice);

        // With an empty list the no-expense panel is shown and no total is computed here.
        if (finalDressExpenseList != null && finalDressExpenseList.size() != 0) {
            rlExpenses.setVisibility(View.VISIBLE);
            rlNoExpense.setVisibility(View.GONE);
            calculateTotalAmount();
        } else {
            rlExpenses.setVisibility(View.GONE);
            rlNoExpense.setVisibility(View.VISIBLE);
        }

        // Bound to the view lifecycle so updates stop when the view is destroyed. Example: item
        // price "500" and total 620 give profit -120, shown in red; a profit of 0 or more is shown
        // in green.
        newItemViewModel.getTotalExpense().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer totalExpense) {
                tvTotalAmount.setText(String.valueOf(totalExpense));

                int profit = Integer.parseInt(itemPrice) - totalExpense;
                tvItemProfit.setText(String.valueOf(profit));

                if (profit < 0)
                    tvItemProfit.setTextColor(Color.rgb(186, 22, 12));
                else
                    tvItemProfit.setTextColor(Color.rgb(164, 198, 57));

            }
        });
    }

    /**
     * Returns the amount of the first entry with a matching shop expense id, or "0" when none
     * matches. Example: a previous list with shop expense "4" at "120" gives "120" for "4" and "0"
     * for "9".
     */
    private String getPreviousAmount(List<DressExpense> previousList, String shopExpenseId) {
        for (DressExpense dressExpense : previousList) {
            if (dressExpense.getShopExpenseId().equals(shopExpenseId)) {
                return dressExpense.getAmount();
            }
        }
        return "0";
    }

    /**
     * When either value is not a whole number, parseInt throws and the strings are compared
     * alphabetically, ignoring case. Example: "B" and "a" give a positive result, so "a" sorts
     * first.
     */
    private int compareSortOrder(String sortOrder1, String sortOrder2) {
        try {
            return Integer.compare(Integer.parseInt(sortOrder1), Integer.parseInt(sortOrder2));
        } catch (NumberFormatException e) {
            return sortOrder1.compareToIgnoreCase(sortOrder2);
        }
    }

    /**
     * The adapter gets a new list, but it holds the same DressExpense objects as
     * finalDressExpenseList, so there is one object per entry for both lists. Inactive entries
     * stay in finalDressExpenseList but are not shown.
     */
    private void initAdapter() {
        List<DressExpense> showDressExpenseList = new ArrayList<>();

        for (DressExpense dressExpense : finalDressExpenseList) {
            if (dressExpense.getIsActive().equals("1"))
                showDressExpenseList.add(dressExpense);
        }

        editExpensesAdapter = new EditExpensesAdapter(context, showDressExpenseList, this);
        rvEditExpenses.setLayoutManager(new LinearLayoutManager(context));
        rvEditExpenses.setAdapter(editExpensesAdapter);
    }

    /**
     * Sums the amounts of active entries and skips any amount that is null or not a whole number.
     * Example: active "100", active "abc" and inactive "50" give 100. The result is pushed to the
     * view model, which triggers the observer set up in onViewCreated.
     */
    private void calculateTotalAmount() {
        int totalAmount = 0;
        for (int i = 0; i < finalDressExpenseList.size(); i++) {
            if (!finalDressExpenseList.get(i).getIsActive().equals("1"))
                continue;
            try {
                totalAmount = totalAmount + Integer.parseInt(finalDressExpenseList.get(i).getAmount());
            } catch (NullPointerException | NumberFormatException e) {
                e.printStackTrace();
            }
        }
        newItemViewModel.setTotalExpense(totalAmount);
    }

    /**
     * The position and amount arguments are not used; the total is rebuilt from
     * finalDressExpenseList.
     */
    @Override
    public void onEditAmount(int position, String amount) {
        calculateTotalAmount();
    }

    @OnClick({R.id.tvSaveExpenses, R.id.tvSelectExpenses, R.id.imageViewAdd, R.id.imageViewBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSaveExpenses:
                // The click time is updated only when the click is accepted.
                if (CommonUtils.doubleClickPrevention(mLastClickTime)) {
                    mLastClickTime = SystemClock.elapsedRealtime();
                    // Turns on error display in the adapter; the refresh that shows it happens
                    // only when validation fails.
                    editExpensesAdapter.setShowEditTextError(true);
                    for (DressExpense dressExpense : finalDressExpenseList) {
                        if (dressExpense.getIsActive().equals("1")) {
                            // Stops at the first active entry whose amount is null or exactly the
                            // string "0", and alerts instead of saving.
                            if (dressExpense.getAmount() == null || dressExpense.getAmount().equals("0")) {
                                editExpensesAdapter.notifyDataSetChanged();
                                CommonUtils.showAlert(context, getString(R.string.alert_enter_all_expenses));
                                return;
                            }
                        }
                    }
                    saveExpenses();
                }
                break;
            case R.id.tvSelectExpenses:
            case R.id.imageViewAdd:
                if (CommonUtils.doubleClickPrevention(mLastClickTime)) {
                    mLastClickTime = SystemClock.elapsedRealtime();
                    progressDialog.setTitle(context.getString(R.string.fetching_item_expense));
                    progressDialog.setMessage(context.getString(R.string.please_wait));
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.show();
                    // The response fills the list used by the selection screen, which onCreateView
                    // reads when this view is rebuilt.
                    api.getShopExpenses(shopId).enqueue(new Callback<ShopExpensesResponse>() {
                        @Override
                        public void onResponse(Call<ShopExpensesResponse> call, Response<ShopExpensesResponse> response) {
                            if (response.isSuccessful() && response.body() != null) {
                                progressDialog.dismiss();
                                List<ShopExpense> shopExpenseList = response.body().getShopExpenses();
                                List<ShopExpense> dressExpenseList = new ArrayList<>();

                                if (shopExpenseList != null) {
                                    for (ShopExpense shopExpense : shopExpenseList) {
                                        // Only shop expenses of type "2" or "3" are offered for
                                        // the item.
                                        if (shopExpense.getExpenseType().equals("2") ||
                                                shopExpense.getExpenseType().equals("3")) {
                                            dressExpenseList.add(shopExpense);

                                            // Pre-selects a shop expense when an active entry of
                                            // the current list refers to it, so the selection
                                            // screen opens with the current choice.
                                            for (DressExpense expense : finalDressExpenseList) {
                                                if (expense.getIsActive().equals("1") && expense.getShopExpenseId().equals(shopExpense.getShopExpenseId())) {
                                                    shopExpense.setExpenseSelected(true);
                                                }
                                            }
                                        }
                                    }

                                    // Stored before navigating so the selection screen and the
                                    // later onCreateView of this fragment read the same list.
                                    newItemViewModel.setShopExpenseList(dressExpenseList);
                                    NavHostFragment.findNavController(EditExpenseFragment.this)
                                            .navigate(EditExpenseFragmentDirections.actionEditExpenseFragmentToSelectExpenseFragment()
                                                    .setDressName(orderDressName));
                                } else {
                                    // A response without an expense list leads to a dialog that
                                    // offers to go and create expenses.
                                    showAlertDialog();
                                }
                            } else {
                                // An unsuccessful response only closes the progress dialog; no
                                // message is shown.
                                progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(Call<ShopExpensesResponse> call, Throwable t) {
                            progressDialog.dismiss();
                            if (t instanceof UnknownHostException) {
                                CommonUtils.toast(context, context.getString(R.string.no_internet));
                            } else {
                                CommonUtils.toast(context, context.getString(R.string.api_call_fail));
                            }
                        }
                    });
                }
                break;
            case R.id.imageViewBack:
                requireActivity().onBackPressed();
                break;
            default:
                break;
        }
    }

    private void showAlertDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setTitle(R.string.app_name)
                .setMessage(R.string.create_expense)
                .setPositiveButton("Create", (dialog, which) -> {
                    // Opens the administration screen with tab index 4 selected.
                    NavHostFragment.findNavController(this)
                            .navigate(EditExpenseFragmentDirections.actionEditExpenseFragmentToAdministrationFragment()
                                    .setTabSelect(4));
                })
                .setNegativeButton("Cancel", (dialog, which) -> {
                    dialog.dismiss();
                })
                .setIcon(R.drawable.bigger_logo)
                .show();

        // getButton returns the buttons only after show() has created the dialog's views, so these
        // calls come after show().
        Button yesBtn = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button noBtn = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        yesBtn.setTextColor(Color.BLACK);
        noBtn.setTextColor(Color.BLACK);
    }

    /**
     * Sends every entry, active and inactive, in one request shaped as {"dress_expenses":[{...},
     * ...]}. New entries have no "dress_expenses_id", so that key is left out for them.
     */
    private void saveExpenses() {
        progressDialog.setTitle(R.string.saving_expenses);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        JSONObject finalObject = new JSONObject();
        JSONArray itemsArray = new JSONArray();
        try {
            for (DressExpense dressExpense : finalDressExpenseList) {
                JSONObject itemObject = new JSONObject();

                if (dressExpense.getDressExpensesId() != null) {
                    // Old expense
                    itemObject.put("dress_expenses_id", dressExpense.getDressExpensesId());
                }

                itemObject.put("order_dress_id", orderDressId);
                itemObject.put("shop_expense_id", dressExpense.getShopExpenseId());
                itemObject.put("amount", dressExpense.getAmount());
                itemObject.put("sort_order", dressExpense.getSortOrder());
                itemObject.put("is_active", dressExpense.getIsActive());
                itemsArray.put(itemObject);
            }
            try {
                finalObject.put("dress_expenses", itemsArray);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // If building the JSON threw, the entries added so far are lost and "{}" is sent, because
        // finalObject has not received the array.
        RequestBody body = RequestBody.create(MediaType.parse(getString(R.string.application_json)), finalObject.toString());
        api.saveDressExpenses(body).enqueue(new Callback<DressExpenseResponse>() {
            @Override
            public void onResponse(Call<DressExpenseResponse> call, Response<DressExpenseResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        CommonUtils.toast(context, getString(R.string.toast_expense_add));
                        // Saving the list back lets the next edit of this item start from what was
                        // just saved.
                        newItemViewModel.setEditDressExpensesArrayList(finalDressExpenseList);
                        NavHostFragment.findNavController(EditExpenseFragment.this).popBackStack();
                    } else {
                        CommonUtils.toast(context, getString(R.string.toast_something_went_wrong));
                    }
                    // Skipped when anything above throws, since the catch only logs.
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<DressExpenseResponse> call, Throwable t) {
                progressDialog.dismiss();
                if (t instanceof UnknownHostException) {
                    CommonUtils.toast(context, context.getString(R.string.no_internet));
                } else {
                    CommonUtils.toast(context, context.getString(R.string.api_call_fail));
                }
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDestroyView() {
        // Closes the progress dialog so it is not left open over a destroyed view.
        if ((progressDialog.isShowing()) && (progressDialog != null)) {
            progressDialog.dismiss();
        }
        super.onDestroyView();

        // Clears the ButterKnife view bindings created in onCreateView.
        if (unbinder != null)
            unbinder.unbind();
    }
}
