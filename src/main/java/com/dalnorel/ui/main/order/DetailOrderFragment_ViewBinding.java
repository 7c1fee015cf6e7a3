/*
 * Connects a DetailOrderFragment to the views of its inflated layout. The constructor looks up
 * each view id under the given root and writes 31 of them into the fragment's fields. It also
 * attaches a debouncing click listener to 11 views, and every listener forwards to the fragment's
 * single onViewClicked method. The clickable views are also kept in private fields of this binder
 * so that unbind can detach their listeners later. Construct the binder on the main thread once
 * the layout exists, and call unbind once; a second call throws.
 */
package com.dalnorel.ui.main.order;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.dalnorel.R;

/**
 * A binder can be unbound only once and never rebinds, so each newly inflated root needs a new
 * instance.
 */
public class DetailOrderFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; null here means the bindings were
   * already released.
   */
  private DetailOrderFragment target;

  /**
   * Each of these View fields holds one clickable view so unbind can remove its listener without
   * relying on the fragment's fields, which unbind nulls first.
   */
  private View imageViewAddView;

  private View textViewPaymentView;

  private View textViewCreateInvoiceView;

  private View imageViewPhoneView;

  private View ivViewProfileView;

  private View relativeOrderStatusView;

  private View imageViewLinkView;

  private View imageViewEditOrderDateView;

  private View ivEditOrderNumberView;

  private View ivWhatsappView;

  /**
   * The back view has no field on the fragment, so this is the only reference kept for detaching
   * its listener.
   */
  private View imageViewBackView;

  /**
   * Any id missing under source, or a view of an unexpected class, throws IllegalStateException
   * whose message includes the description string. A layout change that drops one of these ids
   * therefore fails here, at bind time.
   */
  @UiThread
  public DetailOrderFragment_ViewBinding(DetailOrderFragment target, View source) {
    this.target = target;

    // Fields are assigned directly from this class, so each one must be non-private in
    // DetailOrderFragment.
    target.containerScroll = Utils.findRequiredViewAsType(source, R.id.container_scroll, "field 'containerScroll'", NestedScrollView.class);
    target.recyclerViewOrderDetail = Utils.findRequiredViewAsType(source, R.id.recyclerViewOrderDetail, "field 'recyclerViewOrderDetail'", RecyclerView.class);
    target.textViewOrderNo = Utils.findRequiredViewAsType(source, R.id.textViewOrderNo, "field 'textViewOrderNo'", TextView.class);
    target.textViewCustomerName = Utils.findRequiredViewAsType(source, R.id.textViewCustomerName, "field 'textViewCustomerName'", TextView.class);
    target.textViewTotal = Utils.findRequiredViewAsType(source, R.id.textViewTotal, "field 'textViewTotal'", TextView.class);
    View view;
    // Clickable views are first found as a plain View so one reference serves both the typed field
    // and the listener. The description also names the method, so a lookup failure points at the
    // click handler too.
    view = Utils.findRequiredView(source, R.id.imageViewAdd, "field 'imageViewAdd' and method 'onViewClicked'");
    // castView checks that this id is a FrameLayout and throws IllegalStateException otherwise.
    target.imageViewAdd = Utils.castView(view, R.id.imageViewAdd, "field 'imageViewAdd'", FrameLayout.class);
    imageViewAddView = view;
    // A click is ignored while a re-enable posted by an earlier click, on any such listener, is
    // still pending on the main thread, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The call uses the constructor parameter captured by the anonymous class, not
        // this.target, so it keeps reaching the fragment until unbind removes the listener.
        target.onViewClicked(clickedView);
      }
    });
    target.textViewPaymentReceived = Utils.findRequiredViewAsType(source, R.id.textViewPaymentReceived, "field 'textViewPaymentReceived'", TextView.class);
    target.textViewBalance = Utils.findRequiredViewAsType(source, R.id.textViewBalance, "field 'textViewBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textViewPayment, "field 'textViewPayment' and method 'onViewClicked'");
    target.textViewPayment = Utils.castView(view, R.id.textViewPayment, "field 'textViewPayment'", TextView.class);
    textViewPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.labelBalance = Utils.findRequiredViewAsType(source, R.id.labelBalance, "field 'labelBalance'", TextView.class);
    target.textViewStatus = Utils.findRequiredViewAsType(source, R.id.textViewStatus, "field 'textViewStatus'", TextView.class);
    // Bound as a field only; this binder attaches no click or change listener to the switch.
    target.switchCourier = Utils.findRequiredViewAsType(source, R.id.switchCourier, "field 'switchCourier'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.textViewCreateInvoice, "field 'textViewCreateInvoice' and method 'onViewClicked'");
    target.textViewCreateInvoice = Utils.castView(view, R.id.textViewCreateInvoice, "field 'textViewCreateInvoice'", TextView.class);
    textViewCreateInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.relativeBalance = Utils.findRequiredViewAsType(source, R.id.relativeBalance, "field 'relativeBalance'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imageViewPhone, "field 'imageViewPhone' and method 'onViewClicked'");
    target.imageViewPhone = Utils.castView(view, R.id.imageViewPhone, "field 'imageViewPhone'", ImageView.class);
    imageViewPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Every listener calls the same method with the clicked view, so onViewClicked must branch on
    // the view's id to tell this profile icon from, say, the phone icon above.
    view = Utils.findRequiredView(source, R.id.ivViewProfile, "field 'ivViewProfile' and method 'onViewClicked'");
    target.ivViewProfile = Utils.castView(view, R.id.ivViewProfile, "field 'ivViewProfile'", ImageView.class);
    ivViewProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The status row is a click target, while imageViewEditOrderStatus below is bound only as a
    // field with no listener.
    view = Utils.findRequiredView(source, R.id.relativeOrderStatus, "field 'relativeOrderStatus' and method 'onViewClicked'");
    target.relativeOrderStatus = Utils.castView(view, R.id.relativeOrderStatus, "field 'relativeOrderStatus'", RelativeLayout.class);
    relativeOrderStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imageViewEditOrderStatus = Utils.findRequiredViewAsType(source, R.id.imageViewEditOrderStatus, "field 'imageViewEditOrderStatus'", ImageView.class);
    target.labelCourier = Utils.findRequiredViewAsType(source, R.id.labelCourier, "field 'labelCourier'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageViewLink, "field 'imageViewLink' and method 'onViewClicked'");
    target.imageViewLink = Utils.castView(view, R.id.imageViewLink, "field 'imageViewLink'", ImageView.class);
    imageViewLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.textViewDiscount = Utils.findRequiredViewAsType(source, R.id.textViewDiscount, "field 'textViewDiscount'", TextView.class);
    target.labelDiscount = Utils.findRequiredViewAsType(source, R.id.labelDiscount, "field 'labelDiscount'", TextView.class);
    target.labelTotal = Utils.findRequiredViewAsType(source, R.id.labelTotal, "field 'labelTotal'", TextView.class);
    target.labelGST = Utils.findRequiredViewAsType(source, R.id.labelGST, "field 'labelGST'", TextView.class);
    target.textViewGST = Utils.findRequiredViewAsType(source, R.id.textViewGST, "field 'textViewGST'", TextView.class);
    target.textViewTotalBill = Utils.findRequiredViewAsType(source, R.id.textViewTotalBill, "field 'textViewTotalBill'", TextView.class);
    // Only the icon after this text view receives clicks; the text itself is a plain field.
    target.textViewEditOrderDate = Utils.findRequiredViewAsType(source, R.id.textViewEditOrderDate, "field 'textViewEditOrderDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageViewEditOrderDate, "field 'imageViewEditOrderDate' and method 'onViewClicked'");
    target.imageViewEditOrderDate = Utils.castView(view, R.id.imageViewEditOrderDate, "field 'imageViewEditOrderDate'", ImageView.class);
    imageViewEditOrderDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.labelPaymentReceived = Utils.findRequiredViewAsType(source, R.id.labelPaymentReceived, "field 'labelPaymentReceived'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivEditOrderNumber, "field 'ivEditOrderNumber' and method 'onViewClicked'");
    target.ivEditOrderNumber = Utils.castView(view, R.id.ivEditOrderNumber, "field 'ivEditOrderNumber'", ImageView.class);
    ivEditOrderNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivWhatsapp, "field 'ivWhatsapp' and method 'onViewClicked'");
    target.ivWhatsapp = Utils.castView(view, R.id.ivWhatsapp, "field 'ivWhatsapp'", ImageView.class);
    ivWhatsappView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The description names only the method because the fragment has no field for this view; it is
    // looked up solely to attach the listener.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onViewClicked'");
    imageViewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this implementation, or the fragment keeps its views
   * and listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared before anything else. A repeated
    // call then fails fast instead of clearing an already unbound fragment again.
    DetailOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the old view tree be collected even while the
    // fragment instance itself is still referenced.
    target.containerScroll = null;
    target.recyclerViewOrderDetail = null;
    target.textViewOrderNo = null;
    target.textViewCustomerName = null;
    target.textViewTotal = null;
    target.imageViewAdd = null;
    target.textViewPaymentReceived = null;
    target.textViewBalance = null;
    target.textViewPayment = null;
    target.labelBalance = null;
    target.textViewStatus = null;
    target.switchCourier = null;
    target.textViewCreateInvoice = null;
    target.relativeBalance = null;
    target.imageViewPhone = null;
    target.ivViewProfile = null;
    target.relativeOrderStatus = null;
    target.imageViewEditOrderStatus = null;
    target.labelCourier = null;
    target.imageViewLink = null;
    target.textViewDiscount = null;
    target.labelDiscount = null;
    target.labelTotal = null;
    target.labelGST = null;
    target.textViewGST = null;
    target.textViewTotalBill = null;
    target.textViewEditOrderDate = null;
    target.imageViewEditOrderDate = null;
    target.labelPaymentReceived = null;
    target.ivEditOrderNumber = null;
    target.ivWhatsapp = null;

    // Listeners must be removed explicitly. Each one holds the fragment directly, so clearing
    // this.target alone would leave clicks reaching the fragment through these views.
    imageViewAddView.setOnClickListener(null);
    imageViewAddView = null;
    textViewPaymentView.setOnClickListener(null);
    textViewPaymentView = null;
    textViewCreateInvoiceView.setOnClickListener(null);
    textViewCreateInvoiceView = null;
    imageViewPhoneView.setOnClickListener(null);
    imageViewPhoneView = null;
    ivViewProfileView.setOnClickListener(null);
    ivViewProfileView = null;
    relativeOrderStatusView.setOnClickListener(null);
    relativeOrderStatusView = null;
    imageViewLinkView.setOnClickListener(null);
    imageViewLinkView = null;
    imageViewEditOrderDateView.setOnClickListener(null);
    imageViewEditOrderDateView = null;
    ivEditOrderNumberView.setOnClickListener(null);
    ivEditOrderNumberView = null;
    ivWhatsappView.setOnClickListener(null);
    ivWhatsappView = null;
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
  }
}
