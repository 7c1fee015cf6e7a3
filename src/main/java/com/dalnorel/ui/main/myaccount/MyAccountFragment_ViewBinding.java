/*
 * Looks up the My Account screen's plan, payment, history and profile views by id and stores them
 * in MyAccountFragment's fields. Five of them (plan card, payment history card, buy plan text,
 * drawer image and back image) are both stored and given a debounced listener. Each listener calls
 * onViewClicked with the tapped view, so the fragment must tell these five apart by that view. The
 * five raw views are also kept here so unbind can remove their listeners after it has nulled the
 * fragment's fields. unbind throws if the binding was already cleared.
 */
package com.dalnorel.ui.main.myaccount;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class MyAccountFragment_ViewBinding implements Unbinder {
  private MyAccountFragment target;

  /**
   * These fields hold the exact instances that got listeners, because unbind nulls the fragment's
   * copies before it detaches them.
   */
  private View cardViewMyPlanView;

  private View cardViewPaymentHistoryView;

  private View textViewBuyPlanView;

  private View imageViewDrawerView;

  private View imageViewBackView;

  @UiThread
  public MyAccountFragment_ViewBinding(final MyAccountFragment target, View source) {
    this.target = target;

    View view;
    // For a view that is both a field and a click target, findRequiredView finds it once and
    // castView checks its type. That way the stored field and the clicked view are the same
    // instance. castView throws if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.cardViewMyPlan, "field 'cardViewMyPlan' and method 'onViewClicked'");
    target.cardViewMyPlan = Utils.castView(view, R.id.cardViewMyPlan, "field 'cardViewMyPlan'", RelativeLayout.class);
    cardViewMyPlanView = view;
    // DebouncingOnClickListener lets only one of several taps arriving in quick succession through
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no listener use findRequiredViewAsType, which looks up and casts in one step.
    target.textViewPlan = Utils.findRequiredViewAsType(source, R.id.textViewPlan, "field 'textViewPlan'", TextView.class);
    target.labelLastPayment = Utils.findRequiredViewAsType(source, R.id.labelLastPayment, "field 'labelLastPayment'", TextView.class);
    target.textViewLastPayment = Utils.findRequiredViewAsType(source, R.id.textViewLastPayment, "field 'textViewLastPayment'", TextView.class);
    target.labelLastPaymentDate = Utils.findRequiredViewAsType(source, R.id.labelLastPaymentDate, "field 'labelLastPaymentDate'", TextView.class);
    target.textViewLastPaymentDate = Utils.findRequiredViewAsType(source, R.id.textViewLastPaymentDate, "field 'textViewLastPaymentDate'", TextView.class);
    target.textViewPlanExpiryDate = Utils.findRequiredViewAsType(source, R.id.textViewPlanExpiryDate, "field 'textViewPlanExpiryDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cardViewPaymentHistory, "field 'cardViewPaymentHistory' and method 'onViewClicked'");
    target.cardViewPaymentHistory = Utils.castView(view, R.id.cardViewPaymentHistory, "field 'cardViewPaymentHistory'", RelativeLayout.class);
    cardViewPaymentHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The plan and history containers, the history list and the empty-history layout are only
    // stored; no listener is attached.
    target.relativeMyPlan = Utils.findRequiredViewAsType(source, R.id.relativeMyPlan, "field 'relativeMyPlan'", RelativeLayout.class);
    target.relativePlanHistory = Utils.findRequiredViewAsType(source, R.id.relativePlanHistory, "field 'relativePlanHistory'", RelativeLayout.class);
    target.recyclerPlanHistory = Utils.findRequiredViewAsType(source, R.id.recyclerPlanHistory, "field 'recyclerPlanHistory'", RecyclerView.class);
    target.relativeNoHistory = Utils.findRequiredViewAsType(source, R.id.relativeNoHistory, "field 'relativeNoHistory'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.textViewBuyPlan, "field 'textViewBuyPlan' and method 'onViewClicked'");
    target.textViewBuyPlan = Utils.castView(view, R.id.textViewBuyPlan, "field 'textViewBuyPlan'", TextView.class);
    textViewBuyPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field type has to match the view's real class in the layout, here a FrameLayout. If the
    // XML changes the class, castView throws.
    view = Utils.findRequiredView(source, R.id.imageViewDrawer, "field 'imageViewDrawer' and method 'onViewClicked'");
    target.imageViewDrawer = Utils.castView(view, R.id.imageViewDrawer, "field 'imageViewDrawer'", FrameLayout.class);
    imageViewDrawerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onViewClicked'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", FrameLayout.class);
    imageViewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.labelUserName = Utils.findRequiredViewAsType(source, R.id.labelUserName, "field 'labelUserName'", TextView.class);
    target.labelMemberSince = Utils.findRequiredViewAsType(source, R.id.labelMemberSince, "field 'labelMemberSince'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment with no reference to views of its destroyed layout.
    target.cardViewMyPlan = null;
    target.textViewPlan = null;
    target.labelLastPayment = null;
    target.textViewLastPayment = null;
    target.labelLastPaymentDate = null;
    target.textViewLastPaymentDate = null;
    target.textViewPlanExpiryDate = null;
    target.cardViewPaymentHistory = null;
    target.relativeMyPlan = null;
    target.relativePlanHistory = null;
    target.recyclerPlanHistory = null;
    target.relativeNoHistory = null;
    target.textViewBuyPlan = null;
    target.imageViewDrawer = null;
    target.imageViewBack = null;
    target.labelUserName = null;
    target.labelMemberSince = null;

    // Each kept view drops its listener so it no longer points back to the fragment, and then the
    // reference itself is cleared.
    cardViewMyPlanView.setOnClickListener(null);
    cardViewMyPlanView = null;
    cardViewPaymentHistoryView.setOnClickListener(null);
    cardViewPaymentHistoryView = null;
    textViewBuyPlanView.setOnClickListener(null);
    textViewBuyPlanView = null;
    imageViewDrawerView.setOnClickListener(null);
    imageViewDrawerView = null;
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
  }
}
