/*
 * Shows a list of stitch features in a RecyclerView, one row per feature with its name and chosen
 * option value. The adapter keeps the caller's list reference and the context. onCreateViewHolder
 * inflates one row layout per holder, and the holder's constructor binds its text views.
 * onBindViewHolder then fills those views from the item at the given position.
 */
package com.dalnorel.ui.main.items.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnorel.R;
import com.dalnorel.model.models.StitchFeatures;

import java.util.List;

public class ViewClothStitchAdapter extends RecyclerView.Adapter<ViewClothStitchAdapter.ViewClothViewHolder> {
    private List<StitchFeatures> clothList;
    private Context context;

    public ViewClothStitchAdapter(List<StitchFeatures> clothList, Context context) {
        this.clothList = clothList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewClothViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cloth_stitch, parent, false);
        return new ViewClothViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewClothViewHolder holder, int position) {

        StitchFeatures item = clothList.get(position);

        // Appends a spaced colon to the feature name, so "Collar" shows as "Collar :" beside its
        // value.
        holder.textViewClothNo.setText(String.format("%s :", item.getStitchFeatureName()));
        holder.textViewClothLength.setText(item.getStitchFeatureOptionValue());
    }

    @Override
    public int getItemCount() {
        // The row count follows the stored list's size at each call.
        return clothList.size();
    }


    class ViewClothViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewClothNo)
        TextView textViewClothNo;

        @BindView(R.id.textViewClothLength)
        TextView textViewClothLength;

        ViewClothViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated text view fields from itemView; they must be set before
            // onBindViewHolder touches them.
            ButterKnife.bind(this, itemView);
        }
    }
}
