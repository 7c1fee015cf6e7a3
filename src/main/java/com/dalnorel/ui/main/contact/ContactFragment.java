/*
 * onCreateView fills the two text views from string resources and wires three clicks. The drawer
 * icon calls back into the host activity, and the e-mail and website rows build intents that open
 * hands to the system. The context kept from onAttach is cast to MainActivity for the drawer and
 * is used for the toast, so the fragment must be hosted by MainActivity.
 */
package com.dalnorel.ui.main.contact;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalnorel.R;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.utils.common.CommonUtils;

/**
 * The drawer's Contacts row (destination contactFragment): how to reach the app's makers. The
 * e-mail address opens the mail app with a new message, the website opens in the browser.
 */
public class ContactFragment extends Fragment {

    private Context context;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact, container, false);
        // Sets a black status bar for this screen each time its view is created.
        CommonUtils.setStatusBar(getActivity(), Color.BLACK, false);

        TextView textViewContactEmail = view.findViewById(R.id.textViewContactEmail);
        TextView textViewContactWebsite = view.findViewById(R.id.textViewContactWebsite);
        textViewContactEmail.setText(getString(R.string.contact_email));
        textViewContactWebsite.setText(getString(R.string.contact_website));

        // Casts the attached context, so this works only when the host activity is MainActivity.
        view.findViewById(R.id.imageViewDrawer).setOnClickListener(v -> ((MainActivity) context).onDrawerClicked());
        textViewContactEmail.setOnClickListener(v -> {
            // ACTION_SENDTO with a mailto URI offers only apps that handle mail, and the subject
            // comes prefilled from resources.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.contact_email)));
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.contact_email_subject));
            open(intent);
        });
        textViewContactWebsite.setOnClickListener(v ->
                open(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.contact_website)))));
        return view;
    }

    /**
     * startActivity throws ActivityNotFoundException when no installed app handles the intent, so
     * the user sees a toast instead of a crash.
     */
    private void open(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            CommonUtils.toast(context, getString(R.string.no_app_to_open));
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that no reference to the old activity is kept after detaching.
        context = null;
    }
}
