/*
 * Shows measurement icons as rows of image, name and check mark, in one of two modes chosen by the
 * parent string. In "edit" mode a tap hands the tapped icon's name, file URL, master id and
 * measurement name to the listener. In any other mode a tap toggles the icon's selected value
 * between 0 and 1 in the shared list. Icons whose file URL appears in iconList are marked -1 on
 * bind, a third state that shows as checked and answers taps with a toast. getSelectedIcons
 * returns that same list, so the caller reads the flags there.
 */
package com.dalnorel.utils.dialog.blur.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalnorel.R;
import com.dalnorel.model.models.dress.MeasurementIcon;
import com.dalnorel.utils.common.CommonUtils;

import java.util.List;

public class MeasurementIconAdapter extends RecyclerView.Adapter<MeasurementIconAdapter.MeasurementIconViewHolder> {

    private Context context;
    /**
     * parent selects the tap mode; onViewClicked calls equals on it, so it must be non-null.
     */
    private String parent, imageBaseUrl;
    /**
     * File URLs that count as already chosen; null skips the marking step entirely.
     */
    private List<String> iconList;
    /**
     * Each icon's selected value is a three-state flag here: 0 unchecked, 1 checked by a tap, -1
     * already chosen through iconList.
     */
    private List<MeasurementIcon> measurementIconList;
    private IconListener listener;

    public MeasurementIconAdapter(String parent, Context context, String imageBaseUrl, List<String> iconList, List<MeasurementIcon> list, IconListener listener) {
        this.context = context;
        this.imageBaseUrl = imageBaseUrl;
        this.parent = parent;
        this.iconList = iconList;
        this.measurementIconList = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MeasurementIconViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_measurement_icon, parent, false);
        return new MeasurementIconViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MeasurementIconViewHolder holder, int position) {
        MeasurementIcon measurementIcon = measurementIconList.get(position);
        Glide.with(context).load(imageBaseUrl + measurementIcon.getFileUrl()).into(holder.imageViewIcon);
        holder.textViewIconName.setText(measurementIcon.getMeasurementName());
        // The tag holds the same object as the list entry, so the check below and the click
        // handler read the same selected value as the list.
        holder.relativeMeasurementIcon.setTag(measurementIcon);

        // The loop sets the unchecked image for each URL that does not match, until it finds a
        // match. The selected-value check after the loop decides the final image either way.
        if (iconList != null) {
            for (String fileUrl : iconList) {
                if (measurementIcon.getFileUrl().equals(fileUrl)) {
                    holder.imageViewSelectedIcon.setImageResource(R.drawable.ic_checkbox_black);
                    // A -1 mark is sticky in this adapter: nothing here moves it back to 0 or 1,
                    // so later taps only show the toast. For example, iconList ["a.png"] and an
                    // entry with file URL "a.png" binds as -1 and shows checked.
                    measurementIconList.get(position).setSelected(-1);
                    break;
                } else {
                    holder.imageViewSelectedIcon.setImageResource(R.drawable.ic_checkbox_tab);
                }
            }
        }
        MeasurementIcon icon = (MeasurementIcon) holder.relativeMeasurementIcon.getTag();
        // Any nonzero value, 1 or -1, shows the checked image; only 0 shows unchecked.
        if (icon.getSelected() == 0)
            holder.imageViewSelectedIcon.setImageResource(R.drawable.ic_checkbox_tab);
        else
            holder.imageViewSelectedIcon.setImageResource(R.drawable.ic_checkbox_black);
    }

    @Override
    public int getItemCount() {
        return measurementIconList.size();
    }

    public class MeasurementIconViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageViewIcon)
        ImageView imageViewIcon;
        @BindView(R.id.textViewIconName)
        TextView textViewIconName;
        @BindView(R.id.imageViewSelectedIcon)
        ImageView imageViewSelectedIcon;
        @BindView(R.id.relativeMeasurementIcon)
        RelativeLayout relativeMeasurementIcon;

        MeasurementIconViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.relativeMeasurementIcon)
        public void onViewClicked(View view) {

            // In edit mode the selected values are left untouched and only the listener is told.
            if (parent.equals("edit")) {
                listener.selectIcon(
                        measurementIconList.get(getAdapterPosition()).getMeasurementIconName(),
                        measurementIconList.get(getAdapterPosition()).getFileUrl(),
                        measurementIconList.get(getAdapterPosition()).getMasterMeasurementId(),
                        measurementIconList.get(getAdapterPosition()).getMeasurementName()
                );
            } else {
                // Toggles 1 to 0 and 0 to 1, swapping the image directly instead of rebinding.
                // While the row has not moved since bind, the tagged icon and the list entry are
                // one object, so both setSelected calls write the same value.
                if (measurementIconList.get(getAdapterPosition()).getSelected() == 1) {
                    imageViewSelectedIcon.setImageResource(R.drawable.ic_checkbox_tab);
                    MeasurementIcon icon = (MeasurementIcon) ((RelativeLayout) view).getTag();
                    icon.setSelected(0);
                    measurementIconList.get(getAdapterPosition()).setSelected(0);
                } else if (measurementIconList.get(getAdapterPosition()).getSelected() == 0) {
                    imageViewSelectedIcon.setImageResource(R.drawable.ic_checkbox_black);
                    MeasurementIcon icon = (MeasurementIcon) ((RelativeLayout) view).getTag();
                    icon.setSelected(1);
                    measurementIconList.get(getAdapterPosition()).setSelected(1);
                } else {
                    // Reached for -1 and for any other value outside 0 and 1.
                    CommonUtils.toast(context, context.getString(R.string.measurement_already_selected));
                }
            }
        }
    }

    /**
     * Called only in edit mode, with the four values of the tapped entry.
     */
    public interface IconListener {
        void selectIcon(String iconName, String iconUrl, String masterMeasurementId, String measurementName);
    }

    /**
     * Returns the adapter's own list, including entries at -1, so callers must filter by the
     * selected value themselves.
     */
    public List<MeasurementIcon> getSelectedIcons() {
        return measurementIconList;
    }
}
