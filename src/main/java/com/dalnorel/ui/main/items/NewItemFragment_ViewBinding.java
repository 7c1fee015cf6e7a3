/*
 * Binds the views of a NewItemFragment layout to the fragment's fields, routes clicks on fifteen
 * of those views to the fragment's single onViewClicked method, and undoes both on unbind. The
 * constructor looks up every view by resource id in the given root, assigning fields in the order
 * written, and attaches a DebouncingOnClickListener to each clickable view. Each clickable view is
 * also kept in a private field of this class so that unbind can later detach its listener. unbind
 * works once per instance: it clears the target reference first, throws on a second call, then
 * nulls every bound field on the fragment and removes every listener.
 */
package com.dalnorel.ui.main.items;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.suke.widget.SwitchButton;
import com.dalnorel.R;

public class NewItemFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are written; unbind sets it to null, and that null is also what marks
   * these bindings as already cleared.
   */
  private NewItemFragment target;

  /**
   * This and the following View fields hold only the views that received a click listener, so
   * unbind can remove those listeners later; views bound purely as fields have no entry here.
   */
  private View deliveryDateView;
  private View functionDateView;
  private View styleOptionsView;
  private View addMeasurementView;
  private View calendarView;
  private View calendarTrialDateView;
  private View trialDateView;
  private View trialDate2View;
  private View trialDate3View;
  private View salesStaffView;
  private View saveView;
  private View backView;
  private View micView;
  private View assignToUserView;
  private View calendarFunctionDateView;

  /**
   * source must be the root containing every id used below; ButterKnife's Utils lookups throw
   * IllegalStateException at the first missing or wrongly typed view, leaving the fields assigned
   * before it set on the fragment.
   */
  public NewItemFragment_ViewBinding(final NewItemFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a fragment field and a click listener,
    // so the same lookup serves both purposes.
    View view;
    target.textViewMeasurement = Utils.findRequiredViewAsType(source, R.id.textViewMeasurement, "field 'textViewMeasurement'", TextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.labelNewDetails = Utils.findRequiredViewAsType(source, R.id.labelNewDetails, "field 'labelNewDetails'", TextView.class);
    target.editTextInstructions = Utils.findRequiredViewAsType(source, R.id.editTextInstructions, "field 'editTextInstructions'", EditText.class);
    target.editTextVideo = Utils.findRequiredViewAsType(source, R.id.editTextVideo, "field 'editTextVideo'", EditText.class);
    target.editTextPrice = Utils.findRequiredViewAsType(source, R.id.editTextPrice, "field 'editTextPrice'", EditText.class);
    // The description string names both the field and the method, so a failed lookup's exception
    // message says which binding needed this id.
    view = Utils.findRequiredView(source, R.id.editTextDeliveryDate, "field 'editTextDeliveryDate' and method 'onViewClicked'");
    // castView checks the type separately from the lookup, so a view with this id that is not an
    // EditText fails here rather than at first use in the fragment.
    target.editTextDeliveryDate = Utils.castView(view, R.id.editTextDeliveryDate, "field 'editTextDeliveryDate'", EditText.class);
    deliveryDateView = view;
    // ButterKnife's DebouncingOnClickListener instances share one enabled flag that is re-enabled
    // by a post to the main thread, so a second click arriving before that post runs is dropped,
    // even when it lands on a different view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view to the same onViewClicked, so the fragment has
        // to tell the fifteen sources apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editTextFunctionDate, "field 'editTextFunctionDate' and method 'onViewClicked'");
    target.editTextFunctionDate = Utils.castView(view, R.id.editTextFunctionDate, "field 'editTextFunctionDate'", EditText.class);
    functionDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name and the layout id differ here (recyclerViewImages versus recyclerImages), so
    // renaming the id in the layout means changing this line, not the field.
    target.recyclerViewImages = Utils.findRequiredViewAsType(source, R.id.recyclerImages, "field 'recyclerViewImages'", RecyclerView.class);
    target.newStitchRadioButton = Utils.findRequiredViewAsType(source, R.id.newStitchRadioButton, "field 'newStitchRadioButton'", RadioButton.class);
    target.alterRadioButton = Utils.findRequiredViewAsType(source, R.id.alterRadioButton, "field 'alterRadioButton'", RadioButton.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.labelPrice = Utils.findRequiredViewAsType(source, R.id.labelPrice, "field 'labelPrice'", TextView.class);
    target.switchUrgent = Utils.findRequiredViewAsType(source, R.id.switchUrgent, "field 'switchUrgent'", SwitchButton.class);
    // Same field-plus-listener pattern as the date fields; the style options text is both read by
    // the fragment and clickable.
    view = Utils.findRequiredView(source, R.id.textViewStyleOptions, "field 'textViewStyleOptions' and method 'onViewClicked'");
    target.textViewStyleOptions = Utils.castView(view, R.id.textViewStyleOptions, "field 'textViewStyleOptions'", TextView.class);
    styleOptionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.switchMeasurementGiven = Utils.findRequiredViewAsType(source, R.id.switchMeasurementGiven, "field 'switchMeasurementGiven'", SwitchButton.class);
    target.recyclerViewInstructions = Utils.findRequiredViewAsType(source, R.id.recyclerViewInstructions, "field 'recyclerViewInstructions'", RecyclerView.class);
    target.saleRadioButton = Utils.findRequiredViewAsType(source, R.id.saleRadioButton, "field 'saleRadioButton'", RadioButton.class);
    // The layout behind this id must be a LinearLayout or castView fails, even though the field
    // name suggests a relative container.
    view = Utils.findRequiredView(source, R.id.relativeAddMeasurement, "field 'relativeAddMeasurement' and method 'onViewClicked'");
    target.relativeAddMeasurement = Utils.castView(view, R.id.relativeAddMeasurement, "field 'relativeAddMeasurement'", LinearLayout.class);
    addMeasurementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.labelMeasurementGiven = Utils.findRequiredViewAsType(source, R.id.labelMeasurementGiven, "field 'labelMeasurementGiven'", TextView.class);
    // This calendar icon is clickable in addition to the delivery date text field, giving two
    // click sources that both reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.imageViewCalendar, "field 'imageViewCalendar' and method 'onViewClicked'");
    target.imageViewCalendar = Utils.castView(view, R.id.imageViewCalendar, "field 'imageViewCalendar'", ImageView.class);
    calendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.materialMeasure = Utils.findRequiredViewAsType(source, R.id.materialMeasure, "field 'materialMeasure'", MaterialRippleLayout.class);
    target.labelAssignToUser = Utils.findRequiredViewAsType(source, R.id.labelAssignToUser, "field 'labelAssignToUser'", TextView.class);
    target.materialAssignToUser = Utils.findRequiredViewAsType(source, R.id.materialAssignToUser, "field 'materialAssignToUser'", MaterialRippleLayout.class);
    target.textViewAssignToUser = Utils.findRequiredViewAsType(source, R.id.textViewAssignToUser, "field 'textViewAssignToUser'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageViewCalendarTrialDate, "field 'imageViewCalendarTrialDate' and method 'onViewClicked'");
    target.imageViewCalendarTrialDate = Utils.castView(view, R.id.imageViewCalendarTrialDate, "field 'imageViewCalendarTrialDate'", ImageView.class);
    calendarTrialDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three trial date rows are bound as plain fields without listeners; only the EditTexts
    // inside them are clickable.
    target.llTrialDate = Utils.findRequiredViewAsType(source, R.id.llTrialDate, "field 'llTrialDate'", LinearLayout.class);
    target.llTrialDate2 = Utils.findRequiredViewAsType(source, R.id.llTrialDate2, "field 'llTrialDate2'", LinearLayout.class);
    target.llTrialDate3 = Utils.findRequiredViewAsType(source, R.id.llTrialDate3, "field 'llTrialDate3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.editTextTrialDate, "field 'editTextTrialDate' and method 'onViewClicked'");
    target.editTextTrialDate = Utils.castView(view, R.id.editTextTrialDate, "field 'editTextTrialDate'", EditText.class);
    trialDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The delete icons for trial dates get fields but no listener here, so any click handling for
    // them must be set up by the fragment itself.
    target.imageViewDeleteTrialDate = Utils.findRequiredViewAsType(source, R.id.imageViewDeleteTrialDate, "field 'imageViewDeleteTrialDate'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.editTextTrialDate2, "field 'editTextTrialDate2' and method 'onViewClicked'");
    target.editTextTrialDate2 = Utils.castView(view, R.id.editTextTrialDate2, "field 'editTextTrialDate2'", EditText.class);
    trialDate2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageViewDeleteTrialDate2 = Utils.findRequiredViewAsType(source, R.id.imageViewDeleteTrialDate2, "field 'imageViewDeleteTrialDate2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.editTextTrialDate3, "field 'editTextTrialDate3' and method 'onViewClicked'");
    target.editTextTrialDate3 = Utils.castView(view, R.id.editTextTrialDate3, "field 'editTextTrialDate3'", EditText.class);
    trialDate3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageViewDeleteTrialDate3 = Utils.findRequiredViewAsType(source, R.id.imageViewDeleteTrialDate3, "field 'imageViewDeleteTrialDate3'", ImageView.class);
    // The plus icon is likewise bound only as a field, with no click routing through this class.
    target.imageViewTrialDatePlus = Utils.findRequiredViewAsType(source, R.id.imageViewTrialDatePlus, "field 'imageViewTrialDatePlus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.textViewSalesStaff, "field 'textViewSalesStaff' and method 'onViewClicked'");
    target.textViewSalesStaff = Utils.castView(view, R.id.textViewSalesStaff, "field 'textViewSalesStaff'", TextView.class);
    salesStaffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views get no fragment field at all; they exist only as click sources, which
    // is why the description names just the method.
    view = Utils.findRequiredView(source, R.id.textViewSave, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewMic, "method 'onViewClicked'");
    micView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeAssignToUser, "method 'onViewClicked'");
    assignToUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last click source; its id uses an iv prefix unlike the other ids, so searches by the
    // imageView prefix will miss it.
    view = Utils.findRequiredView(source, R.id.ivCalendarFunctionDate, "method 'onViewClicked'");
    calendarFunctionDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the instance field can be cleared before the rest of the teardown runs.
    NewItemFragment target = this.target;
    // Guards against a second unbind; calling it twice on the same instance throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the fragment from holding references to views of a layout it no
    // longer shows; any fragment code touching these fields after unbind will see null.
    target.textViewMeasurement = null;
    target.textViewTitle = null;
    target.labelNewDetails = null;
    target.editTextInstructions = null;
    target.editTextVideo = null;
    target.editTextPrice = null;
    target.editTextDeliveryDate = null;
    target.editTextFunctionDate = null;
    target.recyclerViewImages = null;
    target.newStitchRadioButton = null;
    target.alterRadioButton = null;
    target.radiogroup = null;
    target.labelPrice = null;
    target.switchUrgent = null;
    target.textViewStyleOptions = null;
    target.switchMeasurementGiven = null;
    target.recyclerViewInstructions = null;
    target.saleRadioButton = null;
    target.relativeAddMeasurement = null;
    target.labelMeasurementGiven = null;
    target.imageViewCalendar = null;
    target.materialMeasure = null;
    target.labelAssignToUser = null;
    target.materialAssignToUser = null;
    target.textViewAssignToUser = null;
    target.imageViewCalendarTrialDate = null;
    target.llTrialDate = null;
    target.llTrialDate2 = null;
    target.llTrialDate3 = null;
    target.editTextTrialDate = null;
    target.imageViewDeleteTrialDate = null;
    target.editTextTrialDate2 = null;
    target.imageViewDeleteTrialDate2 = null;
    target.editTextTrialDate3 = null;
    target.imageViewDeleteTrialDate3 = null;
    target.imageViewTrialDatePlus = null;
    target.textViewSalesStaff = null;

    // Listeners are removed before the reference is dropped because each anonymous listener
    // captures target, so a listener left attached would keep the fragment reachable from its
    // views.
    deliveryDateView.setOnClickListener(null);
    deliveryDateView = null;
    functionDateView.setOnClickListener(null);
    functionDateView = null;
    styleOptionsView.setOnClickListener(null);
    styleOptionsView = null;
    addMeasurementView.setOnClickListener(null);
    addMeasurementView = null;
    calendarView.setOnClickListener(null);
    calendarView = null;
    calendarTrialDateView.setOnClickListener(null);
    calendarTrialDateView = null;
    trialDateView.setOnClickListener(null);
    trialDateView = null;
    trialDate2View.setOnClickListener(null);
    trialDate2View = null;
    trialDate3View.setOnClickListener(null);
    trialDate3View = null;
    salesStaffView.setOnClickListener(null);
    salesStaffView = null;
    // Views bound only for clicks are cleared the same way, since this class holds the sole
    // reference to them.
    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;
    micView.setOnClickListener(null);
    micView = null;
    assignToUserView.setOnClickListener(null);
    assignToUserView = null;
    calendarFunctionDateView.setOnClickListener(null);
    calendarFunctionDateView = null;
  }
}
