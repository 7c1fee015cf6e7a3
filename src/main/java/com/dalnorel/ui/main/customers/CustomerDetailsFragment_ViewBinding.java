/*
 * Connects CustomerDetailsFragment to its inflated layout. The constructor looks up nine views by
 * id and writes them into the fragment's fields. It then puts debounced click listeners on the
 * back image and the measurement-history text, and both listeners call onViewClicked with the
 * clicked view. The two clickable views are kept so that unbind can remove their listeners. unbind
 * clears the fragment's fields and the listeners, and it may run only once per binding.
 */
package com.dalnorel.ui.main.customers;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

/**
 * Binds CustomerDetailsFragment's profile views and sends clicks on the back button and the
 * measurement link to onViewClicked.
 */
public class CustomerDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private CustomerDetailsFragment target;

  /**
   * Kept only so that unbind can detach its click listener.
   */
  private View viewImageViewBack;

  private View viewTextViewMeasurementHistory;

  @UiThread
  public CustomerDetailsFragment_ViewBinding(final CustomerDetailsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type; the quoted text names the field in that error.
    target.textViewCustomerName = Utils.findRequiredViewAsType(source, R.id.textViewCustomerName, "field 'textViewCustomerName'", TextView.class);
    target.textViewCustomerMobile = Utils.findRequiredViewAsType(source, R.id.textViewCustomerMobile, "field 'textViewCustomerMobile'", TextView.class);
    target.textViewCustomerGender = Utils.findRequiredViewAsType(source, R.id.textViewCustomerGender, "field 'textViewCustomerGender'", TextView.class);
    target.textViewCustomerEmail = Utils.findRequiredViewAsType(source, R.id.textViewCustomerEmail, "field 'textViewCustomerEmail'", TextView.class);
    target.textViewCustomerDob = Utils.findRequiredViewAsType(source, R.id.textViewCustomerDob, "field 'textViewCustomerDob'", TextView.class);
    target.textViewCustomerAddress = Utils.findRequiredViewAsType(source, R.id.textViewCustomerAddress, "field 'textViewCustomerAddress'", TextView.class);
    target.textViewCustomerGstin = Utils.findRequiredViewAsType(source, R.id.textViewCustomerGstin, "field 'textViewCustomerGstin'", TextView.class);
    target.textViewNoImages = Utils.findRequiredViewAsType(source, R.id.textViewNoImages, "field 'textViewNoImages'", TextView.class);
    target.recyclerViewCustomerImages = Utils.findRequiredViewAsType(source, R.id.recyclerViewCustomerImages, "field 'recyclerViewCustomerImages'", RecyclerView.class);
    // Looked up as a plain View, since only its click is used.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onViewClicked'");
    viewImageViewBack = view;
    // The debouncing listener filters repeated clicks that arrive in quick succession, so a rapid
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views share one handler, and the clicked view is passed so the handler can tell
        // them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewMeasurementHistory, "method 'onViewClicked'");
    viewTextViewMeasurementHistory = view;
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
    CustomerDetailsFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as unbound from here on.
    this.target = null;

    target.textViewCustomerName = null;
    target.textViewCustomerMobile = null;
    target.textViewCustomerGender = null;
    target.textViewCustomerEmail = null;
    target.textViewCustomerDob = null;
    target.textViewCustomerAddress = null;
    target.textViewCustomerGstin = null;
    target.textViewNoImages = null;
    target.recyclerViewCustomerImages = null;

    // Removing the listeners drops the references to the fragment that the anonymous listener
    // classes hold.
    viewImageViewBack.setOnClickListener(null);
    viewImageViewBack = null;
    viewTextViewMeasurementHistory.setOnClickListener(null);
    viewTextViewMeasurementHistory = null;
  }
}
