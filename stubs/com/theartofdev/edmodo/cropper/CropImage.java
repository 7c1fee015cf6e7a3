// Stand-in for com.theartofdev.edmodo.cropper.CropImage (Android-Image-Cropper library), written from
// its callers (SetUpShopNextFragment, EditShopNextFragment, NewCustomerFragment, NewItemFragment,
// GalleryFolderFragment, GalleryActivity / GallerySelectImagesFragment).
//
// CropImage.activity().setRequestedSize(...).start(context, fragment) lets the user pick an image: it
// fires a chooser of ACTION_GET_CONTENT (image/*) and the camera, for the result code
// CROP_IMAGE_ACTIVITY_REQUEST_CODE. When isCheckOrderAdd was set (an order item's images), the chooser
// also offers the shop gallery, GalleryActivity, which uploads a gallery image itself and hands it back
// through AppConstants.FILE_ID / FILE_URL (its result is not RESULT_OK). The flag is consumed by the
// start that reads it.
// CropImage.activity(uri).start(activity) is the crop step for an image already chosen: cropping is a
// renderer's work and is left out, so the source Uri comes straight back to the activity's
// onActivityResult with RESULT_OK.
// getActivityResult(data) hands back the picked image uncropped, as a file:// Uri of a copy in the
// app's cache (callers read it with new File(uri.getPath())); a picking failure comes back as getError().
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

public final class CropImage {

    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    /** Set by the caller before picking an order item's images: the chooser then offers the shop gallery. */
    public static boolean isCheckOrderAdd = false;

    private static final String GALLERY_ACTIVITY = "com.dalnorel.ui.main.gallery.selectgallery.GalleryActivity";

    /** The application, kept at start() so the picked image can be copied when the result comes back. */
    private static Context appContext;

    private CropImage() {
    }

    public static ActivityBuilder activity() {
        return new ActivityBuilder(null);
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /**
     * The result of a pick: null when there is no result data (cancelled, or the shop gallery finished
     * without one); else the picked image as a file:// Uri, or the error that stopped it.
     */
    public static ActivityResult getActivityResult(Intent data) {
        if (data == null) {
            return null;
        }
        try {
            Uri uri = data.getData();
            if (uri != null) {
                if ("file".equals(uri.getScheme())) {
                    return new ActivityResult(uri, null);
                }
                return new ActivityResult(copyToCache(uri), null);
            }
            Object thumbnail = data.getExtras() != null ? data.getExtras().get("data") : null;
            if (thumbnail instanceof Bitmap) {
                // The camera without an output file hands back its picture as a bitmap.
                File file = newCacheFile("jpg");
                try (OutputStream out = new FileOutputStream(file)) {
                    ((Bitmap) thumbnail).compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                return new ActivityResult(Uri.fromFile(file), null);
            }
            return new ActivityResult(null, new IOException("No image was picked"));
        } catch (Exception e) {
            return new ActivityResult(null, e);
        }
    }

    private static Uri copyToCache(Uri source) throws IOException {
        if (appContext == null) {
            throw new IOException("No context to read " + source);
        }
        String type = null;
        try {
            type = appContext.getContentResolver().getType(source);
        } catch (RuntimeException e) {
            // No type known for it: the copy is named as a JPEG.
        }
        String extension = type != null ? MimeTypeMap.getSingleton().getExtensionFromMimeType(type) : null;
        File file = newCacheFile(extension != null ? extension : "jpg");
        try (InputStream in = appContext.getContentResolver().openInputStream(source);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("Cannot open " + source);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return Uri.fromFile(file);
    }

    private static File newCacheFile(String extension) throws IOException {
        if (appContext == null) {
            throw new IOException("No context for the cache folder");
        }
        return new File(appContext.getCacheDir(), "cropped" + System.currentTimeMillis() + "." + extension);
    }

    /** The pick request: the image source (if already chosen) and the requested output size. */
    public static final class ActivityBuilder {

        private final Uri source;
        private int requestedWidth;
        private int requestedHeight;
        private CropImageView.RequestSizeOptions requestedSizeOptions;

        private ActivityBuilder(Uri source) {
            this.source = source;
        }

        /** Kept with the request; the stand-in hands the image back at its own size (no cropping). */
        public ActivityBuilder setRequestedSize(int width, int height, CropImageView.RequestSizeOptions options) {
            this.requestedWidth = width;
            this.requestedHeight = height;
            this.requestedSizeOptions = options;
            return this;
        }

        public void start(Context context, Fragment fragment) {
            appContext = context.getApplicationContext();
            fragment.startActivityForResult(pickerIntent(context), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }

        public void start(Activity activity) {
            appContext = activity.getApplicationContext();
            if (source == null) {
                activity.startActivityForResult(pickerIntent(activity), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
                return;
            }
            // The image is chosen already and cropping is left out: hand it back as the result.
            Intent data = new Intent().setData(source);
            new Handler(Looper.getMainLooper()).post(() -> deliverResult(activity, data));
        }

        private static void deliverResult(Activity activity, Intent data) {
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            try {
                Method onActivityResult = Activity.class.getDeclaredMethod(
                        "onActivityResult", int.class, int.class, Intent.class);
                onActivityResult.setAccessible(true);
                onActivityResult.invoke(activity, CROP_IMAGE_ACTIVITY_REQUEST_CODE, Activity.RESULT_OK, data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot hand the image back", e);
            }
        }

        private Intent pickerIntent(Context context) {
            Intent gallery = new Intent(Intent.ACTION_GET_CONTENT);
            gallery.setType("image/*");
            gallery.addCategory(Intent.CATEGORY_OPENABLE);

            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            Intent[] extra;
            if (isCheckOrderAdd) {
                Intent shopGallery = new Intent().setComponent(
                        new ComponentName(context.getPackageName(), GALLERY_ACTIVITY));
                extra = new Intent[]{camera, shopGallery};
            } else {
                extra = new Intent[]{camera};
            }
            isCheckOrderAdd = false;

            Intent chooser = Intent.createChooser(gallery, "Select source");
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extra);
            return chooser;
        }
    }

    /** What a pick hands back: the image Uri, or the error that stopped it. */
    public static final class ActivityResult {

        private final Uri uri;
        private final Exception error;

        ActivityResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
