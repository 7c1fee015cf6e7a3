/*
 * Shows a blurred, non-cancelable dialog that lists stitch features in a RecyclerView and records
 * one chosen option per feature. newInstance stores the features, the listener and the caller's
 * selections in static fields, deep-copies those selections into a working list, then returns a
 * new fragment, so it must run before the dialog is shown, and every instance shares that state.
 * The adapter starts from the caller's selections and reports each pick through setStitchOption,
 * which edits the working list. Save passes the working list to the listener, and close clears it.
 */
package com.dalnorel.utils.dialog.blur;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ms_square.etsyblur.BlurConfig;
import com.ms_square.etsyblur.BlurDialogFragment;
import com.dalnorel.R;
import com.dalnorel.model.models.StitchFeature;
import com.dalnorel.ui.main.items.adapters.StitchStyleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class StitchStyleDialog extends BlurDialogFragment implements StitchStyleAdapter.StitchOptionChangedListener {

    /**
     * Static, so the listener from the latest newInstance call is used by whichever instance
     * handles save.
     */
    private static DialogCloseListener dialogCloseListener;
    private Unbinder unbinder;
    private StitchStyleAdapter stitchStyleAdapter;
    /**
     * Set in onAttach and nulled in onDetach; the adapter and layout manager are built from it in
     * onViewCreated, after attach.
     */
    private Context context;
    @BindView(R.id.recyclerViewStitchStyle)
    RecyclerView recyclerViewStitchStyle;

    private static List<StitchFeature> stitchFeatures;
    /**
     * The caller's own list, given to the adapter as its starting state; each map holds the keys
     * "dressStitchFeatureId" and "stitchFeatureOptionId".
     */
    private static List<HashMap<String, String>> stitchOptionList = new ArrayList<>();
    /**
     * Working copy that setStitchOption edits and the save button hands to the listener.
     */
    private static List<HashMap<String, String>> stitchOptionAddedList = new ArrayList<>();



    /**
     * Example: for a caller list holding {dressStitchFeatureId=5, stitchFeatureOptionId=9},
     * stitchOptionList points to that same list, while stitchOptionAddedList gets a new list with
     * a new map of the same entries, so edits made here never change the caller's maps; a null
     * list gives two empty lists.
     */
    public static StitchStyleDialog newInstance(List<StitchFeature> stitchFeatureList, List<HashMap<String, String>> selectedOptionList, DialogCloseListener dialogCloseListener1) {
        stitchFeatures = stitchFeatureList;
        dialogCloseListener = dialogCloseListener1;
        if (selectedOptionList != null){
            stitchOptionList = selectedOptionList;
        }else{
            stitchOptionList = new ArrayList<>();
        }

        // Work on a copy so that closing without saving leaves the given selections untouched
        if (selectedOptionList != null){
            stitchOptionAddedList = new ArrayList<>();
            for (HashMap<String, String> hashMap : selectedOptionList) {
                // Copies entry by entry; the String keys and values are shared, which is harmless
                // because Strings are immutable.
                HashMap<String, String> newHashMap  = new HashMap<>();
                for (String key: hashMap.keySet()) {
                    newHashMap.put(key, hashMap.get(key));
                }
                stitchOptionAddedList.add(newHashMap);
            }
        }
        else stitchOptionAddedList = new ArrayList<>();


        return new StitchStyleDialog();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.stitch_style_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        view.setBackground(new ColorDrawable(Color.TRANSPARENT));
        // The no-title feature has to be requested before the dialog's content is installed;
        // requireNonNull throws if the fragment has no dialog or window.
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        // With outside touches and back both ignored, only the close and save buttons can dismiss
        // the dialog.
        setCancelable(false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on onCreateView having bound recyclerViewStitchStyle and on onAttach having set
        // context.
        initAdapter();
        if(stitchFeatures != null){
            stitchStyleAdapter.notifyDataSetChanged();
        }
    }

    private void initAdapter() {
        stitchStyleAdapter = new StitchStyleAdapter (context, stitchFeatures, stitchOptionList, this);
        recyclerViewStitchStyle.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewStitchStyle.setAdapter(stitchStyleAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding drops the bound RecyclerView and clears the click listeners on the two
        // buttons.
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    @Override
    protected BlurConfig blurConfig() {
        return new BlurConfig.Builder()
                .downScaleFactor(1)
                .overlayColor(Color.argb(30, 255, 255, 255))
                .asyncPolicy(SmartAsyncPolicyHolder.INSTANCE.smartAsyncPolicy())
                .debug(true)
                .build();
    }

    @OnClick({R.id.imageViewCloseStitchStyle, R.id.textViewSaveOptions})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewCloseStitchStyle:
                // Clearing discards this session's edits, and the listener is not called.
                stitchOptionAddedList.clear();
                dismiss();
                break;
            case R.id.textViewSaveOptions:
                // The listener receives the working list itself, not a copy.
                dialogCloseListener.processStitchOptions(stitchOptionAddedList);
                dismiss();
                break;
        }
    }


    public interface DialogCloseListener{
        void processStitchOptions(List<HashMap<String, String>> stitchOptionAddedList);
    }


    @Override
    public void setStitchOption(String stitchFeatureId, String stitchOptionId, String prevStitchOptionId) {
        if (prevStitchOptionId != null){     // this means feature is already checked
            for (int i = 0; i < stitchOptionAddedList.size(); i++){
                if (stitchFeatureId.equals(stitchOptionAddedList.get(i).get("dressStitchFeatureId"))){
                    stitchOptionAddedList.get(i).put("stitchFeatureOptionId", stitchOptionId);
                    break;
                }
            }
        }else {               // this means feature is not checked so add or replace it in list.
            // Example: with [{5, 9}], ("6", "2", null) finds no match and appends {6, 2}; ("5",
            // "3", null) replaces 9 with 3.
            if (stitchOptionAddedList.size() != 0){
                boolean isFound = false;
                for (int i = 0; i < stitchOptionAddedList.size(); i++){
                    if (stitchFeatureId.equals(stitchOptionAddedList.get(i).get("dressStitchFeatureId"))){
                        isFound = true;
                        stitchOptionAddedList.get(i).put("stitchFeatureOptionId", stitchOptionId);
                        break;
                    }
                }
                if (!isFound){
                    HashMap<String, String> stitchOptionHashMap = new HashMap<>();
                    stitchOptionHashMap.put("dressStitchFeatureId", stitchFeatureId);
                    stitchOptionHashMap.put("stitchFeatureOptionId", stitchOptionId);
                    stitchOptionAddedList.add(stitchOptionHashMap);
                }

            }else {
                // Empty list: nothing to match, so a new feature/option map is appended directly.
                HashMap<String, String> stitchOptionHashMap = new HashMap<>();
                stitchOptionHashMap.put("dressStitchFeatureId", stitchFeatureId);
                stitchOptionHashMap.put("stitchFeatureOptionId", stitchOptionId);
                stitchOptionAddedList.add(stitchOptionHashMap);
            }
        }
    }
}
