/*
 * Lists saved measurements by name and capture date, and on a tap loads the chosen measurement
 * into the activity's shared NewMeasurementViewModel before navigating to the copy screen. The
 * view model must be filled first because only the name, id and dress id travel as navigation
 * arguments. The values and unit reach the next screen through the shared model. filter replaces
 * the backing list and rebinds all rows.
 */
package com.dalnorel.ui.main.items.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnorel.R;
import com.dalnorel.model.models.MeasuredItem;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.items.MeasurementFragmentDirections;
import com.dalnorel.ui.main.items.viewmodel.NewMeasurementViewModel;

import java.util.ArrayList;

public class MeasuredItemAdapter extends RecyclerView.Adapter<MeasuredItemAdapter.ItemHolder> {

    private Context context;
    private ArrayList<MeasuredItem> itemList;

    /**
     * context is used both to inflate rows and, at tap time, as a MainActivity, so it must be that
     * activity.
     */
    public MeasuredItemAdapter(ArrayList<MeasuredItem> itemList, Context context) {

        this.context = context;
        this.itemList = itemList;

    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.measurement_layout, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {

        MeasuredItem item = itemList.get(position);
        holder.textViewItemName.setText(item.getItemName());
        // The date string is inserted as is, so a null date prints "Taken on null".
        holder.textViewItemDate
                .setText(String.format("Taken on %s", item
                        .getItemDate()));
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void filter(ArrayList<MeasuredItem> itemList) {
        this.itemList = itemList;
        notifyDataSetChanged();
    }

    class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewItemName)
        TextView textViewItemName;
        @BindView(R.id.textViewItemDate)
        TextView textViewItemDate;

        ItemHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            textViewItemName = itemView.findViewById(R.id.textViewItemName);

            textViewItemDate = itemView.findViewById(R.id.textViewItemDate);
        }

        @OnClick(R.id.relativeMeasurement)
        void onMeasurementClicked(View view) {
            // hand the selected measurement to the shared view model before copying it
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                // Returns without touching the view model when the holder no longer maps to a row,
                // since index -1 would throw.
                return;
            }
            NewMeasurementViewModel newMeasurementViewModel = ((MainActivity) context).newMeasurementViewModel;
            newMeasurementViewModel.setMeasurementValueList(itemList.get(getAdapterPosition()).getMeasurementValueList());
            newMeasurementViewModel.setMeasurement_unit(itemList.get(getAdapterPosition()).getMeasurementUnit());
            // Each argument re-reads getAdapterPosition() within the same click callback, so all
            // of them describe the one tapped item.
            Navigation.findNavController(view).navigate(MeasurementFragmentDirections
                    .actionMeasurementFragmentToCopyMeasurementFragment()
                    .setMeasurementName(itemList.get(getAdapterPosition()).getItemName())
                    .setMeasurementId(itemList.get(getAdapterPosition()).getItemId())
                    .setDressId(itemList.get(getAdapterPosition()).getDressId()));
        }
    }

}
