/*
 * Shows an editable list of named measurements, each with an image loaded by Glide, and writes
 * typed text straight back into the NewMeasurement objects of the list it was given. Callers read
 * the edited values through getMeasurementsList, which returns that same list.
 * setShowEditTextError turns on a "Required" marker for rows whose value is still null. The
 * measureType fixed at construction decides whether the fields can be edited.
 */
package com.dalnorel.ui.main.items.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalnorel.R;
import com.dalnorel.model.models.NewMeasurement;

import java.util.List;

public class MeasurementAdapter extends RecyclerView.Adapter<MeasurementAdapter.MeasurementViewHolder> {

    private final List<NewMeasurement> measurementsList;
    /**
     * Read only during binding, so a change shows up only once rows are rebound.
     */
    private boolean showEditTextError = false;
    private final Context context;
    private final int measureType;

    public MeasurementAdapter(List<NewMeasurement> measurementsList, Context context, int measureType) {
        this.measurementsList = measurementsList;
        this.context = context;
        this.measureType = measureType;
    }

    @NonNull
    @Override
    public MeasurementViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_measurement, parent, false);
        return new MeasurementViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MeasurementViewHolder holder, int position) {
        NewMeasurement newMeasurement = measurementsList.get(position);
        holder.textViewMeasurement.setText(newMeasurement.getMeasurementName());
        // Setting the text fires the holder's watcher, which writes the same non-empty value back
        // to this item. A null value shows as an empty field.
        holder.editTextMeasurement.setText(newMeasurement.getMeasurementValue());
        Glide.with(context).load(newMeasurement.getMeasurementImage()).into(holder.imageViewMeasurement);
        if (showEditTextError) {
            // Only null counts as missing here; an empty string passes without an error.
            if (newMeasurement.getMeasurementValue() != null)
                holder.editTextMeasurement.setError(null);
            else
                holder.editTextMeasurement.setError("Required");
        } else {
            holder.editTextMeasurement.setError(null);
        }

    }

    @Override
    public int getItemCount() {
        return measurementsList.size();
    }


    class MeasurementViewHolder extends RecyclerView.ViewHolder {

        EditText editTextMeasurement;
        TextView textViewMeasurement;
        ImageView imageViewMeasurement;

        MeasurementViewHolder(@NonNull View itemView) {
            super(itemView);
            imageViewMeasurement = itemView.findViewById(R.id.imageViewMeasurement);
            textViewMeasurement = itemView.findViewById(R.id.textViewMeasurement);
            editTextMeasurement = itemView.findViewById(R.id.editTextMeasurement);

            editTextMeasurement.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Empty text is skipped, so clearing a field keeps the last stored value in
                    // the item instead of setting it to empty or null.
                    if (charSequence.length() != 0) {
                        // The watcher is attached once per holder and finds its row by the current
                        // adapter position, so a recycled holder writes to whichever item it is
                        // bound to now.
                        measurementsList.get(getAdapterPosition()).setMeasurementValue(String.valueOf(charSequence));
                        editTextMeasurement.setError(null);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            // measure type 1 leaves the value field read-only
            if (measureType == 1)
                editTextMeasurement.setEnabled(false);
            else {
                editTextMeasurement.setEnabled(true);
            }
        }
    }

    /**
     * Does not notify the adapter; callers must trigger a rebind, such as notifyDataSetChanged,
     * for rows already on screen to change.
     */
    public void setShowEditTextError(boolean showEditTextError) {
        this.showEditTextError = showEditTextError;
    }

    public List<NewMeasurement> getMeasurementsList() {
        return measurementsList;
    }
}
