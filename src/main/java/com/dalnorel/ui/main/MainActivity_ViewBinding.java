/*
 * Fills MainActivity's view fields with views looked up by ID under a root view, and sets them
 * back to null on unbind. The one-argument constructor uses the activity window's decor view as
 * that root. The two-argument constructor resolves each field with Utils.findRequiredViewAsType,
 * which throws with the field name in its message if an ID is missing or the view has a different
 * type. unbind can succeed only once, because it clears the stored target before it clears the
 * views.
 */
package com.dalnorel.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.dalnorel.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; it is null once unbind has run, and unbind uses that
   * to reject a second call.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view spans the whole window, so every ID below it can be found, but the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup fails at once for a missing or wrongly typed view, so a layout change shows up
    // here and not later as a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llOrders = Utils.findRequiredViewAsType(source, R.id.llOrders, "field 'llOrders'", LinearLayout.class);
    target.llTasks = Utils.findRequiredViewAsType(source, R.id.llTasks, "field 'llTasks'", LinearLayout.class);
    target.llGallery = Utils.findRequiredViewAsType(source, R.id.llGallery, "field 'llGallery'", LinearLayout.class);
    target.llReports = Utils.findRequiredViewAsType(source, R.id.llReports, "field 'llReports'", LinearLayout.class);
    target.llBottomMenu = Utils.findRequiredViewAsType(source, R.id.llBottomMenu, "field 'llBottomMenu'", LinearLayout.class);
    target.ivOrder = Utils.findRequiredViewAsType(source, R.id.ivOrder, "field 'ivOrder'", ImageView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tvOrder, "field 'tvOrder'", TextView.class);
    target.ivGallery = Utils.findRequiredViewAsType(source, R.id.ivGallery, "field 'ivGallery'", ImageView.class);
    target.tvGallery = Utils.findRequiredViewAsType(source, R.id.tvGallery, "field 'tvGallery'", TextView.class);
    target.ivReports = Utils.findRequiredViewAsType(source, R.id.ivReports, "field 'ivReports'", ImageView.class);
    target.tvReports = Utils.findRequiredViewAsType(source, R.id.tvReports, "field 'tvReports'", TextView.class);
    target.ivTasks = Utils.findRequiredViewAsType(source, R.id.ivTasks, "field 'ivTasks'", ImageView.class);
    target.tvTasks = Utils.findRequiredViewAsType(source, R.id.tvTasks, "field 'tvTasks'", TextView.class);
    target.materialOrders = Utils.findRequiredViewAsType(source, R.id.materialOrders, "field 'materialOrders'", MaterialRippleLayout.class);
    target.materialTasks = Utils.findRequiredViewAsType(source, R.id.materialTasks, "field 'materialTasks'", MaterialRippleLayout.class);
    target.materialGallery = Utils.findRequiredViewAsType(source, R.id.materialGallery, "field 'materialGallery'", MaterialRippleLayout.class);
    target.materialReports = Utils.findRequiredViewAsType(source, R.id.materialReports, "field 'materialReports'", MaterialRippleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field cleared before the views, so a repeated unbind
    // throws IllegalStateException right away.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views after unbinding.
    target.toolbar = null;
    target.llOrders = null;
    target.llTasks = null;
    target.llGallery = null;
    target.llReports = null;
    target.llBottomMenu = null;
    target.ivOrder = null;
    target.tvOrder = null;
    target.ivGallery = null;
    target.tvGallery = null;
    target.ivReports = null;
    target.tvReports = null;
    target.ivTasks = null;
    target.tvTasks = null;
    target.materialOrders = null;
    target.materialTasks = null;
    target.materialGallery = null;
    target.materialReports = null;
  }
}
