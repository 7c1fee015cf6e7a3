/*
 * Handles the result of uploading a local recording for NewItemFragment. When the response
 * succeeds with status "success", it appends the first returned file to the fragment's lists as a
 * numbered audio clip and a Voice entry, flags the list as changed, notifies the adapter, pushes
 * both lists to the view model and deletes the local file. Every other outcome shows a toast
 * instead. Every path dismisses the fragment's progress dialog.
 */
package com.dalnorel.ui.main.items;

import android.util.Log;

import com.example.jean.jcplayer.model.JcAudio;
import com.dalnorel.R;
import com.dalnorel.model.models.UploadFileResponse;
import com.dalnorel.model.models.Voice;
import com.dalnorel.utils.common.CommonUtils;

import java.io.File;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the fragment whose lists and dialog it updates, and the uploaded file, so the file can be
 * deleted once the server has it.
 */
class UploadFileCallback implements Callback<UploadFileResponse> {
    final NewItemFragment fragment;
    final File file;

    UploadFileCallback(NewItemFragment fragment, File file) {
        this.fragment = fragment;
        this.file = file;
    }

    @Override
    public void onResponse(Call<UploadFileResponse> call, Response<UploadFileResponse> response) {
        if (response.isSuccessful()) {
            if (response.body() != null && response.body().getStatus().equals("success")) {
                // Only the first entry of getFileDetails is used.
                String fileId = response.body().getFileDetails().get(0).getFileId();
                String url = response.body().getFileDetails().get(0).getFileUrl();
                // The label number is the list size before adding, plus one; with two clips
                // already present, the new clip is named "Voice Clip 3", and the adapter is then
                // notified at index size - 1, the new last position.
                fragment.jcAudios.add(JcAudio.createFromURL("Voice Clip " + (fragment.jcAudios.size() + 1), url));
                fragment.audioList.add(new Voice(fileId, url, false));
                fragment.audioListChanged = true;
                fragment.instructionsAdapter.notifyItemInserted(fragment.jcAudios.size() - 1);
                fragment.newItemViewModel.setJcAudioList(fragment.jcAudios);
                fragment.newItemViewModel.setAudioList(fragment.audioList);
                // The uploaded recording is no longer needed locally
                if (file.exists()) {
                    if (file.delete()) {
                        Log.e("tag", "file deleted" + file);
                    }
                }
                fragment.progressDialog.dismiss();
            } else {
                // A successful HTTP response with no body shows a fixed message; a body with
                // another status shows the server's own message.
                if (response.body() == null) {
                    fragment.progressDialog.dismiss();
                    CommonUtils.toast(fragment.context, fragment.getString(R.string.error_upload_image));
                } else {
                    fragment.progressDialog.dismiss();
                    CommonUtils.toast(fragment.context, response.body().getMessage());
                }
            }
        } else {
            // For HTTP 500 the response's status message is shown; any other code gets a generic
            // failure message.
            if (response.code() == 500) {
                CommonUtils.toast(fragment.context, response.message());
            } else {
                CommonUtils.toast(fragment.context, fragment.getString(R.string.api_call_fail));
            }
            fragment.progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<UploadFileResponse> call, Throwable t) {
        // The dialog is dismissed before the attachment check, so it closes even when the fragment
        // is detached; only the toasts are skipped in that case.
        fragment.progressDialog.dismiss();
        if (!fragment.isAdded()) {
            return;
        }
        // UnknownHostException, thrown when the host name cannot be resolved, is reported as
        // having no internet connection.
        if (t instanceof UnknownHostException) {
            CommonUtils.toast(fragment.context, fragment.getString(R.string.no_internet));
        } else {
            CommonUtils.toast(fragment.context, fragment.getString(R.string.api_call_fail));
        }
    }
}
