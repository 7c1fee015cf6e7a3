/*
 * Connects a TaskListFragment to its inflated layout. The constructor assigns the fragment's tabs
 * and pager fields and puts a listener on the drawer icon that calls onViewClicked, and unbind
 * undoes all three. unbind succeeds only once per binding.
 */
package com.dalnorel.ui.main.tasks;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalnorel.R;

/**
 * Binds the task board's tabs and pager and the drawer icon click. A missing view makes the
 * constructor throw.
 */
public class TaskListFragment_ViewBinding implements Unbinder {
  private TaskListFragment target;

  /**
   * Kept so unbind can remove the listener from the same view.
   */
  private View viewImageViewDrawer;

  @UiThread
  public TaskListFragment_ViewBinding(final TaskListFragment target, View source) {
    this.target = target;

    View view;
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabsTasks, "field 'tabs'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pagerTasks, "field 'pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.imageViewDrawer, "method 'onViewClicked'");
    viewImageViewDrawer = view;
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
    TaskListFragment target = this.target;
    // target is set to null before anything is cleared, so a second unbind call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.pager = null;

    // The listener captures the fragment, so removing it stops the view from keeping the fragment
    // reachable.
    viewImageViewDrawer.setOnClickListener(null);
    viewImageViewDrawer = null;
  }
}
