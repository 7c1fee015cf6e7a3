// Stand-in for com.ms_square.etsyblur.BlurDialogFragment (EtsyBlur library): the base class of the
// app's dialogs. It is an androidx DialogFragment (show, dismiss, getDialog, setCancelable come from
// there); the blurred backdrop of the library is a renderer effect, here replaced by a plain dim
// behind the dialog window. Subclasses may override blurConfig() as the library allows.
package com.ms_square.etsyblur;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

public class BlurDialogFragment extends DialogFragment {

    /** How strongly the activity behind the dialog is darkened. */
    private static final float DIM_AMOUNT = 0.5f;

    /** The settings of the backdrop; subclasses override it. */
    protected BlurConfig blurConfig() {
        return new BlurConfig.Builder().build();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        // Plain dim: darken what is behind the dialog, lightened by the overlay colour's alpha.
        BlurConfig config = blurConfig();
        float overlay = config == null ? 0f : Color.alpha(config.overlayColor()) / 255f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(Math.max(0f, DIM_AMOUNT - overlay * DIM_AMOUNT));
    }
}
