/*
 * Connects the cloth image dialog's fields to its layout views. It routes taps on the send and
 * close views to onViewClicked, which tells them apart by view id. Both click targets are kept in
 * fields so unbind can detach their listeners.
 */
package com.dalnorel.utils.dialog.blur;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class ClothImageDialogFragment_ViewBinding implements Unbinder {
  private ClothImageDialogFragment target;

  private View view7f0a029f;

  private View view7f0a06e5;

  @UiThread
  public ClothImageDialogFragment_ViewBinding(final ClothImageDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the inflated layout or the view has
    // another type. The quoted text names the member in that error.
    target.ivNewItemCloth = Utils.findRequiredViewAsType(source, R.id.ivNewItemCloth, "field 'ivNewItemCloth'", ImageView.class);
    target.edtClothSize = Utils.findRequiredViewAsType(source, R.id.edtClothSize, "field 'edtClothSize'", EditText.class);
    target.edSpecialInstruction = Utils.findRequiredViewAsType(source, R.id.edSpecialInstruction, "field 'edSpecialInstruction'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textViewSend, "field 'textViewSend' and method 'onViewClicked'");
    target.textViewSend = Utils.castView(view, R.id.textViewSend, "field 'textViewSend'", TextView.class);
    view7f0a06e5 = view;
    // The debouncing listener drops taps that come in quick succession, so a fast double tap on
    // send reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewCloseClothImage, "method 'onViewClicked'");
    view7f0a029f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClothImageDialogFragment target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNewItemCloth = null;
    target.edtClothSize = null;
    target.edSpecialInstruction = null;
    target.textViewSend = null;

    // Removing the listeners stops the views from calling into the fragment after unbind.
    view7f0a06e5.setOnClickListener(null);
    view7f0a06e5 = null;
    view7f0a029f.setOnClickListener(null);
    view7f0a029f = null;
  }
}
