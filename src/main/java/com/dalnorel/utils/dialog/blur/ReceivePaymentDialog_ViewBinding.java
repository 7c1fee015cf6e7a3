/*
 * Attaches ReceivePaymentDialog to its inflated layout. The constructor fills nine view fields of
 * the dialog and gives eight views a debouncing click listener that passes the clicked view to
 * onViewClicked. Three of them, the payment date box and the past-payment and discount icons, are
 * both fields and click targets. The close icon, the two labels and the two apply texts are click
 * targets only. unbind nulls every field and removes every listener.
 */
package com.dalnorel.utils.dialog.blur;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

/**
 * Binds ReceivePaymentDialog's fields and sends every click to target.onViewClicked, which
 * branches on the clicked view's id.
 */
public class ReceivePaymentDialog_ViewBinding implements Unbinder {
  /**
   * The binding holds all eight clicked views itself, so unbind can detach their listeners whether
   * or not the dialog keeps a field for them.
   */
  private ReceivePaymentDialog target;
  private View editTextPaymentDateView;
  private View imageViewPastPaymentView;
  private View imageViewDiscountView;
  private View imageViewCloseReceivePaymentView;
  private View labelDiscountView;
  private View labelPastPaymentView;
  private View textViewApplyPaymentView;
  private View textViewApplyDiscountView;

  @UiThread
  public ReceivePaymentDialog_ViewBinding(ReceivePaymentDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted text if the id is absent or the view is not an
    // EditText, so binding fails early instead of leaving a null field.
    target.editTextPayment = Utils.findRequiredViewAsType(source, R.id.editTextPayment, "field 'editTextPayment'", EditText.class);
    target.editTextDiscount = Utils.findRequiredViewAsType(source, R.id.editTextDiscount, "field 'editTextDiscount'", EditText.class);
    // One lookup serves twice: the view is cast into the dialog's field and also given the click
    // listener, so a tap on the date box reaches onViewClicked with this view.
    view = Utils.findRequiredView(source, R.id.editTextPaymentDate, "field 'editTextPaymentDate' and method 'onViewClicked'");
    target.editTextPaymentDate = Utils.castView(view, R.id.editTextPaymentDate, "field 'editTextPaymentDate'", EditText.class);
    editTextPaymentDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These four are bound as fields only and take no clicks here.
    target.spinnerPaymentMethod = Utils.findRequiredViewAsType(source, R.id.spinnerPaymentMethod, "field 'spinnerPaymentMethod'", Spinner.class);
    target.rvPastPaymentHistory = Utils.findRequiredViewAsType(source, R.id.rvPastPaymentHistory, "field 'rvPastPaymentHistory'", RecyclerView.class);
    target.relativePastPayment = Utils.findRequiredViewAsType(source, R.id.relativePastPayment, "field 'relativePastPayment'", RelativeLayout.class);
    target.relativeDiscount = Utils.findRequiredViewAsType(source, R.id.relativeDiscount, "field 'relativeDiscount'", RelativeLayout.class);
    // Same pattern as the date box: one lookup both fills imageViewPastPayment and carries the
    // click.
    view = Utils.findRequiredView(source, R.id.imageViewPastPayment, "field 'imageViewPastPayment' and method 'onViewClicked'");
    target.imageViewPastPayment = Utils.castView(view, R.id.imageViewPastPayment, "field 'imageViewPastPayment'", ImageView.class);
    imageViewPastPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewDiscount, "field 'imageViewDiscount' and method 'onViewClicked'");
    target.imageViewDiscount = Utils.castView(view, R.id.imageViewDiscount, "field 'imageViewDiscount'", ImageView.class);
    imageViewDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The close icon, both labels and both apply texts only take clicks; they have no dialog
    // field, but a missing one still throws because the lookup is required.
    view = Utils.findRequiredView(source, R.id.imageViewCloseReceivePayment, "method 'onViewClicked'");
    imageViewCloseReceivePaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.labelDiscount, "method 'onViewClicked'");
    labelDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.labelPastPayment, "method 'onViewClicked'");
    labelPastPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Every listener calls the same onViewClicked, so the view passed in is what tells the clicks
    // apart.
    view = Utils.findRequiredView(source, R.id.textViewApplyPayment, "method 'onViewClicked'");
    textViewApplyPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewApplyDiscount, "method 'onViewClicked'");
    textViewApplyDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivePaymentDialog target = this.target;
    // unbind works once; a second call throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's hold on the old view tree, and any later use of them
    // fails at once on null.
    target.editTextPayment = null;
    target.editTextDiscount = null;
    target.editTextPaymentDate = null;
    target.spinnerPaymentMethod = null;
    target.rvPastPaymentHistory = null;
    target.relativePastPayment = null;
    target.relativeDiscount = null;
    target.imageViewPastPayment = null;
    target.imageViewDiscount = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the dialog.
    editTextPaymentDateView.setOnClickListener(null);
    editTextPaymentDateView = null;
    imageViewPastPaymentView.setOnClickListener(null);
    imageViewPastPaymentView = null;
    imageViewDiscountView.setOnClickListener(null);
    imageViewDiscountView = null;
    imageViewCloseReceivePaymentView.setOnClickListener(null);
    imageViewCloseReceivePaymentView = null;
    labelDiscountView.setOnClickListener(null);
    labelDiscountView = null;
    labelPastPaymentView.setOnClickListener(null);
    labelPastPaymentView = null;
    textViewApplyPaymentView.setOnClickListener(null);
    textViewApplyPaymentView = null;
    textViewApplyDiscountView.setOnClickListener(null);
    textViewApplyDiscountView = null;
  }
}
