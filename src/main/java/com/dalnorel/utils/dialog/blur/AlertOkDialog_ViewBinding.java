/*
 * Looks up the message and OK views in the alert layout, stores them in the dialog's fields and
 * sends OK taps to onViewClicked; unbind clears both fields and the listener.
 */
package com.dalnorel.utils.dialog.blur;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

/**
 * Binds AlertOkDialog's message and OK button and sends the OK click to onViewClicked.
 */
public class AlertOkDialog_ViewBinding implements Unbinder {
  private AlertOkDialog target;

  private View textViewOkView;

  @UiThread
  public AlertOkDialog_ViewBinding(final AlertOkDialog target, View source) {
    this.target = target;

    View view;
    target.textViewAlertMessage = Utils.findRequiredViewAsType(source, R.id.textViewAlertMessage, "field 'textViewAlertMessage'", TextView.class);
    // The OK view serves as both a field and a click source, so it is found once and then cast,
    // and the description names both uses in any lookup error.
    view = Utils.findRequiredView(source, R.id.textViewOk, "field 'textViewOk' and method 'onViewClicked'");
    target.textViewOk = Utils.castView(view, R.id.textViewOk, "field 'textViewOk'", TextView.class);
    textViewOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AlertOkDialog target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewAlertMessage = null;
    target.textViewOk = null;

    // The listener is removed before the reference is dropped, so the view no longer points back
    // to the dialog.
    textViewOkView.setOnClickListener(null);
    textViewOkView = null;
  }
}
