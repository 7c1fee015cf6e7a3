/*
 * Connects a SignUpOTPFragment to its inflated layout. The constructor looks up each view by id in
 * source, assigns it to the matching fragment field, and attaches debouncing click listeners that
 * forward to the fragment's handlers. The Yes, No and back views share one handler that receives
 * the tapped view, while the resend view calls a no-argument handler. References to the four
 * clickable views are kept so that unbind can detach their listeners, and unbind also nulls every
 * fragment field. A second unbind throws.
 */
package com.dalnorel.ui.authentication;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mukesh.OtpView;
import com.dalnorel.R;

public class SignUpOTPFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses it to tell whether the bindings are still live.
   */
  private SignUpOTPFragment target;

  private View textViewResentView;

  private View textViewYesView;

  private View textViewNoView;

  private View imageViewBackView;

  /**
   * Must run on the UI thread. Each required lookup fails with the quoted field or method name if
   * the id is missing or the view has the wrong type.
   */
  @UiThread
  public SignUpOTPFragment_ViewBinding(final SignUpOTPFragment target, View source) {
    this.target = target;

    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.textViewResent, "field 'textViewResent' and method 'onViewClicked'");
    target.textViewResent = Utils.castView(view, R.id.textViewResent, "field 'textViewResent'", TextView.class);
    textViewResentView = view;
    // The debouncing listener lets quick double taps reach the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewYes, "field 'textViewYes' and method 'onYesNoViewsClicked'");
    target.textViewYes = Utils.castView(view, R.id.textViewYes, "field 'textViewYes'", TextView.class);
    textViewYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the tapped view lets the handler tell Yes from No and from the back button.
        target.onYesNoViewsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewNo, "field 'textViewNo' and method 'onYesNoViewsClicked'");
    target.textViewNo = Utils.castView(view, R.id.textViewNo, "field 'textViewNo'", TextView.class);
    textViewNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYesNoViewsClicked(p0);
      }
    });
    target.textViewCheckMobile = Utils.findRequiredViewAsType(source, R.id.textViewCheckMobile, "field 'textViewCheckMobile'", TextView.class);
    target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linearBottom, "field 'linearBottom'", LinearLayout.class);
    target.textViewEnterMobile = Utils.findRequiredViewAsType(source, R.id.textViewEnterMobile, "field 'textViewEnterMobile'", TextView.class);
    target.otpView = Utils.findRequiredViewAsType(source, R.id.otpView, "field 'otpView'", OtpView.class);
    target.textViewError = Utils.findRequiredViewAsType(source, R.id.textViewError, "field 'textViewError'", TextView.class);
    target.layoutBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomSheet, "field 'layoutBottomSheet'", RelativeLayout.class);
    // The back image has no fragment field; it is looked up only to attach the shared click
    // handler.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onYesNoViewsClicked'");
    imageViewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYesNoViewsClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpOTPFragment target = this.target;
    // Guards against a second unbind, because the view fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinator = null;
    target.textViewResent = null;
    target.textViewYes = null;
    target.textViewNo = null;
    target.textViewCheckMobile = null;
    target.linearBottom = null;
    target.textViewEnterMobile = null;
    target.otpView = null;
    target.textViewError = null;
    target.layoutBottomSheet = null;

    // Detaching the listeners drops their references to the fragment, so views that outlive the
    // binding no longer call into it.
    textViewResentView.setOnClickListener(null);
    textViewResentView = null;
    textViewYesView.setOnClickListener(null);
    textViewYesView = null;
    textViewNoView.setOnClickListener(null);
    textViewNoView = null;
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
  }
}
