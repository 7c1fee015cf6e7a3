/*
 * Lists shop expenses as checkboxes whose checked state mirrors each ShopExpense's selected flag.
 * Every bind and every toggle writes that flag and then passes the whole list to the
 * NewItemViewModel held by MainActivity, so the view model is handed the current list after each
 * change. Unchecking also calls the listener, before the flag is cleared. The context must be a
 * MainActivity, because onCreateViewHolder casts it to fetch the view model that onBindViewHolder
 * then uses.
 */
package com.dalnorel.ui.main.items.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnorel.R;
import com.dalnorel.model.models.expense.ShopExpense;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.items.viewmodel.NewItemViewModel;

import java.util.List;

public class SelectExpensesAdapter extends RecyclerView.Adapter<SelectExpensesAdapter.SelectExpensesHolder> {
    private final List<ShopExpense> expenseList;
    Context context;
    private OnUnselectExpenses listener;
    private NewItemViewModel newItemViewModel;

    public SelectExpensesAdapter(Context context, List<ShopExpense> expenseList, OnUnselectExpenses listener) {
        this.context = context;
        this.expenseList = expenseList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public SelectExpensesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_expenses, parent, false);
        // The cast throws ClassCastException for any other context. The view model is read here
        // because RecyclerView always creates a holder before binding one.
        newItemViewModel = ((MainActivity) context).newItemViewModel;
        return new SelectExpensesHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectExpensesHolder holder, int position) {
        holder.cbSelectExpense.setText(expenseList.get(position).getExpenseName());
        // detach the listener of a recycled row before changing its checked state
        holder.cbSelectExpense.setOnCheckedChangeListener(null);
        // Both branches set the flag to the value it already has; what they actually do is check
        // or uncheck the box and push the list to the view model.
        if (expenseList.get(position).isExpenseSelected()) {
            expenseList.get(position).setExpenseSelected(true);
            holder.cbSelectExpense.setChecked(true);
            newItemViewModel.setShopExpenseList(expenseList);
        } else {
            holder.cbSelectExpense.setChecked(false);
            expenseList.get(position).setExpenseSelected(false);
            newItemViewModel.setShopExpenseList(expenseList);
        }
        // The lambda captures the position from this bind, and that index is used for every later
        // toggle of this row.
        holder.cbSelectExpense.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                expenseList.get(position).setExpenseSelected(isChecked);
                newItemViewModel.setShopExpenseList(expenseList);
            } else {
                // The listener runs before the flag is set to false, so it still sees the expense
                // marked as selected.
                listener.onCheckBoxListener(position, expenseList.get(position));
                expenseList.get(position).setExpenseSelected(isChecked);
                newItemViewModel.setShopExpenseList(expenseList);
            }
        });
    }

    @Override
    public int getItemCount() {
        // There is no null check, so expenseList must not be null.
        return expenseList.size();
    }

    static class SelectExpensesHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cbSelectExpense)
        CheckBox cbSelectExpense;

        SelectExpensesHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnUnselectExpenses {
        void onCheckBoxListener(int position, ShopExpense shopExpense);
    }
}
