/*
 * Shows profile images from either a BaseImage list or a Cloth list, and hands each tap to a
 * caller-supplied onProfileView callback instead of navigating itself. Binding publishes the
 * active list to the activity's GalleryViewModel or clothImageViewModel. That lets whatever
 * handles the tap look images up by the same position. If both lists are set, the BaseImage list
 * decides the row count, and its image loads last, replacing the cloth image.
 */
package com.dalnorel.ui.main.items.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalnorel.R;
import com.dalnorel.model.models.Cloth;
import com.dalnorel.model.viewmodel.BaseImage;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.gallery.GalleryViewModel;

import java.util.ArrayList;
import java.util.List;

public class OrderViewProfileItemAdapter extends RecyclerView.Adapter<OrderViewProfileItemAdapter.OrderItemViewHolder> {
    private ArrayList<BaseImage> itemList;
    private List<Cloth> clothArrayList;
    private Context context;
    private onProfileView onProfileView;

    /**
     * The listener is stored as given and called on every image tap, so it must not be null once
     * rows can be tapped. context must be a MainActivity for binding to work.
     */
    public OrderViewProfileItemAdapter(ArrayList<BaseImage> itemList, Context context, List<Cloth> clothArrayList, OrderViewProfileItemAdapter.onProfileView listener) {
        this.itemList = itemList;
        this.context = context;
        this.clothArrayList = clothArrayList;
        this.onProfileView = listener;
    }


    @NonNull
    @Override
    public OrderViewProfileItemAdapter.OrderItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.order_item_profile_images, parent, false);
        return new OrderViewProfileItemAdapter.OrderItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewProfileItemAdapter.OrderItemViewHolder holder, int position) {

        BaseImage clothImageViewModel = ((MainActivity) context).clothImageViewModel;
        GalleryViewModel galleryViewModel = ((MainActivity) context).galleryViewModel;


        if (clothArrayList != null) {
            galleryViewModel.setClothArrayList(clothArrayList);

            Glide.with(context).load(clothArrayList.get(position).getFileUrl()).into(holder.imageViewItemImage);
        }
        if (itemList != null) {
            clothImageViewModel.setGalleryImages(itemList);
            BaseImage baseImage = itemList.get(position);
            Glide.with(context).load(baseImage.getImage()).into(holder.imageViewItemImage);
        }

        // Passes the position captured at bind time, an index into the list that getItemCount
        // counts.
        holder.imageViewItemImage.setOnClickListener(view -> onProfileView.openImageZoom(position));
    }


    @Override
    public int getItemCount() {

        if (itemList != null) {
            return itemList.size();
        } else if (clothArrayList != null) {
            return clothArrayList.size();
        }
        // An adapter with neither list shows no rows.
        return 0;
    }

    class OrderItemViewHolder extends RecyclerView.ViewHolder {
        CardView cardViewImage;
        ImageView imageViewItemImage;

        OrderItemViewHolder(@NonNull View itemView) {
            super(itemView);
            cardViewImage = itemView.findViewById(R.id.cardViewImageProfile);
            imageViewItemImage = itemView.findViewById(R.id.imageViewItemProfileImage);
        }
    }

    /**
     * Callback that receives the index of a tapped image; what it does with that index is left to
     * the implementer.
     */
    public interface onProfileView {
        void openImageZoom(int position);
    }
}
