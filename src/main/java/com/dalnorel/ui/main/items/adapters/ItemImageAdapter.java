/*
 * Lists BaseImage entries, each with a Glide-loaded picture, its name and either a plus or a
 * cancel icon, and reports taps to OnClickImageListener by adapter position. Slots named "Pattern"
 * or "Pattern 1" show the plus icon and accept taps on the picture to add an image. The exception
 * is "Pattern 1" holding anything but the default image, which switches to the cancel icon. Every
 * other name shows cancel only. updateList swaps in a new list and redraws all rows.
 */
package com.dalnorel.ui.main.items.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalnorel.R;
import com.dalnorel.constants.AppConstants;
import com.dalnorel.model.viewmodel.BaseImage;

import java.util.ArrayList;
import java.util.Objects;

public class ItemImageAdapter extends RecyclerView.Adapter<ItemImageAdapter.ItemImageHolder> {

    private ArrayList<BaseImage> imageList;
    private Context context;
    private ItemImageAdapter.OnClickImageListener listener;
    private int orderType;

    public ItemImageAdapter(int orderType, ArrayList<BaseImage> imageList, Context context, ItemImageAdapter.OnClickImageListener listener) {
        this.imageList = imageList;
        this.context = context;
        this.orderType = orderType;
        try {
            this.listener = listener;
        } catch (ClassCastException e) {
            Log.e("tag", e.getLocalizedMessage());
        }
    }

    @NonNull
    @Override
    public ItemImageAdapter.ItemImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_images, parent, false);
        return new ItemImageAdapter.ItemImageHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemImageHolder holder, int position) {
        BaseImage image = imageList.get(position);
        Glide.with(context).load(image.getImage()).into(holder.imageViewClothImage);
        holder.labelClothImage.setText(image.getImageName());
        // Reinstalled on every bind, replacing the binding's debouncing listener, because the
        // branches below set it to null and holders are recycled.
        holder.imageViewClothImage.setOnClickListener(holder::onViewClicked);
        // Starts from the add state, then switches to the delete state where the name calls for
        // it.
        holder.imageViewPlus.setVisibility(View.VISIBLE);
        holder.imageViewCancel.setVisibility(View.GONE);
        // Example: a name "Sleeve" lands here, so the picture ignores taps and only the cancel
        // icon shows.
        if (!Objects.equals(image.getImageName(), "Pattern 1") && !Objects.equals(image.getImageName(), "Pattern")) {
            holder.imageViewClothImage.setOnClickListener(null);
            holder.imageViewPlus.setVisibility(View.GONE);
            holder.imageViewCancel.setVisibility(View.VISIBLE);
        }

        // "Pattern 1" still showing the default image keeps the add state; any other image path
        // switches it to delete.
        if (image.getImageName().equals("Pattern 1")) {
            if (!image.getImage().equals(AppConstants.PATH_DEFAULT_IMAGE.toString())) {
                holder.imageViewClothImage.setOnClickListener(null);
                holder.imageViewPlus.setVisibility(View.GONE);
                holder.imageViewCancel.setVisibility(View.VISIBLE);
            }
        }


    }

    /**
     * Takes the given list by reference, then redraws every row.
     */
    public void updateList(ArrayList<BaseImage> baseImages) {
        this.imageList = baseImages;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    /**
     * Positions come from getAdapterPosition at tap time.
     */
    public interface OnClickImageListener {
        void onAddImage(int position);

        void onDeleteImage(int position);
    }

    class ItemImageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.labelClothImage)
        TextView labelClothImage;
        @BindView(R.id.imageViewImage)
        ImageView imageViewClothImage;
        @BindView(R.id.imageViewPlus)
        ImageView imageViewPlus;
        @BindView(R.id.imageViewCancel)
        ImageView imageViewCancel;

        ItemImageHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }

        /**
         * Cancel requests deletion, while the picture and the plus icon both request adding;
         * nothing is sent when no listener was given.
         */
        @OnClick({R.id.imageViewCancel, R.id.imageViewImage, R.id.imageViewPlus})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.imageViewCancel: {
                    if (listener != null)
                        listener.onDeleteImage(getAdapterPosition());
                    break;
                }
                case R.id.imageViewImage:
                case R.id.imageViewPlus: {
                    if (listener != null)
                        listener.onAddImage(getAdapterPosition());
                    break;

                }
            }
        }
    }
}
