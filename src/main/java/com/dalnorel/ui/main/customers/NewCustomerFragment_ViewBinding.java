/*
 * The constructor looks up each view of the customer form in the inflated layout, writes it into a
 * field of the fragment, and attaches click listeners that forward to the fragment's handler;
 * unbind reverses all of it. The five clickable views are also kept in fields of their own, so
 * unbind can detach their listeners. Required lookups throw when an id is missing from the layout,
 * so a layout without any of these ids stops construction. A binding can be cleared only once: a
 * second unbind throws IllegalStateException.
 */
package com.dalnorel.ui.main.customers;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

/**
 * Binds NewCustomerFragment's form views by id and sends clicks on save, back, date of birth and
 * the two measurement links to onViewClicked.
 */
public class NewCustomerFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null also marks the binding as
   * already cleared.
   */
  private NewCustomerFragment target;

  /**
   * Kept only so unbind can remove the click listener from the date-of-birth field; the other
   * view* fields serve the same purpose for their views.
   */
  private View viewEditTextDob;

  private View viewTextViewSave;

  private View viewTvAddDressMeasurements;

  private View viewTvBodyMeasurements;

  private View viewBack;

  @UiThread
  public NewCustomerFragment_ViewBinding(final NewCustomerFragment target, View source) {
    // Every lookup below searches within source, which is the fragment's inflated root view.
    this.target = target;

    // Reused for each view that gets both a field and a listener: the view is first fetched as a
    // plain View, then cast for the field and kept for unbind.
    View view;
    target.checkboxButtonAddress = Utils.findRequiredViewAsType(source, R.id.checkboxButtonAddress, "field 'checkboxButtonAddress'", CheckBox.class);
    target.editTextContact = Utils.findRequiredViewAsType(source, R.id.editTextContact, "field 'editTextContact'", EditText.class);
    target.editTextCustomerAddress = Utils.findRequiredViewAsType(source, R.id.editTextCustomerAddress, "field 'editTextCustomerAddress'", EditText.class);
    target.editTextCustomerEmail = Utils.findRequiredViewAsType(source, R.id.editTextCustomerEmail, "field 'editTextCustomerEmail'", EditText.class);
    target.editTextCustomerName = Utils.findRequiredViewAsType(source, R.id.editTextCustomerName, "field 'editTextCustomerName'", EditText.class);
    // The description names both the field and the method, so the exception from a failed lookup
    // shows which binding needed the id.
    view = Utils.findRequiredView(source, R.id.editTextDob, "field 'editTextDob' and method 'onViewClicked'");
    target.editTextDob = Utils.castView(view, R.id.editTextDob, "field 'editTextDob'", EditText.class);
    viewEditTextDob = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in the same frame, so a quick
    // double tap gives a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same handler with the clicked view, which leaves the handler
        // to tell the views apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.radioFemale = Utils.findRequiredViewAsType(source, R.id.radioFemale, "field 'radioFemale'", RadioButton.class);
    target.radioMale = Utils.findRequiredViewAsType(source, R.id.radioMale, "field 'radioMale'", RadioButton.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.rlNewCustomer = Utils.findRequiredViewAsType(source, R.id.rlNewCustomer, "field 'rlNewCustomer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.textViewSave, "field 'textViewSave' and method 'onViewClicked'");
    target.textViewSave = Utils.castView(view, R.id.textViewSave, "field 'textViewSave'", TextView.class);
    viewTextViewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewNewCustomer = Utils.findRequiredViewAsType(source, R.id.textViewNewCustomer, "field 'textViewNewCustomer'", TextView.class);
    target.textViewDetails = Utils.findRequiredViewAsType(source, R.id.textViewDetails, "field 'textViewDetails'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAddDressMeasurements, "field 'tvAddDressMeasurements' and method 'onViewClicked'");
    target.tvAddDressMeasurements = Utils.castView(view, R.id.tvAddDressMeasurements, "field 'tvAddDressMeasurements'", TextView.class);
    viewTvAddDressMeasurements = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewCustomerImages = Utils.findRequiredViewAsType(source, R.id.textViewCustomerImages, "field 'textViewCustomerImages'", TextView.class);
    target.recyclerViewCustomerImages = Utils.findRequiredViewAsType(source, R.id.recyclerViewCustomerImages, "field 'recyclerViewCustomerImages'", RecyclerView.class);
    target.editTextCustomerGSTIN = Utils.findRequiredViewAsType(source, R.id.editTextCustomerGSTIN, "field 'editTextCustomerGSTIN'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvBodyMeasurements, "field 'tvBodyMeasurements' and method 'onViewClicked'");
    target.tvBodyMeasurements = Utils.castView(view, R.id.tvBodyMeasurements, "field 'tvBodyMeasurements'", TextView.class);
    viewTvBodyMeasurements = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view is bound for its click only. The fragment has no field for it, so viewBack is
    // the only reference to it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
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
    // Copied to a local first, so the fragment's fields can still be cleared through it after
    // this.target is set to null.
    NewCustomerFragment target = this.target;
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fragment's view fields to null drops its references to the destroyed view tree.
    target.checkboxButtonAddress = null;
    target.editTextContact = null;
    target.editTextCustomerAddress = null;
    target.editTextCustomerEmail = null;
    target.editTextCustomerName = null;
    target.editTextDob = null;
    target.radioFemale = null;
    target.radioMale = null;
    target.radiogroup = null;
    target.rlNewCustomer = null;
    target.textViewSave = null;
    target.textViewNewCustomer = null;
    target.textViewDetails = null;
    target.tvAddDressMeasurements = null;
    target.textViewCustomerImages = null;
    target.recyclerViewCustomerImages = null;
    target.editTextCustomerGSTIN = null;
    target.tvBodyMeasurements = null;

    // The listeners are detached as well, because each anonymous listener holds the fragment and
    // would otherwise keep it reachable from the views.
    viewEditTextDob.setOnClickListener(null);
    viewEditTextDob = null;
    viewTextViewSave.setOnClickListener(null);
    viewTextViewSave = null;
    viewTvAddDressMeasurements.setOnClickListener(null);
    viewTvAddDressMeasurements = null;
    viewTvBodyMeasurements.setOnClickListener(null);
    viewTvBodyMeasurements = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
