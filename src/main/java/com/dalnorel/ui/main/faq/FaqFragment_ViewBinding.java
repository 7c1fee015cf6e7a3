/*
 * Binds FaqFragment's view. It looks up the RecyclerView by id into the fragment and sends
 * debounced clicks on the drawer icon to onViewClicked. unbind clears the field and the listener,
 * and only the first call succeeds.
 */
package com.dalnorel.ui.main.faq;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class FaqFragment_ViewBinding implements Unbinder {
  private FaqFragment target;

  private View view7f0a02b9;

  @UiThread
  public FaqFragment_ViewBinding(final FaqFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerViewFaq = Utils.findRequiredViewAsType(source, R.id.recyclerViewFaq, "field 'recyclerViewFaq'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imageViewDrawer, "method 'onViewClicked'");
    // The drawer icon has no field in the fragment, so it is kept here so that unbind can still
    // remove its listener.
    view7f0a02b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FaqFragment target = this.target;
    // Throws on a repeated unbind, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewFaq = null;

    view7f0a02b9.setOnClickListener(null);
    view7f0a02b9 = null;
  }
}
