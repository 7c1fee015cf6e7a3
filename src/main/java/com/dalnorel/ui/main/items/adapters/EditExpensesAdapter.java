/*
 * Lists DressExpense items, each with an editable amount and the currency symbol from CommonUtils.
 * Each bind attaches a fresh TextWatcher that writes the typed amount back into the DressExpense
 * and reports non-empty amounts through OnEditExpenses; an empty field stores "0" instead.
 * setShowEditTextError makes rows with no amount show an error the next time they are bound.
 */
package com.dalnorel.ui.main.items.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnorel.R;
import com.dalnorel.model.models.expense.DressExpense;
import com.dalnorel.utils.common.CommonUtils;

import java.util.List;

public class EditExpensesAdapter extends RecyclerView.Adapter<EditExpensesAdapter.EditExpensesHolder> {

    Context context;
    private List<DressExpense> dressExpenseArrayList;
    private OnEditExpenses listener;
    private boolean showEditTextError = false;

    public EditExpensesAdapter(Context context, List<DressExpense> dressExpenseArrayList, OnEditExpenses listener) {
        this.context = context;
        this.dressExpenseArrayList = dressExpenseArrayList;
        this.listener = listener;
    }

    @Override
    public EditExpensesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_edit_expenses, parent, false);
        return new EditExpensesHolder(view);
    }

    @Override
    public void onBindViewHolder(EditExpensesHolder holder, int position) {
        DressExpense dressExpense = dressExpenseArrayList.get(position);
        holder.tvExpenseName.setText(dressExpense.getExpenseName());
        holder.tvExpenseCurrency.setText(CommonUtils.getCurrencySymbol(context));
        // The old watcher must come off before setText below. Otherwise setting the text would
        // fire the previous watcher and write this amount into the item the recycled row showed
        // before.
        if (holder.amountWatcher != null) {
            holder.etExpenseAmount.removeTextChangedListener(holder.amountWatcher);
        }
        // "0" means no amount, so the field is left empty rather than showing 0.
        if (dressExpense.getAmount() != null && (!dressExpense.getAmount().equals("0"))) {
            holder.etExpenseAmount.setText(dressExpense.getAmount());
        } else {
            holder.etExpenseAmount.setText("");
        }
        // The watcher captures this bind's dressExpense and position, and is stored in the holder
        // so that the next bind can remove it.
        holder.amountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing clears any shown error as soon as the field becomes non-empty.
                if (s.length() != 0)
                    holder.etExpenseAmount.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, typing " 12 " stores "12" and calls onEditAmount(position, "12").
                // Clearing the field stores "0" and does not call the listener.
                if (s.length() > 0) {
                    dressExpense.setAmount(s.toString().trim());
                    listener.onEditAmount(position, s.toString().trim());
                } else {
                    dressExpense.setAmount("0");
                }
            }
        };
        holder.etExpenseAmount.addTextChangedListener(holder.amountWatcher);

        // With errors on, an amount of "0" or null shows error_enter_expense_amount and "15"
        // clears it. With errors off, any earlier error is cleared, since a recycled EditText
        // keeps the error it was given.
        if (showEditTextError) {
            if (dressExpense.getAmount() != null && !dressExpense.getAmount().equals("0")) {
                holder.etExpenseAmount.setError(null);
            } else {
                holder.etExpenseAmount.setError(context.getString(R.string.error_enter_expense_amount));
            }
        } else {
            holder.etExpenseAmount.setError(null);
        }

    }

    /**
     * Only the flag is stored; rows change on their next onBindViewHolder, for example after the
     * adapter is notified.
     */
    public void setShowEditTextError(boolean showEdittextError) {
        this.showEditTextError = showEdittextError;

    }

    @Override
    public int getItemCount() {
        return dressExpenseArrayList.size();
    }

    public interface OnEditExpenses {
        void onEditAmount(int position, String amount);
    }

    class EditExpensesHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvExpenseName)
        TextView tvExpenseName;
        @BindView(R.id.etExpenseAmount)
        EditText etExpenseAmount;
        @BindView(R.id.tvExpenseCurrency)
        TextView tvExpenseCurrency;
        TextWatcher amountWatcher;

        EditExpensesHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
