/*
 * Shows Cloth entries as rows that load each file URL into an image with Glide and show the image
 * name. Rows named "Cloth" or "Cloth 1" act as add slots with a plus icon. Other rows show a
 * cancel icon and an optional length label. A "Cloth 1" row whose URL differs from the default
 * image path is then switched to the look of an added image. In ItemImageHolder, a click on cancel
 * asks the listener to delete, a click on plus asks it to add, and a tap on the image opens a
 * details dialog for a real picture or an add action for a placeholder. updateList swaps the list
 * and redraws every row.
 */
package com.dalnorel.ui.main.items.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalnorel.R;
import com.dalnorel.constants.AppConstants;
import com.dalnorel.model.models.Cloth;

import java.util.List;
import java.util.Objects;

public class ClothImageAdapter extends RecyclerView.Adapter<ClothImageAdapter.ItemImageHolder> {
    private Context context;
    private List<Cloth> imageList;
    private OnClickImageListener listener;
    private int orderType;

    public ClothImageAdapter(int orderType,List<Cloth> imageList, Context context, OnClickImageListener listener) {
        this.imageList = imageList;
        this.context = context;
        this.orderType = orderType;
        try {
            this.listener = listener;

        } catch (ClassCastException e) {
            Log.e("tag", e.getLocalizedMessage());
        }
    }

    @Override
    public ItemImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cloth_images, parent, false);
        return new ItemImageHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemImageHolder holder, int position) {
        Cloth cloth = imageList.get(position);

        // Glide is given the ImageView itself as target, so when a recycled row is rebound, its
        // earlier load is replaced rather than shown late.
        Glide.with(context).load(cloth.getFileUrl()).into(holder.imageViewClothImage);

        holder.labelClothImage.setText(cloth.getImageName());

        // Objects.equals tolerates a null image name; such a row falls to the else branch and is
        // shown as an added image.
        if (Objects.equals(cloth.getImageName(), "Cloth") || Objects.equals(cloth.getImageName(), "Cloth 1")) {
            holder.tvLengthCloth.setVisibility(View.GONE);
            holder.imageViewPlus.setVisibility(View.VISIBLE);
            holder.imageViewCancel.setVisibility(View.GONE);
        } else {
            holder.imageViewPlus.setVisibility(View.GONE);
            // For example, a length of "2.5" is shown, while a null or "" length hides the label.
            if (cloth.getLength() != null) {
                if (!cloth.getLength().equals("")) {
                    holder.tvLengthCloth.setVisibility(View.VISIBLE);
                    holder.tvLengthCloth.setText(cloth.getLength());
            }else{
                    holder.tvLengthCloth.setVisibility(View.GONE);
                }
            }else{
                holder.tvLengthCloth.setVisibility(View.GONE);
            }

            holder.imageViewCancel.setVisibility(View.VISIBLE);
        }

        // The first cloth slot behaves like an added image once it holds a real picture
        if (cloth.getImageName()!=null&&cloth.getImageName().equals("Cloth 1") && !cloth.getFileUrl().equals(AppConstants.PATH_DEFAULT_IMAGE.toString())) {
            // This overrides the add-slot state set above: plus hidden, length shown as for other
            // rows, and cancel shown.
            holder.imageViewPlus.setVisibility(View.GONE);
            if (cloth.getLength() != null) {
                if (!cloth.getLength().equals("")) {
                    holder.tvLengthCloth.setVisibility(View.VISIBLE);
                    holder.tvLengthCloth.setText(cloth.getLength());
                } else {
                    holder.tvLengthCloth.setVisibility(View.GONE);
                }
            } else {
                    holder.tvLengthCloth.setVisibility(View.GONE);
                }

            holder.imageViewCancel.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    /**
     * The adapter keeps the caller's list object rather than a copy, so later edits to that list
     * appear after the next notify.
     */
    public void updateList(List<Cloth> clothImageList) {
        this.imageList = clothImageList;
        notifyDataSetChanged();
    }

    public interface OnClickImageListener {
        void openDialog(String fileUrl, String fileId, String length, String comments, int adapterPosition, String title,String clothId,String imageId);
        void onAddClothImages(int adapterPosition);
        void onDeleteClothImage(int adapterPosition);
    }

    class ItemImageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.labelClothImage)
        TextView labelClothImage;
        @BindView(R.id.imageViewClothImage)
        ImageView imageViewClothImage;
        @BindView(R.id.imageViewPlus)
        ImageView imageViewPlus;
        @BindView(R.id.tvLengthCloth)
        TextView tvLengthCloth;

        @BindView(R.id.imageViewCancel)
        ImageView imageViewCancel;

        ItemImageHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        @OnClick({R.id.imageViewCancel, R.id.imageViewClothImage, R.id.imageViewPlus})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.imageViewCancel:
                    listener.onDeleteClothImage(getAdapterPosition());
                    break;
                case R.id.imageViewClothImage:
                    if (listener != null) {
                        // The check uses contains rather than equals, so any URL that includes the
                        // default image path counts as a placeholder; tapping it asks to add an
                        // image instead of opening the dialog.
                        if (!imageList.get(getAdapterPosition()).getFileUrl().contains(AppConstants.PATH_DEFAULT_IMAGE.toString())) {

                            // The dialog receives the tapped Cloth's URL, file id, length,
                            // comments, position, name, cloth id and image id, in the order of
                            // openDialog's parameters.
                            listener.openDialog(imageList.get(getAdapterPosition()).getFileUrl(),
                                    imageList.get(getAdapterPosition()).getFileID(),
                                    imageList.get(getAdapterPosition()).getLength(),
                                    imageList.get(getAdapterPosition()).getComments(),
                                    getAdapterPosition(),imageList.get(getAdapterPosition()).getImageName(),imageList.get(getAdapterPosition()).getClothId(),imageList.get(getAdapterPosition()).getImageId());
                        }
                        else {
                            listener.onAddClothImages(getAdapterPosition());
                        }
                    }
                    break;
                case R.id.imageViewPlus:
                    if (listener != null) {
                        listener.onAddClothImages(getAdapterPosition());
                    }
                    break;
            }
        }
    }
}
