/*
 * Shows a list of bills, one row each. A bind fills the bill number, order number, reformatted
 * date and total, and alternates the row background between white and lineGray by position parity.
 * It also replaces the row's click listener, which opens PDFViewActivity with the bill's order id,
 * order number and customer mobile as extras. No getItemViewType override exists, so every row
 * shares one view type and one holder pool.
 */
package com.dalnorel.ui.main.reports.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnorel.R;
import com.dalnorel.model.models.reports.Bill;
import com.dalnorel.ui.main.bill.PDFViewActivity;
import com.dalnorel.utils.common.CommonUtils;

import java.util.List;

public class ReportsBillsAdapter extends RecyclerView.Adapter<ReportsBillsAdapter.ViewHolder> {

    /**
     * Stored as passed. Row count and binding read it directly.
     */
    private List<Bill> itemList;
    private Context context;

    public ReportsBillsAdapter(List<Bill> itemList, Context context) {
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_reports_bill, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Final so the click listener below captures the bill of this bind, not one looked up
        // later.
        final Bill bill = itemList.get(position);

        holder.textViewBillNo.setText(bill.getBillNo());
        holder.textViewBillOrderNo.setText(bill.getOrderNo());
        // Rewrites the bill date from the "yyyy-MM-dd HH:mm:ss" pattern to the "dd MMM yyyy"
        // pattern.
        holder.textViewBillDate.setText(CommonUtils.formatDate("yyyy-MM-dd HH:mm:ss", "dd MMM yyyy", bill.getBillDate()));
        // The total is shown as it comes from the bill, without the price formatting the other
        // report adapters use.
        holder.textViewBillAmount.setText(bill.getBillTotal());


        holder.linearPaymentData.setBackgroundColor(position % 2 == 0 ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.lineGray));

        // A new listener is set on every bind and replaces the previous one, so a recycled row
        // always opens the bill it currently shows.
        holder.linearPaymentData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The extra keys "orderId", "orderNo" and "customerMobile" form the contract with
                // PDFViewActivity. Renaming one here means the receiver must read the new name.
                context.startActivity(new Intent(context, PDFViewActivity.class)
                        .putExtra("orderId",bill.getOrderId()).putExtra("orderNo",bill.getOrderNo()).putExtra("customerMobile", bill.getCustomerMobile()));

            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewBillNo)
        TextView textViewBillNo;
        @BindView(R.id.textViewBillOrderNo)
        TextView textViewBillOrderNo;
        @BindView(R.id.textViewBillDate)
        TextView textViewBillDate;
        @BindView(R.id.textViewBillAmount)
        TextView textViewBillAmount;
        @BindView(R.id.linearPaymentData)
        LinearLayout linearPaymentData;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
