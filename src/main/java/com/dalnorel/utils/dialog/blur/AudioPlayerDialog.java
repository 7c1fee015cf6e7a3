/*
 * Shows a dialog over a blurred backdrop that plays a list of audio tracks, starting at a chosen
 * index. newInstance stores the list and the start index in static fields shared by every
 * instance, so each instance reads the values from the latest call. onCreateDialog inflates the
 * layout and binds the player view. onCreateView then hands the stored list to that player and
 * starts the chosen track. Of the player callbacks, only the error callback does anything, showing
 * the message as a toast with the context kept from onAttach. Destroying the view stops the player
 * and releases the bindings.
 */
package com.dalnorel.utils.dialog.blur;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.jean.jcplayer.JcPlayerManagerListener;
import com.example.jean.jcplayer.general.JcStatus;
import com.example.jean.jcplayer.model.JcAudio;
import com.example.jean.jcplayer.view.JcPlayerView;
import com.ms_square.etsyblur.BlurConfig;
import com.ms_square.etsyblur.BlurDialogFragment;
import com.dalnorel.R;

import java.util.List;

/**
 * Audio player dialog which is Blurred / transparent in background.
 * Blur is showing the image which is behind this dialog
 */

public class AudioPlayerDialog extends BlurDialogFragment implements JcPlayerManagerListener {


    @BindView(R.id.jcplayer)
    JcPlayerView player;

    private Unbinder unbinder;

    /**
     * Index into the playlist of the track to start. An index outside the list makes the lookup in
     * onCreateView throw, which is caught there, so nothing plays.
     */
    private static int position;
    private static List<JcAudio> jcAudios;
    private Context context;

    /**
     * Returns a fresh instance with no arguments bundle; everything it needs travels through the
     * static fields set here.
     */
    public static AudioPlayerDialog newInstance(List<JcAudio> jcAudiosResult, int pos) {

        jcAudios = jcAudiosResult;
        position = pos;

        return new AudioPlayerDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        try {
            // The player field is bound in onCreateDialog, which the dialog fragment runs before
            // this method. Any exception from setting up the playlist or starting playback is only
            // printed, and the dialog still opens.
            player.initPlaylist(jcAudios, this);
            player.playAudio(player.getMyPlaylist().get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState){

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.audio_player_dialog, null);
        unbinder = ButterKnife.bind(this, view);

        // Uses the context saved in onAttach, which runs before the dialog is created.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        builder.setPositiveButton("CLOSE", (dialogInterface, i) -> dialogInterface.dismiss()
        );

        AlertDialog alertDialog = builder.create();
        try {
            // getWindow may return null, hence the guard. The mode keeps the soft keyboard hidden
            // when the dialog appears.
            alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }catch (Exception e){
            e.printStackTrace();
        }

        // AlertDialog buttons exist only once the dialog is shown, so the text colour is set from
        // the show listener rather than right after create.
        alertDialog.setOnShowListener(dialog -> alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK));

        return alertDialog;

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Stops playback before the bindings are cleared, since unbinding sets player to null.
        player.kill();

        if (unbinder != null) {
            unbinder.unbind();
        }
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

    /**
     * Override method in order to pass custom config.
     */
    @Override
    protected BlurConfig blurConfig() {
        // An alpha of 30 out of 255 gives a white tint of about 12 percent opacity over the
        // blurred backdrop.
        return new BlurConfig.Builder()
                // optional: scale factor for blur bitmap.
                .downScaleFactor(1)
                // optional: tint color to provide frosted glass effect.
                .overlayColor(Color.argb(30, 255, 255, 255))
                // optional: policy to choose between synchronous or asynchronous rendering.
                .asyncPolicy(SmartAsyncPolicyHolder.INSTANCE.smartAsyncPolicy())
                // optional: flag to enable logging for debugging purpose.
                .debug(true)
                .build();
    }

    @Override
    public void onPreparedAudio(JcStatus jcStatus) {
    }

    @Override
    public void onCompletedAudio() {

    }

    @Override
    public void onPaused(JcStatus jcStatus) {

    }

    @Override
    public void onContinueAudio(JcStatus jcStatus) {

    }

    @Override
    public void onPlaying(JcStatus jcStatus) {

    }

    @Override
    public void onTimeChanged(JcStatus jcStatus) {

    }

    /**
     * The only player event acted on; the toast relies on context still being set from onAttach.
     */
    @Override
    public void onJcpError(Throwable throwable) {

        Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onStopped(JcStatus jcStatus) {

    }
}
