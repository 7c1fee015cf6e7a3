/*
 * Wires the thank-you fragment's back icon and go-to-account text so that a tap on either reaches
 * the fragment's single onViewClicked handler, which gets the tapped view to tell the two apart.
 * The constructor attaches both listeners, and unbind detaches them and drops the references;
 * unbind may run only once.
 */
package com.dalnorel.ui.main.plans;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class ThankYouFragment_ViewBinding implements Unbinder {
  private ThankYouFragment target;

  private View view7f0a0292;

  private View view7f0a0683;

  @UiThread
  public ThankYouFragment_ViewBinding(final ThankYouFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so a missing view fails at bind time
    // rather than on a tap.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onViewClicked'");
    view7f0a0292 = view;
    // The debouncing listener ignores further taps that arrive in quick succession before they
    // reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewGoToAccount, "method 'onViewClicked'");
    view7f0a0683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a0292.setOnClickListener(null);
    view7f0a0292 = null;
    view7f0a0683.setOnClickListener(null);
    view7f0a0683 = null;
  }
}
