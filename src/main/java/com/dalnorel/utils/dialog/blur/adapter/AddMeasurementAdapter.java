/*
 * Shows a list of measurement icons, each as a remotely loaded image with an editable name, and
 * writes name edits straight back into the list the caller supplied. Rows are inflated and filled
 * from that list by position. Each holder's text watcher updates the entry at the holder's current
 * adapter position. The caller reads the edited names through getSelectedIconList, which returns
 * that same list.
 */
package com.dalnorel.utils.dialog.blur.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalnorel.R;
import com.dalnorel.model.models.dress.MeasurementIcon;

import java.util.List;

public class AddMeasurementAdapter extends RecyclerView.Adapter<AddMeasurementAdapter.MeasurementIconViewHolder> {

    private Context context;
    /**
     * Shared with the caller: edits typed into rows change these elements in place.
     */
    private List<MeasurementIcon> selectedIconList;
    private String imageBaseUrl;

    public AddMeasurementAdapter(Context context, List<MeasurementIcon> selectedIconList, String imageBaseUrl) {
        this.context = context;
        this.imageBaseUrl = imageBaseUrl;
        this.selectedIconList = selectedIconList;
    }

    @NonNull
    @Override
    public MeasurementIconViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_add_measurement, parent, false);
        return new MeasurementIconViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MeasurementIconViewHolder holder, int position) {
        // The image address is the base URL plus the entry's file URL, joined by plain
        // concatenation, so the base must end where the file path begins; base "img/" and file
        // "a.png" load "img/a.png".
        Glide.with(context).load(imageBaseUrl + selectedIconList.get(position).getFileUrl()).into(holder.ivMeasurementIcon);
        // setText also fires the watcher attached in the holder, so binding writes the same name
        // back into the entry at this position.
        holder.editTextMeasurementName.setText(selectedIconList.get(position).getMeasurementName());

    }

    @Override
    public int getItemCount() {
        return selectedIconList.size();
    }

    public List<MeasurementIcon> getSelectedIconList() {
        return selectedIconList;
    }

    class MeasurementIconViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivMeasurementIcon)
        ImageView ivMeasurementIcon;
        @BindView(R.id.editTextMeasurementName)
        EditText editTextMeasurementName;

        MeasurementIconViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


            // The watcher is attached once per holder, not on every bind, so a recycled holder
            // keeps one listener that looks up its entry anew on each edit.
            editTextMeasurementName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Using getAdapterPosition instead of a captured index makes the edit land on
                    // whichever entry the row currently shows.
                    selectedIconList.get(getAdapterPosition()).setMeasurementName(editable.toString());
                }
            });

        }

    }

}
