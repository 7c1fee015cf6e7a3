/*
 * Connects the delete confirmation dialog's message, cancel and delete views to its fields. Taps
 * on cancel and delete go to onViewClicked, which branches on the view id; the message view gets
 * no listener. unbind nulls the fields and detaches both click listeners.
 */
package com.dalnorel.utils.dialog.blur;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class CreateAlertDialogFragment_ViewBinding implements Unbinder {
  private CreateAlertDialogFragment target;

  private View view7f0a064b;

  private View view7f0a065e;

  @UiThread
  public CreateAlertDialogFragment_ViewBinding(final CreateAlertDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.textViewAlertMessage = Utils.findRequiredViewAsType(source, R.id.textViewAlertMessage, "field 'textViewAlertMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textViewCancel, "field 'textViewCancel' and method 'onViewClicked'");
    target.textViewCancel = Utils.castView(view, R.id.textViewCancel, "field 'textViewCancel'", TextView.class);
    // Kept so unbind can remove the cancel listener; view7f0a065e does the same for delete.
    view7f0a064b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewDelete, "field 'textViewDelete' and method 'onViewClicked'");
    target.textViewDelete = Utils.castView(view, R.id.textViewDelete, "field 'textViewDelete'", TextView.class);
    view7f0a065e = view;
    // The debouncing listener drops a quick second tap, so a double tap on delete starts one
    // request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateAlertDialogFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewAlertMessage = null;
    target.textViewCancel = null;
    target.textViewDelete = null;

    view7f0a064b.setOnClickListener(null);
    view7f0a064b = null;
    view7f0a065e.setOnClickListener(null);
    view7f0a065e = null;
  }
}
