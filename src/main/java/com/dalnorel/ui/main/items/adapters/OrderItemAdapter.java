/*
 * Shows order images from one of two sources: a list of BaseImage items, or a list of Cloth
 * entries with an optional length label. While binding, it pushes whichever list it has into view
 * models held by MainActivity, so the image viewer screens it opens can page through the same
 * images by position. The tap target depends on the flags: cloth images open the cloth viewer, and
 * all others open the gallery viewer from either the customer details screen or the view item
 * screen.
 */
package com.dalnorel.ui.main.items.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalnorel.R;
import com.dalnorel.model.models.Cloth;
import com.dalnorel.model.viewmodel.BaseImage;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.customers.CustomerDetailsFragmentDirections;
import com.dalnorel.ui.main.gallery.GalleryViewModel;
import com.dalnorel.ui.main.items.view.ViewItemFragmentDirections;

import java.util.ArrayList;
import java.util.List;

public class OrderItemAdapter extends RecyclerView.Adapter<OrderItemAdapter.OrderItemViewHolder> {
    private ArrayList<BaseImage> itemList;
    private List<Cloth> clothArrayList;
    private Context context;
    /**
     * Unboxed in onBindViewHolder, so it must not be null.
     */
    private Boolean isClothImages;
    private boolean isViewProfileImage = false;

    public OrderItemAdapter(ArrayList<BaseImage> itemList, Context context, List<Cloth> clothArrayList, Boolean isClothImages, boolean isViewProfileImage) {
        this.itemList = itemList;
        this.context = context;
        this.clothArrayList = clothArrayList;
        this.isClothImages = isClothImages;
        this.isViewProfileImage = isViewProfileImage;
    }

    @NonNull
    @Override
    public OrderItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.order_item_images, parent, false);
        return new OrderItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderItemViewHolder holder, int position) {

        // Both casts require the context to be MainActivity.
        BaseImage clothImageViewModel = ((MainActivity) context).clothImageViewModel;
        GalleryViewModel galleryViewModel = ((MainActivity) context).galleryViewModel;

        if (clothArrayList != null) {
            // Set again with the same list on every row bind, so the view model holds it once any
            // row is shown.
            galleryViewModel.setClothArrayList(clothArrayList);

            // The length label shows only for a non-null, non-empty length; null and "" both hide
            // it.
            if (clothArrayList.get(position).getLength() != null) {

                if (clothArrayList.get(position).getLength().equals("")) {
                    holder.tvItemClothLength.setVisibility(View.GONE);
                } else {
                    holder.tvItemClothLength.setVisibility(View.VISIBLE);
                    holder.tvItemClothLength.setText(clothArrayList.get(position).getLength());
                }
            } else {
                holder.tvItemClothLength.setVisibility(View.GONE);
            }

            Glide.with(context).load(clothArrayList.get(position).getFileUrl()).into(holder.imageViewItemImage);
        }

        // When both lists are set, this branch runs second: it overwrites the cloth image and
        // hides the label. getItemCount also counts itemList in that case, so itemList wins.
        if (itemList != null) {
            clothImageViewModel.setGalleryImages(itemList);
            BaseImage baseImage = itemList.get(position);
            holder.tvItemClothLength.setVisibility(View.GONE);
            Glide.with(context).load(baseImage.getImage()).into(holder.imageViewItemImage);
        }

        if (isClothImages) {
            // The lambda captures the position as bound, not the adapter position at tap time, and
            // passes it as the viewer's start index.
            holder.imageViewItemImage.setOnClickListener(view ->
                    Navigation.findNavController(view).navigate(ViewItemFragmentDirections
                            .actionViewItemFragmentToViewClothImagesFragment().setPosition(position))
            );
        } else {
            holder.imageViewItemImage.setOnClickListener(view -> {

                if (isViewProfileImage) {
                    Navigation.findNavController(view).navigate(CustomerDetailsFragmentDirections
                            .actionCustomerDetailsFragmentToViewGalleryImagesFragment().setPosition(position).setIsCheckViewProfile(false));
                } else {
                    Navigation.findNavController(view).navigate(ViewItemFragmentDirections
                            .actionViewItemFragmentToViewGalleryImagesFragment().setPosition(position).setIsCheckViewProfile(false));
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // itemList takes precedence, and with neither list set the adapter is empty.
        if (itemList != null) {
            return itemList.size();
        } else if (clothArrayList != null) {
            return clothArrayList.size();
        }
        return 0;
    }

    /**
     * Only itemList can be replaced; the cloth list stays as it was passed to the constructor.
     */
    public void updateItemList(ArrayList<BaseImage> itemList) {
        this.itemList = itemList;
        notifyDataSetChanged();
    }

    class OrderItemViewHolder extends RecyclerView.ViewHolder {
        CardView cardViewImage;
        ImageView imageViewItemImage;
        TextView tvItemClothLength;

        OrderItemViewHolder(@NonNull View itemView) {
            super(itemView);
            cardViewImage = itemView.findViewById(R.id.cardViewImage);
            imageViewItemImage = itemView.findViewById(R.id.imageViewItemImage);
            tvItemClothLength = itemView.findViewById(R.id.tvItemClothLength);
        }
    }
}
