/*
 * Supplies the rows of the nested list inside one date header. ExpenseHeaderAdapter creates one
 * instance per header with that header's expenses. Each row is inflated and bound by position, and
 * the row holder reads the same list to pick the expense it edits.
 */
package com.dalnorel.ui.main.shopexpense.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnorel.R;
import com.dalnorel.model.models.expense.ShopExpense;
import com.dalnorel.utils.dialog.blur.AddDailyExpenseDialog;

import java.util.List;

/**
 * The expense rows under one date of the daily expense log: expense name and amount. Tapping a row
 * opens AddDailyExpenseDialog to edit that expense.
 */
class DailyExpenseItemAdapter extends RecyclerView.Adapter<DailyExpenseItemAdapter.ItemHolder> {

    /**
     * Kept by reference, so changes to it need a notify call; a null list yields no rows.
     */
    private final List<ShopExpense> expenses;
    /**
     * Needed for its fragment manager when a row opens the edit dialog.
     */
    private final FragmentActivity activity;

    DailyExpenseItemAdapter(List<ShopExpense> expenses, FragmentActivity activity) {
        this.expenses = expenses;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_daily_expense, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        ShopExpense expense = expenses.get(position);
        holder.textViewExpenseName.setText(expense.getExpenseName());
        holder.textViewExpenseAmount.setText(expense.getAmount());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the nested list just stays empty.
        return expenses != null ? expenses.size() : 0;
    }

    /**
     * An inner class, not static, so each holder reads the adapter's current expenses and activity
     * directly.
     */
    class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewExpenseName)
        TextView textViewExpenseName;
        @BindView(R.id.textViewExpenseAmount)
        TextView textViewExpenseAmount;

        ItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.linearDailyExpense)
        public void onViewClicked() {
            // NO_POSITION occurs when the row was removed or the data changed before layout caught
            // up; get(-1) would then throw.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                AddDailyExpenseDialog.newInstance(expenses.get(getAdapterPosition()))
                        .show(activity.getSupportFragmentManager(), "dialog1");
            }
        }
    }
}
