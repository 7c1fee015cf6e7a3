/*
 * Shows an order's payments as rows of date and amount, and lets the user edit one row's amount at
 * a time or ask for a row to be deleted. Each row's mode comes from its OrderPayment's editing
 * flag. The holder's click handler flips that flag and redraws, or passes the parsed amount or the
 * row position to the onItemClicked callback, which does the actual change. notifyArrayList swaps
 * in a new list and recomputes the static totalBalance from the row amounts.
 */
package com.dalnorel.ui.main.order.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnorel.R;
import com.dalnorel.model.models.orderpayment.OrderPayment;
import com.dalnorel.utils.common.CommonUtils;

import java.util.List;

public class PaymentHistoryAdapter extends RecyclerView.Adapter<PaymentHistoryAdapter.ViewHolder> {
    /**
     * Static, so it is shared by every adapter instance. Each new adapter resets it to 0, and only
     * notifyArrayList fills it.
     */
    public static int totalBalance;
    private List<OrderPayment> paymentArrayList;
    private com.dalnorel.ui.main.order.adapters.PaymentHistoryAdapter.onItemClicked onItemClicked;
    private Context context;
    /**
     * Taken from the first non-editing row bound. Editing rows get it back to look like an input
     * field. If an editing row is bound before any non-editing row, this is still null, and that
     * row also shows no background.
     */
    private Drawable originalDrawable;
    /**
     * Adapter index of the row most recently put into edit mode, or -1 when there is none.
     */
    private int lastPosition = -1;

    public PaymentHistoryAdapter(Context context, List<OrderPayment> paymentArrayList, com.dalnorel.ui.main.order.adapters.PaymentHistoryAdapter.onItemClicked onItemClicked) {
        this.context = context;
        this.paymentArrayList = paymentArrayList;
        this.onItemClicked = onItemClicked;
        totalBalance = 0;
    }

    @NonNull
    @Override
    public PaymentHistoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_payment_history, parent, false);
        return new PaymentHistoryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentHistoryAdapter.ViewHolder holder, int position) {
        OrderPayment orderPayment = paymentArrayList.get(position);
        holder.tvPaymentDate.setText(CommonUtils.parseDateToMMDDYY(orderPayment.getPaymentDate()));
        holder.tvTotalPayment.setText(orderPayment.getAmount());

        if(paymentArrayList.get(position).isEditing()) {
            holder.tvTotalPayment.setBackground(originalDrawable);
            // Bottom padding of 8dp, converted to pixels for the current screen.
            holder.tvTotalPayment.setPadding(0,0,0, CommonUtils.dpToPx(context, 8));
            holder.tvTotalPayment.setFocusableInTouchMode(true);
            // Gives the amount field the keyboard focus.
            holder.tvTotalPayment.requestFocus();
            holder.ivDeletePayment.setVisibility(View.GONE);
            holder.ivEditPayment.setVisibility(View.GONE);
            holder.textViewApplyEdit.setVisibility(View.VISIBLE);
        } else {

            if (originalDrawable == null) {
                // Every row holder inflates the same layout, so one captured background can serve
                // every row.
                originalDrawable = holder.tvTotalPayment.getBackground();
            }
            holder.tvTotalPayment.setBackground(null);
            // The amount cannot take focus in view mode, so it cannot be typed into.
            holder.tvTotalPayment.setFocusable(false);
            holder.ivDeletePayment.setVisibility(View.VISIBLE);
            holder.ivEditPayment.setVisibility(View.VISIBLE);
            holder.textViewApplyEdit.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return paymentArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvPaymentDate)
        TextView tvPaymentDate;

        @BindView(R.id.tvTotalPayment)
        EditText tvTotalPayment;

        @BindView(R.id.ivEditPayment)
        ImageView ivEditPayment;

        @BindView(R.id.ivDeletePayment)
        ImageView ivDeletePayment;

        @BindView(R.id.textViewApplyEdit)
        TextView textViewApplyEdit;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields and attaches the @OnClick handler through the binding
            // class.
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.ivDeletePayment,R.id.ivEditPayment,R.id.textViewApplyEdit})
        void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.textViewApplyEdit:
                    // Integer.parseInt throws NumberFormatException unless the text is a whole
                    // number, so "" or "12.5" leaves the row in edit mode.
                    int editAmount;
                    try {
                        editAmount = Integer.parseInt(tvTotalPayment.getText().toString());
                    } catch (NumberFormatException e) {
                        break;
                    }
                    // The flag is cleared before the callback runs. This path does not redraw, so
                    // the row keeps its edit look until something notifies the adapter.
                    paymentArrayList.get(getAdapterPosition()).setEditing(false);
                    onItemClicked.editPaymentHistory(getAdapterPosition(), editAmount);
                    break;
                case R.id.ivEditPayment:
                    // Example: with row 2 in edit mode, tapping edit on row 5 sets 5 to true, sets
                    // 2 back to false and makes lastPosition 5, so only one row is ever left
                    // editing.
                    paymentArrayList.get(getAdapterPosition()).setEditing(true);
                    // The size check keeps an index from a larger, earlier list from being read
                    // after the list has shrunk.
                    if(lastPosition != -1 && lastPosition < paymentArrayList.size() &&
                            lastPosition != getAdapterPosition()) {
                        paymentArrayList.get(lastPosition).setEditing(false);
                    }
                    lastPosition = getAdapterPosition();
                    // Redraws the whole list because two rows may have changed mode.
                    notifyDataSetChanged();
                    break;
                case R.id.ivDeletePayment:
                    onItemClicked.onDeletePaymentHistory(getAdapterPosition());
                    break;
            }
        }
    }

    /**
     * Both methods receive the adapter position of the tapped row.
     */
    public interface onItemClicked{
        void onDeletePaymentHistory(int position);
        void editPaymentHistory(int position, int editAmount);
    }

    public void notifyArrayList(List<OrderPayment> paymentArrayList) {
        this.paymentArrayList = paymentArrayList;
        // The old index would point into the previous list, so it is cleared.
        lastPosition = -1;
        notifyDataSetChanged();
        totalBalance = 0;
        for(int i=0;i<paymentArrayList.size();i++) {
            // Example: amounts "100" and "250" give 350. An amount that is not a whole number
            // throws NumberFormatException after the list has already been swapped in and redrawn.
            totalBalance = totalBalance + Integer.parseInt(paymentArrayList.get(i).getAmount());
        }
    }
}
