/*
 * Shows a swipeable pager of the gallery images held by the host activity's image view model,
 * opening at a page index taken from the navigation arguments, with left and right arrows that
 * step the pager one page. Arguments are read in onCreate and again in onCreateView. The profile
 * flag from those arguments sets the gallery view model's view-image-open state and makes the
 * activity request portrait orientation. The context saved in onAttach is cast to MainActivity to
 * reach both view models, so the fragment must be attached to that activity. View bindings are
 * released in onDestroyView and the context is cleared in onDetach.
 */
package com.dalnorel.ui.main.gallery;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalnorel.R;
import com.dalnorel.model.viewmodel.BaseImage;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.gallery.adapter.ViewImageAdapter;

import java.util.ArrayList;

public class ViewGalleryImagesFragment extends Fragment {
    @BindView(R.id.viewPageImages)
    ViewPager viewPageImages;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    /**
     * Page index to open at; 0 when the argument is absent, and replaced by each arrow click.
     */
    private int position;
    private Unbinder unbinder;
    /**
     * Set in onAttach and cleared in onDetach, so it is only usable while the fragment is
     * attached.
     */
    private Context context;
    private boolean isViewProfileOrNot;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_gallery_images, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            ViewGalleryImagesFragmentArgs mArgs = ViewGalleryImagesFragmentArgs.fromBundle(getArguments());
            position = mArgs.getPosition();
            isViewProfileOrNot = mArgs.getIsCheckViewProfile();
        }
        // Throws ClassCastException if the host is not a MainActivity.
        GalleryViewModel galleryViewModel = ((MainActivity) context).galleryViewModel;
        BaseImage clothImageViewModel = ((MainActivity) context).clothImageViewModel;

        if (isViewProfileOrNot) {
            galleryViewModel.setViewImageOpen(true);
        } else {
            galleryViewModel.setViewImageOpen(false);
        }

        ArrayList<BaseImage> galleryImages = clothImageViewModel.getGalleryImages();
        // The adapter is only set when there is at least one image; with a null or empty list the
        // pager has no adapter and the next call has no effect.
        if (galleryImages != null && galleryImages.size() != 0) {
            ViewImageAdapter viewImageAdapter = new ViewImageAdapter(galleryImages, context);
            viewPageImages.setAdapter(viewImageAdapter);
        }
        // ViewPager clamps the index to the adapter's range, so a position of 5 with 3 images
        // shows the last page.
        viewPageImages.setCurrentItem(position);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivRight.setOnClickListener(v -> {
            // Starts from the pager's current item rather than the stored position, so pages
            // reached by swiping are counted; on the last of 3 pages the index 3 is clamped back
            // to 2.
            position = viewPageImages.getCurrentItem() + 1;
            position = position;
            viewPageImages.setCurrentItem(position);
        });
        ivLeft.setOnClickListener(v -> {
            // On the first page this asks for -1, which the pager clamps to 0, so the view stays
            // put.
            position = viewPageImages.getCurrentItem() - 1;
            position = position;
            viewPageImages.setCurrentItem(position);
        });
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
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the arguments here, before any view exists, lets the orientation request below
        // happen as soon as the fragment is created.
        if (getArguments() != null) {
            ViewGalleryImagesFragmentArgs mArgs = ViewGalleryImagesFragmentArgs.fromBundle(getArguments());
            position = mArgs.getPosition();
            isViewProfileOrNot = mArgs.getIsCheckViewProfile();
        }
        if (isViewProfileOrNot) {
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // getActivity returns null once the fragment is detached, so there is no activity to
        // change.
        if (getActivity() == null) {
            return;
        }
        // While the profile flag is set, both portrait and landscape changes lead to a portrait
        // request.
        if (isViewProfileOrNot) {
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }
}
