/*
 * Shows a blurred grid of measurement icons and, depending on the parent mode, either returns a
 * single tapped icon or gathers several and opens AddMeasurementDialog. newInstance keeps all
 * inputs in static fields shared by every instance. MeasurementIconAdapter renders iconList and
 * measurementIconList and calls selectIcon back on this dialog. In "edit" mode a tap goes straight
 * to DialogClickOKListener and closes the dialog. Otherwise the add button collects the selected
 * icons into selectedIconList, which is handed to AddMeasurementDialog.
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
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ms_square.etsyblur.BlurConfig;
import com.ms_square.etsyblur.BlurDialogFragment;
import com.dalnorel.R;
import com.dalnorel.model.models.dress.MeasurementIcon;
import com.dalnorel.utils.common.CommonUtils;
import com.dalnorel.utils.dialog.blur.adapter.MeasurementIconAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MeasurementIconDialog extends BlurDialogFragment implements MeasurementIconAdapter.IconListener {

    private static String parent;
    public static List<String> iconList;
    private static String imageBaseUrl;
    @BindView(R.id.recyclerMeasurementIcon)
    RecyclerView recyclerMeasurementIcon;
    @BindView(R.id.textViewAddMeasurement)
    TextView textViewAddMeasurement;
    private Context context;
    private MeasurementIconAdapter adapter;
    private Unbinder unbinder;
    private static List<MeasurementIcon> measurementIconList;
    private List<MeasurementIcon> selectedIconList = new ArrayList<>();
    private static String dressId;
    private static DialogClickOKListener listener;

    /**
     * The returned dialog holds nothing of its own; the adapter, the click handlers and selectIcon
     * read their values from the static fields.
     */
    public static MeasurementIconDialog newInstance(String _parent, String _imageBaseUrl, List<String> _iconList, List<MeasurementIcon> _measurementIconList, String _dressId, DialogClickOKListener _listener) {

        imageBaseUrl = _imageBaseUrl;
        iconList = _iconList;
        parent = _parent;
        measurementIconList = _measurementIconList;
        dressId = _dressId;
        listener = _listener;

        return new MeasurementIconDialog();
    }

    @Override
    public void onAttach(Context _context) {
        super.onAttach(_context);
        context = _context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.measurement_icon_dialog, container, false);
        unbinder = ButterKnife.bind(MeasurementIconDialog.this, view);
        view.setBackground(new ColorDrawable(Color.TRANSPARENT));
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter gets the Context saved in onAttach and this dialog as its IconListener, so
        // icon taps come back through selectIcon.
        adapter = new MeasurementIconAdapter(parent, context, imageBaseUrl, iconList, measurementIconList, this);

        int columnCount = getResources().getInteger(R.integer.grid_column_count);
        recyclerMeasurementIcon.setLayoutManager(new GridLayoutManager(context, columnCount));
        recyclerMeasurementIcon.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // parent must be non-null here since equals is called on it. In "edit" mode the add button
        // is hidden because a single tap already completes the choice.
        if (parent.equals("edit")) {

            textViewAddMeasurement.setVisibility(View.GONE);
        } else {

            textViewAddMeasurement.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (unbinder != null) {

            unbinder.unbind();
        }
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

    @OnClick({R.id.imageViewCloseMeasurementIcon, R.id.textViewAddMeasurement})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.imageViewCloseMeasurementIcon:

                dismiss();
                break;
            case R.id.textViewAddMeasurement:

                // Only icons whose selected flag equals 1 are copied. Entries appended earlier by
                // selectIcon in this instance stay in the list and are sent along with them.
                for (MeasurementIcon icon : adapter.getSelectedIcons()) {

                    if (icon.getSelected() == 1) {

                        selectedIconList.add(new MeasurementIcon(icon.getMasterMeasurementId(), icon.getMeasurementName(), icon.getMeasurementIconName(), icon.getFileUrl()));
                    }
                }

                if (selectedIconList.size() != 0) {

                    // context is cast to FragmentActivity, so the host must be one. The next
                    // dialog is shown before this one is dismissed, and AddMeasurementDialog
                    // receives the list, the dress id and the base URL.
                    AddMeasurementDialog.newInstance(selectedIconList, dressId, imageBaseUrl).show(((FragmentActivity) context).getSupportFragmentManager(), "dialog1");
                    dismiss();
                } else {

                    // With nothing selected the dialog stays open and only a toast is shown.
                    CommonUtils.toast(context, "Please select at least one measurement");
                }
                break;
        }
    }

    @Override
    public void selectIcon(String iconName, String fileUrl, String masterMeasurementId, String measurementName) {

        // In "edit" mode the choice is final. The listener also receives imageBaseUrl so it can
        // build the full icon path, and the dialog then closes.
        if (parent.equals("edit")) {

            listener.setIcon(iconName, fileUrl, imageBaseUrl, masterMeasurementId, measurementName);
            dismiss();
        } else {

            // Outside "edit" mode a tap only appends to the pending list, and nothing is sent
            // until the add button is pressed.
            selectedIconList.add(new MeasurementIcon(masterMeasurementId, measurementName, iconName, fileUrl));
        }
    }

    public interface DialogClickOKListener {

        void setIcon(String iconName, String fileUrl, String imageBaseURL, String masterMeasurementId, String measurementName);
    }
}
