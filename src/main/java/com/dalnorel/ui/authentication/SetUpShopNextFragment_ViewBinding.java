/*
 * Connects SetUpShopNextFragment's fields to the views of its layout and forwards taps on the
 * map-location, save and skip views to the single onViewClicked(View) handler. The constructor
 * binds the fields and installs three listeners. unbind() nulls the same fields and removes all
 * three listeners, using the cleared target reference to refuse a second call.
 */
package com.dalnorel.ui.authentication;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

/**
 * Binds the views of SetUpShopNextFragment and routes the map-location, save and skip clicks to
 * onViewClicked. unbind() may be called only once.
 */
public class SetUpShopNextFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); null afterwards.
   */
  private SetUpShopNextFragment target;

  private View viewTextMapLocation;

  /**
   * Kept only for unbind(); the save and skip views have no fragment field, so these are the
   * binding's only references to them.
   */
  private View viewTextSave;

  private View viewTextSkip;

  @UiThread
  public SetUpShopNextFragment_ViewBinding(final SetUpShopNextFragment target, View source) {
    this.target = target;

    View view;
    // The map-location view is both a field and a click source, so it is found untyped and then
    // cast.
    view = Utils.findRequiredView(source, R.id.textViewMapLocation, "field 'textViewMapLocation' and method 'onViewClicked'");
    target.textViewMapLocation = Utils.castView(view, R.id.textViewMapLocation, "field 'textViewMapLocation'", TextView.class);
    viewTextMapLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler receives the tapped view, which is the only thing telling the three clicks
        // apart.
        target.onViewClicked(p0);
      }
    });
    target.imageViewMap = Utils.findRequiredViewAsType(source, R.id.imageViewMap, "field 'imageViewMap'", ImageView.class);
    target.editTextCity = Utils.findRequiredViewAsType(source, R.id.editTextCity, "field 'editTextCity'", EditText.class);
    target.editTextShopAddress = Utils.findRequiredViewAsType(source, R.id.editTextShopAddress, "field 'editTextShopAddress'", EditText.class);
    target.editTextPinCode = Utils.findRequiredViewAsType(source, R.id.editTextPinCode, "field 'editTextPinCode'", EditText.class);
    target.spinnerCountry = Utils.findRequiredViewAsType(source, R.id.spinnerCountry, "field 'spinnerCountry'", Spinner.class);
    target.spinnerState = Utils.findRequiredViewAsType(source, R.id.spinnerState, "field 'spinnerState'", Spinner.class);
    target.recyclerImages = Utils.findRequiredViewAsType(source, R.id.recyclerImages, "field 'recyclerImages'", RecyclerView.class);
    // Save and skip need only a listener; the lookup still throws if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.textViewSave, "method 'onViewClicked'");
    viewTextSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewSkip, "method 'onViewClicked'");
    viewTextSkip = view;
    // Like the other two, the debouncing listener ignores a repeat tap that arrives before the
    // main thread's next pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetUpShopNextFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that a repeated unbind() fails at the check above.
    this.target = null;

    target.textViewMapLocation = null;
    target.imageViewMap = null;
    target.editTextCity = null;
    target.editTextShopAddress = null;
    target.editTextPinCode = null;
    target.spinnerCountry = null;
    target.spinnerState = null;
    target.recyclerImages = null;

    // Each listener holds the fragment, so removing it lets the fragment be released while the
    // views live on.
    viewTextMapLocation.setOnClickListener(null);
    viewTextMapLocation = null;
    viewTextSave.setOnClickListener(null);
    viewTextSave = null;
    viewTextSkip.setOnClickListener(null);
    viewTextSkip = null;
  }
}
