package com.dalnorel.model.viewmodel;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

/**
 * An image tile (its URL or URI and its name, which tells the tile's role, e.g. "Add Logo",
 * "Face Image", "Pattern 1"). MainActivity also keeps one instance as a ViewModel, whose
 * galleryImages carry the images picked in the gallery back to the screen that asked for them.
 */
public class BaseImage extends ViewModel {

    private String image;
    private String imageName;
    private String imageId;
    private int gender;
    private ArrayList<BaseImage> galleryImages;

    public BaseImage() {
    }

    public BaseImage(String image) {
        this.image = image;
    }

    public BaseImage(String image, String imageName) {
        this.image = image;
        this.imageName = imageName;
    }

    /**
     * A placeholder tile for a customer of the given gender (1 male, 2 female).
     */
    public BaseImage(int gender) {
        this.gender = gender;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public ArrayList<BaseImage> getGalleryImages() {
        return galleryImages;
    }

    public void setGalleryImages(ArrayList<BaseImage> galleryImages) {
        this.galleryImages = galleryImages;
    }
}
