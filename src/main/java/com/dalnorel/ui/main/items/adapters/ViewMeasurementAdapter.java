/*
 * Lists measurement names and values in a RecyclerView, optionally with a per-row icon that Glide
 * loads from a URL built from a base URL and the item's icon file name. Whether icons show is
 * fixed when the adapter is built. The base URL is set separately through setImageBaseUrl, which
 * must happen before rows bind while icons are on. onCreateViewHolder inflates a row whose holder
 * binds its views, and onBindViewHolder fills them from the list item at that position.
 */
package com.dalnorel.ui.main.items.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalnorel.R;
import com.dalnorel.model.models.MeasurementValue;

import java.util.List;

public class ViewMeasurementAdapter extends RecyclerView.Adapter<ViewMeasurementAdapter.ViewMeasurementViewholder> {
    private Context context;
    private List<MeasurementValue> measurementValueList;
    private String imageBaseUrl;
    /**
     * Fixed per adapter; for every row it decides whether the icon is loaded and shown or hidden.
     */
    private final boolean showIcon;
    public ViewMeasurementAdapter(Context context,
                                  List<MeasurementValue> measurementValueList, boolean showIcon) {
        this.context = context;
        this.measurementValueList = measurementValueList;
        this.showIcon = showIcon;
    }

    @NonNull
    @Override
    public ViewMeasurementViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_view_measurement, parent, false);
        return new ViewMeasurementViewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewMeasurementViewholder viewholder, int position) {
        MeasurementValue measurementValue = measurementValueList.get(position);
        if (showIcon) {
            // Plain concatenation with no separator added, so a base of "icons/" and a file
            // "chest.png" give "icons/chest.png"; the base must end with any slash that is needed.
            String iconUrl = imageBaseUrl + measurementValue.getIconFileName();
            Glide.with(context).load(iconUrl).into(viewholder.ivMeasurementIcon);
            // Set on every bind, so the icon shows whatever visibility the row layout starts with.
            viewholder.ivMeasurementIcon.setVisibility(View.VISIBLE);
        } else
            viewholder.ivMeasurementIcon.setVisibility(View.GONE);

        // Name and value are copied as given, with no formatting added.
        viewholder.textViewMeasurementName.setText(measurementValue.getMeasurementName());
        viewholder.textViewMeasurementValue.setText(measurementValue.getMeasurementValue());

    }

    @Override
    public int getItemCount() {
        return measurementValueList.size();
    }

    public void setImageBaseUrl(String imageBaseUrl) {
        this.imageBaseUrl = imageBaseUrl;
    }

    class ViewMeasurementViewholder extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewMeasurementName)
        TextView textViewMeasurementName;

        @BindView(R.id.textViewMeasurementValue)
        TextView textViewMeasurementValue;

        @BindView(R.id.ivMeasurementIcon)
        ImageView ivMeasurementIcon;

        ViewMeasurementViewholder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
