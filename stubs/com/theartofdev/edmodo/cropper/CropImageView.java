// Stand-in for com.theartofdev.edmodo.cropper.CropImageView (Android-Image-Cropper library), written
// from its callers: only the RequestSizeOptions a crop request names are used.
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    /** How the output should meet the requested size. */
    public enum RequestSizeOptions {
        RESIZE_INSIDE,
        RESIZE_EXACT
    }

    private CropImageView() {
    }
}
