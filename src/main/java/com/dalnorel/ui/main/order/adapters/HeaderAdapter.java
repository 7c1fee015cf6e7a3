/*
 * Shows a flat list of RecyclerViewItem rows in which each header-type row holds its own nested
 * RecyclerView. When the list type is 5, an OrderA row shows its date and nests an ItemAdapter
 * over the order's own list. For any other list type, a Header row nests an ItemTaskAdapter over
 * its detail tasks. Clicks from either nested adapter go to the single Callback given to the
 * constructor. filter swaps the item list and sets the order type that later nested ItemAdapters
 * receive.
 */
package com.dalnorel.ui.main.order.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnorel.R;
import com.dalnorel.model.models.OrderA;
import com.dalnorel.model.models.RecyclerViewItem;
import com.dalnorel.ui.main.tasks.adapter.ItemTaskAdapter;
import com.dalnorel.utils.view.recycler.Footer;
import com.dalnorel.utils.view.recycler.Header;

import java.util.ArrayList;

public class HeaderAdapter extends RecyclerView.Adapter {

    /**
     * View type values; getItemViewType returns them and onCreateViewHolder branches on them.
     */
    private static final int HEADER_ITEM = 0;
    private static final int FOOTER_ITEM = 1;
    private final Callback mCallback;
    /**
     * Set once from the constructor's status; 5 selects the order branch in onBindViewHolder, and
     * any other value is passed unchanged to ItemTaskAdapter.
     */
    private int listType;
    private ArrayList<RecyclerViewItem> allItems;
    private Context context;
    /**
     * Stays 0 until filter sets it; each ItemAdapter created while binding receives the current
     * value.
     */
    private int orderType;

    /**
     * The list is kept by reference, so the caller's later changes show after a notify.
     */
    public HeaderAdapter(ArrayList<RecyclerViewItem> allItems, Context context, int status, Callback callback) {
        this.allItems = allItems;
        this.context = context;
        listType = status;
        this.mCallback = callback;
    }

    /**
     * The position passed in is the row inside the nested list, not the row in this adapter.
     */
    public interface Callback {
        void onClickItem(int position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == HEADER_ITEM) {
            View view = inflater.inflate(R.layout.header_layout, parent, false);
            holder = new HeaderAdapter.HeaderHolder(view);
        } else if (viewType == FOOTER_ITEM) {
            View view = inflater.inflate(R.layout.footer_layout, parent, false);
            holder = new HeaderAdapter.FooterHolder(view);
        } else {
            // Any unknown view type also gets the header layout and holder.
            View view = inflater.inflate(R.layout.header_layout, parent, false);
            holder = new HeaderAdapter.HeaderHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any exception while binding is printed and the row keeps whatever the recycled view
        // showed; for example, an item that is neither OrderA nor Header fails the cast to Header.
        try {
            RecyclerViewItem item = allItems.get(position);
            if (holder instanceof HeaderAdapter.HeaderHolder) {
                Header header = null;
                OrderA order = null;
                HeaderAdapter.HeaderHolder headerHolder = (HeaderAdapter.HeaderHolder) holder;
                if (item instanceof OrderA) {
                    order = (OrderA) item;
                } else {
                    header = (Header) item;
                }
                // Only OrderA rows set the date; a null date hides both the date text and the
                // divider line.
                if (order != null) {
                    if (order.getDate() == null) {
                        headerHolder.textViewDate.setVisibility(View.GONE);
                        headerHolder.viewLine.setVisibility(View.GONE);
                    } else {
                        headerHolder.textViewDate.setText(order.getDate());
                        headerHolder.textViewDate.setVisibility(View.VISIBLE);
                        headerHolder.viewLine.setVisibility(View.VISIBLE);
                    }
                }
                // In list type 5 a fresh LinearLayoutManager is stored on the holder on every
                // bind. The nested adapter is set only when the order has a list, so a Header row
                // here gets only a layout manager.
                if (listType == 5) {
                    headerHolder.layoutManager = new LinearLayoutManager(context);
                    headerHolder.recyclerViewItemLayout.setLayoutManager(headerHolder.layoutManager);
                    if (order != null && order.getOrderList() != null) {
                        headerHolder.recyclerViewItemLayout.setAdapter(new ItemAdapter(order.getOrderList(), context, orderType, new ItemAdapter.Callback() {
                            @Override
                            public void onClickItem(int position) {
                                Log.e("in List Header Adapter", String.valueOf(position));
                                mCallback.onClickItem(position);
                            }
                        }));
                    }

                } else if (header != null) {
                    // Any list type other than 5 reaches here only for Header rows; an OrderA row
                    // in that mode gets no nested list setup.
                    headerHolder.recyclerViewItemLayout.setLayoutManager(new LinearLayoutManager(context));
                    headerHolder.recyclerViewItemLayout.setAdapter(new ItemTaskAdapter(header.getDetailTaskList(), context, listType, new ItemTaskAdapter.Callback() {
                        @Override
                        public void onClickItem(int position) {
                            Log.e("in task Header Adapter", String.valueOf(position));
                            mCallback.onClickItem(position);
                        }
                    }));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return allItems != null ? allItems.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Unlike getItemCount, this does not check allItems for null.
        RecyclerViewItem item = allItems.get(position);
        if (item instanceof Header) {
            return HEADER_ITEM;
        } else if (item instanceof Footer) {
            return FOOTER_ITEM;
        }
        // Any other item, including OrderA, falls to the base method, which returns 0, the same
        // value as HEADER_ITEM, so orders use the header layout.
        return super.getItemViewType(position);
    }

    /**
     * Replaces the shown items and the order type, then refreshes the list.
     */
    public void filter(ArrayList<RecyclerViewItem> orderList, int orderType) {
        this.orderType = orderType;
        allItems = orderList;
        // Rebinds every row, so each nested ItemAdapter is rebuilt with the new order type.
        notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields; layoutManager is only set on
     * the list type 5 path.
     */
    class HeaderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewOrderDate)
        TextView textViewDate;
        @BindView(R.id.recyclerViewItemLayout)
        RecyclerView recyclerViewItemLayout;
        @BindView(R.id.viewLine)
        View viewLine;
        LinearLayoutManager layoutManager;

        HeaderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Has no bound views, and onBindViewHolder does nothing for it because it is not a
     * HeaderHolder.
     */
    private class FooterHolder extends RecyclerView.ViewHolder {
        FooterHolder(View view) {
            super(view);
        }
    }
}
