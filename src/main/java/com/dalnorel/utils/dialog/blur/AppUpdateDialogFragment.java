/*
 * newInstance stores the version as a double in the fragment arguments, and onCreateView turns it
 * into a dotted name with versionName, fills the message and wires the two buttons. Update tries
 * the store app's market link, falls back to the web page, then closes. Unlike the other dialogs
 * here, it finds its views directly and leaves back-press cancelling on.
 */
package com.dalnorel.utils.dialog.blur;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.dalnorel.R;
import com.ms_square.etsyblur.BlurConfig;
import com.ms_square.etsyblur.BlurDialogFragment;

/**
 * Tells the user that a newer version of the app (the remote "appVersion") is out. Update opens
 * the app's Play Store page; Later closes the dialog.
 */
public class AppUpdateDialogFragment extends BlurDialogFragment {

    private static final String ARG_VERSION = "version";
    /**
     * Web fallback address; the package name is appended to it.
     */
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=";

    public AppUpdateDialogFragment() {
    }

    public static AppUpdateDialogFragment newInstance(double version) {
        AppUpdateDialogFragment fragment = new AppUpdateDialogFragment();
        Bundle args = new Bundle();
        args.putDouble(ARG_VERSION, version);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_app_update, container, false);
        view.setBackground(new ColorDrawable(Color.TRANSPARENT));
        // Guarded rather than asserted, so with no dialog window the title and outside-touch
        // settings are just skipped.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().setCanceledOnTouchOutside(false);
        }

        // Missing arguments give 0, which is shown as 0.0.0.
        double version = getArguments() != null ? getArguments().getDouble(ARG_VERSION) : 0;
        TextView textViewUpdateMessage = view.findViewById(R.id.textViewUpdateMessage);
        textViewUpdateMessage.setText(getString(R.string.app_update_message, versionName(version)));

        // The store is opened before dismissing, while the fragment is still attached and can
        // start the activity.
        view.findViewById(R.id.textViewUpdate).setOnClickListener(v -> {
            openStore();
            dismiss();
        });
        view.findViewById(R.id.textViewLater).setOnClickListener(v -> dismiss());
        return view;
    }

    /** The version code form 20400 is shown as 2.4.0. */
    static String versionName(double version) {
        // The cast drops any fraction, so 31205.7 becomes 31205 and shows as 3.12.5; parts are not
        // zero-padded, so 20005 shows as 2.0.5.
        long code = (long) version;
        return (code / 10000) + "." + (code / 100 % 100) + "." + (code % 100);
    }

    private void openStore() {
        // Without an activity there is no package name to read and nothing to start from, so
        // nothing opens.
        if (getActivity() == null) {
            return;
        }
        String packageName = getActivity().getPackageName();
        try {
            // The market scheme needs an app that handles it; if none does,
            // ActivityNotFoundException sends the user to the web page instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_URL + packageName)));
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
}
