/*
 * Lists bill terms as check boxes, taking each box's text and checked state from its term, and
 * reports user toggles to an optional listener by position. The adapter never writes the new
 * checked state back into a term; it only passes the position and the state on. notifyData swaps
 * in a new list and rebinds every row.
 */
package com.dalnorel.utils.dialog.blur.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnorel.R;
import com.dalnorel.model.models.BillTerm;

import java.util.List;

public class CustomizeBillListAdapter extends RecyclerView.Adapter<CustomizeBillListAdapter.ViewHolder> {

    private List<BillTerm> billTermArrayList;
    /**
     * May be null, in which case toggles are not reported.
     */
    onViewChecked listener;

    public CustomizeBillListAdapter(List<BillTerm> billTermArrayList, onViewChecked listener) {
        this.billTermArrayList = billTermArrayList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public CustomizeBillListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customize_bill, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomizeBillListAdapter.ViewHolder holder, int position) {
        holder.checkBoxBillDescription.setText(billTermArrayList.get(position).getTermDesc());
        // The old listener is removed before setChecked, so restoring a recycled row's state does
        // not report a toggle the user never made for this position.
        holder.checkBoxBillDescription.setOnCheckedChangeListener(null);
        holder.checkBoxBillDescription.setChecked(billTermArrayList.get(position).isSelected());
        // The lambda captures the bind-time position, and that is the index the listener receives.
        holder.checkBoxBillDescription.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (listener != null) {
                listener.onViewBillCheckBoxClick(position, isChecked);
            }

        });
    }

    @Override
    public int getItemCount() {
        return billTermArrayList.size();
    }

    /**
     * Replaces the list reference instead of copying into the old list. It then redraws all rows,
     * since no changed range is known.
     */
    public void notifyData(List<BillTerm> billTermArrayList){
        this.billTermArrayList = billTermArrayList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.checkBoxBillDescription)
        CheckBox checkBoxBillDescription;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the row position and the box's new checked state.
     */
    public interface onViewChecked {
        void onViewBillCheckBoxClick(int position, boolean isChecked);
    }
}
