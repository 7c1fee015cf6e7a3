/*
 * Fills the feature row holder's text field from its item view, and clears the field again on
 * unbind.
 */
package com.dalnorel.ui.main.plans.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class PlanFeaturesAdapter$PlanFeaturesViewHolder_ViewBinding implements Unbinder {
  private PlanFeaturesAdapter.PlanFeaturesViewHolder target;

  @UiThread
  public PlanFeaturesAdapter$PlanFeaturesViewHolder_ViewBinding(PlanFeaturesAdapter.PlanFeaturesViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks this id or the view found there is not a TextView.
    target.textViewFeature = Utils.findRequiredViewAsType(source, R.id.textViewFeature, "field 'textViewFeature'", TextView.class);
  }

  @Override
  public void unbind() {
    PlanFeaturesAdapter.PlanFeaturesViewHolder target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewFeature = null;
  }
}
