/*
 * Shows one gallery folder's images in a grid and lets the user add or remove images through the
 * server API. When the folder id from the navigation arguments is "0", the logged-in user's
 * favorite images are loaded; for any other id, that folder's images are loaded. galleryList backs
 * the grid adapter and, for users with permission code 8, ends with a placeholder entry for adding
 * an image. itemList mirrors the real entries as BaseImage objects and is published to a view
 * model owned by MainActivity after each change. Adding an image runs the crop activity, then an
 * upload call, then a second call that attaches the uploaded file to the folder; deleting an image
 * goes through a confirmation dialog that calls back into processDelete.
 */
package com.dalnorel.ui.main.gallery;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.dalnorel.R;
import com.dalnorel.constants.AppConstants;
import com.dalnorel.model.models.GalleryList;
import com.dalnorel.model.models.GallerySuccess;
import com.dalnorel.model.models.GalleryUpdate;
import com.dalnorel.model.models.LoginUser;
import com.dalnorel.model.models.UploadFileResponse;
import com.dalnorel.model.models.UploadGalleryImages;
import com.dalnorel.model.viewmodel.BaseImage;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.customers.viewmodel.CustomerViewModel;
import com.dalnorel.ui.main.gallery.adapter.GalleryFolderAdapter;
import com.dalnorel.utils.common.CommonUtils;
import com.dalnorel.utils.dialog.blur.AlertDialogFragment;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the grid adapter's click listener and as the delete dialog's listener, so every image
 * action in the grid is routed back to this fragment.
 */
public class GalleryFolderFragment extends Fragment implements GalleryFolderAdapter.OnClickImageListener, AlertDialogFragment.DeleteFolderListener {
    private GalleryFolderAdapter galleryFolderAdapter;
    private ArrayList<GalleryList> galleryList;
    /**
     * Static, so the value outlives this instance. It is set true on a long press and reset by
     * add, delete and onDestroyView, and each change is followed by a full adapter refresh so the
     * grid redraws in the new mode.
     */
    public static boolean isLongClick = false;
    private Context context;
    /**
     * progressDialog is reused for the initial load and for deletes; progressDialog1 is created
     * fresh for each upload, so the two can be open at the same time.
     */
    private ProgressDialog progressDialog, progressDialog1;
    /**
     * Holds only the last entry copied out of a response; it has no role after a load finishes.
     */
    private GalleryList galleryListModel = new GalleryList();
    private Unbinder unbinder;
    /**
     * Static and set from the navigation arguments. "0" selects the favorites request instead of
     * the folder request, and the value is sent as folder_id when an upload is attached.
     */
    public static String folderId;
    private DalnoRelService api;
    @BindView(R.id.rvGalleryFolder)
    RecyclerView rvGalleryFolder;
    private CustomerViewModel customerViewModel;
    private BaseImage baseItemViewModel;
    /**
     * Holds one BaseImage per real gallery entry, in the same order as galleryList, and never
     * includes the placeholder. processDelete relies on this alignment to remove the same index
     * from both lists.
     */
    private ArrayList<BaseImage> itemList;
    @BindView(R.id.icAddNewGalleryImages)
    FrameLayout icAddNewGalleryImages;
    @BindView(R.id.tvItemName)
    TextView tvItemName;
    private String userId;

