/*
 * Connects the sign-up phone fragment to its views through ButterKnife helpers. The constructor
 * looks up each required view in source, stores three of them in the fragment's fields, and
 * attaches debounced click listeners that call the fragment's handlers. The views that carry
 * listeners are also kept here so that unbind can detach them. unbind works once; a second call
 * throws because target has already been cleared.
 */
package com.dalnorel.ui.authentication;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.dalnorel.R;

public class SignUpPhoneFragment_ViewBinding implements Unbinder {
  private SignUpPhoneFragment target;

  private View viewImageClear;

  private View viewTextNext;

  private View viewImageBack;

  @UiThread
  public SignUpPhoneFragment_ViewBinding(final SignUpPhoneFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source or has another type. The quoted text names the field
    // in that error.
    target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.countryCodePicker, "field 'countryCodePicker'", CountryCodePicker.class);
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editTextPhone, "field 'editTextPhone'", EditText.class);
    // One lookup serves both the imageViewClear field and its click handler, so the same View is
    // cast and given a listener.
    view = Utils.findRequiredView(source, R.id.imageViewClear, "field 'imageViewClear' and method 'onClearClicked'");
    target.imageViewClear = Utils.castView(view, R.id.imageViewClear, "field 'imageViewClear'", ImageView.class);
    viewImageClear = view;
    // Suppresses rapid repeated clicks, so a quick double tap does not run onClearClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClicked();
      }
    });
    // Next and back are bound only to methods. No fragment field is set; only the view reference
    // is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.textViewNext, "method 'onNextClicked'");
    viewTextNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onBackClicked'");
    viewImageBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpPhoneFragment target = this.target;
    // target is read and cleared first, so a repeated unbind fails immediately instead of touching
    // fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryCodePicker = null;
    target.editTextPhone = null;
    target.imageViewClear = null;

    // Removing the listeners stops the views from keeping references to the fragment through the
    // anonymous classes.
    viewImageClear.setOnClickListener(null);
    viewImageClear = null;
    viewTextNext.setOnClickListener(null);
    viewTextNext = null;
    viewImageBack.setOnClickListener(null);
    viewImageBack = null;
  }
}
