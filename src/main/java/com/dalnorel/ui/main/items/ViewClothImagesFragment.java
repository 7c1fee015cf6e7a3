/*
 * Shows a dress item's cloth images in a ViewPager. onCreateView binds the views, reads the
 * starting page from the navigation arguments, and takes the cloth list from the host
 * MainActivity's GalleryViewModel. It hands that list to ViewClothImageAdapter and then moves the
 * pager to the start page. onViewCreated turns the left and right arrows into one-page steps, and
 * the back image pops the navigation stack. The context saved in onAttach is what onCreateView
 * casts to MainActivity, so the fragment relies on being hosted by that activity.
 */
package com.dalnorel.ui.main.items;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalnorel.R;
import com.dalnorel.model.models.Cloth;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.gallery.GalleryViewModel;
import com.dalnorel.ui.main.items.adapters.ViewClothImageAdapter;

import java.util.List;

/**
 * Full-screen pager over the cloth images of the dress item being viewed, with their length and
 * comments, opened at the tapped position. The cloths are the ones the item screen's cloth list
 * left in MainActivity's GalleryViewModel.
 */
public class ViewClothImagesFragment extends Fragment {
    @BindView(R.id.viewPagerCloth)
    ViewPager viewPagerCloth;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    /**
     * Page to open on; it stays 0 when the fragment gets no arguments.
     */
    private int position;
    private Unbinder unbinder;
    /**
     * Set in onAttach and cleared in onDetach. onCreateView runs between the two, so the cast
     * below sees a live context.
     */
    private Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_cloth_images, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            ViewClothImagesFragmentArgs args = ViewClothImagesFragmentArgs.fromBundle(getArguments());
            position = args.getPosition();
        }
        GalleryViewModel galleryViewModel = ((MainActivity) context).galleryViewModel;
        List<Cloth> clothList = galleryViewModel.getClothArrayList();
        // With a null or empty list no adapter is set, and the pager shows nothing.
        if (clothList != null && clothList.size() != 0) {
            ViewClothImageAdapter viewClothImageAdapter = new ViewClothImageAdapter(clothList, context);
            viewPagerCloth.setAdapter(viewClothImageAdapter);
        }
        // This runs after setAdapter so the pager already knows its page count when it moves.
        viewPagerCloth.setCurrentItem(position);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ViewPager clamps the index to its page range. On the last page the right arrow leaves
        // the page unchanged, and on the first page the left arrow does the same.
        ivRight.setOnClickListener(v -> viewPagerCloth.setCurrentItem(viewPagerCloth.getCurrentItem() + 1));
        ivLeft.setOnClickListener(v -> viewPagerCloth.setCurrentItem(viewPagerCloth.getCurrentItem() - 1));
    }

    @OnClick(R.id.imageViewBack)
    public void onViewClicked() {
        NavHostFragment.findNavController(this).popBackStack();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound view fields so they don't outlive the destroyed view.
        if (unbinder != null) unbinder.unbind();
    }
}
