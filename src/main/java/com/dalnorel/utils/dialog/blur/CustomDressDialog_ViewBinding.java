/*
 * Connects a CustomDressDialog to its inflated layout. The constructor finds five required views
 * by id and stores them in the dialog's fields. It also attaches debounced click listeners that
 * send taps on the save text to onViewClicked and taps on the close image to onCloseClicked.
 * unbind undoes all of this and may run only once per binding.
 */
package com.dalnorel.utils.dialog.blur;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class CustomDressDialog_ViewBinding implements Unbinder {
  private CustomDressDialog target;

  /**
   * Kept only so unbind can detach this view's listener, since the dialog has no field for it.
   */
  private View textViewSaveCustomDress;

  private View imageViewCloseCustomDress;

  public CustomDressDialog_ViewBinding(CustomDressDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not an EditText, and the
    // quoted text names the field in the error message.
    target.editTextDressName = Utils.findRequiredViewAsType(source, R.id.editTextDressName, "field 'editTextDressName'", EditText.class);
    target.editTextDefaultPrice = Utils.findRequiredViewAsType(source, R.id.editTextDefaultPrice, "field 'editTextDefaultPrice'", EditText.class);
    target.radioMale = Utils.findRequiredViewAsType(source, R.id.radioMale, "field 'radioMale'", RadioButton.class);
    target.radioFemale = Utils.findRequiredViewAsType(source, R.id.radioFemale, "field 'radioFemale'", RadioButton.class);
    target.radioGroupDressGender = Utils.findRequiredViewAsType(source, R.id.radioGroupDressGender, "field 'radioGroupDressGender'", RadioGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.textViewSaveCustomDress, "method 'onViewClicked'");
    textViewSaveCustomDress = view;
    // DebouncingOnClickListener ignores clicks until a runnable it posts re-enables it, so a rapid
    // double tap triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewCloseCustomDress, "method 'onCloseClicked'");
    imageViewCloseCustomDress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CustomDressDialog target = this.target;
    // this.target is cleared right after this check, so a second unbind fails here instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextDressName = null;
    target.editTextDefaultPrice = null;
    target.radioMale = null;
    target.radioFemale = null;
    target.radioGroupDressGender = null;

    // The anonymous listeners capture target, so removing them keeps the views from holding on to
    // the dialog after unbind.
    textViewSaveCustomDress.setOnClickListener(null);
    textViewSaveCustomDress = null;
    imageViewCloseCustomDress.setOnClickListener(null);
    imageViewCloseCustomDress = null;
  }
}
