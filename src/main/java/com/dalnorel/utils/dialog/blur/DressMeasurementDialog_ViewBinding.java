/*
 * Connects DressMeasurementDialog to its layout. The text field and the icon image are stored in
 * the dialog's fields. The icon, the Send text and the close image each get a debounced listener
 * that passes the clicked view to onViewClicked(View). The icon therefore serves both as a field
 * and as a click target. unbind clears both fields and all three listeners and may run only once.
 */
package com.dalnorel.utils.dialog.blur;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class DressMeasurementDialog_ViewBinding implements Unbinder {
  private DressMeasurementDialog target;

  /**
   * Holds the same view as target.imageViewMeasurementIcon, kept here so unbind can detach its
   * listener after that field has been nulled.
   */
  private View imageViewMeasurementIconView;

  private View textViewSend;

  private View imageViewCloseDressMeasurement;

  public DressMeasurementDialog_ViewBinding(DressMeasurementDialog target, View source) {
    this.target = target;

    target.editTextDressMeasurement = Utils.findRequiredViewAsType(source, R.id.editTextDressMeasurement, "field 'editTextDressMeasurement'", EditText.class);
    View view;
    // The view is looked up once and used both for the typed field and for the click listener.
    view = Utils.findRequiredView(source, R.id.imageViewMeasurementIcon, "field 'imageViewMeasurementIcon' and method 'onViewClicked'");
    // castView throws if the view is not an ImageView, with the quoted text naming the field.
    target.imageViewMeasurementIcon = Utils.castView(view, R.id.imageViewMeasurementIcon, "field 'imageViewMeasurementIcon'", ImageView.class);
    imageViewMeasurementIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewSend, "method 'onViewClicked'");
    textViewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewCloseDressMeasurement, "method 'onViewClicked'");
    imageViewCloseDressMeasurement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DressMeasurementDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields are cleared makes a second call fail at the check above.
    this.target = null;

    target.editTextDressMeasurement = null;
    target.imageViewMeasurementIcon = null;

    // Listeners are detached through this binding's own references, because the dialog's fields
    // were already nulled.
    imageViewMeasurementIconView.setOnClickListener(null);
    imageViewMeasurementIconView = null;
    textViewSend.setOnClickListener(null);
    textViewSend = null;
    imageViewCloseDressMeasurement.setOnClickListener(null);
    imageViewCloseDressMeasurement = null;
  }
}
