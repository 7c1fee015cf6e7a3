/*
 * Hosts the gallery screen and turns a cropped image into an uploaded file. The fragment shown
 * here launches the cropper against this activity, so the crop result arrives in onActivityResult.
 * A valid result is uploaded as a multipart request. On a "success" status, the first returned
 * file's id and URL are stored in the static AppConstants fields and the activity finishes. The
 * static GallerySelectImagesFragment.isClickedBack flag, set by the fragment's back icon, decides
 * whether a hardware back press also finishes the activity.
 */
package com.dalnorel.ui.main.gallery.selectgallery;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.dalnorel.R;
import com.dalnorel.constants.AppConstants;
import com.dalnorel.model.models.UploadFileResponse;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.utils.common.CommonUtils;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.net.UnknownHostException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GalleryActivity extends FragmentActivity {

    private ProgressDialog progressDialog1;
    /**
     * Retrofit service obtained once in onCreate and reused for every upload from this activity.
     */
    private DalnoRelService api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        CommonUtils.setStatusBar(this, Color.BLACK, false);
        api = RetrofitClient.getInstance().getApi();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code other than the cropper's finishes the activity without uploading. So
        // does any crop result other than RESULT_OK, for example a cancelled crop.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                try {
                    // A null crop result or a null URI skips the upload and leaves the activity
                    // open.
                    Uri resultUri = result != null ? result.getUri() : null;
                    if (resultUri != null) {
                        // Created for each upload and kept in a field so both callbacks can
                        // dismiss it; touches outside the dialog do not cancel it.
                        progressDialog1 = new ProgressDialog(this, R.style.AppCompatProgressDialogStyle);
                        progressDialog1.setTitle(getString(R.string.uploading_photos));
                        progressDialog1.setMessage(getString(R.string.please_wait));
                        progressDialog1.setCanceledOnTouchOutside(false);
                        progressDialog1.show();

                        File file = resultUri.getPath() != null ? new File(resultUri.getPath()) : null;

                        // Sent as form field "tmfile", using the file's own name and a generic
                        // image media type.
                        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                        MultipartBody.Part body = MultipartBody.Part.createFormData("tmfile", file.getName(), requestFile);

                        // enqueue runs the call off the main thread. Retrofit on Android delivers
                        // both callbacks on the main thread, so they can dismiss the dialog and
                        // finish directly.
                        api.uploadFile(body).enqueue(new Callback<UploadFileResponse>() {
                            @Override
                            public void onResponse(Call<UploadFileResponse> call, Response<UploadFileResponse> response) {
                                if (response.isSuccessful()) {
                                    // Only a body whose status string equals "success" counts. Any
                                    // other status, or a non-2xx code, shows the generic failure
                                    // toast and the activity stays open.
                                    if (response.body() != null && response.body().getStatus().equals("success")) {

                                        // Only the first entry of the returned file details is
                                        // read.
                                        AppConstants.FILE_ID = response.body().getFileDetails().get(0).getFileId();
                                        AppConstants.FILE_URL = response.body().getFileDetails().get(0).getFileUrl();
                                        progressDialog1.dismiss();
                                        finish();
                                    } else {
                                        CommonUtils.toast(GalleryActivity.this, getString(R.string.api_call_fail));
                                        progressDialog1.dismiss();
                                    }
                                } else {
                                    CommonUtils.toast(GalleryActivity.this, getString(R.string.api_call_fail));
                                    progressDialog1.dismiss();
                                }
                            }

                            @Override
                            public void onFailure(Call<UploadFileResponse> call, Throwable t) {
                                progressDialog1.dismiss();
                                // UnknownHostException, thrown when the host name cannot be
                                // resolved, is reported as no internet; every other failure gets
                                // the generic message.
                                if (t instanceof UnknownHostException) {
                                    CommonUtils.toast(GalleryActivity.this, getString(R.string.no_internet));
                                } else {
                                    CommonUtils.toast(GalleryActivity.this, getString(R.string.api_call_fail));
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // super runs first, so the default back handling happens before the flag is checked.
        super.onBackPressed();
        // A back press made through the fragment's back icon has set the flag to true, and then
        // only the default handling runs. A plain back press, with the flag false, also finishes
        // this activity.
        if (!GallerySelectImagesFragment.isClickedBack) {
            GallerySelectImagesFragment.isClickedBack = false;
            finish();
        }
    }
}
