/*
 * Connects ReportsFragment to its inflated layout. The constructor fills the fragment's tab and
 * pager fields and routes clicks on imageViewDrawer to onViewClicked, and unbind undoes all of it.
 */
package com.dalnorel.ui.main.reports;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalnorel.R;

public class ReportsFragment_ViewBinding implements Unbinder {
  private ReportsFragment target;

  /**
   * Kept so unbind can remove the click listener installed below.
   */
  private View view7f0a01af;

  @UiThread
  public ReportsFragment_ViewBinding(final ReportsFragment target, View source) {
    this.target = target;

    View view;
    target.reportsTab = Utils.findRequiredViewAsType(source, R.id.reportsTab, "field 'reportsTab'", TabLayout.class);
    target.viewPagerReports = Utils.findRequiredViewAsType(source, R.id.viewPagerReports, "field 'viewPagerReports'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.imageViewDrawer, "method 'onViewClicked'");
    view7f0a01af = view;
    // The debouncing listener suppresses rapid repeat clicks before calling the fragment.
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
    ReportsFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportsTab = null;
    target.viewPagerReports = null;

    view7f0a01af.setOnClickListener(null);
    view7f0a01af = null;
  }
}
