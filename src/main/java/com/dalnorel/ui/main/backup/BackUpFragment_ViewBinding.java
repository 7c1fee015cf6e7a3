/*
 * Wires a BackUpFragment to its layout: the constructor finds the switch, both radio groups and
 * five radio buttons by id and assigns them to the fragment's fields. It then attaches click
 * handlers to the drawer icon and the schedule label, and both handlers call onViewClicked. unbind
 * reverses this by nulling the fields and removing the handlers, and it may run only once.
 */
package com.dalnorel.ui.main.backup;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.dalnorel.R;

public class BackUpFragment_ViewBinding implements Unbinder {
  private BackUpFragment target;

  /**
   * These views are kept only so unbind can remove their listeners, since the fragment has no
   * fields for them.
   */
  private View imageViewDrawerView;

  private View textViewScheduleBackupView;

  @UiThread
  public BackUpFragment_ViewBinding(final BackUpFragment target, View source) {
    this.target = target;

    // This variable is reused for both click targets, and each view is stored in its own field
    // before the next lookup replaces it.
    View view;
    target.switchActivate = Utils.findRequiredViewAsType(source, R.id.switchActivate, "field 'switchActivate'", SwitchButton.class);
    target.radiogroupFrequency = Utils.findRequiredViewAsType(source, R.id.radiogroupFrequency, "field 'radiogroupFrequency'", RadioGroup.class);
    target.radiogroupDeliveryType = Utils.findRequiredViewAsType(source, R.id.radiogroupDeliveryType, "field 'radiogroupDeliveryType'", RadioGroup.class);
    target.radioDaily = Utils.findRequiredViewAsType(source, R.id.radioDaily, "field 'radioDaily'", RadioButton.class);
    target.radioWeekly = Utils.findRequiredViewAsType(source, R.id.radioWeekly, "field 'radioWeekly'", RadioButton.class);
    target.radioMonthly = Utils.findRequiredViewAsType(source, R.id.radioMonthly, "field 'radioMonthly'", RadioButton.class);
    target.radioEmail = Utils.findRequiredViewAsType(source, R.id.radioEmail, "field 'radioEmail'", RadioButton.class);
    target.radioUpload = Utils.findRequiredViewAsType(source, R.id.radioUpload, "field 'radioUpload'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.imageViewDrawer, "method 'onViewClicked'");
    imageViewDrawerView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's re-enable
    // has run on the main thread, so a quick double tap makes only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewScheduleBackup, "method 'onViewClicked'");
    textViewScheduleBackupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BackUpFragment target = this.target;
    // The first unbind clears target, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchActivate = null;
    target.radiogroupFrequency = null;
    target.radiogroupDeliveryType = null;
    target.radioDaily = null;
    target.radioWeekly = null;
    target.radioMonthly = null;
    target.radioEmail = null;
    target.radioUpload = null;

    // The listeners hold target, so removing them stops these views from reaching the fragment.
    imageViewDrawerView.setOnClickListener(null);
    imageViewDrawerView = null;
    textViewScheduleBackupView.setOnClickListener(null);
    textViewScheduleBackupView = null;
  }
}