    private String folderName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs after onAttach, so context is already set when the progress dialog is built a few
        // lines below.
        View root = inflater.inflate(R.layout.fragment_gallery_folder, container, false);
        unbinder = ButterKnife.bind(this, root);
        api = RetrofitClient.getInstance().getApi();
        AppConstants.isTabSelectFragment = false;
        progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);

        // Without arguments, folderId keeps whatever static value a previous instance left in it.
        if (getArguments() != null) {
            GalleryFolderFragmentArgs galleryFolderFragmentArgs = GalleryFolderFragmentArgs.fromBundle(getArguments());
            folderId = galleryFolderFragmentArgs.getFolderId();
            folderName = galleryFolderFragmentArgs.getFolderName();
        }
        // The logged-in user is stored as Gson JSON under "user". Its id is needed only by the
        // favorites request; if the key is absent, userId stays null.
        SharedPreferences sharedPref = requireActivity().getSharedPreferences("com.dalnorel", Context.MODE_PRIVATE);
        if (sharedPref.contains("user")) {
            // retrieve logged-in user details from shared preferences
            String data_json = sharedPref.getString("user", null);
            Gson gson = new Gson();
            LoginUser loginUser = gson.fromJson(data_json, LoginUser.class);
            userId = loginUser.getUserId();
        }
        // Both view models live on the host activity, so the host must be MainActivity or this
        // cast throws a ClassCastException.
        baseItemViewModel = ((MainActivity) context).clothImageViewModel;
        customerViewModel = ((MainActivity) context).customerViewModel;

        // galleryList is null only the first time this instance creates a view. When the fragment
        // comes back from the back stack, the same instance keeps its list and no new request is
        // sent.
        if (galleryList == null) {
            galleryList = new ArrayList<>();
            // Retrofit posts callbacks to the main thread, so these responses are handled only
            // after onViewCreated has built the adapter that they refresh.
            if (folderId.equals("0")) {
                getFavoriteGalleryImages();
            } else {
                getFolderImageList();
            }
        }
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayout bottomMenu = requireActivity().findViewById(R.id.llBottomMenu);
        bottomMenu.setVisibility(View.GONE);
        if (customerViewModel.getPermissionList().getValue() != null) {
            if (!(customerViewModel.getPermissionList().getValue().contains(8)))
                icAddNewGalleryImages.setVisibility(View.GONE);
        }
        initAdapter();
        tvItemName.setText(folderName);
    }

    /**
     * Wraps galleryList in a new adapter each time the view is created. Both branches pass
     * isEditable as false; they differ only in whether the placeholder is added.
     */
    private void initAdapter() {
        Boolean isEditable;
        // An empty list means this is the first view for this instance and the load is still
        // pending. Adding the placeholder now puts it at index 0, and the folder load later clears
        // the list and appends the placeholder again at the end.
        if (galleryList.size() == 0) {
            isEditable = false;
            if (customerViewModel.getPermissionList().getValue() != null) {
                if ((customerViewModel.getPermissionList().getValue().contains(8)))
                    galleryList.add(new GalleryList("test", String.valueOf(AppConstants.PATH_DEFAULT_NEW_IMAGE)));
            }
            galleryFolderAdapter = new GalleryFolderAdapter(galleryList, context, this, api,isEditable);
        } else {
            isEditable = false;
            galleryFolderAdapter = new GalleryFolderAdapter(galleryList, context, this, api,isEditable);
        }
        // The column count comes from a resource, so it can differ by screen configuration.
        int columnCount = getResources().getInteger(R.integer.grid_column_count);
        GridLayoutManager manager = new GridLayoutManager(getContext(), columnCount);
        rvGalleryFolder.setLayoutManager(manager);
        rvGalleryFolder.setAdapter(galleryFolderAdapter);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Response callbacks test this field for null to skip UI work once the fragment is
        // detached, and onDetach clears it for that purpose.
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }


    @Override
    public void adNewImages(int position) {
        isLongClick = false;
        galleryFolderAdapter.notifyDataSetChanged();
        CropImage.activity()
                .setRequestedSize(500, 500, CropImageView.RequestSizeOptions.RESIZE_INSIDE)
                .start(context, this);
    }

    @Override
    public void buttonVisible(View view) {
        isLongClick = true;
        galleryFolderAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteImage(int position) {
        AlertDialogFragment galleryFolderFragment = AlertDialogFragment.newInstance(GalleryFolderFragment.this, position);
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        galleryFolderFragment.show(fragmentManager, "dialog1");

    }

    @Override
    public void selectImage(int position) {
        NavController navController = Navigation.findNavController(Objects.requireNonNull(getView()));
        navController.navigate(GalleryFolderFragmentDirections.actionGalleryFragmentFolderToViewGalleryImagesFragment().setPosition(position));
    }

    /*
     * Method to get folder images;
     * */
    private void getFolderImageList() {
        progressDialog.setTitle(getString(R.string.fetching_pictures));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        Call<GallerySuccess> call = api.getGalleryImages(folderId);
        call.enqueue(new Callback<GallerySuccess>() {
            @Override
            public void onResponse(@NonNull Call<GallerySuccess> call, @NonNull Response<GallerySuccess> response) {
                if (context == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    // Cleared before the status check, so a response whose status is not "success"
                    // leaves the list holding only the placeholder, or nothing when permission 8
                    // is absent.
                    galleryList.clear();
                    if (response.body() != null && response.body().getStatus().equals("success")) {
                        for (int i = 0; i < response.body().getGallery().size(); i++) {
                            galleryListModel = response.body().getGallery().get(i);
                            galleryList.add(galleryListModel);
                            // itemList is rebuilt and republished on every pass of the outer loop.
                            // For a three-image response it is published three times, with lengths
                            // 1, 2 and 3, and it ends with one BaseImage per image.
                            itemList = new ArrayList<>();
                            for (int j = 0; j < galleryList.size(); j++) {
                                itemList.add(new BaseImage(galleryList.get(j).getFileUrl()));
                            }
                            baseItemViewModel.setGalleryImages(itemList);
                        }
                        progressDialog.dismiss();
                    } else {
                        progressDialog.dismiss();
                    }
                    // The placeholder is appended after the real entries, which keeps it last. The
                    // upload handler and processDelete both depend on that position.
                    if (customerViewModel.getPermissionList().getValue() != null)
                        if ((customerViewModel.getPermissionList().getValue().contains(8)))
                            galleryList.add(new GalleryList("0", "5", "test", String.valueOf(AppConstants.PATH_DEFAULT_NEW_IMAGE)));
                    galleryFolderAdapter.notifyDataSetChanged();
                    progressDialog.dismiss();
                } else {
                    // For HTTP 500, the response's status message is shown; for any other failing
                    // code, a generic message is shown.
                    if (response.code() == 500)
                        CommonUtils.toast(context, response.message());
                    else
                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(@NonNull Call<GallerySuccess> call, @NonNull Throwable t) {
                // Unlike the other failure handlers, this one has no context check. Instead, the
                // try block catches the IllegalStateException that getString throws when the
                // fragment is no longer attached.
                try {
                    if (t instanceof UnknownHostException) {
                        CommonUtils.toast(context, getString(R.string.no_internet));
                    } else {
                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                    }
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /*
     * Handle image crop result and upload the cropped image to the folder
     * */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            // Any result other than RESULT_OK for the crop request, including cancellation, ends
            // in the generic error toast at the end of this branch.
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                if (resultUri != null) {
                    // Built from getContext here rather than from the context field; both refer to
                    // the attached host at this point.
                    progressDialog1 = new ProgressDialog(getContext(), R.style.AppCompatProgressDialogStyle);
                    progressDialog1.setTitle(R.string.uploading_photos);
                    progressDialog1.setMessage(getString(R.string.please_wait));
                    progressDialog1.show();
                    String selectedImagePath = resultUri.getPath();
                    File file = new File(selectedImagePath);
                    // The cropped file is sent as the multipart part named "tmfile". The cropper's
                    // result URI is a file URI, so getPath gives a local file path.
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                    MultipartBody.Part body = MultipartBody.Part.createFormData("tmfile", file.getName(), requestFile);
                    Call<UploadFileResponse> call = api.uploadFile(body);
                    call.enqueue(new Callback<UploadFileResponse>() {
                        @Override
                        public void onResponse(@NonNull Call<UploadFileResponse> call, @NonNull Response<UploadFileResponse> response) {
                            if (response.isSuccessful()) {
                                if (response.body() != null && response.body().getStatus().equals("success")) {
                                    // Only the first entry of the returned file details is used,
                                    // for both the id and the URL.
                                    String fileId = response.body().getFileDetails().get(0).getFileId();
                                    String fileUrl = response.body().getFileDetails().get(0).getFileUrl();
                                    HashMap<String, String> data = new HashMap<>();
                                    data.put("file_id", fileId);
                                    data.put("folder_id", folderId);
                                    // Image type "5" matches the value given to the placeholder
                                    // entry built after a folder load.
                                    data.put("image_type_id", "5");
                                    Call<UploadGalleryImages> call1 = api.addgalleryimage(data);
                                    call1.enqueue(new Callback<UploadGalleryImages>() {
                                        @Override
                                        public void onResponse(@NonNull Call<UploadGalleryImages> call, @NonNull Response<UploadGalleryImages> response) {
                                            if (context == null) {
                                                return;
                                            }
                                            if (response.isSuccessful()) {
                                                try {
                                                    // insert before the trailing "add image" placeholder
                                                    int position = galleryList.size() - 1;
                                                    galleryList.add(position, new GalleryList("0", "5", response.body().getGalleryId(), fileUrl));
                                                    itemList = new ArrayList<>();
                                                    // Stops one short of the end so the placeholder
                                                    // never enters itemList.
                                                    for (int j = 0; j < galleryList.size() - 1; j++) {
                                                        itemList.add(new BaseImage(galleryList.get(j).getFileUrl()));
                                                    }
                                                    baseItemViewModel.setGalleryImages(itemList);
                                                    galleryFolderAdapter.notifyItemInserted(position);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                // Runs whether or not the insert above threw, so the
                                                // upload dialog always closes on an HTTP success.
                                                progressDialog1.dismiss();
                                            } else {
                                                if (response.code() == 500)
                                                    CommonUtils.toast(context, response.message());
                                                else
                                                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                                                progressDialog1.dismiss();
                                            }
                                        }

                                        @Override
                                        public void onFailure(@NonNull Call<UploadGalleryImages> call, @NonNull Throwable t) {
                                            if (context == null) {
                                                return;
                                            }
                                            progressDialog1.dismiss();
                                            if (t instanceof UnknownHostException) {
                                                CommonUtils.toast(context, getString(R.string.no_internet));
                                            } else {
                                                CommonUtils.toast(context, getString(R.string.api_call_fail));
                                            }
                                        }
                                    });
                                } else {
                                    // Reached when the upload returns HTTP success but a null body
                                    // or a non-"success" status; the attach call is then never
                                    // sent.
                                    if (context == null) {
                                        return;
                                    }
                                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                                    progressDialog1.dismiss();
                                }
                            } else {
                                if (context == null) {
                                    return;
                                }
                                if (response.code() == 500)
                                    CommonUtils.toast(context, response.message());
                                else
                                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                                progressDialog1.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<UploadFileResponse> call, @NonNull Throwable t) {
                            if (context == null) {
                                return;
                            }
                            progressDialog1.dismiss();
                            if (t instanceof UnknownHostException) {
                                CommonUtils.toast(context, getString(R.string.no_internet));
                            } else {
                                CommonUtils.toast(context, getString(R.string.api_call_fail));
                            }
                        }
                    });
                }
            } else {
                CommonUtils.toast(context, getString(R.string.toast_something_went_wrong));
            }
        } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
            progressDialog.dismiss();
            CommonUtils.toast(context, getString(R.string.crop_image_error));
        }
    }

    @Override
    public void onDestroyView() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (progressDialog1 != null && progressDialog1.isShowing()) {
            progressDialog1.dismiss();
        }
        super.onDestroyView();
        // Resetting the static flag makes the next grid for this screen start in normal mode.
        isLongClick = false;
        // Releases the ButterKnife bindings so the view fields no longer hold views from the
        // destroyed layout.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.imageViewBack, R.id.icAddNewGalleryImages})
    void onViewClick(View view) {
        // The back arrow pops the navigation stack. The add button clears long-click mode and
        // starts the same crop flow as adNewImages.
        switch (view.getId()) {
            case R.id.imageViewBack:
                NavHostFragment.findNavController(this).popBackStack();
                break;

            case R.id.icAddNewGalleryImages:
                isLongClick = false;
                galleryFolderAdapter.notifyDataSetChanged();
                CropImage.activity()
                        .setRequestedSize(500, 500, CropImageView.RequestSizeOptions.RESIZE_INSIDE)
                        .start(context, this);
                break;
        }
    }

    @Override
    public void processDelete(int position) {
        progressDialog.setTitle(getString(R.string.deleting_photo));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        HashMap<String, String> data = new HashMap<>();
        // position must point to a real image, not the placeholder, because its gallery id and
        // image name are read here.
        data.put("gallery_id", galleryList.get(position).getGalleryId());
        data.put("image_name", galleryList.get(position).getImageName());
        data.put("is_favorite", "1");
        data.put("status_id", "0");
        Call<GalleryUpdate> call = api.updateGalleryImage(data);
        call.enqueue(new Callback<GalleryUpdate>() {
            @Override
            public void onResponse(@NonNull Call<GalleryUpdate> call, @NonNull Response<GalleryUpdate> response) {
                if (context == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    isLongClick = false;
                    // The full refresh redraws every cell out of long-click mode. The removal
                    // notice that follows then animates the single deleted cell.
                    galleryFolderAdapter.notifyDataSetChanged();
                    galleryList.remove(position);
                    galleryFolderAdapter.notifyItemRemoved(position);
                    // The same index is valid in itemList because both lists share order and the
                    // placeholder sits after the last real entry.
                    itemList.remove(position);
                    baseItemViewModel.setGalleryImages(itemList);
                    progressDialog.dismiss();
                } else {
                    if (response.code() == 500)
                        CommonUtils.toast(context, response.message());
                    else
                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(@NonNull Call<GalleryUpdate> call, @NonNull Throwable t) {
                if (context == null) {
                    return;
                }
                if (t instanceof UnknownHostException) {
                    CommonUtils.toast(context, getString(R.string.no_internet));
                } else {
                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                }
                progressDialog.dismiss();
            }
        });

    }

    //If folder id = 0 then check any favorite image is there with current user
    private void getFavoriteGalleryImages() {
        progressDialog.setTitle(getString(R.string.fetch_pictures));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        Call<GallerySuccess> call = api.getFavoriteGalleryImages(userId);
        call.enqueue(new Callback<GallerySuccess>() {
            @Override
            public void onResponse(@NonNull Call<GallerySuccess> call, @NonNull Response<GallerySuccess> response) {
                if (context == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    // The dialog is closed as soon as an HTTP success arrives. The later dismiss
                    // calls in this branch then have no effect.
                    progressDialog.dismiss();
                    // A null body or an empty gallery leaves galleryList as it was, which is
                    // either empty or just the placeholder added by initAdapter.
                    if (response.body() != null && response.body().getGallery() != null
                            && response.body().getGallery().size() > 0) {
                        GallerySuccess gallerySuccess = response.body();
                        if (response.isSuccessful()) {
                            // Clearing the list also drops the placeholder that initAdapter may
                            // have added, so a non-empty favorites result shows no add tile.
                            galleryList.clear();
                            if (gallerySuccess.getStatus().equals("success")) {
                                for (int i = 0; i < gallerySuccess.getGallery().size(); i++) {
                                    galleryListModel = gallerySuccess.getGallery().get(i);
                                    galleryList.add(galleryListModel);
                                    itemList = new ArrayList<>();
                                    // Built straight from the response rather than from
                                    // galleryList, so the published list holds exactly the
                                    // favorites returned, in response order.
                                    for (int j = 0; j < gallerySuccess.getGallery().size(); j++) {
                                        itemList.add(new BaseImage(gallerySuccess.getGallery().get(j).getFileUrl()));
                                    }
                                    baseItemViewModel.setGalleryImages(itemList);
                                }
                                galleryFolderAdapter.notifyDataSetChanged();
                                progressDialog.dismiss();
                            }
                            progressDialog.dismiss();
                        } else {
                            if (response.code() == 500)
                                CommonUtils.toast(context, response.message());
                            else
                                CommonUtils.toast(context, getString(R.string.api_call_fail));
                            progressDialog.dismiss();
                        }
                    }
                } else {
                    if (response.code() == 500)
                        CommonUtils.toast(context, response.message());
                    else
                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(@NonNull Call<GallerySuccess> call, @NonNull Throwable t) {
                // Unlike the folder load's failure handler, this one returns early once detached,
                // so no toast is attempted and the dialog is left alone.
                if (context == null) {
                    return;
                }
                if (t instanceof UnknownHostException) {
                    CommonUtils.toast(context, getString(R.string.no_internet));
                } else {
                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                }
                progressDialog.dismiss();
            }
        });
    }
}
