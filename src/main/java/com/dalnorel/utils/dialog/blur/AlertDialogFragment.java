/*
 * Shows a blurred, non-cancelable confirmation dialog with cancel and delete actions. Delete
 * passes the stored position to a DeleteFolderListener and then closes the dialog; cancel only
 * closes it. The listener comes from newInstance, and onAttach replaces it with the parent
 * fragment or activity when either implements the interface.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ms_square.etsyblur.BlurConfig;
import com.ms_square.etsyblur.BlurDialogFragment;
import com.dalnorel.R;

import java.util.Objects;

public class AlertDialogFragment extends BlurDialogFragment {
    @BindView(R.id.textViewAlertMessage)
    TextView textViewAlertMessage;
    @BindView(R.id.textViewCancel)
    TextView textViewCancel;
    @BindView(R.id.textViewDelete)
    TextView textViewDelete;
    /**
     * Static, so the last newInstance call sets the listener and position for every instance. The
     * position stays set after the dialog closes; the listener is cleared on detach and taken from
     * the host on attach when the host implements DeleteFolderListener.
     */
    private static DeleteFolderListener deleteListener;
    public static int position;
    private Unbinder unbinder;

    public AlertDialogFragment() {
    }

    @Override
    public void onAttach(Context context) {
        // The parent fragment is checked before the activity, so a listening parent fragment wins.
        // If neither implements the interface, the listener given to newInstance stays in place.
        super.onAttach(context);
        Object parent = getParentFragment();
        if (parent instanceof DeleteFolderListener) {
            deleteListener = (DeleteFolderListener) parent;
        } else if (context instanceof DeleteFolderListener) {
            deleteListener = (DeleteFolderListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        deleteListener = null;
    }

    /**
     * Both values go into static fields, so a later call replaces them for any dialog that is
     * already showing.
     */
    public static AlertDialogFragment newInstance(DeleteFolderListener dListener, int pos) {
        AlertDialogFragment fragment = new AlertDialogFragment();
        deleteListener = dListener;
        position = pos;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.alert_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        view.setBackground(new ColorDrawable(Color.TRANSPARENT));
        // The no-title feature has to be requested before the window content is set, which is why
        // it happens during view creation.
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);
        return view;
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
                .debug(true).build();
    }

    @OnClick({R.id.textViewCancel, R.id.textViewDelete})
    public void onViewClicked(View view) {
        // Delete reaches the listener only when one is set and closes the dialog either way, so
        // without a listener delete behaves like cancel.
        switch (view.getId()) {
            case R.id.textViewCancel:
                dismiss();
                break;
            case R.id.textViewDelete:
                if (deleteListener != null) {
                    deleteListener.processDelete(position);
                }
                dismiss();
                break;
        }
    }

    /**
     * Implemented by the host that performs the removal; it receives the position given to
     * newInstance.
     */
    public interface DeleteFolderListener {
        void processDelete(int position);
    }

}
