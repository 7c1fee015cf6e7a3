/*
 * Connects SetUpShopFragment's fields to the views of its inflated layout and sends taps on the
 * Next text to onNextClicked. The constructor fills every field from the source view. unbind()
 * later nulls those same fields and detaches the Next listener. The target reference marks whether
 * the bindings are still live.
 */
package com.dalnorel.ui.authentication;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.dalnorel.R;

/**
 * Binds the views of SetUpShopFragment and wires the Next click. unbind() undoes all of it and may
 * be called only once.
 */
public class SetUpShopFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() reads it to detect a second call.
   */
  private SetUpShopFragment target;

  /**
   * The Next view, kept only so unbind() can remove its click listener.
   */
  private View viewTextNext;

  @UiThread
  public SetUpShopFragment_ViewBinding(final SetUpShopFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, quoting the description text, if the layout has no
    // view with that id or the view is of another type, so a layout change fails here at binding
    // rather than later.
    target.editTextShopName = Utils.findRequiredViewAsType(source, R.id.editTextShopName, "field 'editTextShopName'", EditText.class);
    target.editTextShopContactNumber = Utils.findRequiredViewAsType(source, R.id.editTextShopContactNumber, "field 'editTextShopContactNumber'", EditText.class);
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", EditText.class);
    target.radioShopGents = Utils.findRequiredViewAsType(source, R.id.radioShopGents, "field 'radioShopGents'", RadioButton.class);
    target.radioShopLadies = Utils.findRequiredViewAsType(source, R.id.radioShopLadies, "field 'radioShopLadies'", RadioButton.class);
    target.radioShopBoth = Utils.findRequiredViewAsType(source, R.id.radioShopBoth, "field 'radioShopBoth'", RadioButton.class);
    target.radioGroupShopType = Utils.findRequiredViewAsType(source, R.id.radioGroupShopType, "field 'radioGroupShopType'", RadioGroup.class);
    target.editTextWebsiteUrl = Utils.findRequiredViewAsType(source, R.id.editTextWebsiteUrl, "field 'editTextWebsiteUrl'", EditText.class);
    target.labelStitchingDone = Utils.findRequiredViewAsType(source, R.id.labelStitchingDone, "field 'labelStitchingDone'", TextView.class);
    // Next is fetched untyped first because the same view serves both the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.textViewNext, "field 'textViewNext' and method 'onNextClicked'");
    target.textViewNext = Utils.castView(view, R.id.textViewNext, "field 'textViewNext'", TextView.class);
    viewTextNext = view;
    // The debouncing listener drops a second tap that arrives before the main thread's next pass,
    // so a quick double tap calls onNextClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
    target.material = Utils.findRequiredViewAsType(source, R.id.material, "field 'material'", MaterialRippleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetUpShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind() stops at the check above.
    this.target = null;

    target.editTextShopName = null;
    target.editTextShopContactNumber = null;
    target.editTextEmail = null;
    target.radioShopGents = null;
    target.radioShopLadies = null;
    target.radioShopBoth = null;
    target.radioGroupShopType = null;
    target.editTextWebsiteUrl = null;
    target.labelStitchingDone = null;
    target.textViewNext = null;
    target.material = null;

    // The anonymous listener holds the fragment, so removing it drops the view's reference to the
    // fragment.
    viewTextNext.setOnClickListener(null);
    viewTextNext = null;
  }
}
