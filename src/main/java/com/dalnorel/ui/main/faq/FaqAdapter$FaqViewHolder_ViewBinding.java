/*
 * Binds a FaqAdapter.FaqViewHolder to its row. The constructor looks up the serial-number,
 * question and answer TextViews by id and stores them in the holder, and unbind sets them back to
 * null.
 */
package com.dalnorel.ui.main.faq;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class FaqAdapter$FaqViewHolder_ViewBinding implements Unbinder {
  private FaqAdapter.FaqViewHolder target;

  @UiThread
  public FaqAdapter$FaqViewHolder_ViewBinding(FaqAdapter.FaqViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks that id or the view there is not a TextView.
    target.textViewSerialNo = Utils.findRequiredViewAsType(source, R.id.textViewSerialNo, "field 'textViewSerialNo'", TextView.class);
    target.textViewQuestion = Utils.findRequiredViewAsType(source, R.id.textViewQuestion, "field 'textViewQuestion'", TextView.class);
    target.textViewAnswer = Utils.findRequiredViewAsType(source, R.id.textViewAnswer, "field 'textViewAnswer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaqAdapter.FaqViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSerialNo = null;
    target.textViewQuestion = null;
    target.textViewAnswer = null;
  }
}
