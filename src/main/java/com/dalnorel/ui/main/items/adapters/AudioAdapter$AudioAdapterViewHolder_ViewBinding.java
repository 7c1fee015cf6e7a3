/*
 * Looks up the two views of an audio row inside the inflated row and stores them in the holder's
 * fields, so the holder can use them without its own lookups; unbind later clears those fields and
 * this object's reference to the holder.
 */
package com.dalnorel.ui.main.items.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class AudioAdapter$AudioAdapterViewHolder_ViewBinding implements Unbinder {
  private AudioAdapter.AudioAdapterViewHolder target;

  public AudioAdapter$AudioAdapterViewHolder_ViewBinding(
      AudioAdapter.AudioAdapterViewHolder target, View source) {
    this.target = target;

    target.textViewAudioName = Utils.findRequiredViewAsType(source, R.id.textViewAudioName, "field 'textViewAudioName'", TextView.class);
    target.imageViewDeleteAudio = Utils.findRequiredViewAsType(source, R.id.imageViewDeleteAudio, "field 'imageViewDeleteAudio'", ImageView.class);
  }

  @Override
  public void unbind() {
    AudioAdapter.AudioAdapterViewHolder target = this.target;
    // Because the first unbind nulls target, a second call throws here, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewAudioName = null;
    target.imageViewDeleteAudio = null;
  }
}
