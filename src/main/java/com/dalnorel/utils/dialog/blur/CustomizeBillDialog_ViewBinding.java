/*
 * Binds a CustomizeBillDialog's RecyclerView field and sends debounced clicks on the close image
 * and the save text to the same onViewClicked(View). That method tells the two apart by the
 * clicked view's id. unbind clears the field and both listeners, and throws if it is called twice.
 */
package com.dalnorel.utils.dialog.blur;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class CustomizeBillDialog_ViewBinding implements Unbinder {
  private CustomizeBillDialog target;

  /**
   * Kept only so unbind can remove this view's listener.
   */
  private View imageViewClosePermission;

  private View textViewSaveBill;

  public CustomizeBillDialog_ViewBinding(CustomizeBillDialog target, View source) {
    this.target = target;

    target.recycleViewCustomizeBill = Utils.findRequiredViewAsType(source, R.id.recycleViewCustomizeBill, "field 'recycleViewCustomizeBill'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.imageViewClosePermission, "method 'onViewClicked'");
    imageViewClosePermission = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through so the dialog can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewSaveBill, "method 'onViewClicked'");
    textViewSaveBill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomizeBillDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.recycleViewCustomizeBill = null;

    imageViewClosePermission.setOnClickListener(null);
    imageViewClosePermission = null;
    textViewSaveBill.setOnClickListener(null);
    textViewSaveBill = null;
  }
}
