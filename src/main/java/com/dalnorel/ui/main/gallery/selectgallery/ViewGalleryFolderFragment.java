/*
 * Shows the signed-in user's gallery folders in a grid and opens a chosen folder's images. When
 * the view is created, it reads the stored user JSON to get the id and starts an asynchronous
 * folder-list request. The adapter is then built over folderArrayList in onViewCreated. The
 * request's callback later clears and refills that list and tells the adapter to redraw. The
 * context field is set in onAttach and cleared in onDetach, so callbacks that arrive after detach
 * return without touching views. The adapter calls navigateViewFolderImages, which moves to the
 * image-selection screen with the folder id and name.
 */
package com.dalnorel.ui.main.gallery.selectgallery;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.dalnorel.R;
import com.dalnorel.model.models.Folder;
import com.dalnorel.model.models.GetFolder;
import com.dalnorel.model.models.LoginUser;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.ui.main.gallery.adapter.GalleryAdapter;
import com.dalnorel.utils.common.CommonUtils;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewGalleryFolderFragment extends Fragment implements GalleryAdapter.OnClickImageListener {

    @BindView(R.id.rvGallery)
    RecyclerView rvGallery;
    @BindView(R.id.tvLabelNoImages)
    TextView tvLabelNoImages;
    /**
     * Set in onAttach and cleared in onDetach; both response callbacks check it for null before
     * doing anything.
     */
    private Context context;
    private GalleryAdapter galleryAdapter;
    private ProgressDialog progressDialog;
    private Unbinder unbinder;
    private DalnoRelService api;
    /**
     * Stays null if no "user" entry is stored, and is then passed as it is to the folder-list
     * request.
     */
    private String userId;
    /**
     * Backing list handed to the adapter; the request callback clears and refills it before
     * calling notifyDataSetChanged.
     */
    private ArrayList<Folder> folderArrayList = new ArrayList<>();
    /**
     * Overwritten with each folder as the callback copies them, so after a fill it holds the last
     * one.
     */
    private Folder folder = new Folder();


    public ViewGalleryFolderFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_gallery_folder, container, false);
        // Binding fills rvGallery and tvLabelNoImages; the returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        api = RetrofitClient.getInstance().getApi();
        // Uses the context saved in onAttach, which runs before onCreateView.
        progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
        SharedPreferences sharedPreferences = requireActivity().getSharedPreferences("com.dalnorel", Context.MODE_PRIVATE);
        if (sharedPreferences.contains("user")) {
            String json = sharedPreferences.getString("user", null);

            Gson gson = new Gson();
            // The stored value is the user object serialised with Gson, so it is read back into
            // LoginUser.
            LoginUser userDetail = gson.fromJson(json, LoginUser.class);
            userId = userDetail.getUserId();
        }
        folderArrayList.clear();
        // The request is started before the adapter exists; its callback runs later, after
        // onViewCreated has set up galleryAdapter.
        getUserFolderList();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAdapter();
    }

    private void initAdapter() {
        if (folderArrayList.size() == 0) {
            galleryAdapter = new GalleryAdapter(folderArrayList, context, this);
        } else {
            galleryAdapter = new GalleryAdapter(folderArrayList, context, this);
        }

        // Column count comes from an integer resource, so it can differ by screen configuration.
        int mNoOfColumns = getResources().getInteger(R.integer.grid_column_count);
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext(), mNoOfColumns);

        rvGallery.setLayoutManager(mLayoutManager);
        rvGallery.setAdapter(galleryAdapter);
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
    public void buttonVisible(View view) {
        // Only redraws the grid; the view argument is not used.
        galleryAdapter.notifyDataSetChanged();
    }

    @Override
    public void addNewFolder(int pos) {

    }

    @Override
    public void updateFolder(int pos) {

    }

    @Override
    public void navigateViewFolderImages(String folderId, String folderName) {
        // getView() is null once the view is destroyed, and requireNonNull then throws instead of
        // navigating.
        NavController navController = Navigation.findNavController(Objects.requireNonNull(getView()));
        // Both arguments go through the generated setters, which throw on a null folder id or
        // name.
        navController.navigate(ViewGalleryFolderFragmentDirections.actionViewGalleryFolderFragmentToGallerySelectImagesFragment2()
                .setFolderId(folderId)
                .setFoderName(folderName));
    }

    private void getUserFolderList() {
        progressDialog.setTitle(getString(R.string.fetching_gallery));
        progressDialog.setMessage(getString(R.string.please_wait));
        // The dialog can't be dismissed by touching outside it, so it stays until a callback path
        // dismisses it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        Call<GetFolder> call = api.getFolderList(userId);
        call.enqueue(new Callback<GetFolder>() {
            @Override
            public void onResponse(Call<GetFolder> call, Response<GetFolder> response) {
                if (context == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    try {
                        // Cleared on every successful HTTP response, so a status other than
                        // "success" leaves the grid empty.
                        folderArrayList.clear();
                        if (response.body() != null) {
                            // Only the exact status "success" fills the list; any other status
                            // shows the empty label over an emptied grid. A null status or folder
                            // list throws and is caught below, which closes the dialog and shows
                            // the failure message.
                            if (response.body().getStatus().equals("success")) {
                                tvLabelNoImages.setVisibility(View.GONE);
                                for (int i = 0; i < response.body().getFolders().size(); i++) {
                                    folder = response.body().getFolders().get(i);
                                    folderArrayList.add(folder);
                                }
                                galleryAdapter.notifyDataSetChanged();
                                progressDialog.dismiss();
                            } else {
                                tvLabelNoImages.setVisibility(View.VISIBLE);
                            }
                        }
                        // Made visible again here because onFailure hides the grid.
                        rvGallery.setVisibility(View.VISIBLE);
                        galleryAdapter.notifyDataSetChanged();
                        progressDialog.dismiss();
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                    }
                } else {
                    // For HTTP 500 the response's status message is shown; any other error code
                    // gets the generic failure text.
                    if (response.code() == 500) {
                        CommonUtils.toast(context, response.message());
                    } else {
                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                    }
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<GetFolder> call, Throwable t) {
                if (context == null) {
                    return;
                }
                rvGallery.setVisibility(View.GONE);
                progressDialog.dismiss();
                // UnknownHostException means the host name could not be resolved, which is
                // reported as no internet.
                if (t instanceof UnknownHostException) {
                    CommonUtils.toast(context, getString(R.string.no_internet));
                } else {
                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the fragment holds no views after its view is destroyed.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}
