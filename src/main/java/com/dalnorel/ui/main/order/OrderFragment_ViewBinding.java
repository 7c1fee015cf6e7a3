/*
 * Connects an OrderFragment to its inflated layout. The constructor finds each view id under the
 * given root, stores 19 of them in the fragment's fields, and attaches a debouncing click listener
 * to 7 views. Each listener forwards to the fragment's onViewClicked. Three of those click
 * targets, the add, back and order-link views, have no fragment field and are reachable only
 * through this binder's private fields. unbind clears the fragment's fields and detaches every
 * listener, and a second call throws.
 */
package com.dalnorel.ui.main.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.dalnorel.R;

public class OrderFragment_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind, so null marks a binder whose bindings are already released.
   */
  private OrderFragment target;

  /**
   * Each View field keeps one click target so unbind can detach its listener even where the
   * fragment has no matching field.
   */
  private View textViewPaymentView;

  private View textViewFinishOrderView;

  private View textViewCreateInvoiceView;

  private View ivEditOrderNumberView;

  private View imageViewAddView;

  private View imageViewBackView;

  private View imageViewOrderLinkView;

  /**
   * Must run on the main thread after inflation. A missing id or a view of an unexpected class
   * throws IllegalStateException naming the field or method from the description string.
   */
  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    // Fields are written directly from this class, so they must be non-private in OrderFragment.
    target.recyclerViewOrderDetail = Utils.findRequiredViewAsType(source, R.id.recyclerViewOrderDetail, "field 'recyclerViewOrderDetail'", RecyclerView.class);
    target.textViewTotal = Utils.findRequiredViewAsType(source, R.id.textViewTotal, "field 'textViewTotal'", TextView.class);
    target.textViewPaymentReceived = Utils.findRequiredViewAsType(source, R.id.textViewPaymentReceived, "field 'textViewPaymentReceived'", TextView.class);
    target.textViewBalance = Utils.findRequiredViewAsType(source, R.id.textViewBalance, "field 'textViewBalance'", TextView.class);
    View view;
    // The view is found once as a plain View and reused for both the typed field and the listener.
    view = Utils.findRequiredView(source, R.id.textViewPayment, "field 'textViewPayment' and method 'onViewClicked'");
    target.textViewPayment = Utils.castView(view, R.id.textViewPayment, "field 'textViewPayment'", TextView.class);
    textViewPaymentView = view;
    // A click is dropped while a re-enable posted by an earlier click on any such listener is
    // still pending, so rapid taps run onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The listener holds the constructor parameter rather than this.target, so it keeps
        // calling the fragment until unbind clears it.
        target.onViewClicked(clickedView);
      }
    });
    target.labelBalance = Utils.findRequiredViewAsType(source, R.id.labelBalance, "field 'labelBalance'", TextView.class);
    // The switch is bound as a field only; this binder adds no listener to it.
    target.switchCourier = Utils.findRequiredViewAsType(source, R.id.switchCourier, "field 'switchCourier'", SwitchButton.class);
    target.relativeBalance = Utils.findRequiredViewAsType(source, R.id.relativeBalance, "field 'relativeBalance'", RelativeLayout.class);
    target.labelCourier = Utils.findRequiredViewAsType(source, R.id.labelCourier, "field 'labelCourier'", TextView.class);
    // All click targets share onViewClicked, which must branch on the clicked view's id, for
    // example to tell finish-order from create-invoice.
    view = Utils.findRequiredView(source, R.id.textViewFinishOrder, "field 'textViewFinishOrder' and method 'onViewClicked'");
    target.textViewFinishOrder = Utils.castView(view, R.id.textViewFinishOrder, "field 'textViewFinishOrder'", TextView.class);
    textViewFinishOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewCreateInvoice, "field 'textViewCreateInvoice' and method 'onViewClicked'");
    target.textViewCreateInvoice = Utils.castView(view, R.id.textViewCreateInvoice, "field 'textViewCreateInvoice'", TextView.class);
    textViewCreateInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.textViewOrderNumber = Utils.findRequiredViewAsType(source, R.id.textViewOrderNumber, "field 'textViewOrderNumber'", TextView.class);
    target.textViewDiscount = Utils.findRequiredViewAsType(source, R.id.textViewDiscount, "field 'textViewDiscount'", TextView.class);
    target.labelDiscount = Utils.findRequiredViewAsType(source, R.id.labelDiscount, "field 'labelDiscount'", TextView.class);
    target.labelTotal = Utils.findRequiredViewAsType(source, R.id.labelTotal, "field 'labelTotal'", TextView.class);
    target.labelGST = Utils.findRequiredViewAsType(source, R.id.labelGST, "field 'labelGST'", TextView.class);
    target.textViewGST = Utils.findRequiredViewAsType(source, R.id.textViewGST, "field 'textViewGST'", TextView.class);
    target.textViewTotalBill = Utils.findRequiredViewAsType(source, R.id.textViewTotalBill, "field 'textViewTotalBill'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivEditOrderNumber, "field 'ivEditOrderNumber' and method 'onViewClicked'");
    target.ivEditOrderNumber = Utils.castView(view, R.id.ivEditOrderNumber, "field 'ivEditOrderNumber'", ImageView.class);
    ivEditOrderNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Only the method is named in the description because the fragment has no field for this view;
    // the lookup exists solely for the listener.
    view = Utils.findRequiredView(source, R.id.imageViewAdd, "method 'onViewClicked'");
    imageViewAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onViewClicked'");
    imageViewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Like the add and back views, the order-link view is bound for clicks alone and has no
    // fragment field.
    view = Utils.findRequiredView(source, R.id.imageViewOrderLink, "method 'onViewClicked'");
    imageViewOrderLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Subclasses overriding unbind must call this implementation, or views and listeners stay
   * attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Taking the target into a local and clearing the field first makes a repeated unbind throw
    // immediately.
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these 19 fields drops the fragment's references to the old view tree.
    target.recyclerViewOrderDetail = null;
    target.textViewTotal = null;
    target.textViewPaymentReceived = null;
    target.textViewBalance = null;
    target.textViewPayment = null;
    target.labelBalance = null;
    target.switchCourier = null;
    target.relativeBalance = null;
    target.labelCourier = null;
    target.textViewFinishOrder = null;
    target.textViewCreateInvoice = null;
    target.textViewOrderNumber = null;
    target.textViewDiscount = null;
    target.labelDiscount = null;
    target.labelTotal = null;
    target.labelGST = null;
    target.textViewGST = null;
    target.textViewTotalBill = null;
    target.ivEditOrderNumber = null;

    // Each listener holds the fragment directly, so it must be removed here or clicks would still
    // reach the fragment after unbind.
    textViewPaymentView.setOnClickListener(null);
    textViewPaymentView = null;
    textViewFinishOrderView.setOnClickListener(null);
    textViewFinishOrderView = null;
    textViewCreateInvoiceView.setOnClickListener(null);
    textViewCreateInvoiceView = null;
    ivEditOrderNumberView.setOnClickListener(null);
    ivEditOrderNumberView = null;
    imageViewAddView.setOnClickListener(null);
    imageViewAddView = null;
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
    imageViewOrderLinkView.setOnClickListener(null);
    imageViewOrderLinkView = null;
  }
}
