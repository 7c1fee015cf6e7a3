/*
 * Shows report groups, one header row per group with a nested list beneath it. Each bind sets the
 * group's date and then branches on reportType, which is fixed for the whole adapter. Types 4 and
 * 3 show the formatted daily total, colour the header card3 or card1 and nest an
 * ItemPaymentAdapter. Type 5 recolours the date, colours the header card2 and nests an
 * ItemDuesAdapter without setting a daily total. Any other value leaves the header colour, total
 * and nested list unset.
 */
package com.dalnorel.ui.main.reports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnorel.R;
import com.dalnorel.utils.common.CommonUtils;
import com.dalnorel.utils.view.recycler.Header;

import java.util.List;

public class ReportsPaymentAdapter extends RecyclerView.Adapter<ReportsPaymentAdapter.ReportsPaymentViewHolder> {

    private Context context;
    private List<Header> PaymentHeaderList;
    /**
     * One value for every row, so all rows take the same branch in onBindViewHolder. Recycled
     * holders therefore never carry another branch's colours.
     */
    private int reportType;
    public ReportsPaymentAdapter(Context context, List<Header> PaymentHeaderList, int reportType){
        this.context = context;
        this.PaymentHeaderList = PaymentHeaderList;
        this.reportType = reportType;
    }

    @NonNull
    @Override
    public ReportsPaymentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context given at construction rather than the parent's context.
        View view = LayoutInflater.from(context).inflate(R.layout.header_reports_payment, parent, false);
        return new ReportsPaymentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReportsPaymentViewHolder holder, int position) {
        Header header = PaymentHeaderList.get(position);

        // A null date leaves the text view as the holder last had it.
        if (header.getDate() != null) {
            holder.textViewPaymentDate.setText(header.getDate());
        }

        if(reportType == 4){

            // String.valueOf turns the daily total into text before formatPrice formats it.
            holder.textViewDailyTotal.setText(CommonUtils.formatPrice(String.valueOf(header.getDailyTotal()),context));
            holder.relativeReportHeader.setBackgroundColor(context.getResources().getColor(R.color.card3));
            // Each bind creates a fresh layout manager and nested adapter over this header's list,
            // so the nested rows reflect that list at bind time.
            holder.recyclerViewPaymentData.setLayoutManager(new LinearLayoutManager(context));
            holder.recyclerViewPaymentData.setAdapter(new ItemPaymentAdapter(header.getReportsList(),context));
        }else  if(reportType == 3){

            holder.textViewDailyTotal.setText(CommonUtils.formatPrice(String.valueOf(header.getDailyTotal()),context));
            holder.relativeReportHeader.setBackgroundColor(context.getResources().getColor(R.color.card1));
            holder.recyclerViewPaymentData.setLayoutManager(new LinearLayoutManager(context));
            holder.recyclerViewPaymentData.setAdapter(new ItemPaymentAdapter(header.getReportsList(),context));

        }else if(reportType == 5){
            // Only this branch sets the date colour and it never sets the daily total, so in type
            // 5 the total text keeps what the layout or a previous bind left.
            holder.textViewPaymentDate.setTextColor(context.getResources().getColor(R.color.black4));
            holder.relativeReportHeader.setBackgroundColor(context.getResources().getColor(R.color.card2));
            holder.recyclerViewPaymentData.setLayoutManager(new LinearLayoutManager(context));
            holder.recyclerViewPaymentData.setAdapter(new ItemDuesAdapter(header.getReportsList(),context));
        }

    }

    @Override
    public int getItemCount() {
        // One row per header. The nested items are counted by the nested adapters.
        return PaymentHeaderList.size();
    }

    /**
     * Holds one header row's views. ButterKnife fills them in the constructor.
     */
    class ReportsPaymentViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.textViewPaymentDate)
    TextView textViewPaymentDate;

    @BindView(R.id.recyclerViewPaymentData)
    RecyclerView recyclerViewPaymentData;

    @BindView(R.id.textViewDailyTotal)
    TextView textViewDailyTotal;

    @BindView(R.id.relativeReportHeader)
    RelativeLayout relativeReportHeader;


    ReportsPaymentViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        }
   }
}
