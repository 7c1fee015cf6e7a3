/*
 * Connects AdvanceSearchFragment to its layout. The constructor looks up the RecyclerView by id
 * and stores it in the fragment's field. unbind clears that field and the stored target, and it
 * refuses a second call.
 */
package com.dalnorel.ui.advancesearch;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class AdvanceSearchFragment_ViewBinding implements Unbinder {
  private AdvanceSearchFragment target;

  @UiThread
  public AdvanceSearchFragment_ViewBinding(AdvanceSearchFragment target, View source) {
    this.target = target;

    // Throws when the view tree has no view with this id or that view is not a RecyclerView, and
    // the quoted field name goes into the message.
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvanceSearchFragment target = this.target;
    // target is cleared just below, so a repeated call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSearch = null;
  }
}
