/*
 * Binds each Payment in the list to one row. The plan name and confirmation code are shown as they
 * come, the date is reformatted when it is long enough, and the amount goes through CommonUtils
 * with the stored context. The row count is the list's size, and holders bind their text views
 * through ButterKnife when they are created.
 */
package com.dalnorel.ui.main.myaccount.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnorel.R;
import com.dalnorel.model.models.plans.Payment;
import com.dalnorel.utils.common.CommonUtils;

import java.util.List;

/**
 * The user's plan payments on My Account (getuserpayments): plan, date, amount and the gateway's
 * confirmation code, one row each.
 */
public class PaymentHistoryAdapter extends RecyclerView.Adapter<PaymentHistoryAdapter.ViewHolder> {

    /**
     * Used only when formatting the payment amount.
     */
    private Context context;
    private List<Payment> paymentList;

    public PaymentHistoryAdapter(Context context, List<Payment> paymentList) {
        this.context = context;
        this.paymentList = paymentList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan_payment_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Payment payment = paymentList.get(position);
        holder.textViewHistoryPlanName.setText(payment.getPlanName());
        String date = payment.getPaymentDate();
        // Only the first ten characters go to parseDateToMMMdyyyy, so anything after them is
        // dropped. A null date, or one shorter than ten characters, skips parsing and is shown
        // unchanged.
        if (date != null && date.length() >= 10) {
            holder.textViewHistoryDate.setText(CommonUtils.parseDateToMMMdyyyy(date.substring(0, 10)));
        } else {
            holder.textViewHistoryDate.setText(date);
        }
        // The amount is formatted through formatPriceFloat, which takes the context as well as the
        // value.
        holder.textViewHistoryAmount.setText(CommonUtils.formatPriceFloat(payment.getPaymentAmount(), context));
        holder.textViewHistoryCode.setText(payment.getConfirmationCode());
    }

    @Override
    public int getItemCount() {
        return paymentList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewHistoryPlanName)
        TextView textViewHistoryPlanName;

        @BindView(R.id.textViewHistoryDate)
        TextView textViewHistoryDate;

        @BindView(R.id.textViewHistoryAmount)
        TextView textViewHistoryAmount;

        @BindView(R.id.textViewHistoryCode)
        TextView textViewHistoryCode;

        /**
         * ButterKnife fills the four text fields from itemView here, before onBindViewHolder sets
         * their text.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
