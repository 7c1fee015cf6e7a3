/*
 * Shows stitch features as checkboxes in a RecyclerView and records the user's ticks directly on
 * the StitchFeature objects. onBindViewHolder sets each box from its item and installs a listener
 * that writes back to that same item. Callers read the choices from the items returned by
 * getSelectedStitchList, and setList swaps in new lists and redraws every row.
 */
package com.dalnorel.ui.main.admin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnorel.R;
import com.dalnorel.model.models.StitchFeature;

import java.util.List;

public class StitchAdapter extends RecyclerView.Adapter<StitchAdapter.StitchViewHolder> {

    private Context context;
    private List<StitchFeature> stitchFeatureList;
    private List<StitchFeature> selectedStitchList;

    public StitchAdapter(Context context, List<StitchFeature> stitchFeatureList, List<StitchFeature> selectedStitchList) {

        this.context = context;
        this.stitchFeatureList = stitchFeatureList;
        this.selectedStitchList = selectedStitchList;
    }

    @NonNull
    @Override
    public StitchAdapter.StitchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_stitch_list, parent, false);
        return new StitchViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull StitchAdapter.StitchViewHolder holder, final int position) {

        // The position indexes stitchFeatureList, whose size getItemCount reports.
        final StitchFeature stitchFeature = stitchFeatureList.get(position);

        // A null name leaves the checkbox text untouched.
        if (stitchFeature.getStitchFeatureName() != null) {
            holder.checkboxStitchFeatureName.setText(stitchFeature.getStitchFeatureName());
        }
        // The box shows the selected flag, which the fragment sets for the dress's saved features.
        holder.checkboxStitchFeatureName.setOnCheckedChangeListener(null);
        holder.checkboxStitchFeatureName.setChecked(stitchFeature.isSelected());

        // This listener is added only after setChecked, and the earlier one was removed just
        // above. Setting the box on a recycled holder therefore cannot fire a listener that
        // captured another row's feature.
        holder.checkboxStitchFeatureName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {

                    // Ticking a feature with no dress stitch feature id gives it a non-null one;
                    // unticking only clears the flag and keeps any id it has.
                    if (stitchFeature.getDressStitchFeatureId() == null) {
                        stitchFeature.setDressStitchFeatureId("xyz");
                    }
                    stitchFeature.setSelected(true);
                } else {
                    stitchFeature.setSelected(false);
                }
            }
        });

    }

    public List<StitchFeature> getSelectedStitchList() {
        // This returns the full feature list; which features are chosen is read from each item's
        // selected flag.
        return stitchFeatureList;
    }

    public void setList(List<StitchFeature> selectedStitchList, List<StitchFeature> stitchFeatureList) {

        this.selectedStitchList = selectedStitchList;
        this.stitchFeatureList = stitchFeatureList;
        // All rows are redrawn, because the new list may differ from the old one in both size and
        // content.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return stitchFeatureList.size();
    }

    class StitchViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageViewChangeOrder)
        ImageView imageViewChangeOrder;
        @BindView(R.id.checkboxStitchFeatureName)
        CheckBox checkboxStitchFeatureName;

        StitchViewHolder(@NonNull View itemView) {
            super(itemView);

            // This fills the two annotated fields with views from this row through the matching
            // ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
