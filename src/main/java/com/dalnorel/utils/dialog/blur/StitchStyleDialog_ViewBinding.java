/*
 * Binds the dialog's RecyclerView field and attaches click listeners to the close and save views,
 * both routed to onViewClicked; unbind reverses this and can run only once.
 */
package com.dalnorel.utils.dialog.blur;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class StitchStyleDialog_ViewBinding implements Unbinder {
  private StitchStyleDialog target;

  private View view7f0a02aa;

  private View view7f0a06dc;

  @UiThread
  public StitchStyleDialog_ViewBinding(StitchStyleDialog target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent from the inflated layout; the description string names the
    // field in that error.
    target.recyclerViewStitchStyle = Utils.findRequiredViewAsType(source, R.id.recyclerViewStitchStyle, "field 'recyclerViewStitchStyle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imageViewCloseStitchStyle, "method 'onViewClicked'");
    view7f0a02aa = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap cannot run save or
    // close twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewSaveOptions, "method 'onViewClicked'");
    view7f0a06dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StitchStyleDialog target = this.target;
    // A second unbind call fails here, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewStitchStyle = null;

    // Removing the listeners drops their references to the dialog, and the stored views are
    // released.
    view7f0a02aa.setOnClickListener(null);
    view7f0a02aa = null;
    view7f0a06dc.setOnClickListener(null);
    view7f0a06dc = null;
  }
}
