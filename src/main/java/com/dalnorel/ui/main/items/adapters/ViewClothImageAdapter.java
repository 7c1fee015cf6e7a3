/*
 * Pages through cloth images, one page per Cloth. Each page loads the file URL into a zoomable
 * image with Glide and shows the cloth's comments and length when they are present.
 * getItemPosition returns POSITION_NONE, so every page is rebuilt on notifyDataSetChanged. The
 * page view itself serves as the key object that the pager adds, matches and removes.
 */
package com.dalnorel.ui.main.items.adapters;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.jsibbold.zoomage.ZoomageView;
import com.dalnorel.R;
import com.dalnorel.model.models.Cloth;

import java.util.List;

public class ViewClothImageAdapter extends PagerAdapter {
    Context context;
    private LayoutInflater inflater;

    private List<Cloth> clothArrayList;

    public ViewClothImageAdapter(List<Cloth> clothArrayList, Context context) {
        this.context = context;
        this.clothArrayList = clothArrayList;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return clothArrayList != null ? clothArrayList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated layout, so the key object and the page view are the
        // same instance.
        return view.equals(object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Treats every existing page as gone, so the pager destroys and recreates pages after a
        // data change instead of reusing them.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup view, int position) {

        // Inflated without attaching to the container, because it is added explicitly below.
        View imageLayout = inflater.inflate(R.layout.item_view_image_cloth, view, false);

        final ZoomageView imageView = imageLayout.findViewById(R.id.ivImageViewCloth);
        final EditText commentsText = imageLayout.findViewById(R.id.tvPagerComments);
        final TextView lengthText = imageLayout.findViewById(R.id.tvPagerLength);
        final LinearLayout commentLayout = imageLayout.findViewById(R.id.llComment);
        final View viewLayout = imageLayout.findViewById(R.id.viewLayout);

        if (clothArrayList != null) {
            Glide.with(context).load(clothArrayList.get(position).getFileUrl()).into(imageView);
            // Null comments leave the comment area as the layout defines it. An empty string hides
            // both the comment block and its separator view.
            if (clothArrayList.get(position).getComments() != null) {
                if (!clothArrayList.get(position).getComments().equals("")) {
                    commentLayout.setVisibility(View.VISIBLE);
                    viewLayout.setVisibility(View.VISIBLE);
                    commentsText.setText(clothArrayList.get(position).getComments());
                } else {
                    commentLayout.setVisibility(View.GONE);
                    viewLayout.setVisibility(View.GONE);
                }
            }

            // A null length leaves the length text as the layout defines it.
            if (clothArrayList.get(position).getLength() != null) {
                lengthText.setText(clothArrayList.get(position).getLength());
            }
        }

        view.addView(imageLayout, 0);

        return imageLayout;

    }

    @Override
    public Parcelable saveState() {
        // Returning null means the pager saves no state for this adapter across recreation.
        return null;
    }

}
