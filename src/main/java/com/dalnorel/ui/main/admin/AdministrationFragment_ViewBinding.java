/*
 * Connects an AdministrationFragment to its inflated view. The constructor looks up the pager and
 * tab views, assigns them to the fragment's fields, and wires the drawer image so that a debounced
 * click calls the fragment's onViewClicked.
 */
package com.dalnorel.ui.main.admin;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalnorel.R;

public class AdministrationFragment_ViewBinding implements Unbinder {
  private AdministrationFragment target;

  private View imageViewDrawer;

  @UiThread
  public AdministrationFragment_ViewBinding(final AdministrationFragment target, View source) {
    this.target = target;

    View view;
    target.pager = Utils.findRequiredViewAsType(source, R.id.pagerAdmin, "field 'pager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabsAdmin, "field 'tabs'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.imageViewDrawer, "method 'onViewClicked'");
    imageViewDrawer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Works only once: it clears the target first, so a second call throws. It then nulls the
   * fragment's view fields and removes the click listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    AdministrationFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.pager = null;
    target.tabs = null;

    imageViewDrawer.setOnClickListener(null);
    imageViewDrawer = null;
  }
}
