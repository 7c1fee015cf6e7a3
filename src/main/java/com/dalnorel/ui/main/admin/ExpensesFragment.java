/*
 * Shows the shop's expenses from the activity's shared CustomerViewModel in a RecyclerView, lets
 * the user drag rows up and down to reorder them, and sends the resulting order to the server each
 * time the fragment pauses. The view model's LiveData feeds expensesList and the adapter, drags
 * swap entries in expensesList, and onPause turns that list into a sort-order request. On a
 * success reply it writes the list back to the view model, which triggers the observer again. The
 * context captured in onAttach is used for the view model lookup, the adapter and the callbacks,
 * and is cleared in onDetach.
 */
package com.dalnorel.ui.main.admin;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalnorel.R;
import com.dalnorel.model.models.expense.SaveExpenseResponse;
import com.dalnorel.model.models.expense.ShopExpense;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.admin.adapter.TaskListAdapter;
import com.dalnorel.ui.main.customers.viewmodel.CustomerViewModel;
import com.dalnorel.utils.common.CommonUtils;
import com.dalnorel.utils.dialog.blur.AddExpenseDialog;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExpensesFragment extends Fragment {

    private SharedPreferences preferences;
    private DalnoRelService api;
    private CustomerViewModel viewModel;
    private ProgressDialog progressDialog;
    private Context context;
    private String shopId;
    private TaskListAdapter expensesAdapter;

    /**
     * Current order of expenses: it starts empty, is replaced by each list the view model emits,
     * is reordered in place by drags, and is what onPause serializes.
     */
    private List<ShopExpense> expensesList;
    public static List<String> tempExpenseList;

    private Unbinder unbinder;
    private long mLastClickTime = 0;

    @BindView(R.id.recyclerViewExpensesList)
    RecyclerView recyclerViewExpensesList;
    @BindView(R.id.textViewNoExpenses)
    TextView textViewNoExpenses;


    public ExpensesFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_expenses, container, false);

        // Binding must happen before any @BindView field is read; the matching unbind is in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        api = RetrofitClient.getInstance().getApi();
        // Relies on onAttach having already run, so context is the hosting activity; the cast
        // throws ClassCastException if the host is not MainActivity.
        viewModel = ((MainActivity) context).customerViewModel;
        preferences = requireActivity().getSharedPreferences("com.dalnorel", 0);


        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Keeps the adapter from receiving a null list when the view is created before the view
        // model emits; a list kept from an earlier view of this fragment is reused.
        if (expensesList == null) expensesList = new ArrayList<>();
        initAdapter();

        // Every list replaces expensesList, so onPause sends what the view model holds. Only a
        // non-empty list reaches the adapter; an empty list just swaps which view is visible.
        viewModel.getExpenseList().observe(getViewLifecycleOwner(), expenseList -> {
            if (expenseList.size() > 0) {

                recyclerViewExpensesList.setVisibility(View.VISIBLE);
                textViewNoExpenses.setVisibility(View.GONE);

                expensesList = expenseList;
                notifyAdapter(expenseList);
            } else {
                recyclerViewExpensesList.setVisibility(View.GONE);
                textViewNoExpenses.setVisibility(View.VISIBLE);

                expensesList = expenseList;
            }
        });

        // Drag flags UP|DOWN with swipe flags 0 allow vertical long-press reordering and no
        // swiping, which is why onSwiped is empty.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(
                new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0
                ) {
                    @Override
                    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                                          @NonNull RecyclerView.ViewHolder target) {
                        int fromPosition = viewHolder.getAdapterPosition();
                        int toPosition = target.getAdapterPosition();

                        // Swapping the two positions keeps expensesList in the displayed order,
                        // e.g. dragging row 0 onto row 1 of [A, B, C] gives [B, A, C], and that is
                        // the order onPause sends.
                        Collections.swap(expensesList, fromPosition, toPosition);
                        expensesAdapter.notifyItemMoved(fromPosition, toPosition);

                        return true;
                    }

                    @Override
                    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

                    }
                }
        );

        itemTouchHelper.attachToRecyclerView(recyclerViewExpensesList);


    }

    private void initAdapter() {
        expensesAdapter = new TaskListAdapter(
                null,
                context,
                null,
                null,
                null,
                null,
                expensesList
        );
        recyclerViewExpensesList.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewExpensesList.setAdapter(expensesAdapter);
    }

    private void notifyAdapter(List<ShopExpense> expensesList) {
        if (expensesAdapter != null)
            expensesAdapter.updateExpenseList(expensesList);
    }

    @Override
    public void onPause() {
        super.onPause();

        try {
            JSONArray expenseArray = new JSONArray();
            JSONObject eachExpense;

            // Builds one object per expense with a 1-based sort_order from its list position, so
            // [A, B, C] becomes sort orders 1, 2 and 3; an empty list sends an empty shop_expenses
            // array.
            for (int i = 0; i < expensesList.size(); i++) {
                eachExpense = new JSONObject();
                try {
                    eachExpense.put("shop_expense_id", expensesList.get(i).getShopExpenseId());
                    eachExpense.put("sort_order", i + 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                expenseArray.put(eachExpense);
            }

            JSONObject requestObject = new JSONObject();
            try {
                requestObject.put("shop_expenses", expenseArray);
            } catch (Exception e) {
                e.printStackTrace();
            }

            final RequestBody requestBody = RequestBody.create(
                    MediaType.parse(getString(R.string.application_json)),
                    requestObject.toString()
            );

            // Runs on every pause, whether or not the order changed; the reply can arrive after
            // the fragment is detached, hence the context checks below.
            api.updateShopExpenses(requestBody).enqueue(new Callback<SaveExpenseResponse>() {
                @Override
                public void onResponse(@NotNull Call<SaveExpenseResponse> call, @NotNull Response<SaveExpenseResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.body().getStatus().equals("success")) {
                                // Publishing the saved order back to the view model re-runs the
                                // observer with this same list.
                                viewModel.setExpenseList(expensesList);
                            } else {
                                CommonUtils.toast(context, response.body().getMessage());
                            }
                        } else if (context != null) {
                            CommonUtils.toast(context, context.getString(R.string.error_update_shop_expense));
                        }
                    } else {
                        // A 500 shows the HTTP reason phrase; any other failing code shows a
                        // generic message.
                        if (response.code() == 500) {
                            CommonUtils.toast(context, response.message());
                        } else if (context != null) {
                            CommonUtils.toast(context, getString(R.string.api_call_fail));
                        }
                    }
                }

                @Override
                public void onFailure(@NotNull Call<SaveExpenseResponse> call, @NotNull Throwable t) {
                    // getString throws IllegalStateException once the fragment is detached, so the
                    // toast is wrapped and such a failure is only logged.
                    try {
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

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroyView() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();

        super.onDestroyView();

        // Clears the bound views and the click listener; it runs once per view, matching the bind
        // in onCreateView.
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onAttach(@NonNull Context mContext) {
        super.onAttach(mContext);
        // Stored so onCreateView and the network callbacks can reach the activity; onDetach resets
        // it to null.
        context = mContext;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }


    @OnClick(R.id.imageViewAddExpense)
    public void onViewClicked() {
        // Opens the add-expense dialog, with no argument, on the activity's fragment manager under
        // the tag dialog1.
        AddExpenseDialog.newInstance(null).show(requireActivity().getSupportFragmentManager(), "dialog1");
    }
}
