/*
 * Binds an AlertDialogFragment to its layout with ButterKnife. The message, cancel and delete text
 * views are assigned to the fragment, and cancel and delete taps go through debouncing listeners
 * to onViewClicked. unbind clears the fields and listeners and throws if called a second time.
 */
package com.dalnorel.utils.dialog.blur;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class AlertDialogFragment_ViewBinding implements Unbinder {
  private AlertDialogFragment target;

  private View view2131363403;

  private View view2131363422;

  public AlertDialogFragment_ViewBinding(final AlertDialogFragment target, View source) {
    this.target = target;

    View view;
    target.textViewAlertMessage = Utils.findRequiredViewAsType(source, R.id.textViewAlertMessage, "field 'textViewAlertMessage'", TextView.class);
    // Cancel and delete are both fields and click targets. Each view is looked up once, cast to
    // TextView for the field, and kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.textViewCancel, "field 'textViewCancel' and method 'onViewClicked'");
    target.textViewCancel = Utils.castView(view, R.id.textViewCancel, "field 'textViewCancel'", TextView.class);
    view2131363403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewDelete, "field 'textViewDelete' and method 'onViewClicked'");
    target.textViewDelete = Utils.castView(view, R.id.textViewDelete, "field 'textViewDelete'", TextView.class);
    view2131363422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared before the views are released, so a repeated call fails at the null check.
    AlertDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewAlertMessage = null;
    target.textViewCancel = null;
    target.textViewDelete = null;

    view2131363403.setOnClickListener(null);
    view2131363403 = null;
    view2131363422.setOnClickListener(null);
    view2131363422 = null;
  }
}
