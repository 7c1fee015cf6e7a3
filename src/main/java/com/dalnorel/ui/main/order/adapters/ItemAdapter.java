/*
 * Lists orders inside one row of HeaderAdapter, one item_layout per Order. Each bind fills the
 * name, number, cost and count, due or delivery date, status text and icon, thumbnail and shop
 * reference, and hides the divider on the last row. The cost text depends on the permission list
 * in MainActivity's customerViewModel, so the Context must be that activity. A tap reports the
 * position through Callback, opens the order detail screen and empties the order search box.
 */
package com.dalnorel.ui.main.order.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalnorel.R;
import com.dalnorel.constants.AppConstants;
import com.dalnorel.model.models.Order;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.customers.viewmodel.CustomerViewModel;
import com.dalnorel.ui.main.order.OrderListFragmentDirections;
import com.dalnorel.utils.common.CommonUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemHolder> {

    private List<Order> items;
    private Context context;
    /**
     * 4 marks delivered orders: the label reads delivered on, overdue colouring is skipped, and
     * the detail screen opens with the delivered flag set.
     */
    private int orderType;
    private CustomerViewModel customerViewModel;
    private final Callback mCallback;

    ItemAdapter(List<Order> orderList, Context context, int orderType, Callback callback) {
        this.items = orderList;
        this.context = context;
        this.orderType = orderType;
        // Casts the context to MainActivity at once; any other Context throws a ClassCastException
        // here.
        customerViewModel = ((MainActivity) context).customerViewModel;
        mCallback = callback;
    }

    public interface Callback {
        void onClickItem(int position);
    }

    @NonNull
    @Override
    public ItemAdapter.ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout, parent, false);
        return new ItemAdapter.ItemHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ItemAdapter.ItemHolder holder, int position) {
        // With a null list nothing is bound, and getItemCount returns 0 anyway.
        if (items != null) {
            final Order order = items.get(position);
            holder.textViewCustomerName.setText(order.getCustomerName());
            holder.textViewOrderNo.setText(order.getOrderNo());

            // The text is hidden only when both count and price are null; if either one is present
            // it still shows.
            if (order.getNumberOfItems() == null && order.getTotalOrderPrice() == null) {
                holder.textViewCostNoOfItems.setVisibility(View.GONE);
            } else if (customerViewModel.getPermissionList().getValue() != null) {
                // Permission 1 puts the formatted price before the count; without it only the
                // count shows.
                if (customerViewModel.getPermissionList().getValue().contains(1)) {
                    holder.textViewCostNoOfItems.setVisibility(View.VISIBLE);
                    // The count is a string, and only exactly "1" takes the singular: "1" gives
                    // "price (1 item)" and "2" gives "price (2 items)".
                    if ("1".equals(order.getNumberOfItems()))
                        holder.textViewCostNoOfItems.setText(String.format("%s (%s item)",
                                CommonUtils.formatPrice(order.getTotalOrderPrice(), context),
                                order.getNumberOfItems()));
                    else
                        holder.textViewCostNoOfItems.setText(String.format("%s (%s items)",
                                CommonUtils.formatPrice(order.getTotalOrderPrice(), context),
                                order.getNumberOfItems()));
                } else {
                    holder.textViewCostNoOfItems.setVisibility(View.VISIBLE);
                    if ("1".equals(order.getNumberOfItems()))
                        holder.textViewCostNoOfItems.setText(String.format("%s item",
                                order.getNumberOfItems()));
                    else
                        holder.textViewCostNoOfItems.setText(String.format("%s items",
                                order.getNumberOfItems()));
                }
            } else {
                CommonUtils.getUserPermissions(context);
            }

            if (orderType == 4) {
                holder.labelDue.setText(R.string.delivered_on);
            } else {
                // Only the first ten characters of the delivery date are parsed as yyyy-MM-dd, so
                // any time part is ignored.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Date formattedDate;
                // Colours are reset first because a recycled holder may still be red from an
                // earlier overdue order.
                holder.textViewDueDate.setTextColor(holder.defaultDueDateColors);
                holder.labelDue.setTextColor(holder.defaultLabelDueColors);
                try {
                    formattedDate = df.parse(order.getDeliveryDate().substring(0, 10));
                    // Both sides are cut to midnight, so a delivery dated today stays in the
                    // default colour and one dated yesterday turns red.
                    if (getZeroTimeDate(new Date()).compareTo(getZeroTimeDate(formattedDate)) > 0) {
                        holder.textViewDueDate.setTextColor(Color.RED);
                        holder.labelDue.setTextColor(Color.RED);
                    }
                } catch (ParseException e) {
                    // An unparsable date keeps the default colours set above.
                    e.printStackTrace();
                }
            }

            // Needs a non-null delivery date of at least ten characters; shorter values throw
            // here.
            holder.textViewDueDate.setText(CommonUtils.parseDateToMMMMdyyyy(order.getDeliveryDate().substring(0, 10)));
            holder.textViewOrderStatus.setText(order.getOrderStatusDesc());
            // Status text is matched ignoring case; any other description keeps whatever icon the
            // view already had.
            if (order.getOrderStatusDesc().equalsIgnoreCase("In Progress"))
                holder.imageViewOrderStatus.setImageResource(R.drawable.ic_inprogress);
            else if (order.getOrderStatusDesc().equalsIgnoreCase("Completed"))
                holder.imageViewOrderStatus.setImageResource(R.drawable.ic_detail_completed);
            else if (order.getOrderStatusDesc().equalsIgnoreCase("Received"))
                holder.imageViewOrderStatus.setImageResource(R.drawable.ic_received);
            else if (order.getOrderStatusDesc().equalsIgnoreCase("Delivered"))
                holder.imageViewOrderStatus.setImageResource(R.drawable.ic_delivered);
            else if (order.getOrderStatusDesc().equalsIgnoreCase("Cancelled"))
                holder.imageViewOrderStatus.setImageResource(R.drawable.ic_cancelled);
            Glide.with(context).load(order.getThumbnailImageUrl()).into(holder.imageViewOrder);

            // A non-null shop reference is required; an empty one hides both the link icon and the
            // reference text.
            if (!order.getShopRefNo().equals("")) {
                holder.imageViewLinkNo.setVisibility(View.VISIBLE);
                holder.textViewRefNo.setText(order.getShopRefNo());
                holder.textViewRefNo.setVisibility(View.VISIBLE);
            } else {
                holder.imageViewLinkNo.setVisibility(View.GONE);
                holder.textViewRefNo.setVisibility(View.GONE);
            }

            // The order is captured at bind time, but the position is read when the tap happens,
            // so it reflects any moves since binding.
            holder.relativeLayoutItem.setOnClickListener(view -> {
                try {
                    // The callback runs before the flag changes, the navigation and the clearing
                    // of the search box.
                    mCallback.onClickItem(holder.getAdapterPosition());
                    // Set to false before the search box is cleared further down.
                    AppConstants.textWatcher = false;
                    ((MainActivity) context).detailOrderViewModel.setFlagFirst(true);
                    // Both branches open the same detail action with the order id and differ only
                    // in the delivered flag.
                    if (orderType == 4) {
                        Navigation.findNavController(view).navigate(OrderListFragmentDirections.actionOrderListFragmentToDetailOrderFragment().setOrderId(order.getOrderId()).setIsDeliverdOrderCheck(true));
                    } else {
                        Navigation.findNavController(view).navigate(OrderListFragmentDirections.actionOrderListFragmentToDetailOrderFragment().setOrderId(order.getOrderId()).setIsDeliverdOrderCheck(false));
                    }
                    ((EditText) ((Activity) context).findViewById(R.id.editTextSearchOrder)).setText("");
                } catch (Exception e) {
                    // A failure at any step is printed, and steps that already ran stay done.
                    e.printStackTrace();
                }
            });
            // The last row hides its separator; every other row shows it again, since holders are
            // recycled.
            if (position == items.size() - 1) {
                holder.viewSeperator.setVisibility(View.GONE);
            } else {
                holder.viewSeperator.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    /**
     * Copies the date into a Calendar in the default time zone and zeroes hour, minute, second and
     * millisecond; for example, 15:42:10.500 becomes 00:00:00.000 on the same day.
     */
    private static Date getZeroTimeDate(Date fecha) {
        Calendar calendar = Calendar.getInstance();

        calendar.setTime(fecha);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTime();
    }

    class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.relativeItem)
        RelativeLayout relativeLayoutItem;
        @BindView(R.id.imageViewOrderStatus)
        ImageView imageViewOrderStatus;
        @BindView(R.id.imageViewOrder)
        ImageView imageViewOrder;
        @BindView(R.id.textViewOrderNo)
        TextView textViewOrderNo;
        @BindView(R.id.textViewName)
        TextView textViewCustomerName;
        @BindView(R.id.textViewCostNoOfItems)
        TextView textViewCostNoOfItems;
        @BindView(R.id.textViewOrderStatus)
        TextView textViewOrderStatus;
        @BindView(R.id.viewSeperator)
        View viewSeperator;
        @BindView(R.id.labelDue)
        TextView labelDue;
        @BindView(R.id.textViewDueDate)
        TextView textViewDueDate;
        @BindView(R.id.imageViewLinkNo)
        ImageView imageViewLinkNo;
        @BindView(R.id.textViewRefNo)
        TextView textViewRefNo;

        /**
         * Colours read from the layout when the holder is created; each bind restores them before
         * it may colour the date red.
         */
        ColorStateList defaultDueDateColors;
        ColorStateList defaultLabelDueColors;

        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Read after ButterKnife.bind, because the fields are null before it.
            defaultDueDateColors = textViewDueDate.getTextColors();
            defaultLabelDueColors = labelDue.getTextColors();
        }
    }

}
