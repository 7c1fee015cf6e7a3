/*
 * Connects a StitchAdapter row holder to its views: the constructor finds the checkbox and the
 * reorder image by id in the inflated row and stores them on the holder, and unbind clears those
 * references.
 */
package com.dalnorel.ui.main.admin.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class StitchAdapter$StitchViewHolder_ViewBinding implements Unbinder {
  private StitchAdapter.StitchViewHolder target;

  @UiThread
  public StitchAdapter$StitchViewHolder_ViewBinding(StitchAdapter.StitchViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // the message.
    target.checkboxStitchFeatureName = Utils.findRequiredViewAsType(source, R.id.checkboxStitchFeatureName, "field 'checkboxStitchFeatureName'", CheckBox.class);
    target.imageViewChangeOrder = Utils.findRequiredViewAsType(source, R.id.imageViewChangeOrder, "field 'imageViewChangeOrder'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StitchAdapter.StitchViewHolder target = this.target;
    // The first unbind clears target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkboxStitchFeatureName = null;
    target.imageViewChangeOrder = null;
  }
}
