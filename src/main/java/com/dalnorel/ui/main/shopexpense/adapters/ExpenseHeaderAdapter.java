package com.dalnorel.ui.main.shopexpense.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnorel.R;
import com.dalnorel.model.models.RecyclerViewItem;
import com.dalnorel.utils.view.recycler.ContactHeader;

import java.util.ArrayList;

/**
 * Outer list of the daily expense log. Each item is a ContactHeader: its alphabet holds the
 * formatted expense date (null for search results, which then show no date) and its expenses the
 * rows under that date, shown by a nested DailyExpenseItemAdapter.
 */
public class ExpenseHeaderAdapter extends RecyclerView.Adapter<ExpenseHeaderAdapter.HeaderHolder> {

    private ArrayList<RecyclerViewItem> expenseItems;
    private final FragmentActivity activity;

    public ExpenseHeaderAdapter(ArrayList<RecyclerViewItem> expenseItems, FragmentActivity activity) {
        this.expenseItems = expenseItems;
        this.activity = activity;
    }

    @NonNull
    @Override
    public HeaderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expense_header, parent, false);
        return new HeaderHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HeaderHolder holder, int position) {
        ContactHeader header = (ContactHeader) expenseItems.get(position);
        if (header.getAlphabet() == null) {
            holder.textViewExpenseDate.setVisibility(View.GONE);
        } else {
            holder.textViewExpenseDate.setVisibility(View.VISIBLE);
            holder.textViewExpenseDate.setText(header.getAlphabet());
        }
        holder.recyclerViewExpenses.setLayoutManager(new LinearLayoutManager(activity));
        holder.recyclerViewExpenses.setAdapter(new DailyExpenseItemAdapter(header.getExpenses(), activity));
    }

    @Override
    public int getItemCount() {
        return expenseItems != null ? expenseItems.size() : 0;
    }

    /**
     * Shows the given items (search results) instead of the grouped log. The caller's list is
     * kept by reference.
     */
    public void filter(ArrayList<RecyclerViewItem> expenseItems) {
        this.expenseItems = expenseItems;
        notifyDataSetChanged();
    }

    class HeaderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewExpenseDate)
        TextView textViewExpenseDate;
        @BindView(R.id.recyclerViewExpenses)
        RecyclerView recyclerViewExpenses;

        HeaderHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
