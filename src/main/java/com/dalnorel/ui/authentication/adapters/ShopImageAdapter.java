/*
 * Shows BaseImage entries in a RecyclerView, with one item_images layout per entry. Each bind
 * loads the image with Glide. Depending on shopType and on whether the entry is one of the named
 * placeholder entries, it shows the add icon, the delete icon or neither. Taps are reported by
 * position to an OnClickImageListener supplied by the host. shopType 1 and 2 load images plainly,
 * while 3 and 4 choose face or body placeholders from the gender of the first customerGender
 * entry. updateList and updateCustomerGender replace the data and rebind every item.
 */
package com.dalnorel.ui.authentication.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalnorel.R;
import com.dalnorel.model.viewmodel.BaseImage;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Objects;

public class ShopImageAdapter extends RecyclerView.Adapter<ShopImageAdapter.ShopImageViewHolder> {
    /**
     * Assigned directly from the caller and never changed by the adapter. Its indices are the
     * positions passed to the listener.
     */
    private ArrayList<BaseImage> imageList;
    /**
     * onBindViewHolder handles only 1 to 4. Any other value leaves the image unloaded and the
     * icons as the layout defines them.
     */
    private int shopType;
    private Context context;
    /**
     * customerGender is read only for shopType 3 or 4. The four-argument constructor leaves it
     * null, so those types need the five-argument constructor or updateCustomerGender before the
     * first bind.
     */
    private ArrayList<BaseImage> customerGender;

    /**
     * Both add-image paths check this for null before calling it.
     */
    private OnClickImageListener listener;

    /**
     * Use this constructor for shopType 3 or 4, which read customerGender on every bind.
     */
    public ShopImageAdapter(int shopType, ArrayList<BaseImage> shopImageList, Context context, OnClickImageListener onClickImageListener, ArrayList<BaseImage> customerGender) {
        this.imageList = shopImageList;
        this.context = context;
        this.shopType = shopType;
        this.customerGender = customerGender;

        try {
            listener = onClickImageListener;
        } catch (ClassCastException e) {
            Log.e("tag", e.getLocalizedMessage());
        }
    }

    public ShopImageAdapter(int shopType, ArrayList<BaseImage> shopImageList, Context context, OnClickImageListener onClickImageListener) {
        this.imageList = shopImageList;
        this.context = context;
        this.shopType = shopType;
        try {
            listener = onClickImageListener;
        } catch (ClassCastException e) {
            Log.e("tag", e.getLocalizedMessage());
        }
    }

    public interface OnClickImageListener {
        void onViewImages(int position);

        void onDeleteImage(int imagePosition);

        void onAddImage(int position);
    }

    @NonNull
    @NotNull
    @Override
    public ShopImageViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_images, parent, false);

        return new ShopImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ShopImageViewHolder holder, int position) {
        // image is captured final, so the click lambdas below read the entry bound here even if
        // the list is later replaced.
        final BaseImage image = imageList.get(position);

        holder.imageViewPlus.setOnClickListener(view -> {
            if (listener != null) {
                // The position is read when the tap happens, so it follows later moves. The
                // shop-image tap below uses the position captured at bind time instead.
                listener.onAddImage(holder.getAdapterPosition());
            }
        });

        holder.imageViewShopImage.setOnClickListener(view -> {
            // Only the four placeholder names start the add flow. A tap on any other entry removes
            // this listener, so further taps on that image do nothing until the item is bound
            // again.
            if (Objects.equals(image.getImageName(), "Face Image") || Objects.equals(image.getImageName(), "Body Image") || Objects.equals(image.getImageName(), "Shop's Image") || Objects.equals(image.getImageName(), "Add Logo")) {
                if (listener != null) {
                    listener.onAddImage(position);
                }
            } else {
                holder.imageViewShopImage.setOnClickListener(null);
            }
        });

        holder.labelShopImage.setText(image.getImageName());

        // The stored name "Add Logo" is displayed as "Logo".
        if (image.getImageName().equals("Add Logo")) {
            holder.labelShopImage.setText("Logo");
        }

        if (shopType == 1 || shopType == 2) {
            Glide.with(context).load(image.getImage()).into(holder.imageViewShopImage);
            // Entries other than the shop and logo placeholders are real images, so the add icon
            // is hidden and the delete icon shown. The placeholders always show the add icon.
            if (!Objects.equals(image.getImageName(), "Shop's Image") && !Objects.equals(image.getImageName(), "Add Logo")) {
                holder.imageViewPlus.setVisibility(View.GONE);
                holder.imageViewCancel.setVisibility(View.VISIBLE);
            } else {
                holder.imageViewPlus.setVisibility(View.VISIBLE);
                holder.imageViewCancel.setVisibility(View.GONE);
            }
        } else if (shopType == 3 || shopType == 4) {
            // Only the first entry's gender is read. Gender 1 selects the male drawables and any
            // other value selects the female ones. Position 0 gets the face placeholder and every
            // later position gets the full-figure one; for example, gender 2 at position 1 shows
            // ic_female while loading.
            if (customerGender.get(0).getGender() == 1) {
                if (position == 0) {
                    Glide.with(context).load(image.getImage()).placeholder(R.drawable.ic_male_face).into(holder.imageViewShopImage);
                } else {
                    Glide.with(context).load(image.getImage()).placeholder(R.drawable.ic_male).into(holder.imageViewShopImage);
                }
            } else {
                if (position == 0) {
                    Glide.with(context).load(image.getImage()).placeholder(R.drawable.ic_female_face).into(holder.imageViewShopImage);
                } else {
                    Glide.with(context).load(image.getImage()).placeholder(R.drawable.ic_female).into(holder.imageViewShopImage);
                }
            }
            // For entries that are not placeholders, shopType 3 hides both icons, so those images
            // offer no delete here, while shopType 4 shows the delete icon.
            if (!Objects.equals(image.getImageName(), "Face Image") && !Objects.equals(image.getImageName(), "Body Image")) {
                holder.imageViewPlus.setVisibility(View.GONE);
                if (shopType == 3) {
                    holder.imageViewCancel.setVisibility(View.GONE);
                } else {
                    holder.imageViewCancel.setVisibility(View.VISIBLE);
                }
            } else {
                holder.imageViewPlus.setVisibility(View.VISIBLE);
                holder.imageViewCancel.setVisibility(View.GONE);
            }
        }

        // Attached for every shopType, but it can only be tapped where the branches above left the
        // icon visible.
        holder.imageViewCancel.setOnClickListener(view -> {
            listener.onDeleteImage(holder.getAdapterPosition());
        });
    }

    public void updateList(ArrayList<BaseImage> shopImageList) {
        this.imageList = shopImageList;
        // Rebinds every item, and each bind reattaches all the click listeners.
        notifyDataSetChanged();
    }

    public void updateCustomerGender(ArrayList<BaseImage> customerGender) {
        this.customerGender = customerGender;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // imageList has to be non-null by the time the RecyclerView first asks for the count.
        return imageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only at the position it was
        // created for. The add and delete icon visibility is set in both directions on each bind.
        return position;
    }

    /**
     * Looks up its four views once, so binds do not repeat findViewById.
     */
    class ShopImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageViewPlus, imageViewShopImage, imageViewCancel;
        TextView labelShopImage;

        ShopImageViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            imageViewShopImage = itemView.findViewById(R.id.imageViewImage);
            // The label is found under the labelClothImage id.
            labelShopImage = itemView.findViewById(R.id.labelClothImage);
            imageViewPlus = itemView.findViewById(R.id.imageViewPlus);
            imageViewCancel = itemView.findViewById(R.id.imageViewCancel);
        }

    }

}
