/*
 * Shows each order status as a check box labelled with its description and checked from its own
 * flag, and passes user toggles to an optional listener. The adapter does not write the new state
 * into the status; it only reports the position and the checked state, so the caller owns the
 * list's flags.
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
import com.dalnorel.model.models.OrdersStatus;

import java.util.List;

public class SettingSendSMSAdapter extends RecyclerView.Adapter<SettingSendSMSAdapter.ViewHolder> {

    List<OrdersStatus> ordersStatusList;
    /**
     * May be null, in which case toggles are ignored.
     */
    onViewChecked listener;

    public SettingSendSMSAdapter(List<OrdersStatus> ordersStatusList, onViewChecked listener) {
        this.ordersStatusList = ordersStatusList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public SettingSendSMSAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_setting_send_sms, parent, false);
        return new SettingSendSMSAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SettingSendSMSAdapter.ViewHolder holder, int position) {
        holder.checkBoxSendSMS.setText(ordersStatusList.get(position).getOrderStatusDesc());
        // Detaching the listener first keeps setChecked, while a recycled row is rebound, from
        // reporting a change the user did not make.
        holder.checkBoxSendSMS.setOnCheckedChangeListener(null);
        holder.checkBoxSendSMS.setChecked(ordersStatusList.get(position).isSelectedId());
        // Both branches pass the value of isChecked, so the listener always gets the new state;
        // the position is the one captured at bind.
        holder.checkBoxSendSMS.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (isChecked) {
                if (listener != null) {
                    listener.onViewCheckBoxClick(position, true);
                }
            } else {
                if (listener != null) {
                    listener.onViewCheckBoxClick(position, false);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return ordersStatusList.size();
    }

    /**
     * Receives the bound row position and the box's new checked state.
     */
    public interface onViewChecked {
        void onViewCheckBoxClick(int position, boolean isChecked);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.checkBoxSendSMS)
        CheckBox checkBoxSendSMS;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
