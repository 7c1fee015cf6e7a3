/*
 * Connects PDFViewActivity's bound fields and its back-image click handler to views in the
 * activity's window, and undoes all of it in unbind. Each view is looked up as a required view, so
 * a missing id fails at bind time instead of leaving a null field.
 */
package com.dalnorel.ui.main.bill;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class PDFViewActivity_ViewBinding implements Unbinder {
  private PDFViewActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View imageViewBackPDFView;

  @UiThread
  public PDFViewActivity_ViewBinding(PDFViewActivity target) {
    // With no source view given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PDFViewActivity_ViewBinding(final PDFViewActivity target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    target.lllayoutViewPdf = Utils.findRequiredViewAsType(source, R.id.lllayoutViewPdf, "field 'lllayoutViewPdf'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.overflow_menu_toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.imageViewBackPDFView, "method 'onViewClicked'");
    imageViewBackPDFView = view;
    // A debouncing listener filters rapid repeat taps before they reach onViewClicked.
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
    PDFViewActivity target = this.target;
    // unbind works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's own null checks, such as in updateLayout, see that
    // the views are gone.
    target.rootView = null;
    target.titleLayout = null;
    target.lllayoutViewPdf = null;
    target.toolbar = null;

    imageViewBackPDFView.setOnClickListener(null);
    imageViewBackPDFView = null;
  }
}
