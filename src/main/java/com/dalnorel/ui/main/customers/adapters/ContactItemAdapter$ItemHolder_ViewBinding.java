/*
 * Wires a ContactItemAdapter.ItemHolder to its seven row views. For each view the constructor
 * looks it up by resource id, stores it cast to its type in the holder's field, keeps its own
 * reference, and attaches a DebouncingOnClickListener that forwards the click to the holder's
 * onContactClicked. unbind reverses this by nulling the holder fields, then detaching and dropping
 * every stored view's listener, and it may run only once per binding.
 */
package com.dalnorel.ui.main.customers.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ContactItemAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private ContactItemAdapter.ItemHolder target;

  /**
   * Views that carry click listeners, each assigned once in the constructor and kept only so
   * unbind can detach their listeners.
   */
  private View view2131362493;

  private View view2131363418;

  private View view2131363415;

  private View view2131362164;

  private View view2131362482;

  private View view2131363413;

  private View view2131362479;

  @UiThread
  public ContactItemAdapter$ItemHolder_ViewBinding(final ContactItemAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Reused for each lookup; every view is found first as a plain View so it can hold the
    // listener, then cast for the field.
    View view;
    // findRequiredView fails with an exception if the id is absent; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.textViewCustomerInitial, "field 'textViewInitial' and method 'onContactClicked'");
    target.textViewInitial = Utils.castView(view, R.id.textViewCustomerInitial, "field 'textViewInitial'", TextView.class);
    view2131363415 = view;
    // The debouncing listener drops a repeat click that comes before the previous one has been
    // handled, so a double tap does not act twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven views call the same method, which tells them apart by view id.
        target.onContactClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewCustomername, "field 'textViewContactName' and method 'onContactClicked'");
    target.textViewContactName = Utils.castView(view, R.id.textViewCustomername, "field 'textViewContactName'", TextView.class);
    view2131363418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewCustomerContact, "field 'textViewContactNo' and method 'onContactClicked'");
    target.textViewContactNo = Utils.castView(view, R.id.textViewCustomerContact, "field 'textViewContactNo'", TextView.class);
    view2131363413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewEditCustomer, "field 'imageViewEditCustomer' and method 'onContactClicked'");
    target.imageViewEditCustomer = Utils.castView(view, R.id.imageViewEditCustomer, "field 'imageViewEditCustomer'", ImageView.class);
    view2131362493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewDeleteCustomer, "field 'imageViewDeleteCustomer' and method 'onContactClicked'");
    target.imageViewDeleteCustomer = Utils.castView(view, R.id.imageViewDeleteCustomer, "field 'imageViewDeleteCustomer'", ImageView.class);
    view2131362482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewCustomerOrders, "field 'imageViewCustomerOrders' and method 'onContactClicked'");
    target.imageViewCustomerOrders = Utils.castView(view, R.id.imageViewCustomerOrders, "field 'imageViewCustomerOrders'", ImageView.class);
    view2131362479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.circleImageCustomer, "field 'circleImageCustomer' and method 'onContactClicked'");
    target.circleImageCustomer = Utils.castView(view, R.id.circleImageCustomer, "field 'circleImageCustomer'", CircleImageView.class);
    view2131362164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactItemAdapter.ItemHolder target = this.target;
    // A second unbind throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the holder keeps no references to views after unbinding.
    target.textViewInitial = null;
    target.textViewContactName = null;
    target.textViewContactNo = null;
    target.imageViewEditCustomer = null;
    target.imageViewDeleteCustomer = null;
    target.imageViewCustomerOrders = null;
    target.circleImageCustomer = null;

    // Listeners are removed because each anonymous listener captures the holder; detaching them
    // lets the views no longer reference it.
    view2131363415.setOnClickListener(null);
    view2131363415 = null;
    view2131363418.setOnClickListener(null);
    view2131363418 = null;
    view2131363413.setOnClickListener(null);
    view2131363413 = null;
    view2131362493.setOnClickListener(null);
    view2131362493 = null;
    view2131362482.setOnClickListener(null);
    view2131362482 = null;
    view2131362479.setOnClickListener(null);
    view2131362479 = null;
    view2131362164.setOnClickListener(null);
    view2131362164 = null;
  }
}
