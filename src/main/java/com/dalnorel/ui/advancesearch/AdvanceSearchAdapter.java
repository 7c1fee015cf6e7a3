/*
 * Backs a RecyclerView list of AdvanceDataModel items, inflating R.layout.header_layout for each
 * row and binding the item at that position through AdvanceSearchVH. Row clicks come back from the
 * view holder as a position, are mapped to the item in the shared list, and are forwarded to the
 * Callback given at construction. setData appends to the list and refreshData clears it first, so
 * only refreshData replaces the contents.
 */
package com.dalnorel.ui.advancesearch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnorel.R;

import java.util.ArrayList;
import java.util.List;

public class AdvanceSearchAdapter extends RecyclerView.Adapter<AdvanceSearchVH> {
    private List<AdvanceDataModel> mData = new ArrayList<>();
    private final Callback mCallback;

    public AdvanceSearchAdapter(Callback callback) {
        mCallback = callback;
    }

    @NonNull
    @Override
    public AdvanceSearchVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_layout, parent, false);
        return new AdvanceSearchVH(view, new AdvanceSearchVH.Callback() {
            @Override
            public void onClickItem(int position) {
                // Looks up the item when the click happens rather than when the holder is created,
                // so a holder reused for another position still reports the current item.
                mCallback.onClickItem(mData.get(position));
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull AdvanceSearchVH holder, int position) {
        holder.onBindView(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Appends rather than replaces, so calling it twice with the same list shows each item twice;
     * notifyDataSetChanged then redraws every row.
     */
    public void setData(List<AdvanceDataModel> data){
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void refreshData(List<AdvanceDataModel> data) {
        mData.clear();
        setData(data);
    }

    public interface Callback {
        void onClickItem(AdvanceDataModel data);
    }
}
