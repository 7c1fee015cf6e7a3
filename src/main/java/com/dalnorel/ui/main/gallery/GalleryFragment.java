/*
 * Shows the signed-in user's gallery folders in a grid, fetched from the server, and lets the user
 * open, create and delete folders. onCreateView binds the views, gets the API service and reads
 * the user id from shared preferences. onViewCreated starts the folder fetch, applies the
 * add-button permission and bottom-menu state, then builds the adapter. The adapter and the
 * network callbacks share folderArrayList: the fetch refills it, creation inserts into it, and
 * deletion removes from it and then fetches again, each followed by an adapter notification. The
 * static isLongClickGallery flag is set on long click and cleared before most refreshes.
 */
package com.dalnorel.ui.main.gallery;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.dalnorel.R;
import com.dalnorel.constants.AppConstants;
import com.dalnorel.model.models.Folder;
import com.dalnorel.model.models.GalleryFolderCreate;
import com.dalnorel.model.models.GetFolder;
import com.dalnorel.model.models.LoginUser;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.customers.viewmodel.CustomerViewModel;
import com.dalnorel.ui.main.gallery.adapter.GalleryAdapter;
import com.dalnorel.utils.common.CommonUtils;
import com.dalnorel.utils.dialog.blur.AlertDialogFragment;
import com.dalnorel.utils.dialog.blur.NewFolderDialog;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 */
public class GalleryFragment extends Fragment implements GalleryAdapter.OnClickImageListener,
        NewFolderDialog.DialogClickOKListener,
        AlertDialogFragment.DeleteFolderListener {

    @BindView(R.id.rvGallery)
    RecyclerView rvGallery;
    @BindView(R.id.icAddNewGallery)
    FrameLayout icAddNewGallery;

    private Unbinder unbinder;
    private GalleryAdapter galleryAdapter;
    /**
     * One dialog per request kind: fetching, creating and deleting folders. onDestroyView
     * dismisses any that is still showing.
     */
    private ProgressDialog progressDialog, progressDialog1, progressDialog2;
    private String userId;
    private DalnoRelService api;
    /**
     * Set in onAttach and cleared in onDetach. The create and delete callbacks return early when
     * it is null, so they do nothing once the fragment is detached.
     */
    private Context context;
    /**
     * Holds the last folder copied in the fetch loop and is overwritten on every successful
     * response.
     */
    private Folder folder = new Folder();
    /**
     * Backs the adapter directly, so every change to it must be followed by a notify call on
     * galleryAdapter.
     */
    private ArrayList<Folder> folderArrayList = new ArrayList<>();
    private CustomerViewModel customerViewModel;
    /**
     * Static, so its value is shared across instances and outlives the fragment. onViewCreated and
     * onDestroyView both reset it to false.
     */
    public static boolean isLongClickGallery = false;

    public GalleryFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_gallery, container, false);
        // Binds rvGallery, icAddNewGallery and both click handlers. The returned Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        api = RetrofitClient.getInstance().getApi();
        // Requires the host activity to be MainActivity, or the cast throws. context is already
        // set here because onAttach runs before onCreateView.
        customerViewModel = ((MainActivity) context).customerViewModel;

        progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
        progressDialog1 = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
        progressDialog2 = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);

        // If no "user" entry exists, userId stays null, and that null is sent with the fetch and
        // create requests.
        SharedPreferences sharedPref = requireActivity().getSharedPreferences("com.dalnorel", Context.MODE_PRIVATE);
        if (sharedPref.contains("user")) {
            String userJson = sharedPref.getString("user", null);
            LoginUser user = new Gson().fromJson(userJson, LoginUser.class);
            userId = user.getUserId();
        }
        // The list field survives when only the view is destroyed. Clearing it makes initAdapter
        // take the empty branch and start from just the add tile.
        folderArrayList.clear();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The fetch is only enqueued here. Its callback runs later on the main thread, after
        // initAdapter below has created galleryAdapter.
        getUserFolderList();

        // permission on add button for add new folder
        if (customerViewModel.getPermissionList().getValue() != null) {
            // While the permission list is still null the button stays visible. It is hidden only
            // when a loaded list lacks 8.
            if (!customerViewModel.getPermissionList().getValue().contains(8))
                icAddNewGallery.setVisibility(View.GONE);
        }

        if (getActivity() instanceof MainActivity) {
            getActivity().findViewById(R.id.llBottomMenu).setVisibility(View.VISIBLE);
            // Tints the gallery entry white and the order entry gray only when
            // isBottomMenuSelected is set; otherwise the tints are left unchanged.
            if (AppConstants.isBottomMenuSelected) {

                ImageView ivGallery = getActivity().findViewById(R.id.ivGallery);
                TextView tvGallery = getActivity().findViewById(R.id.tvGallery);

                // requireNonNull throws if the fragment has no context at this point.
                ivGallery.setColorFilter(ContextCompat.getColor(Objects.requireNonNull(getContext()),
                        R.color.white), PorterDuff.Mode.MULTIPLY);
                tvGallery.setTextColor(getResources().getColor(R.color.white));


                ImageView ivOrder = getActivity().findViewById(R.id.ivOrder);
                TextView tvOrder = getActivity().findViewById(R.id.tvOrder);
                ivOrder.setColorFilter(ContextCompat.getColor(getContext(), R.color.gray), PorterDuff.Mode.MULTIPLY);
                tvOrder.setTextColor(getResources().getColor(R.color.gray));

            }
            isLongClickGallery = false;
            // Each time the view is created, CURRENT_POSITION is reset to -1 and bottom-menu index
            // 2 is reported as selected.
            AppConstants.CURRENT_POSITION = -1;
            ((MainActivity) context).bottomMenuViewModel.setselectedBottomMenu(2);
        }
        initAdapter();
    }

    private void initAdapter() {

        // The "Add new folder" tile is only added with permission 8. It must stay the last entry,
        // because processClickOkDialog inserts new folders just before it only when it is last.
        if (folderArrayList.size() == 0) {
            if (customerViewModel.getPermissionList().getValue() != null) {
                if (customerViewModel.getPermissionList().getValue().contains(8))
                    folderArrayList.add(new Folder("Add new folder", AppConstants.PATH_GALLERY_FOLDER.toString()));
            }
            // Both branches build the same adapter over the shared list; only the empty-list case
            // adds the tile first.
            galleryAdapter = new GalleryAdapter(folderArrayList, context, this);
        } else {
            galleryAdapter = new GalleryAdapter(folderArrayList, context, this);
        }

        // The column count comes from a resource, so it can differ per device configuration.
        int spanCount = getResources().getInteger(R.integer.grid_column_count);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
        rvGallery.setLayoutManager(gridLayoutManager);
        rvGallery.setAdapter(galleryAdapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    @Override
    public void addNewFolder(int position) {
        isLongClickGallery = false;
        // Rebinds every item so the cleared flag takes effect, then opens the dialog. This
        // fragment is passed in as its OK listener, which is processClickOkDialog.
        galleryAdapter.notifyDataSetChanged();
        NewFolderDialog.newInstance(this).show(requireActivity().getSupportFragmentManager(), "dialog1");
    }

    @Override
    public void buttonVisible(View view) {
        // Sets the shared flag and rebinds all items so they redraw in long-click mode.
        isLongClickGallery = true;
        galleryAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateFolder(int position) {
        // Hands the adapter position to the dialog, with this fragment as its delete listener.
        AlertDialogFragment.newInstance(this, position).show(requireActivity().getSupportFragmentManager(), "dialog1");
    }

    @Override
    public void navigateViewFolderImages(String folderId, String folderName) {
        // setFolderId and setFolderName throw IllegalArgumentException on null, and requireNonNull
        // throws if the view is already gone.
        Navigation.findNavController(Objects.requireNonNull(getView())).navigate(GalleryFragmentDirections.actionGalleryFragmentToGalleryFragmentFolder()
                .setFolderId(folderId)
                .setFolderName(folderName));
    }

    /**
     * Loads the folders while progressDialog is shown. On success it replaces the list's contents
     * and ends with the add tile when permitted.
     */
    private void getUserFolderList() {
        progressDialog.setTitle(getString(R.string.fetching_gallery));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        api.getFolderList(userId).enqueue(new Callback<GetFolder>() {
            @Override
            public void onResponse(Call<GetFolder> call, Response<GetFolder> response) {
                try {
                    if (response.isSuccessful()) {
                        rvGallery.setVisibility(View.VISIBLE);
                        try {
                            // Clearing first means a reply whose body is null or whose status is
                            // not "success" leaves only the add tile, or an empty grid. Example: 2
                            // folders with permission 8 give 3 entries, with the tile last at
                            // index 2.
                            folderArrayList.clear();
                            if (response.body() != null) {
                                if (response.body().getStatus().equals("success")) {
                                    for (int i_folders = 0; i_folders < response.body().getFolders().size(); i_folders++) {
                                        folder = response.body().getFolders().get(i_folders);
                                        folderArrayList.add(folder);
                                    }
                                }
                            }


                            // The tile is appended after the server folders so it stays last,
                            // which processClickOkDialog relies on.
                            if (customerViewModel.getPermissionList().getValue() != null) {
                                if (customerViewModel.getPermissionList().getValue().contains(8))
                                    folderArrayList.add(new Folder("Add new folder", AppConstants.PATH_GALLERY_FOLDER.toString()));
                            }

                            galleryAdapter.notifyDataSetChanged();
                            progressDialog.dismiss();
                        } catch (Exception ex) {
                            // Any exception while rebuilding only closes the dialog; the grid
                            // keeps whatever the list holds.
                            progressDialog.dismiss();
                        }
                    } else {
                        // A 500 shows the response's status message; any other failing code shows
                        // the generic failure text.
                        if (response.code() == 500) {
                            CommonUtils.toast(context, response.message());
                        } else {
                            CommonUtils.toast(context, getString(R.string.api_call_fail));
                        }
                        progressDialog.dismiss();
                    }
                } catch (Exception ex) {
                    // Exceptions anywhere in this callback are printed and not rethrown.
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<GetFolder> call, Throwable t) {
                try {
                    // On a network failure the grid is hidden; only a later successful response
                    // shows it again.
                    rvGallery.setVisibility(View.GONE);
                    progressDialog.dismiss();
                    // UnknownHostException gets the no-internet message; every other failure gets
                    // the generic one.
                    if (t instanceof UnknownHostException) {
                        CommonUtils.toast(context, getString(R.string.no_internet));
                    } else {
                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        // Dismissing here keeps no progress window showing after the fragment's view is gone.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (progressDialog1 != null && progressDialog1.isShowing()) {
            progressDialog1.dismiss();
        }
        if (progressDialog2 != null && progressDialog2.isShowing()) {
            progressDialog2.dismiss();
        }
        super.onDestroyView();
        // Clears the shared flag so the next gallery view starts outside long-click mode.
        isLongClickGallery = false;
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick(R.id.imageViewDrawer)
    public void onViewClicked() {
        ((MainActivity) context).onDrawerClicked();
    }

    @OnClick({R.id.icAddNewGallery})
    void onViewClick(View view) {
        // Only icAddNewGallery is bound to this handler, so there is a single case. It opens the
        // same dialog as addNewFolder.
        switch (view.getId()) {
            case R.id.icAddNewGallery:
                isLongClickGallery = false;
                galleryAdapter.notifyDataSetChanged();
                NewFolderDialog.newInstance(this).show(requireActivity().getSupportFragmentManager(), "dialog1");
                break;
        }
    }

    @Override
    public void processClickOkDialog(String edtFolderName) {
        // Each call replaces the dialog built in onCreateView with a new one.
        progressDialog1 = new ProgressDialog(getContext(), R.style.AppCompatProgressDialogStyle);

        progressDialog1.setTitle(getString(R.string.creating_folder));
        progressDialog1.setMessage(getString(R.string.please_wait));
        progressDialog1.setCanceledOnTouchOutside(false);
        progressDialog1.show();
        // userId may be null here when no user was stored in preferences.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("folder_name", edtFolderName);
        hashMap.put("user_id", userId);
        System.out.println(hashMap);
        api.createGalleryFolder(hashMap).enqueue(new Callback<GalleryFolderCreate>() {
            @Override
            public void onResponse(Call<GalleryFolderCreate> call, Response<GalleryFolderCreate> response) {
                // Returns without dismissing progressDialog1 when the fragment is already
                // detached.
                if (context == null) return;
                if (response.isSuccessful()) {
                    // A successful reply with a null body only closes the dialog and shows no
                    // message.
                    if (response.body() != null) {
                        progressDialog1.dismiss();
                        // Any status other than "success" leaves the list unchanged and shows the
                        // cannot-add toast.
                        if (response.body().getStatus().equals("success")) {
                            isLongClickGallery = false;
                            galleryAdapter.notifyDataSetChanged();
                            // Inserts just before the add tile when it is the last entry, else at
                            // the end. Example: 3 folders plus the tile gives size 4, so i = 3 and
                            // the tile moves to index 4.
                            int i = folderArrayList.size();
                            if (i > 0 && folderArrayList.get(i - 1).getFolderName().equals("Add new folder"))
                                i--;
                            // Uses the folder id returned in the response together with the
                            // default folder path.
                            folderArrayList.add(i, new Folder(response.body().getFolderId(), edtFolderName, AppConstants.PATH_GALLERY_FOLDER_DEFAULt.toString()));
                            galleryAdapter.notifyItemInserted(i);
                            CommonUtils.toast(getActivity(), getString(R.string.toast_folder_added_successfully));
                        } else {
                            CommonUtils.toast(getActivity(), getString(R.string.toast_folder_cant_added));
                        }
                    } else {
                        progressDialog1.dismiss();
                    }
                } else {
                    if (response.code() == 500) {
                        CommonUtils.toast(context, response.message());
                    } else {
                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                    }
                    progressDialog1.dismiss();
                }
            }

            @Override
            public void onFailure(Call<GalleryFolderCreate> call, Throwable t) {
                if (context == null) return;
                progressDialog1.dismiss();
                if (t instanceof UnknownHostException) {
                    CommonUtils.toast(context, getString(R.string.no_internet));
                } else {
                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                }
            }
        });
    }

    @Override
    public void processDelete(int position) {
        // Reuses the delete dialog built in onCreateView.
        progressDialog2.setTitle(getString(R.string.deleting_folder));
        progressDialog2.setMessage(getString(R.string.please_wait));
        progressDialog2.setCanceledOnTouchOutside(false);
        progressDialog2.show();
        HashMap<String, String> hashMap = new HashMap<>();
        // position indexes folderArrayList and must be in range, or get throws
        // IndexOutOfBoundsException.
        hashMap.put("folder_id", folderArrayList.get(position).getFolderId());
        hashMap.put("status_id", "0");
        api.updatefolder(hashMap).enqueue(new Callback<GalleryFolderCreate>() {
            @Override
            public void onResponse(Call<GalleryFolderCreate> call, Response<GalleryFolderCreate> response) {
                if (context == null) return;
                if (response.isSuccessful()) {
                    isLongClickGallery = false;
                    galleryAdapter.notifyDataSetChanged();
                    // Removes the entry at the position captured when the request started, then
                    // notifies the removal.
                    folderArrayList.remove(position);

                    galleryAdapter.notifyItemRemoved(position);
                    // Then refetches the full list, which clears and rebuilds it from the server
                    // reply.
                    getUserFolderList();
                    progressDialog2.dismiss();
                } else {
                    if (response.code() == 500) {
                        CommonUtils.toast(context, response.message());
                    } else {
                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                    }
                    progressDialog2.dismiss();
                }
            }

            @Override
            public void onFailure(Call<GalleryFolderCreate> call, Throwable t) {
                if (context == null) return;
                if (t instanceof UnknownHostException) {
                    CommonUtils.toast(context, getString(R.string.no_internet));
                } else {
                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                }
                progressDialog2.dismiss();
            }
        });
    }
}
