/*
 * Lets an admin choose and order the stitch features offered for one dress, identified by the
 * dressId and name passed as navigation arguments. On view creation it fetches the features
 * already linked to the dress, then the full feature list. It marks the matching entries selected
 * and moves them to the front in their saved order before handing both lists to StitchAdapter, and
 * rows can then be dragged vertically to reorder stitchFeatureList. Saving sends activations with
 * running sort orders and deactivations for previously linked features that were unselected, then
 * pops the back stack on success. The progress dialog built in initGetList is reused by
 * saveStitchOptions, so fetching must start first.
 */
package com.dalnorel.ui.main.admin;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalnorel.R;
import com.dalnorel.model.models.StitchFeature;
import com.dalnorel.model.models.StitchOptionResponse;
import com.dalnorel.model.models.dress.CustomStitchResponse;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.ui.main.admin.adapter.StitchAdapter;
import com.dalnorel.utils.common.CommonUtils;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StitchesFragment extends Fragment {

    private ProgressDialog progressDialog;
    private Context context;

    private StitchAdapter stitchAdapter;
    private String dressId;

    @BindView(R.id.imageViewAdd)
    FrameLayout imageViewAdd;
    @BindView(R.id.recyclerViewStitchList)
    RecyclerView recyclerViewStitchList;
    @BindView(R.id.labelStitchOptions)
    TextView labelStitchOptions;

    /**
     * All stitch features in display order; replaced by the server list in initGetList and
     * reordered in place by drags.
     */
    private List<StitchFeature> stitchFeatureList = new ArrayList<>();
    /**
     * Features already linked to the dress, later replaced by the adapter's selection when saving.
     */
    private List<StitchFeature> selectedStitchList = new ArrayList<>();

    private DalnoRelService api;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stitching, parent, false);

        unbinder = ButterKnife.bind(this, view);

        api = RetrofitClient.getInstance().getApi();

        // The adapter is created here with the two empty lists, before any data arrives;
        // initGetList later replaces its contents through setList.
        initAdapter();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments dressId stays null and the label keeps its layout text, yet the fetch
        // below still runs.
        if (getArguments() != null) {
            StitchesFragmentArgs stitchesFragmentArgs = StitchesFragmentArgs.fromBundle(getArguments());
            dressId = stitchesFragmentArgs.getDressId();
            labelStitchOptions.setText(String.format(getString(R.string.select_stitch_types_for_dress), stitchesFragmentArgs.getDressName()));
        }

        initGetList();

        // Vertical drag only; swipe flags of 0 leave onSwiped unused.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(
                new ItemTouchHelper.SimpleCallback(
                        ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0
                ) {
                    @Override
                    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                                          @NonNull RecyclerView.ViewHolder target) {
                        int fromPosition = viewHolder.getAdapterPosition();
                        int toPosition = target.getAdapterPosition();

                        // Swapping the two positions keeps stitchFeatureList in the order shown,
                        // e.g. dragging row 2 onto row 1 of [A, B, C] gives [A, C, B].
                        Collections.swap(stitchFeatureList, fromPosition, toPosition);
                        stitchAdapter.notifyItemMoved(fromPosition, toPosition);
                        return true;
                    }

                    @Override
                    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

                    }
                }
        );

        itemTouchHelper.attachToRecyclerView(recyclerViewStitchList);
    }

    private void initAdapter() {
        stitchAdapter = new StitchAdapter(context, stitchFeatureList, selectedStitchList);
        recyclerViewStitchList.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewStitchList.setAdapter(stitchAdapter);
    }

    private void initGetList() {
        // Kept in the field so saveStitchOptions can reuse it; every branch that ends the fetch
        // dismisses it unless the fragment has already been detached.
        progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
        progressDialog.setTitle(getString(R.string.fetching_stitch_features));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        // Two requests run in sequence: first the features linked to this dress, then the full
        // list, and the second is made only once the first returns a body.
        api.getDressStitchOptions(dressId).enqueue(new Callback<StitchOptionResponse>() {
            @Override
            public void onResponse(@NotNull Call<StitchOptionResponse> call, @NotNull Response<StitchOptionResponse> response) {
                // A detached fragment cannot resolve strings or show toasts, so late responses are
                // dropped.
                if (context == null) return;
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getStatus().equals("success")) {
                            if (response.body().getStitchFeatures() != null) {
                                // Each feature already linked to the dress gets its active flag
                                // set to "1" before the merge.
                                selectedStitchList = response.body().getStitchFeatures();

                                for (StitchFeature eachFeature : selectedStitchList) {
                                    eachFeature.setIsActive("1");
                                }
                            }
                        }
                        // Issued whenever the first response has a body, even if its status is not
                        // success, in which case selectedStitchList keeps its previous contents.
                        api.getStitchOptions().enqueue(new Callback<StitchOptionResponse>() {
                            @Override
                            public void onResponse(@NotNull Call<StitchOptionResponse> call, @NotNull Response<StitchOptionResponse> response) {
                                if (context == null) return;
                                if (response.isSuccessful()) {
                                    if (response.body() != null) {
                                        if (response.body().getStatus().equals("success")) {

                                            stitchFeatureList = response.body().getStitchFeatures();

                                            // Each linked feature i is looked up by
                                            // stitchFeatureId, gets its dress link id copied and
                                            // its selected flag set, and is swapped into position
                                            // i, so linked features lead in server order. E.g. all
                                            // [A, B, C, D] with linked [C, A]: i=0 finds C at 2,
                                            // giving [C, B, A, D]; i=1 finds A at 2, giving [C, A,
                                            // B, D]. A linked id missing from the full list leaves
                                            // position i as it was.
                                            if (selectedStitchList.size() > 0) {
                                                for (int i = 0; i < selectedStitchList.size(); i++) {
                                                    StitchFeature selectedFeature = selectedStitchList.get(i);
                                                    for (int j = 0; j < stitchFeatureList.size(); j++) {
                                                        StitchFeature allStitchOptions = stitchFeatureList.get(j);
                                                        if (selectedFeature.getStitchFeatureId().equals(allStitchOptions.getStitchFeatureId())) {
                                                            stitchFeatureList.get(j).setDressStitchFeatureId(selectedFeature.getDressStitchFeatureId());
                                                            stitchFeatureList.get(j).setSelected(true);
                                                            Collections.swap(stitchFeatureList, j, i);
                                                            // Stops at the first match, so only one entry per
                                                            // linked feature is marked and moved.
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                            // The adapter receives the linked features along with
                                            // the merged full list.
                                            stitchAdapter.setList(selectedStitchList, stitchFeatureList);
                                        } else {
                                            CommonUtils.toast(context, response.body().getMessage());
                                        }
                                    } else {
                                        CommonUtils.toast(context, getString(R.string.error_stitch_features));
                                    }
                                } else {
                                    if (response.code() == 500) {
                                        CommonUtils.toast(context, response.message());
                                    } else {
                                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                                    }
                                }
                                // Dismissed after all three outcomes above, ending the progress
                                // shown since initGetList started.
                                progressDialog.dismiss();
                            }

                            @Override
                            public void onFailure(@NotNull Call<StitchOptionResponse> call, @NotNull Throwable t) {
                                if (context == null) return;
                                progressDialog.dismiss();
                                if (t instanceof UnknownHostException) {
                                    CommonUtils.toast(context, getString(R.string.no_internet));
                                } else {
                                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                                }
                            }
                        });

                    } else {
                        progressDialog.dismiss();
                        CommonUtils.toast(context, getString(R.string.error_stitch_features));
                    }
                } else {
                    progressDialog.dismiss();
                    // A 500 shows the HTTP reason phrase; any other failing code shows a generic
                    // message.
                    if (response.code() == 500) {
                        CommonUtils.toast(context, response.message());
                    } else {
                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                    }
                }
            }

            @Override
            public void onFailure(@NotNull Call<StitchOptionResponse> call, @NotNull Throwable t) {
                if (context == null) return;
                progressDialog.dismiss();
                if (t instanceof UnknownHostException) {
                    CommonUtils.toast(context, getString(R.string.no_internet));
                } else {
                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                }
            }
        });
    }

    @OnClick({R.id.imageViewBack, R.id.textViewSaveStitch})
    void onViewClick(View v) {
        // Both clicks are bound to this one handler and told apart by view id.
        switch (v.getId()) {
            case R.id.imageViewBack:
                Navigation.findNavController(v).popBackStack();
                break;
            case R.id.textViewSaveStitch:
                saveStitchOptions();
                break;
        }
    }

    private void saveStitchOptions() {
        // Reuses the dialog created in initGetList, which onViewCreated always calls before the
        // view can be clicked.
        progressDialog.setTitle(getString(R.string.saving_stitch_features));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        // The adapter's list is what gets saved; features it reports as unselected become
        // deactivations or are skipped.
        selectedStitchList = stitchAdapter.getSelectedStitchList();
        JSONObject eachStitch;

        // sortOrder numbers only selected features, starting at 1 and rising by one each time, so
        // unselected features never use up an order.
        int sortOrder = 1;

        JSONArray jsonArrayStitches = new JSONArray();

        // E.g. [X selected with "xyz", Y unselected with a saved id, Z selected with a saved id]
        // sends X with sort_order "1" and no dress_stitch_feature_id, Y with is_active "0" and no
        // sort_order, and Z with sort_order "2" plus its saved id.
        for (int i = 0; i < selectedStitchList.size(); i++) {
            StitchFeature feature = selectedStitchList.get(i);
            eachStitch = new JSONObject();
            int actualOrder;
            try {
                // "xyz" marks a feature without a saved dress stitch feature id
                if (!feature.isSelected()) {
                    // An unselected feature with no saved link (null or "xyz") has nothing to turn
                    // off, so its object stays empty and is skipped below.
                    if (feature.getDressStitchFeatureId() != null &&
                            !feature.getDressStitchFeatureId().equals("xyz")) {
                        eachStitch.put("dress_stitch_feature_id", feature.getDressStitchFeatureId());
                        eachStitch.put("dress_id", dressId);
                        eachStitch.put("stitch_feature_id", feature.getStitchFeatureId());
                        eachStitch.put("is_active", "0");
                    }
                } else {
                    // A selected feature must carry a non-null dressStitchFeatureId here: either
                    // "xyz" for a new link, which sends no link id, or a saved id to update.
                    if (feature.getDressStitchFeatureId().equals("xyz")) {
                        eachStitch.put("dress_id", dressId);
                        eachStitch.put("stitch_feature_id", feature.getStitchFeatureId());
                        actualOrder = sortOrder + 1;
                    } else {
                        eachStitch.put("dress_stitch_feature_id", feature.getDressStitchFeatureId());
                        eachStitch.put("dress_id", dressId);
                        eachStitch.put("stitch_feature_id", feature.getStitchFeatureId());
                        actualOrder = sortOrder + 1;
                    }
                    // sort_order and is_active go out as strings; actualOrder advances sortOrder
                    // for the next selected feature.
                    eachStitch.put("sort_order", String.valueOf(sortOrder));
                    eachStitch.put("is_active", "1");
                    sortOrder = actualOrder;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Empty objects come only from unselected features without a saved link.
            if (eachStitch.length() != 0)
                jsonArrayStitches.put(eachStitch);
        }
        final JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("stitch_features", jsonArrayStitches);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final RequestBody requestBody = RequestBody.create(
                MediaType.parse(getString(R.string.application_json)),
                requestObject.toString());

        // On success the screen pops back to the previous destination; otherwise the dialog is
        // closed and a message shown, leaving the user here to retry.
        api.saveDressStitchFeatures(requestBody).enqueue(new Callback<CustomStitchResponse>() {
            @Override
            public void onResponse(@NotNull Call<CustomStitchResponse> call, @NotNull Response<CustomStitchResponse> response) {
                // A late reply after detach is dropped, since resolving strings and navigating
                // need an attached fragment.
                if (context == null) return;
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getStatus().equals("success")) {
                            progressDialog.dismiss();
                            NavHostFragment.findNavController(StitchesFragment.this).popBackStack();
                        } else {
                            progressDialog.dismiss();
                            CommonUtils.toast(context, response.body().getMessage());
                        }
                    } else {
                        progressDialog.dismiss();
                        CommonUtils.toast(context, getString(R.string.error_dress_features));
                    }
                } else {
                    progressDialog.dismiss();
                    if (response.code() == 500) {
                        CommonUtils.toast(context, response.message());
                    } else {
                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                    }
                }
            }

            @Override
            public void onFailure(@NotNull Call<CustomStitchResponse> call, @NotNull Throwable t) {
                if (context == null) return;
                progressDialog.dismiss();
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
        if (unbinder != null) {
            // Releases the bound views each time the view is destroyed; unbinder is assigned in
            // onCreateView.
            unbinder.unbind();
        }
    }

    @Override
    public void onAttach(@NonNull Context mContext) {
        super.onAttach(mContext);
        // Set before onCreateView, so initAdapter and initGetList get a non-null context; onDetach
        // clears it, which every network callback checks.
        context = mContext;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }
}
