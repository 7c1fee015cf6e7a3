/*
 * Shows the images of one gallery folder in a grid and lets the user pick one to crop.
 * onCreateView reads the folder id and name from the navigation arguments and the user id from
 * shared preferences. It then fetches into galleryList either the favourites, when the folder id
 * is "0", keyed by user id, or the folder's images. onViewCreated wraps that same list in the
 * adapter, so the network callbacks only refill it and notify. Picking an image downloads it with
 * Glide, saves it as a JPEG under external storage and opens the cropper on the hosting
 * GalleryActivity, which receives the result.
 */
package com.dalnorel.ui.main.gallery.selectgallery;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.dalnorel.R;
import com.dalnorel.constants.AppConstants;
import com.dalnorel.model.models.GalleryList;
import com.dalnorel.model.models.GallerySuccess;
import com.dalnorel.model.models.LoginUser;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.ui.main.gallery.adapter.GalleryFolderAdapter;
import com.dalnorel.utils.common.CommonUtils;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.net.UnknownHostException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GallerySelectImagesFragment extends Fragment implements GalleryFolderAdapter.OnClickImageListener {
    /**
     * Set to true by the back icon just before it triggers the activity's back press;
     * GalleryActivity.onBackPressed reads it to decide whether to finish itself.
     */
    static Boolean isClickedBack = false;

    @BindView(R.id.tvItemName)
    TextView tvItemName;
    @BindView(R.id.rvGalleryFolder)
    RecyclerView rvGalleryFolder;
    @BindView(R.id.tvLabelNoImagesFolder)
    TextView tvLabelNoImagesFolder;

    private ProgressDialog progressDialog;
    public static Uri path;
    /**
     * Static copy of the current folder's id, also written to AppConstants.FOLDER_ID; the value
     * "0" selects the favourites list instead of a folder.
     */
    public static String folderId;
    private String userId;
    private String folderName;
    /**
     * Reused on each selection: first it is the cache directory, then the JPEG file written inside
     * it.
     */
    private File imgFolderPath;

    private GalleryFolderAdapter galleryFolderAdapter;
    /**
     * Holds the last entry copied in by a fetch; it is reassigned for each entry of the response.
     */
    private GalleryList galleryListModel = new GalleryList();
    /**
     * Set in onAttach and cleared in onDetach. The network callbacks return early when it is null,
     * so a reply that arrives after detach does not touch views or resources.
     */
    private Context context;
    private DalnoRelService api;
    /**
     * Created once per fragment instance. Because it survives view recreation, returning to this
     * fragment rebinds the existing entries instead of fetching again.
     */
    private ArrayList<GalleryList> galleryList;
    private Unbinder unbinder;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View root = inflater.inflate(R.layout.fragment_view_gallery_folder_images, container, false);
        path = Uri.parse("android.resource://com.dalnorel/" + R.drawable.add_new_image);
        unbinder = ButterKnife.bind(this, root);
        api = RetrofitClient.getInstance().getApi();
        // Uses the context captured in onAttach, which runs before onCreateView.
        progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
        if (getArguments() != null) {
            // Folder id and name are only read when arguments exist. fromBundle throws if either
            // key is present but holds null.
            GallerySelectImagesFragmentArgs selectImagesFragmentArgs = GallerySelectImagesFragmentArgs.fromBundle(getArguments());
            AppConstants.FOLDER_ID = selectImagesFragmentArgs.getFolderId();
            folderId = selectImagesFragmentArgs.getFolderId();
            folderName = selectImagesFragmentArgs.getFoderName();
        }

        // The stored "user" entry is JSON parsed with Gson into LoginUser; when the key is
        // missing, userId stays null.
        SharedPreferences sharedPrefs = requireActivity().getSharedPreferences("com.dalnorel", Context.MODE_PRIVATE);
        if (sharedPrefs.contains("user")) {
            String userString = sharedPrefs.getString("user", null);
            Gson gson = new Gson();
            LoginUser user = gson.fromJson(userString, LoginUser.class);
            userId = user.getUserId();
        }
        // The request only starts here. Its callback is posted to the main thread, so it runs
        // after this method and onViewCreated have returned and the adapter exists.
        if (galleryList == null) {
            galleryList = new ArrayList<>();
            if (folderId.equals("0")) {
                getFavoriteGalleryImages();
            } else {
                getFolderImageList();
            }
        }
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAdapter();
        tvItemName.setText(folderName);
    }


    /**
     * The adapter is built on the same list object the fetch callbacks fill, with this fragment as
     * its click listener. The column count comes from an integer resource so it can vary by
     * configuration.
     */
    private void initAdapter() {
        if (galleryList.size() == 0) {
            galleryFolderAdapter = new GalleryFolderAdapter(galleryList, context, this, api, true);
        } else {
            galleryFolderAdapter = new GalleryFolderAdapter(galleryList, context, this, api, true);
        }
        int columnCount = getResources().getInteger(R.integer.grid_column_count);

        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), columnCount);
        rvGalleryFolder.setLayoutManager(layoutManager);
        rvGalleryFolder.setAdapter(galleryFolderAdapter);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    @Override
    public void adNewImages(int position) {

    }

    private void startCropImageActivity(Uri imageUri) {
        // The cast requires the host activity to be GalleryActivity. Because the cropper is
        // started from the activity, its result goes to GalleryActivity.onActivityResult and not
        // to this fragment.
        CropImage.activity(imageUri).start((GalleryActivity) context);
    }

    @Override
    public void buttonVisible(View v) {
        // Rebinds every row of the grid.
        galleryFolderAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteImage(int position) {

    }

    @Override
    public void selectImage(int position) {
        // Glide is tied to this fragment's lifecycle, so the load is cancelled if the fragment is
        // destroyed before the bitmap arrives.
        Glide.with(this)
                .asBitmap()
                .load(galleryList.get(position).getFileUrl())
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        try {
                            // The file is written under <external
                            // storage>/Android/data/com.dalnorel/cache/, and the directories are
                            // created on first use.
                            String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
                            imgFolderPath = new File(extStorageDirectory, "/Android/data/com.dalnorel/cache/");
                            // create storage directories, if they don't exist
                            if (!imgFolderPath.exists()) {
                                imgFolderPath.mkdirs();
                            }
                            // Named after the current time in milliseconds, e.g.
                            // "1234567890123.jpg", so each pick writes a new file.
                            String timeStamp = System.currentTimeMillis() + ".jpg";
                            imgFolderPath = new File(imgFolderPath, timeStamp);
                            FileOutputStream fos = new FileOutputStream(imgFolderPath);
                            resource.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                            fos.flush();
                            fos.close();
                            startCropImageActivity(Uri.parse("file://" + imgFolderPath));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }


    @OnClick(R.id.ivBackGallery)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBackGallery:
                if (getActivity() != null) {
                    // Set before the back press so GalleryActivity.onBackPressed sees it and does
                    // not finish itself.
                    isClickedBack = true;
                    getActivity().onBackPressed();
                }
                break;
        }
    }


    /**
     * Loads the images of folderId. On a 2xx response the list is cleared first. A "success"
     * status copies every returned entry and hides the no-images label; any other status shows the
     * label over the now empty list.
     */
    private void getFolderImageList() {
        progressDialog.setTitle(getString(R.string.fetching_pictures));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        api.getGalleryImages(folderId).enqueue(new Callback<GallerySuccess>() {
            @Override
            public void onResponse(Call<GallerySuccess> call, Response<GallerySuccess> response) {
                if (context == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    galleryList.clear();
                    if (response.body() != null) {
                        if (response.body().getStatus().equals("success")) {
                            tvLabelNoImagesFolder.setVisibility(View.GONE);
                            for (int i = 0; i < response.body().getGallery().size(); i++) {
                                galleryListModel = response.body().getGallery().get(i);
                                galleryList.add(galleryListModel);
                            }
                            galleryFolderAdapter.notifyDataSetChanged();
                            progressDialog.dismiss();
                        } else {
                            tvLabelNoImagesFolder.setVisibility(View.VISIBLE);
                        }
                        galleryFolderAdapter.notifyDataSetChanged();
                        progressDialog.dismiss();

                    }
                } else {
                    // A 500 shows the server's reason phrase from response.message(); other error
                    // codes show the generic failure text.
                    if (response.code() == 500) {
                        CommonUtils.toast(context, response.message());
                    } else {
                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                    }
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<GallerySuccess> call, Throwable t) {
                if (context == null) {
                    return;
                }
                // An unresolvable host maps to the no-internet message; any other failure maps to
                // the generic one.
                if (t instanceof UnknownHostException) {
                    CommonUtils.toast(context, getString(R.string.no_internet));
                } else {
                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                }
                progressDialog.dismiss();
            }
        });
    }


    @Override
    public void onDestroyView() {
        // Dismissed before the view goes away so the dialog window does not outlive it; unbind
        // then sets the bound view fields to null.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
    }

    /**
     * Loads the user's favourites by userId. The dialog is dismissed as soon as any 2xx arrives.
     * The list is only touched when the response holds at least one entry: it is then cleared and,
     * if the status is "success", refilled and the grid notified. An empty or missing gallery
     * leaves the current list and the no-images label as they were.
     */
    private void getFavoriteGalleryImages() {
        progressDialog.setTitle(getString(R.string.fetch_pictures));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        api.getFavoriteGalleryImages(userId).enqueue(new Callback<GallerySuccess>() {
            @Override
            public void onResponse(Call<GallerySuccess> call, Response<GallerySuccess> response) {
                if (context == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    if (response.body() != null) {
                        if (response.body().getGallery() != null && response.body().getGallery().size() > 0) {
                            if (response.isSuccessful()) {
                                galleryList.clear();
                                if (response.body().getStatus().equals("success")) {
                                    for (int i = 0; i < response.body().getGallery().size(); i++) {
                                        galleryListModel = response.body().getGallery().get(i);
                                        galleryList.add(galleryListModel);
                                    }
                                    galleryFolderAdapter.notifyDataSetChanged();
                                    progressDialog.dismiss();
                                }
                                progressDialog.dismiss();

                            } else {
                                if (response.code() == 500) {
                                    CommonUtils.toast(context, response.message());
                                } else {
                                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                                }
                                progressDialog.dismiss();
                            }
                        }
                    }
                } else {
                    // Same error mapping as the folder fetch: a 500 shows the server's reason
                    // phrase, other codes the generic text.
                    if (response.code() == 500) {
                        CommonUtils.toast(context, response.message());
                    } else {
                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                    }
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<GallerySuccess> call, Throwable t) {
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
