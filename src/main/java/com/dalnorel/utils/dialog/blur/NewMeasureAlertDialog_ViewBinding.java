/*
 * Wires the views of NewMeasureAlertDialog's layout to the fragment. The constructor looks up the
 * text field and the two clickable views in the inflated view. It attaches debounced listeners
 * that call onViewClicked for Send and onCloseClicked for the close icon. unbind clears the field
 * and both listeners and drops the target; a second unbind throws IllegalStateException.
 */
package com.dalnorel.utils.dialog.blur;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class NewMeasureAlertDialog_ViewBinding implements Unbinder {
  private NewMeasureAlertDialog target;

  private View textViewSend;

  private View imageViewCloseNewMeasurement;

  public NewMeasureAlertDialog_ViewBinding(final NewMeasureAlertDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or the view is
    // not an EditText.
    target.editTextNewMeasure = Utils.findRequiredViewAsType(source, R.id.editTextNewMeasure, "field 'editTextNewMeasure'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textViewSend, "method 'onViewClicked'");
    textViewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewCloseNewMeasurement, "method 'onCloseClicked'");
    imageViewCloseNewMeasurement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NewMeasureAlertDialog target = this.target;
    // The target is cleared first, so a repeated call is caught here; the dialog calls unbind from
    // onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextNewMeasure = null;

    textViewSend.setOnClickListener(null);
    textViewSend = null;
    imageViewCloseNewMeasurement.setOnClickListener(null);
    imageViewCloseNewMeasurement = null;
  }
}
