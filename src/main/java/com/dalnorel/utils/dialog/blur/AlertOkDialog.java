/*
 * newInstance puts the message in the fragment arguments, so unlike the static fields used by the
 * other dialogs here, the text is still there when the system recreates the dialog. onCreateView
 * binds the views and shows the message. Back presses and outside taps are ignored, and the dialog
 * closes itself only on the OK tap, which reaches it through the binding class.
 */
package com.dalnorel.utils.dialog.blur;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ms_square.etsyblur.BlurConfig;
import com.ms_square.etsyblur.BlurDialogFragment;
import com.dalnorel.R;

import java.util.Objects;

/**
 * One-button alert: shows the message given to newInstance and closes on OK.
 */
public class AlertOkDialog extends BlurDialogFragment {

    /**
     * Bundle key shared by newInstance and onCreateView.
     */
    private static final String ARG_MESSAGE = "message";

    @BindView(R.id.textViewAlertMessage)
    TextView textViewAlertMessage;
    @BindView(R.id.textViewOk)
    TextView textViewOk;
    private Unbinder unbinder;

    /**
     * The system recreates dialog fragments through this no-argument constructor and then restores
     * their arguments, which is why the message is kept there.
     */
    public AlertOkDialog() {
    }

    public static AlertOkDialog newInstance(String message) {
        AlertOkDialog dialog = new AlertOkDialog();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_MESSAGE, message);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.alert_ok_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        view.setBackground(new ColorDrawable(Color.TRANSPARENT));
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        // Only OK closes it.
        setCancelable(false);
        // Without arguments the message view keeps the layout's text; a null message shows as
        // empty.
        if (getArguments() != null) {
            textViewAlertMessage.setText(getArguments().getString(ARG_MESSAGE));
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind after super so the bound fields are cleared once the view is gone.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected BlurConfig blurConfig() {
        // Same blur as the other dialogs here: no downscaling and a light white tint at alpha 30
        // of 255.
        return new BlurConfig.Builder()
                .downScaleFactor(1)
                .overlayColor(Color.argb(30, 255, 255, 255))
                .asyncPolicy(SmartAsyncPolicyHolder.INSTANCE.smartAsyncPolicy())
                .debug(true)
                .build();
    }

    @OnClick(R.id.textViewOk)
    public void onViewClicked() {
        dismiss();
    }
}
