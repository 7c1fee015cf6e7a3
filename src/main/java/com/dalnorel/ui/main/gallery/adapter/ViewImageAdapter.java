/*
 * Supplies the pages of a ViewPager, one zoomable image per BaseImage in the list. Each page is
 * inflated and loaded with Glide in instantiateItem, which returns the page view itself as the
 * key. isViewFromObject and destroyItem rely on that key, comparing and removing the same view.
 */
package com.dalnorel.ui.main.gallery.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.jsibbold.zoomage.ZoomageView;
import com.dalnorel.R;
import com.dalnorel.model.viewmodel.BaseImage;
import com.dalnorel.ui.main.gallery.GalleryFolderFragment;

import java.util.ArrayList;

public class ViewImageAdapter extends PagerAdapter {
    private LayoutInflater inflater;
    private Context context;
    private ArrayList<BaseImage> baseImageList;


    public ViewImageAdapter(ArrayList<BaseImage> baseImageList, Context context) {
        this.context = context;
        this.baseImageList = baseImageList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.item_image_view, container, false);
        ZoomageView imageView = view.findViewById(R.id.ivImageViewPager);
        // With a null list the page is still inflated and added, only without an image.
        if (baseImageList != null) {
            Glide.with(context).load(baseImageList.get(position).getImage()).into(imageView);
        }
        // The returned view is the key the pager later passes to isViewFromObject and destroyItem.
        container.addView(view, 0);
        return view;
    }

    @Override
    public int getCount() {
        // When folderId is "0", and otherwise whenever the list exists, the page count is the full
        // list size.
        if (GalleryFolderFragment.folderId!=null){
            if (GalleryFolderFragment.folderId.equals("0")){
                return baseImageList.size();
            }
        }
        if (baseImageList != null)
            return baseImageList.size();
        return baseImageList.size() - 1;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view.equals(object);
    }

    // Forces the pager to recreate all pages when the data set changes
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        // Returning null saves no adapter state with the pager's saved state; after a restore the
        // pages are rebuilt from the list.
        return null;
    }
}
