/*
 * Holds one row view of a recycler list together with its Context and a click callback. The
 * constructor binds any annotated views of the row.
 */
package com.dalnorel.ui.advancesearch;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * ViewHolder class for a recycler view row.
 */
public class AdvanceSearchVH extends RecyclerView.ViewHolder {

    /**
     * Taken from the row view, so it is the Context the row was inflated with.
     */
    private final Context mContext;
    private final Callback mCallback;

    public AdvanceSearchVH(View itemView, Callback callback) {
        super(itemView);
        mContext = itemView.getContext();
        mCallback = callback;
        // Runs after the fields are assigned and fills any @BindView fields of this holder from
        // the row view.
        ButterKnife.bind(this, itemView);
    }

    public void onBindView(AdvanceDataModel data) {
    }

    // This is item click listener interface
    public interface Callback {
        void onClickItem(int position);
    }
}
