/*
 * Lists folders in a RecyclerView, each row showing the folder name and a cover image loaded with
 * Glide over a default folder placeholder. A static flag on GalleryFragment decides whether rows
 * show their cancel icon, but the "Add new folder" row and any row whose folder id is "0" never
 * do. Taps are passed to the listener: the cancel icon requests a folder update, and the image
 * either adds a new folder or opens that folder's images. A long press asks the listener to show
 * buttons only when the customer view model's permission list contains 8. The context must be a
 * MainActivity for that view model to be found.
 */
package com.dalnorel.ui.main.gallery.adapter;

import android.content.Context;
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
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.dalnorel.R;
import com.dalnorel.model.models.Folder;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.customers.viewmodel.CustomerViewModel;
import com.dalnorel.ui.main.gallery.GalleryFragment;
import com.dalnorel.utils.common.CommonUtils;

import java.util.ArrayList;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.GalleryHolder> {
    private ArrayList<Folder> imagesList;
    private Context context;
    private OnClickImageListener listener;
    private CustomerViewModel customerViewModel;

    public GalleryAdapter(ArrayList<Folder> galleryImageList, Context context, OnClickImageListener listener) {
        this.imagesList = galleryImageList;
        this.context = context;
        // The listener is assigned before the cast, so if the context is not a MainActivity the
        // listener is still kept while customerViewModel stays null.
        try {
            this.listener = listener;
            customerViewModel = ((MainActivity) context).customerViewModel;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public GalleryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery, parent, false);
        return new GalleryHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GalleryHolder holder, int position) {
        Folder item = imagesList.get(position);
        holder.tvFolderName.setText(item.getFolderName());
        if (item.getFileUrl() == null) {
            Glide.with(context).load(item.getFileUrl())
                    .placeholder(R.drawable.folder_default)
                    .into(holder.ivGallery);
        } else {
            Glide.with(context).load(item.getFileUrl())
                    .placeholder(R.drawable.folder_default)
                    .into(holder.ivGallery);
        }


        // Both branches set visibility because rows are recycled; otherwise a reused row could
        // keep the icon state of the folder it showed before.
        if (GalleryFragment.isLongClickGallery) {
            holder.ivCancel.setVisibility(View.VISIBLE);
        } else {
            holder.ivCancel.setVisibility(View.GONE);
        }
        // These checks run after the flag check so they override it; this one requires a non-null
        // folder name.
        if (imagesList.get(position).getFolderName().equals("Add new folder")) {
            holder.ivCancel.setVisibility(View.GONE);
        }
        if (imagesList.get(position).getFolderId() != null && imagesList.get(position).getFolderId().equals("0")) {
            holder.ivCancel.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return imagesList.size();
    }

    /**
     * Callbacks from row taps, each receiving the adapter position or the folder's id and name.
     */
    public interface OnClickImageListener {
        void addNewFolder(int position);

        void buttonVisible(View view);

        void updateFolder(int adapterPosition);

        void navigateViewFolderImages(String folderId, String folderName);
    }

    public class GalleryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvFolderName)
        TextView tvFolderName;
        @BindView(R.id.ivGallery)
        ImageView ivGallery;
        @BindView(R.id.ivCancel)
        ImageView ivCancel;

        GalleryHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        @OnClick({R.id.ivCancel, R.id.ivGallery})
        public void onViewClicked(View view) {
            int vId = view.getId();
            switch (vId) {
                case R.id.ivCancel:
                    listener.updateFolder(getAdapterPosition());
                    break;
                case R.id.ivGallery:
                    // The special row is recognised by its folder name; every other folder name
                    // opens that folder's images.
                    if (imagesList.get(getAdapterPosition()).getFolderName().equals("Add new folder")) {
                        if (listener != null) {
                            listener.addNewFolder(getAdapterPosition());
                        }
                    } else {
                        if (listener != null) {
                            listener.navigateViewFolderImages(imagesList.get(getAdapterPosition()).getFolderId(), imagesList.get(getAdapterPosition()).getFolderName());
                        }
                    }
                    break;
            }
        }

        @OnLongClick(R.id.ivGallery)
        void onViewLongClick(View view) {
            if (view.getId() == R.id.ivGallery) {

                // When no permission list has been loaded yet, this long press shows nothing and
                // calls CommonUtils.getUserPermissions instead.
                if (customerViewModel.getPermissionList().getValue() != null) {
                    // permission 8 allows editing and deleting folders
                    if (customerViewModel.getPermissionList().getValue().contains(8)) {
                        listener.buttonVisible(view);
                    }
                } else {
                    CommonUtils.getUserPermissions(context);
                }
            }
        }
    }
}
