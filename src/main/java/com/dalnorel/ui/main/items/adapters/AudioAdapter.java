/*
 * Shows a list of JcAudio items as rows with a title and a delete icon, hiding the icon when the
 * item type given to the constructor is 3. Rows are inflated in onCreateViewHolder and filled in
 * onBindViewHolder. Each holder forwards row and delete clicks to one listener kept in a static
 * field, so the listener set last on any AudioAdapter instance receives clicks from the rows of
 * every instance. updateAudioList swaps the whole list and redraws all rows.
 */
package com.dalnorel.ui.main.items.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jean.jcplayer.model.JcAudio;
import com.dalnorel.R;

import java.util.List;

public class AudioAdapter extends RecyclerView.Adapter<AudioAdapter.AudioAdapterViewHolder> {

    private static OnItemClickListener mListener;
    private List<JcAudio> jcAudioList;
    private int itemType;

    public AudioAdapter(List<JcAudio> jcAudioList, int itemType) {
        this.jcAudioList = jcAudioList;
        this.itemType = itemType;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public AudioAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_audio_instructions, parent, false);
        return new AudioAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AudioAdapterViewHolder holder, int position) {
        holder.textViewAudioName.setText(jcAudioList.get(position).getTitle());
        // Tagging the row with its JcAudio lets anything holding the row view read the item back
        // with getTag().
        holder.itemView.setTag(jcAudioList.get(position));
        if (itemType == 3) {
            holder.imageViewDeleteAudio.setVisibility(View.GONE);
        } else {
            holder.imageViewDeleteAudio.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing, for example until updateAudioList
        // supplies a list.
        return jcAudioList == null ? 0 : jcAudioList.size();
    }

    public void updateAudioList(List<JcAudio> currentAudioList) {
        jcAudioList = currentAudioList;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes whenever the list is reordered or
        // replaced.
        return position;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
        void onSongItemDeleteClicked(int adapterPosition);
    }

    static class AudioAdapterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewAudioName)
        TextView textViewAudioName;

        @BindView(R.id.imageViewDeleteAudio)
        ImageView imageViewDeleteAudio;

        AudioAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            imageViewDeleteAudio.setOnClickListener(view -> {
                if (mListener != null) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row's
                    // position is pending, and that value reaches the listener as is.
                    mListener.onSongItemDeleteClicked(getAdapterPosition());

                }
            });

            itemView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onItemClick(getAdapterPosition());
                }
            });
        }
    }
}
