/*
 * Connects the two text views of a cloth row holder to the matching views in its row layout, and
 * later releases them. The constructor looks up each view by id and expected type and fails with
 * an exception when either is missing.
 */
package com.dalnorel.ui.main.items.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class ViewClothStitchAdapter$ViewClothViewHolder_ViewBinding implements Unbinder {
  private ViewClothStitchAdapter.ViewClothViewHolder target;

  public ViewClothStitchAdapter$ViewClothViewHolder_ViewBinding(
      ViewClothStitchAdapter.ViewClothViewHolder target, View source) {
    this.target = target;

    target.textViewClothNo = Utils.findRequiredViewAsType(source, R.id.textViewClothNo, "field 'textViewClothNo'", TextView.class);
    target.textViewClothLength = Utils.findRequiredViewAsType(source, R.id.textViewClothLength, "field 'textViewClothLength'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewClothStitchAdapter.ViewClothViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind call throw instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewClothNo = null;
    target.textViewClothLength = null;
  }
}
