/*
 * Supplies a list of dresses to a spinner. The closed view and each dropdown row are built by one
 * shared method that inflates a single text row, or reuses a recycled one, and shows the dress
 * name.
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
import com.dalnorel.model.models.dress.Dress;

import java.util.List;

/**
 * Spinner adapter showing dress names.
 */
public class DressItemAdapter extends ArrayAdapter<Dress> {

    public DressItemAdapter(Context context, List<Dress> dress) {
        // The resource id 0 is never read, because getView and getDropDownView both build their
        // own rows.
        super(context, 0, dress);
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
            // Uses the same row layout as the customer spinner, so that layout must contain a
            // TextView with id txt_name.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.view_spinner_customer_name, parent, false);
        }

        TextView tvName = convertView.findViewById(R.id.txt_name);
        Dress currentItem = getItem(position);
        // On null, a recycled row keeps the text it showed before.
        if (currentItem != null) {
            tvName.setText(currentItem.getDressName());

        }

        return convertView;
    }
}
