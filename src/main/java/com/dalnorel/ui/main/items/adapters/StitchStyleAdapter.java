/*
 * Renders one row per stitch feature, showing its options either as a segmented radio group
 * ("toggle") or as a chip group ("chip"), and reports the user's pick to a listener. Saved choices
 * arrive in stitchOptionList as maps keyed by "dressStitchFeatureId", "stitchFeatureOptionId" and
 * "id". On bind, the saved option for the feature is checked before the change listeners are
 * attached. Option ids are parsed into view ids, so restoring a choice and reporting one both use
 * the same number. A pick sends the listener the feature id, the option id as a string, and the
 * saved entry's "id", or null when the feature has no saved entry.
 */
package com.dalnorel.ui.main.items.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.dalnorel.R;
import com.dalnorel.model.models.Option;
import com.dalnorel.model.models.StitchFeature;
import com.dalnorel.utils.common.CommonUtils;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class StitchStyleAdapter extends RecyclerView.Adapter<StitchStyleAdapter.StitchStyleHolder> {
    private List<StitchFeature> stitchFeatures;
    private Context context;
    private StitchOptionChangedListener listener;
    /**
     * Only read by this adapter, both to restore checked options and to look up the "id" passed to
     * the listener.
     */
    private List<HashMap<String, String>> stitchOptionList;

    public StitchStyleAdapter(Context context, List<StitchFeature> stitchFeatures, List<HashMap<String, String>> stitchOptionList, StitchOptionChangedListener listener) {
        this.stitchFeatures = stitchFeatures;
        this.context = context;
        this.listener = listener;
        this.stitchOptionList = stitchOptionList;
    }

    @NonNull
    @Override
    public StitchStyleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_stitch_style, parent, false);
        return new StitchStyleHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final StitchStyleHolder holder, int position) {
        StitchFeature stitchFeature = stitchFeatures.get(position);

        // For example, a feature named "Collar" is shown as "Collar :".
        holder.textViewStitchFeatureName.setText(String.format("%s :", stitchFeature.getStitchFeatureName()));

        // The listeners are detached while buttons are added and the saved choice is checked, so
        // restoring the row reports nothing.
        holder.segmentedStitchOptions.setOnCheckedChangeListener(null);
        holder.linearStitchOptions.setOnCheckedChangeListener(null);
        // A recycled holder still carries the previous feature's buttons and checked state, so
        // both groups are emptied before the options are rebuilt.
        holder.segmentedStitchOptions.clearCheck();
        holder.segmentedStitchOptions.removeAllViews();
        holder.linearStitchOptions.clearCheck();
        holder.linearStitchOptions.removeAllViews();
        List<Option> options = stitchFeature.getOptions();

        // Any value other than "toggle" or "chip" leaves both groups empty and their visibility as
        // it was. A null value throws here.
        if (stitchFeature.getUiTypeDesc().equals("toggle")) {
            holder.linearStitchOptions.setVisibility(View.GONE);
            holder.segmentedStitchOptions.setVisibility(View.VISIBLE);
            for (int i = 0; i < options.size(); i++) {
                RadioButton radioButton = (RadioButton) LayoutInflater.from(context).inflate(R.layout.item_radio_button, null);
                radioButton.setText(options.get(i).getStitchFeatureOptionValue());
                // Each option id must parse as an int or NumberFormatException is thrown, and it
                // is not caught here. For example, "12" becomes view id 12, which check() and the
                // listener both depend on.
                radioButton.setId(Integer.parseInt(options.get(i).getStitchFeatureOptionId()));
                radioButton.setTextColor(context.getResources().getColor(R.color.textColorPrimary));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    radioButton.setTypeface(context.getResources().getFont(R.font.mr));
                // Zero width with weight 1 splits the group's width evenly, so three options each
                // take a third.
                RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(0, CommonUtils.dpToPx(context, 30), 1);
                holder.segmentedStitchOptions.addView(radioButton, layoutParams);
                holder.segmentedStitchOptions.setTintColor(context.getResources().getColor(R.color.black1));
            }
        } else if (stitchFeature.getUiTypeDesc().equals("chip")) {
            holder.segmentedStitchOptions.setVisibility(View.GONE);
            holder.linearStitchOptions.setVisibility(View.VISIBLE);
            for (int i = 0; i < options.size(); i++) {
                Chip chip = (Chip) LayoutInflater.from(context).inflate(R.layout.item_chip, null);
                chip.setText(options.get(i).getStitchFeatureOptionValue());
                chip.setId(Integer.parseInt(options.get(i).getStitchFeatureOptionId()));
                chip.setTextColor(context.getResources().getColor(R.color.textColorPrimary));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    chip.setTypeface(context.getResources().getFont(R.font.mr));
                // Unchecked chips use the tab_background_selected color and checked chips use
                // black.
                int[][] colorStates = {{-android.R.attr.state_checked}, {android.R.attr.state_checked}};
                int[] colors = {context.getResources().getColor(R.color.tab_background_selected), Color.BLACK};
                ColorStateList colorStateList = new ColorStateList(colorStates, colors);
                chip.setChipBackgroundColor(colorStateList);
                chip.setClickable(true);
                // Uses the Context-taking setTextAppearance below API 23 and the single-argument
                // form from API 23 on.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                    chip.setTextAppearance(context, R.style.ChipUncheckedText);
                else
                    chip.setTextAppearance(R.style.ChipUncheckedText);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, CommonUtils.dpToPx(context, 30));
                holder.linearStitchOptions.addView(chip, layoutParams);
            }
        }

        // Every saved entry for this feature is checked in turn, so with duplicates the last one
        // wins. A missing option id fails requireNonNull, a non-numeric one fails parseInt, and
        // either is caught here and ends the restore loop at that entry.
        try {
            if (stitchOptionList.size() > 0) {
                for (HashMap<String, String> hashMap : stitchOptionList) {
                    if (stitchFeature.getDressStitchFeatureId().equals(hashMap.get("dressStitchFeatureId"))) {
                        if (stitchFeature.getUiTypeDesc().equals("toggle")) {
                            holder.segmentedStitchOptions.check(Integer.parseInt(Objects.requireNonNull(hashMap.get("stitchFeatureOptionId"))));
                        } else if (stitchFeature.getUiTypeDesc().equals("chip")) {
                            holder.linearStitchOptions.check(Integer.parseInt(Objects.requireNonNull(hashMap.get("stitchFeatureOptionId"))));
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Scans the children for the button whose id equals checkedID. If none matches, nothing is
        // reported.
        holder.segmentedStitchOptions.setOnCheckedChangeListener((group, checkedID) -> {
            for (int i = 0; i < group.getChildCount(); ++i) {
                RadioButton rb = (RadioButton) group.getChildAt(i);
                if (rb.getId() == checkedID) {
                    try {
                        if (stitchOptionList.size() > 0) {
                            for (HashMap<String, String> hashMap : stitchOptionList) {
                                if (Objects.equals(hashMap.get("dressStitchFeatureId"), stitchFeature.getDressStitchFeatureId())) {
                                    // Passes the "id" of the first saved entry for this feature
                                    // and returns from the lambda, so the caller can tell an
                                    // existing choice from a new one.
                                    listener.setStitchOption(stitchFeature.getDressStitchFeatureId(), String.valueOf(rb.getId()), hashMap.get("id"));
                                    return;
                                }
                            }
                            // No saved entry for this feature, so the id argument is null.
                            listener.setStitchOption(stitchFeature.getDressStitchFeatureId(), String.valueOf(rb.getId()), null);
                        } else {
                            listener.setStitchOption(stitchFeature.getDressStitchFeatureId(), String.valueOf(rb.getId()), null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        });

        // Mirrors the segmented listener for chips. Every child cast here is one of the Chip views
        // added above.
        holder.linearStitchOptions.setOnCheckedChangeListener((group, checkedID) -> {
            for (int i = 0; i < group.getChildCount(); ++i) {
                Chip rb = (Chip) group.getChildAt(i);
                if (rb.getId() == checkedID) {
                    try {
                        if (stitchOptionList.size() > 0) {
                            for (HashMap<String, String> hashMap : stitchOptionList) {
                                if (Objects.equals(hashMap.get("dressStitchFeatureId"), stitchFeature.getDressStitchFeatureId())) {
                                    listener.setStitchOption(stitchFeature.getDressStitchFeatureId(), String.valueOf(rb.getId()), hashMap.get("id"));
                                    return;
                                }
                            }
                            listener.setStitchOption(stitchFeature.getDressStitchFeatureId(), String.valueOf(rb.getId()), null);
                        } else {
                            listener.setStitchOption(stitchFeature.getDressStitchFeatureId(), String.valueOf(rb.getId()), null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null feature list yields zero rows.
        if (stitchFeatures != null)
            return stitchFeatures.size();
        return 0;
    }

    class StitchStyleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewStitchFeatureName)
        TextView textViewStitchFeatureName;
        @BindView(R.id.segmentedStitchOptions)
        SegmentedGroup segmentedStitchOptions;
        @BindView(R.id.linearStitchOptions)
        ChipGroup linearStitchOptions;

        StitchStyleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * id is the saved entry's "id" for the feature, or null when the feature has no saved entry.
     */
    public interface StitchOptionChangedListener {
        void setStitchOption(String stitchFeatureId, String stitchOptionId, String id);
    }
}
