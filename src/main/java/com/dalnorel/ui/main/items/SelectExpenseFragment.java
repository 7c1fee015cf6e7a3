/*
 * Shows the shop's item expenses as a list of checkboxes for one dress, and shows a notice when
 * the adapter reports a change on an expense that already carries an amount. The host must be
 * MainActivity. onAttach stores the context, onCreateView binds the views and takes the activity's
 * shared NewItemViewModel, and onViewCreated sets the title and builds the adapter over the view
 * model's list. Back and Done both just pop the back stack.
 */
package com.dalnorel.ui.main.items;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

import com.dalnorel.R;
import com.dalnorel.model.models.expense.DressExpense;
import com.dalnorel.model.models.expense.ShopExpense;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.items.adapters.SelectExpensesAdapter;
import com.dalnorel.ui.main.items.viewmodel.NewItemViewModel;
import com.dalnorel.utils.common.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the expense heads of one dress item. The shop's item expenses come from
 * NewItemViewModel.getShopExpenseList (filled by EditExpenseFragment); the adapter writes each
 * tick back into that list, and EditExpenseFragment rebuilds its rows from it on return.
 */
public class SelectExpenseFragment extends Fragment implements SelectExpensesAdapter.OnUnselectExpenses {
    /**
     * Set by ButterKnife.bind in onCreateView and valid only until unbind runs in onDestroyView.
     */
    @BindView(R.id.tvSelectExpenseTitle)
    TextView tvSelectExpenseTitle;
    @BindView(R.id.rvSelectExpenses)
    RecyclerView rvSelectExpenses;
    private Unbinder unbinder;
    /**
     * Held from onAttach to onDetach and used for the adapter, the layout manager and the toasts.
     */
    private Context context;
    private NewItemViewModel newItemViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_expense, container, false);
        unbinder = ButterKnife.bind(this, view);
        // context is already set here because onAttach runs before onCreateView; the cast throws
        // if the host is another activity.
        newItemViewModel = ((MainActivity) context).newItemViewModel;
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are optional, so without them, or without a dress name, the layout's own title
        // stays.
        if (getArguments() != null) {
            SelectExpenseFragmentArgs args = SelectExpenseFragmentArgs.fromBundle(getArguments());
            if (args.getDressName() != null)
                tvSelectExpenseTitle.setText(String.format(getString(R.string.title_select_expenses), args.getDressName()));
        }
        List<ShopExpense> shopExpenseList = newItemViewModel.getShopExpenseList().getValue();
        // If the view model has no value yet, the adapter gets an empty list of its own, so no
        // rows appear and nothing is written to the view model.
        if (shopExpenseList == null)
            shopExpenseList = new ArrayList<>();
        SelectExpensesAdapter adapter = new SelectExpensesAdapter(context, shopExpenseList, this);
        rvSelectExpenses.setLayoutManager(new LinearLayoutManager(context));
        rvSelectExpenses.setAdapter(adapter);
    }

    /**
     * An expense that already holds a saved amount on this item loses it when the expenses are
     * saved, so the user is told so.
     */
    @Override
    public void onCheckBoxListener(int position, ShopExpense shopExpense) {
        // Searches the item's saved expenses for the same shop expense, counting only active rows
        // ("1") whose amount is not null and not the text "0". The comparison is on text: "250"
        // shows a toast naming the expense and 250, "0" shows nothing, and "0.00" would still show
        // one.
        List<DressExpense> dressExpenses = newItemViewModel.getEditDressExpensesArrayList().getValue();
        if (dressExpenses != null) {
            for (DressExpense dressExpense : dressExpenses) {
                if (shopExpense.getShopExpenseId().equals(dressExpense.getShopExpenseId())
                        && "1".equals(dressExpense.getIsActive())
                        && dressExpense.getAmount() != null && !dressExpense.getAmount().equals("0")) {
                    CommonUtils.toast(context, String.format(getString(R.string.toast_expense_unselected), shopExpense.getExpenseName(), dressExpense.getAmount()));
                    // One notice is enough, so the search stops at the first match.
                    break;
                }
            }
        }
    }

    @OnClick({R.id.imageViewBack, R.id.tvDoneSelectExpenses})
    public void onViewClicked(View view) {
        // Nothing is saved here; both buttons only return to the previous screen.
        NavHostFragment.findNavController(this).popBackStack();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the context after detach keeps the fragment from holding on to the activity.
        context = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if onCreateView never ran, and the check covers that case.
        if (unbinder != null)
            unbinder.unbind();
    }
}
