/*
 * Supplies a list of customers to a spinner. The closed view and each dropdown row are built by
 * one shared method. That method inflates a single text row, or reuses a recycled one, and puts
 * the customer's nickname in it.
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
import com.dalnorel.model.models.Customer;

import java.util.List;

/**
 * Spinner adapter showing customer nicknames.
 */
public class CustomerArrayAdapter extends ArrayAdapter<Customer> {

    public CustomerArrayAdapter(Context context, List<Customer> customers) {
        // The resource id 0 is never read, because both view methods are overridden and inflate
        // their own layout.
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
        // A non-null convertView is an earlier row of the same layout, so only its text needs
        // setting.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.view_spinner_customer_name, parent, false);
        }

        TextView tvName = convertView.findViewById(R.id.txt_name);
        Customer currentItem = getItem(position);
        // getItem returns the entry at that index of the list passed to the constructor. On null,
        // a recycled row keeps the text it showed before.
        if (currentItem != null) {
            tvName.setText(currentItem.getCustomerNickname());

        }

        return convertView;
    }
}
