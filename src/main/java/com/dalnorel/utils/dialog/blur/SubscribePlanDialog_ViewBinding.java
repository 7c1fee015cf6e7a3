/*
 * Connects SubscribePlanDialog's annotated view fields and its click handler to the inflated
 * layout, and undoes that on unbind. The constructor looks up each id, checks its type and stores
 * the view in the target. It also wires the pay-now text and the close image to onViewClicked
 * through debouncing listeners. unbind clears the fields and listeners, and refuses a second call.
 */
package com.dalnorel.utils.dialog.blur;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.paypal.checkout.paymentbutton.PayPalButton;
import com.dalnorel.R;

public class SubscribePlanDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a repeated unbind is detected.
   */
  private SubscribePlanDialog target;

  /**
   * Kept only so unbind can remove the click listeners from these two views.
   */
  private View textViewPayNowView;
  private View closeSubscribePlanView;

  @UiThread
  public SubscribePlanDialog_ViewBinding(final SubscribePlanDialog target, final View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has a different type, and the quoted
    // string names the field in that error.
    target.textViewPlanName = Utils.findRequiredViewAsType(source, R.id.textViewPlanName, "field 'textViewPlanName'", TextView.class);
    target.radioMonthly = Utils.findRequiredViewAsType(source, R.id.radioMonthly, "field 'radioMonthly'", RadioButton.class);
    target.radioAnnually = Utils.findRequiredViewAsType(source, R.id.radioAnnually, "field 'radioAnnually'", RadioButton.class);
    target.radioGroupSubscriptionPlan = Utils.findRequiredViewAsType(source, R.id.radioGroupSubscriptionPlan, "field 'radioGroupSubscriptionPlan'", RadioGroup.class);
    target.spinnerSubscriptionPeriod = Utils.findRequiredViewAsType(source, R.id.spinnerSubscriptionPeriod, "field 'spinnerSubscriptionPeriod'", Spinner.class);
    target.textViewTotalPrice = Utils.findRequiredViewAsType(source, R.id.textViewTotalPrice, "field 'textViewTotalPrice'", TextView.class);
    // One lookup serves both the field and the click handler, so the error text names both.
    view = Utils.findRequiredView(source, R.id.textViewPayNow, "field 'textViewPayNow' and method 'onViewClicked'");
    target.textViewPayNow = Utils.castView(view, R.id.textViewPayNow, "field 'textViewPayNow'", TextView.class);
    textViewPayNowView = view;
    // The debouncing listener drops further clicks until the main thread's next turn, then
    // forwards each accepted click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payPalButton = Utils.findRequiredViewAsType(source, R.id.payPalButton, "field 'payPalButton'", PayPalButton.class);
    // The close image has no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.imageViewCloseSubscribePlan, "method 'onViewClicked'");
    closeSubscribePlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    final SubscribePlanDialog target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewPlanName = null;
    target.radioMonthly = null;
    target.radioAnnually = null;
    target.radioGroupSubscriptionPlan = null;
    target.spinnerSubscriptionPeriod = null;
    target.textViewTotalPrice = null;
    target.textViewPayNow = null;
    target.payPalButton = null;

    // Removing the listeners means the views no longer reach the dialog through these callbacks.
    textViewPayNowView.setOnClickListener(null);
    textViewPayNowView = null;
    closeSubscribePlanView.setOnClickListener(null);
    closeSubscribePlanView = null;
  }
}
