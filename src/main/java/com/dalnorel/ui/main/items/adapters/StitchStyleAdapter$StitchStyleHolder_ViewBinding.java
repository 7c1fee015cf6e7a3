/*
 * Binds the stitch feature row's name label, segmented option group and chip group into the holder
 * by resource id, and sets them back to null on unbind. Each lookup throws if the id is absent or
 * the view has another type.
 */
package com.dalnorel.ui.main.items.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.chip.ChipGroup;
import com.dalnorel.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class StitchStyleAdapter$StitchStyleHolder_ViewBinding implements Unbinder {
  private StitchStyleAdapter.StitchStyleHolder target;

  public StitchStyleAdapter$StitchStyleHolder_ViewBinding(StitchStyleAdapter.StitchStyleHolder target,
      View source) {
    this.target = target;

    target.textViewStitchFeatureName = Utils.findRequiredViewAsType(source, R.id.textViewStitchFeatureName, "field 'textViewStitchFeatureName'", TextView.class);
    target.segmentedStitchOptions = Utils.findRequiredViewAsType(source, R.id.segmentedStitchOptions, "field 'segmentedStitchOptions'", SegmentedGroup.class);
    target.linearStitchOptions = Utils.findRequiredViewAsType(source, R.id.linearStitchOptions, "field 'linearStitchOptions'", ChipGroup.class);
  }

  @Override
  public void unbind() {
    StitchStyleAdapter.StitchStyleHolder target = this.target;
    // A second call finds target already null and throws IllegalStateException, so the fields are
    // cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewStitchFeatureName = null;
    target.segmentedStitchOptions = null;
    target.linearStitchOptions = null;
  }
}
