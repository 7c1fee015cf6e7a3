/*
 * Shows shop reviews in a RecyclerView, one item_customer_review row per ReviewDetail.
 * onCreateViewHolder inflates a row, and the holder's constructor gets its views through
 * ButterKnife binding. onBindViewHolder then fills the name, rating and comment for a position.
 * The review list is shared state: getItemCount and binding both read it, and updateList swaps it
 * out and redraws every row.
 */
package com.dalnorel.ui.main.reviews.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnorel.R;
import com.dalnorel.model.models.review.ReviewDetail;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ShopReviewAdapter extends RecyclerView.Adapter<ShopReviewAdapter.ShopReviewHolder> {

    /**
     * Held by reference, so changes the caller makes to this list without calling updateList are
     * not announced to the RecyclerView.
     */
    private List<ReviewDetail> reviewDetailList;

    public ShopReviewAdapter(List<ReviewDetail> reviewDetailList) {
        this.reviewDetailList = reviewDetailList;
    }

    @NonNull
    @Override
    public ShopReviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customer_review, parent, false);
        return new ShopReviewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShopReviewHolder holder, int position) {
        ReviewDetail reviewDetailInstance = reviewDetailList.get(position);

        holder.textViewCustomerName.setText(reviewDetailInstance.getUserFullName());
        // The score is stored as text and parsed here, so "4.5" sets a rating of 4.5, while a null
        // or non-numeric string throws.
        holder.ratingBarCustomer.setRating(Float.parseFloat(reviewDetailInstance.getAverageScore()));

        // Both branches set visibility because holders are reused: a row recycled from a review
        // with no comment must be made visible again. GONE leaves no blank space, and a null
        // comment throws here.
        if (!reviewDetailInstance.getReviewComments().equals("")) {
            holder.textViewComment.setVisibility(View.VISIBLE);
            holder.textViewComment.setText(reviewDetailInstance.getReviewComments());
        } else
            holder.textViewComment.setVisibility(View.GONE);

    }

    public void updateList(List<ReviewDetail> reviewDetailList){
        this.reviewDetailList = reviewDetailList;
        // No per-item changes are computed, so every visible row is rebound.
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return reviewDetailList.size();
    }

    class ShopReviewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.circleImageViewCustomer)
        CircleImageView circleImageViewCustomer;
        @BindView(R.id.textViewCustomerName)
        TextView textViewCustomerName;
        @BindView(R.id.ratingBarCustomer)
        MaterialRatingBar ratingBarCustomer;
        @BindView(R.id.textViewComment)
        TextView textViewComment;

        ShopReviewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields, which onBindViewHolder needs, so this must run in the
            // constructor.
            ButterKnife.bind(this, itemView);
        }
    }
}
