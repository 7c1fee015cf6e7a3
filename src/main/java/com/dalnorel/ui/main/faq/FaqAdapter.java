/*
 * Renders FAQ entries in a RecyclerView, one item_faq row per Faq showing its serial number,
 * question and answer. It reads the list it was given directly, so the owner changes that list and
 * then calls notifyDataSetChanged to refresh the rows.
 */
package com.dalnorel.ui.main.faq;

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
import com.dalnorel.model.models.Faq;

import java.util.List;

public class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.FaqViewHolder> {
    private List<Faq> faqList;
    private Context context;

    /**
     * Package-private and keeps the list reference, so entries FaqFragment later appends appear
     * once it notifies the adapter.
     */
    FaqAdapter(List<Faq> faqList, Context context) {
        this.faqList = faqList;
        this.context = context;
    }

    @Override
    public FaqViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faq, parent, false);
        return new FaqAdapter.FaqViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FaqViewHolder holder, int position) {
        Faq faqItem = faqList.get(position);
        // getFaqId is a String, so it is shown as text; FaqFragment fills it with the entry's
        // 1-based position.
        holder.textViewSerialNo.setText(faqItem.getFaqId());
        holder.textViewQuestion.setText(faqItem.getQuestion());
        holder.textViewAnswer.setText(faqItem.getAnswer());
    }

    @Override
    public int getItemCount() {
        // With an empty list this returns 0 and no rows are drawn.
        return faqList.size();
    }
    class FaqViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewSerialNo)
        TextView textViewSerialNo;
        @BindView(R.id.textViewQuestion)
        TextView textViewQuestion;
        @BindView(R.id.textViewAnswer)
        TextView textViewAnswer;

        FaqViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
