/*
 * Shows a folder's images in a RecyclerView, each row with a thumbnail, a delete badge and a like
 * or dislike button. onBindViewHolder decides which controls are visible from the adapter's
 * isGalleryViewOpen flag, GalleryFolderFragment's static isLongClick and folderId values, and each
 * item's favourite flag and gallery id. Taps go through GalleryHolder.onViewClicked: thumbnail and
 * delete taps are handed to the OnClickImageListener by position, while like taps call likePhotos.
 * likePhotos posts the new favourite value and, on success, updates the shared imagesList and
 * redraws every row.
 */
package com.dalnorel.ui.main.gallery.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.dalnorel.R;
import com.dalnorel.model.models.GalleryList;
import com.dalnorel.model.models.GalleryUpdate;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.customers.viewmodel.CustomerViewModel;
import com.dalnorel.ui.main.gallery.GalleryFolderFragment;
import com.dalnorel.utils.common.CommonUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GalleryFolderAdapter extends RecyclerView.Adapter<GalleryFolderAdapter.GalleryHolder> {

    private ArrayList<GalleryList> imagesList;
    private Context context;
    private OnClickImageListener listener;
    private DalnoRelService api;
    private Boolean isGalleryViewOpen;
    private CustomerViewModel customerViewModel;


    public GalleryFolderAdapter(ArrayList<GalleryList> imagesList, Context context, OnClickImageListener listener, DalnoRelService api, Boolean isGalleryViewOpen) {
        this.imagesList = imagesList;
        this.context = context;
        this.api = api;
        this.isGalleryViewOpen = isGalleryViewOpen;
        try {
            this.listener = listener;
            // The context is cast to MainActivity to reach its shared CustomerViewModel, which the
            // click handlers read for permissions; if the cast fails the exception is logged and
            // customerViewModel stays null, while listener, assigned just before, is kept.
            this.customerViewModel = ((MainActivity) context).customerViewModel;

        } catch (ClassCastException e) {
            Log.e("tag", e.getLocalizedMessage());
        }
    }

    @NonNull
    @Override
    public GalleryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery_folder, parent, false);
        return new GalleryHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GalleryHolder holder, int position) {
        GalleryList list = imagesList.get(position);
        // Glide loads the file URL in the background into the recycled thumbnail view.
        Glide.with(context).load(list.getFileUrl()).into(holder.ivGalleryFolder);
        // The visibility steps below run in order, and later ones can hide controls that earlier
        // ones showed.
        if (GalleryFolderFragment.isLongClick) {
            holder.ivCancel.setVisibility(View.VISIBLE);
        } else {
            holder.ivCancel.setVisibility(View.GONE);
        }

        // When the gallery viewer is open all three controls are hidden and none of the item
        // checks run.
        if (isGalleryViewOpen) {
            holder.btnLike.setVisibility(View.GONE);
            holder.btnDisLike.setVisibility((View.GONE));
            holder.ivCancel.setVisibility((View.GONE));

        } else {
            // btnLike shows for an item marked favourite ("1") and btnDisLike for one that is not
            // ("0"); a null flag counts as not favourite, and any other value leaves both buttons
            // as the recycled holder had them.
            if (imagesList.get(position).getIsFavorite() != null) {
                if (imagesList.get(position).getIsFavorite().equals("1")) {
                    holder.btnLike.setVisibility(View.VISIBLE);
                    holder.btnDisLike.setVisibility(View.GONE);
                } else if (imagesList.get(position).getIsFavorite().equals("0")) {
                    holder.btnLike.setVisibility(View.GONE);
                    holder.btnDisLike.setVisibility(View.VISIBLE);
                }
            } else {
                holder.btnLike.setVisibility(View.GONE);
                holder.btnDisLike.setVisibility(View.VISIBLE);
            }
            // An item whose gallery id is "test" shows none of the three controls, and
            // onViewClicked routes a tap on it to adNewImages rather than selectImage.
            if (imagesList.get(position).getGalleryId() != null) {
                if (imagesList.get(position).getGalleryId().equals("test")) {
                    holder.ivCancel.setVisibility(View.GONE);
                    holder.btnLike.setVisibility(View.GONE);
                    holder.btnDisLike.setVisibility(View.GONE);
                }
            }

            // With folderId "0" every item hides its controls; for example, an item with
            // isFavorite "1" ends with btnLike GONE even though the step above made it visible.
            if (GalleryFolderFragment.folderId != null) {
                if (GalleryFolderFragment.folderId.equals("0")) {
                    holder.btnLike.setVisibility(View.GONE);
                    holder.btnDisLike.setVisibility(View.GONE);
                    holder.ivCancel.setVisibility((View.GONE));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return imagesList.size();
    }

    public class GalleryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivGalleryFolder)
        ImageView ivGalleryFolder;
        @BindView(R.id.ivCancelFolder)
        CircleImageView ivCancel;
        @BindView(R.id.btnLike)
        ImageView btnLike;
        @BindView(R.id.btnDisLike)
        ImageView btnDisLike;

        GalleryHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.ivGalleryFolder, R.id.ivCancelFolder, R.id.btnLike, R.id.btnDisLike})
        public void onViewClicked(View view) {
            // getAdapterPosition gives the holder's current position, so the listener and
            // likePhotos get the item's index as the list stands now rather than when the row was
            // bound.
            switch (view.getId()) {
                case R.id.ivGalleryFolder:
                    // A thumbnail whose gallery id is null does nothing when tapped.
                    if (imagesList.get(getAdapterPosition()).getGalleryId() != null) {
                        if (imagesList.get(getAdapterPosition()).getGalleryId().equals("test")) {
                            listener.adNewImages(getAdapterPosition());

                        } else {
                            if (listener != null) {
                                listener.selectImage(getAdapterPosition());
                            }
                        }
                    }
                    break;
                case R.id.ivCancelFolder:
                    if (listener != null) {
                        listener.deleteImage(getAdapterPosition());
                    }
                    break;
                case R.id.btnLike:
                   // The visible like button sends "0" and the dislike button sends "1", so each
                   // tap flips the current favourite value; both need the permission list to be
                   // loaded and to contain 8.
                   if (customerViewModel.getPermissionList().getValue()!=null && customerViewModel.getPermissionList().getValue().contains(8))
                    likePhotos(getAdapterPosition(), "0");
                    break;
                case R.id.btnDisLike:
                    if (customerViewModel.getPermissionList().getValue()!=null && customerViewModel.getPermissionList().getValue().contains(8))
                    likePhotos(getAdapterPosition(), "1");
                    break;
            }
        }

        @OnLongClick(R.id.ivGalleryFolder)
        void onViewLongClick(View view) {
            // The long press is forwarded only under the same permission check as the like
            // buttons.
            if (view.getId() == R.id.ivGalleryFolder) {
                if (customerViewModel.getPermissionList().getValue()!=null && customerViewModel.getPermissionList().getValue().contains(8))
                listener.buttonVisible(view);
            }
        }
    }


    private void likePhotos(int position, String isFavourite) {
        // The request body has four fields: the item's gallery id and image name from imagesList,
        // the new favourite value, and a fixed status_id of "1".
        HashMap<String, String> map = new HashMap<>();
        map.put("gallery_id", imagesList.get(position).getGalleryId());
        map.put("image_name", imagesList.get(position).getImageName());
        map.put("is_favorite", isFavourite);
        map.put("status_id", "1");

        Call<GalleryUpdate> call = api.updateGalleryImage(map);
        // enqueue returns at once; Retrofit runs the callback later, on Android's main thread, and
        // it indexes imagesList with the position captured at the tap.
        call.enqueue(new Callback<GalleryUpdate>() {

            @Override
            public void onResponse(@NonNull Call<GalleryUpdate> call, @NonNull Response<GalleryUpdate> response) {
                if (response.isSuccessful()) {
                    // Only the local item is changed after a successful reply;
                    // notifyDataSetChanged rebinds every row so this item switches between its
                    // like and dislike buttons.
                    imagesList.get(position).setIsFavorite(isFavourite);
                    notifyDataSetChanged();
                } else {
                    // A 500 reply shows the server's status message, and any other error code
                    // shows the generic api_call_fail text.
                    if (response.code() == 500) {
                        CommonUtils.toast(context, response.message());
                    } else
                        CommonUtils.toast(context, context.getString(R.string.api_call_fail));
                }
            }

            @Override
            public void onFailure(@NonNull Call<GalleryUpdate> call, @NonNull Throwable t) {
                // UnknownHostException, raised when the host name cannot be resolved, is reported
                // as no internet; any other failure gets the generic message.
                if (t instanceof UnknownHostException) {
                    CommonUtils.toast(context, context.getString(R.string.no_internet));
                } else {
                    CommonUtils.toast(context, context.getString(R.string.api_call_fail));
                }
            }
        });

    }


    /**
     * Receives the taps the adapter does not handle itself; each callback gets the adapter
     * position of the tapped item, except buttonVisible, which gets the long-pressed view.
     */
    public interface OnClickImageListener {
        void selectImage(int position);

        void deleteImage(int position);

        void adNewImages(int position);

        void buttonVisible(View view);
    }
}
