/*
 * Supplies StatusDM entries to a spinner. The closed view and each dropdown row are built by one
 * shared method that inflates the same single text row as the other spinner adapters, or reuses a
 * recycled one. It shows only the status text, and the code stays on the item.
 */
package com.dalnorel.ui.advancesearch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnorel.R;

import java.util.List;

/**
 * Spinner adapter showing order status texts.
 */
public class StatusItemAdapter extends ArrayAdapter<StatusDM> {

    public StatusItemAdapter(Context context, List<StatusDM> customers) {
        // The parameter named customers holds the status entries, for example the list from
        // StatusDM.getOrderStatusList.
        super(context, 0, customers);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return initView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return initView(position, convertView, parent);
    }

    private View initView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Shares the customer row layout, which must contain a TextView with id txt_name.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.view_spinner_customer_name, parent, false);
        }

        TextView tvName = convertView.findViewById(R.id.txt_name);
        StatusDM currentItem = getItem(position);
        // On null, a recycled row keeps the text it showed before.
        if (currentItem != null) {
            tvName.setText(currentItem.getStatusText());

        }

        return convertView;
    }
}
