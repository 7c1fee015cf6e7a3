/*
 * Binds the dialog's jcplayer view to its player field and clears it again on unbind.
 * ButterKnife.bind in the dialog creates this object and returns it as the Unbinder.
 */
package com.dalnorel.utils.dialog.blur;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jean.jcplayer.view.JcPlayerView;
import com.dalnorel.R;

public class AudioPlayerDialog_ViewBinding implements Unbinder {
  private AudioPlayerDialog target;

  @UiThread
  public AudioPlayerDialog_ViewBinding(AudioPlayerDialog target, View source) {
    this.target = target;

    target.player = Utils.findRequiredViewAsType(source, R.id.jcplayer, "field 'player'", JcPlayerView.class);
  }

  @Override
  public void unbind() {
    AudioPlayerDialog target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.player = null;
  }
}
