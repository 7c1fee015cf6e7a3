/*
 * Shows a blurred, non-cancelable dialog with one text field that passes a trimmed, non-empty name
 * to DialogClickOKListener. newInstance keeps the listener in a static field shared by all
 * instances. The send tap checks the input and either shows an inline error or delivers the name
 * and closes.
 */
package com.dalnorel.utils.dialog.blur;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ms_square.etsyblur.BlurConfig;
import com.ms_square.etsyblur.BlurDialogFragment;
import com.dalnorel.R;

import java.util.Objects;

public class NewFolderDialog extends BlurDialogFragment {

    private static DialogClickOKListener dialogClickOKListeners;
    @BindView(R.id.editTextNewItem)
    EditText editTextNewItem;
    private Unbinder unbinder;

    /**
     * The listener is stored statically rather than on the returned instance, so a later call
     * replaces it for every open dialog.
     */
    public static NewFolderDialog newInstance(DialogClickOKListener _listener) {

        dialogClickOKListeners = _listener;
        return new NewFolderDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_folder_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        view.setBackground(new ColorDrawable(Color.TRANSPARENT));
        // requestFeature is called while the view is created, before the dialog's content is set,
        // which the window requires.
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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

    @OnClick(R.id.textViewSend)
    public void onViewClicked() {

        // Emptiness is checked after trimming, so input of only spaces is rejected here.
        if (editTextNewItem.getText().toString().trim().isEmpty()) {

            // The error is shown on the field and focus moves there, and the dialog stays open.
            editTextNewItem.setError(getString(R.string.please_enter_name));
            editTextNewItem.requestFocus();
        } else {

            // Without a listener the valid name goes nowhere and the dialog is left open.
            if (dialogClickOKListeners != null) {

                // The listener receives the trimmed text, so "  Work " arrives as "Work".
                dialogClickOKListeners.processClickOkDialog(editTextNewItem.getText().toString().trim());
                dismiss();
            }
        }
    }

    @OnClick(R.id.imageViewCloseNewFolder)
    public void onCloseClicked() {
        // Closing never calls the listener, even if the field holds text.
        dismiss();
    }

    public interface DialogClickOKListener {

        void processClickOkDialog(String otherItem);
    }
}
