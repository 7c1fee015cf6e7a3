/*
 * Shows a list of dues items as rows in the reports screen. Each bind fills four text fields from
 * the item at that position and colours the row by the parity of its position. getItemViewType
 * reports that same parity as the view type. A tap on a row reads the item at the holder's current
 * position and navigates from the reports screen to the order detail screen with that order id.
 */
package com.dalnorel.ui.main.reports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

class ItemDuesAdapter extends RecyclerView.Adapter<ItemDuesAdapter.ItemPaymentHolder> {

    /**
     * Stored as passed, not copied. Row count, binding and click lookups all read this same list,
     * so a change the caller makes must be followed by a notify call on the adapter.
     */
    private List<Item> itemList;
    private Context context;

    // Row parity set by getItemViewType, used to alternate row backgrounds
    private static int TYPE_ROW = 0;

    /**
     * The context supplies colour resources and is passed to price formatting on every bind.
     */
    ItemDuesAdapter(List<Item> itemList, Context context) {
        this.context = context;
        this.itemList = itemList;
    }

    @NonNull
    @Override
    public ItemPaymentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself. Passing the parent
        // still lets the row's layout params resolve against it.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_reports_dues, parent, false);
        return new ItemPaymentHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemPaymentHolder holder, int position) {
        // Position comes from RecyclerView and is below getItemCount, so it indexes itemList
        // directly.
        Item item = itemList.get(position);

        holder.textViewCustomerNameDues.setText(item.getCustomerName());
        holder.textViewOrderNoDues.setText(item.getOrderNumber());
        holder.textViewAmountDues.setText(CommonUtils.formatPrice(item.getCost(),context));
        holder.textViewReportsDue.setText(CommonUtils.formatPrice(item.getOrderStatus(),context));

        // Uses the parity of the bound position, so even rows get white and odd rows get line_color.
        // This does not depend on the static TYPE_ROW, which every instance of this adapter shares.
        if (position % 2 == 0) {
            holder.linearDuesData.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else
            holder.linearDuesData.setBackgroundColor(context.getResources().getColor(R.color.line_color));


    }

    @Override
    public int getItemViewType(int position) {
        // Maps position to 0 for even and 1 for odd. For example, position 3 gives 1. RecyclerView
        // then reuses holders only within the same parity, while onCreateViewHolder inflates the
        // same layout for both types. The static field is shared by every adapter instance, but
        // only the returned value matters to the caller.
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
     * Declared as an inner class, not a static one, so the click handler can read the adapter's
     * itemList.
     */
    class ItemPaymentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewCustomerNameDues)
        TextView textViewCustomerNameDues;

        @BindView(R.id.textViewOrderNoDues)
        TextView textViewOrderNoDues;

        @BindView(R.id.textViewAmountDues)
        TextView textViewAmountDues;

        @BindView(R.id.textViewReportsDue)
        TextView textViewReportsDue;

        @BindView(R.id.linearDuesData)
        LinearLayout linearDuesData;

        ItemPaymentHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated binding class, which also wires the
            // click on linearDuesData.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.linearDuesData)
        public void onViewClicked() {
            int position = getAdapterPosition();
            // getAdapterPosition is NO_POSITION while the row is being removed or the adapter has
            // pending updates. Returning here avoids itemList.get(-1).
            if (position == RecyclerView.NO_POSITION) return;
            // Navigation finds the controller by walking up from the row's view, so this list must
            // sit inside a navigation host. Otherwise the call throws IllegalStateException.
            NavController navController = Navigation.findNavController(linearDuesData);
            navController.navigate(ReportsFragmentDirections.actionReportsFragmentToDetailOrderFragment()
              .    setOrderId(itemList.get(position).getOrderId()));
        }
    }
}
