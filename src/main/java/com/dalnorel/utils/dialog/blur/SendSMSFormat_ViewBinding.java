/*
 * Connects SendSMSFormat to its inflated layout. The constructor finds the RecyclerView and the
 * close and save views, throwing if a required one is missing. It routes their clicks through a
 * debouncing listener, which ignores rapid repeat taps, to onViewClicked. unbind, called from the
 * dialog's onDestroyView, clears the field and detaches both listeners.
 */
package com.dalnorel.utils.dialog.blur;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class SendSMSFormat_ViewBinding implements Unbinder {
  private SendSMSFormat target;

  /**
   * The click views are kept so unbind can remove their listeners.
   */
  private View view7f0a0313;

  private View view7f0a06de;

  public SendSMSFormat_ViewBinding(final SendSMSFormat target, View source) {
    this.target = target;

    View view;
    target.recycleViewSendSMS = Utils.findRequiredViewAsType(source, R.id.recycleViewSendSMS, "field 'recycleViewSendSMS'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivCloseSendSMS, "method 'onViewClicked'");
    view7f0a0313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewSaveSendSMS, "method 'onViewClicked'");
    view7f0a06de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendSMSFormat target = this.target;
    // A repeated unbind throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleViewSendSMS = null;

    view7f0a0313.setOnClickListener(null);
    view7f0a0313 = null;
    view7f0a06de.setOnClickListener(null);
    view7f0a06de = null;
  }
}
