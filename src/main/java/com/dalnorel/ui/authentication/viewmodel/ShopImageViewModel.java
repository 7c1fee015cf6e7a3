package com.dalnorel.ui.authentication.viewmodel;

import androidx.lifecycle.ViewModel;

import com.dalnorel.model.viewmodel.BaseImage;

import java.util.ArrayList;

/**
 * Keeps the shop's image tiles (logo and shop photo) across the set-up screens. The list is null
 * until a screen stores one.
 */
public class ShopImageViewModel extends ViewModel {

    private ArrayList<BaseImage> images;

    public ArrayList<BaseImage> getImages() {
        return images;
    }

    public void setImages(ArrayList<BaseImage> images) {
        this.images = images;
    }
}
