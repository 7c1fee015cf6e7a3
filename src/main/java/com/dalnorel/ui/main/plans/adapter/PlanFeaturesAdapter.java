/*
 * Shows a plan's features as rows of text, one row per Feature, in the order of the list it was
 * given. Each holder binds its text field when it is created, and each bind sets that field from
 * the feature's description.
 */
package com.dalnorel.ui.main.plans.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnorel.R;
import com.dalnorel.model.models.plans.Feature;

import java.util.List;

public class PlanFeaturesAdapter extends RecyclerView.Adapter<PlanFeaturesAdapter.PlanFeaturesViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied, so later changes to the caller's list appear only after the
     * adapter is told to refresh.
     */
    private List<Feature> features;

    class PlanFeaturesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewFeature)
        TextView textViewFeature;

        PlanFeaturesViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Package-private; the plan pager in this package builds one for each plan card.
     */
    PlanFeaturesAdapter(Context context, List<Feature> features) {
        this.context = context;
        this.features = features;
    }

    @Override
    public PlanFeaturesViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_plan_features, viewGroup, false);
        return new PlanFeaturesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PlanFeaturesViewHolder viewHolder, int i) {
        // Position i maps straight to list index i; an empty list gives no rows.
        viewHolder.textViewFeature.setText(features.get(i).getFeatureDesc());
    }

    @Override
    public int getItemCount() {
        return features.size();
    }
}
