/*
 * Shows the payment items of one report group as rows. Each bind writes customer name, order
 * number and formatted cost, picks a payment-method icon from the item's getNoOfItems text, and
 * colours the row by position parity. A tap looks up the item at the holder's current position and
 * opens the order detail screen with its order id, plus a flag set true only when the order status
 * is exactly "4".
 */
package com.dalnorel.ui.main.reports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnorel.R;
import com.dalnorel.model.models.Item;
import com.dalnorel.ui.main.reports.ReportsFragmentDirections;
import com.dalnorel.utils.common.CommonUtils;

import java.util.List;

class ItemPaymentAdapter extends RecyclerView.Adapter<ItemPaymentAdapter.ItemPaymentHolder> {


    /**
     * Kept by reference, so binding and clicks see the caller's list as it is at that moment.
     */
    private List<Item> itemList;
    private Context context;
    // Row parity set by getItemViewType, used to alternate row backgrounds
    private static int TYPE_ROW = 0;


    /**
     * The context is used for colour resources and for price formatting.
     */
    ItemPaymentAdapter(List<Item> itemList, Context context) {
        this.context = context;
        this.itemList = itemList;
    }

    @NonNull
    @Override
    public ItemPaymentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_reports_payment, parent, false);
        return new ItemPaymentHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemPaymentHolder holder, int position) {
        // Indexed directly, because RecyclerView passes only positions below getItemCount.
        Item item = itemList.get(position);

        holder.textViewReportsCustomerName.setText(item.getCustomerName());
        holder.textViewReportsOrderNo.setText(item.getOrderNumber());
        holder.textViewReportsAmount.setText(CommonUtils.formatPrice(item.getCost(),context));

            if (item.getNoOfItems() != null) {
            // Made visible before the switch, so a recycled holder that an earlier bind hid shows
            // its icon again when a known label arrives.
            holder.imageViewPaymentMethod.setVisibility(View.VISIBLE);
            // The switch on a String compares with equals, so labels must match exactly, case
            // included. For example, "cash" falls to default and hides the icon.
            switch (item.getNoOfItems()) {
                case "Cash":
                    holder.imageViewPaymentMethod.setImageResource(R.drawable.ic_cash_payment);
                    break;

                case "Card Swipe":
                    holder.imageViewPaymentMethod.setImageResource(R.drawable.ic_card_payment);
                    break;

                case "Bank Transfer":
                    holder.imageViewPaymentMethod.setImageResource(R.drawable.ic_bank_payment);
                    break;

                case "UPI":
                    holder.imageViewPaymentMethod.setImageResource(R.drawable.ic_upi_payment);
                    break;

                // "N/A" and every unlisted label use GONE, which also removes the icon's space
                // from the row layout.
                case "N/A":
                default:
                holder.imageViewPaymentMethod.setVisibility(View.GONE);
                    break;

            }
        }

        // Uses this row's parity: even rows are white, odd rows line_color.
        if (position % 2 == 0) {
            holder.linearPaymentData.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else
            holder.linearPaymentData.setBackgroundColor(context.getResources().getColor(R.color.line_color));


    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 for even positions and 1 for odd ones. For example, position 4 gives 0. The
        // static field is shared across adapter instances, but only the returned value is used.
        if (position % 2 == 0)
            TYPE_ROW = 0;
        else
            TYPE_ROW = 1;

        return TYPE_ROW;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * An inner class, so onViewClicked can read the enclosing adapter's itemList.
     */
    class ItemPaymentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewReportsCustomerName)
        TextView textViewReportsCustomerName;

        @BindView(R.id.textViewReportsOrderNo)
        TextView textViewReportsOrderNo;

        @BindView(R.id.textViewReportsAmount)
        TextView textViewReportsAmount;

        @BindView(R.id.linearPaymentData)
        LinearLayout linearPaymentData;

        @BindView(R.id.imageViewPaymentMethod)
        ImageView imageViewPaymentMethod;

        ItemPaymentHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.linearPaymentData)
        public void onViewClicked() {
            NavController navController  ;
            // Stops the lookup when the row has no adapter position, such as while it is being
            // removed.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // Only the exact status string "4" sets isDeliverdOrderCheck to true. Any other status
            // sends false. Both branches navigate with the same order id.
            if (itemList.get(getAdapterPosition()).getOrderStatus().equals("4")) {
                navController = Navigation.findNavController(linearPaymentData);
                navController.navigate(ReportsFragmentDirections.actionReportsFragmentToDetailOrderFragment()
                        .setOrderId(itemList.get(getAdapterPosition()).getOrderId())
                        .setIsDeliverdOrderCheck(true));
            }else {
                navController = Navigation.findNavController(linearPaymentData);
                navController.navigate(ReportsFragmentDirections.actionReportsFragmentToDetailOrderFragment()
                        .setOrderId(itemList.get(getAdapterPosition()).getOrderId())
                        .setIsDeliverdOrderCheck(false));
            }
        }
    }
}
