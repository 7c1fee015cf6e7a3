/*
 * Connects a ViewItemFragment to the views of its layout and wires two click handlers, then undoes
 * both in unbind. The constructor looks up each required view by id inside source, casts it to the
 * field's declared type and stores it on the fragment. If a view is missing or has the wrong type,
 * the lookup fails with an exception whose message includes the quoted description. The back view
 * and the print-dress view are also kept in this object, so unbind can detach their listeners.
 * unbind may run only once per binding, and the fragment's view fields must not be used after it.
 */
package com.dalnorel.ui.main.items.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.dalnorel.R;

public class ViewItemFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null here means the bindings are gone, and
   * unbind checks it to reject a second call.
   */
  private ViewItemFragment target;

  /**
   * Keeps the back view after construction so unbind can remove its click listener.
   */
  private View view7f0a0292;

  /**
   * Keeps the print-dress view, which is bound only for its click and has no field on the
   * fragment, so unbind can detach its listener.
   */
  private View view7f0a02dc;

  public ViewItemFragment_ViewBinding(final ViewItemFragment target, View source) {
    this.target = target;

    // Reused for the two lookups that need the raw View before it is cast or given a listener.
    View view;
    // Each line finds a required view and casts it in one step. A missing id or a wrong widget
    // type stops construction before any later field is set.
    target.textViewOrderNum = Utils.findRequiredViewAsType(source, R.id.textViewOrderNum, "field 'textViewOrderNum'", TextView.class);
    target.textViewItemName = Utils.findRequiredViewAsType(source, R.id.textViewItemName, "field 'textViewItemName'", TextView.class);
    target.textViewInstruction = Utils.findRequiredViewAsType(source, R.id.textViewInstruction, "field 'textViewInstruction'", TextView.class);
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textViewPrice, "field 'textViewPrice'", TextView.class);
    target.textViewReceivedDate = Utils.findRequiredViewAsType(source, R.id.textViewReceivedDate, "field 'textViewReceivedDate'", TextView.class);
    target.labelReceivedDate = Utils.findRequiredViewAsType(source, R.id.labelReceivedDate, "field 'labelReceivedDate'", TextView.class);
    target.labelDeliveryDate = Utils.findRequiredViewAsType(source, R.id.labelDeliveryDate, "field 'labelDeliveryDate'", TextView.class);
    target.textViewDeliveryDate = Utils.findRequiredViewAsType(source, R.id.textViewDeliveryDate, "field 'textViewDeliveryDate'", TextView.class);
    target.labelFunctionDate = Utils.findRequiredViewAsType(source, R.id.labelFunctionDate, "field 'labelFunctionDate'", TextView.class);
    target.textViewFunctionDate = Utils.findRequiredViewAsType(source, R.id.textViewFunctionDate, "field 'textViewFunctionDate'", TextView.class);
    target.recyclerViewMeasurement = Utils.findRequiredViewAsType(source, R.id.recyclerViewMeasurement, "field 'recyclerViewMeasurement'", RecyclerView.class);
    target.recyclerViewClothStitch = Utils.findRequiredViewAsType(source, R.id.recyclerViewClothStitch, "field 'recyclerViewClothStitch'", RecyclerView.class);
    target.labelInstruction = Utils.findRequiredViewAsType(source, R.id.labelInstruction, "field 'labelInstruction'", TextView.class);
    target.newStitchRadioButton = Utils.findRequiredViewAsType(source, R.id.newStitchRadioButton, "field 'newStitchRadioButton'", RadioButton.class);
    target.alterRadioButton = Utils.findRequiredViewAsType(source, R.id.alterRadioButton, "field 'alterRadioButton'", RadioButton.class);
    target.labelMeasurements = Utils.findRequiredViewAsType(source, R.id.labelMeasurements, "field 'labelMeasurements'", TextView.class);
    target.recyclerViewClothItem = Utils.findRequiredViewAsType(source, R.id.recyclerViewClothItem, "field 'recyclerViewClothItem'", RecyclerView.class);
    // The fragment field is recyclerViewItem, but the layout id is recyclerViewItemViewPattern. An
    // error message would name the field, not the id.
    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recyclerViewItemViewPattern, "field 'recyclerViewItem'", RecyclerView.class);
    target.labelPattern = Utils.findRequiredViewAsType(source, R.id.labelPattern, "field 'labelPattern'", TextView.class);
    target.tvLabelStitchType = Utils.findRequiredViewAsType(source, R.id.tvLabelStitchType, "field 'tvLabelStitchType'", TextView.class);
    target.labelPrice = Utils.findRequiredViewAsType(source, R.id.labelPrice, "field 'labelPrice'", TextView.class);
    target.switchMeasurements = Utils.findRequiredViewAsType(source, R.id.switchMeasurements, "field 'switchMeasurements'", SwitchButton.class);
    target.saleRadioButton = Utils.findRequiredViewAsType(source, R.id.saleRadioButton, "field 'saleRadioButton'", RadioButton.class);
    target.imageViewRedFlag = Utils.findRequiredViewAsType(source, R.id.imageViewRedFlag, "field 'imageViewRedFlag'", ImageView.class);
    // Found as a plain View first, because the same instance is both stored as a FrameLayout field
    // and given a click listener. The description therefore mentions both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onViewClicked'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", FrameLayout.class);
    view7f0a0292 = view;
    // The debouncing listener drops repeated taps that arrive before an earlier click has been
    // handled, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both listeners call the same fragment method. That method has to tell the back view from
        // the print view by the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    target.imageViewAppLogo = Utils.findRequiredViewAsType(source, R.id.imageViewAppLogo, "field 'imageViewAppLogo'", ImageView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    target.radioGroupViewItem = Utils.findRequiredViewAsType(source, R.id.radioGroupViewItem, "field 'radioGroupViewItem'", RadioGroup.class);
    target.recyclerViewInstruction = Utils.findRequiredViewAsType(source, R.id.recyclerViewInstruction, "field 'recyclerViewInstruction'", RecyclerView.class);
    target.textViewVideo = Utils.findRequiredViewAsType(source, R.id.textViewVideo, "field 'textViewVideo'", TextView.class);
    target.labelVideo = Utils.findRequiredViewAsType(source, R.id.labelVideo, "field 'labelVideo'", TextView.class);
    target.labelAssignToUser = Utils.findRequiredViewAsType(source, R.id.labelAssignToUser, "field 'labelAssignToUser'", TextView.class);
    target.textViewAssignToUser = Utils.findRequiredViewAsType(source, R.id.textViewAssignToUser, "field 'textViewAssignToUser'", TextView.class);
    target.relativePrint = Utils.findRequiredViewAsType(source, R.id.relativePrint, "field 'relativePrint'", RelativeLayout.class);
    target.textViewTrialDate = Utils.findRequiredViewAsType(source, R.id.textViewTrialDate, "field 'textViewTrialDate'", TextView.class);
    target.textViewTrialDate2 = Utils.findRequiredViewAsType(source, R.id.textViewTrialDate2, "field 'textViewTrialDate2'", TextView.class);
    target.textViewTrialDate3 = Utils.findRequiredViewAsType(source, R.id.textViewTrialDate3, "field 'textViewTrialDate3'", TextView.class);
    target.labelTrialDate = Utils.findRequiredViewAsType(source, R.id.labelTrialDate, "field 'labelTrialDate'", TextView.class);
    target.labelAddedBy = Utils.findRequiredViewAsType(source, R.id.labelAddedBy, "field 'labelAddedBy'", TextView.class);
    target.textViewAddedBy = Utils.findRequiredViewAsType(source, R.id.textViewAddedBy, "field 'textViewAddedBy'", TextView.class);
    target.labelSalesStaff = Utils.findRequiredViewAsType(source, R.id.labelSalesStaff, "field 'labelSalesStaff'", TextView.class);
    target.textViewStaff1 = Utils.findRequiredViewAsType(source, R.id.textViewStaff1, "field 'textViewStaff1'", TextView.class);
    target.textViewStaff2 = Utils.findRequiredViewAsType(source, R.id.textViewStaff2, "field 'textViewStaff2'", TextView.class);
    // Only a listener is attached here. No fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.imageViewPrintDress, "method 'onViewClicked'");
    view7f0a02dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any work. A second call then
    // sees null and throws instead of clearing fields twice.
    ViewItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field keeps the fragment from holding on to views after they are
    // detached. Any later access to these fields gets null.
    target.textViewOrderNum = null;
    target.textViewItemName = null;
    target.textViewInstruction = null;
    target.textViewPrice = null;
    target.textViewReceivedDate = null;
    target.labelReceivedDate = null;
    target.labelDeliveryDate = null;
    target.textViewDeliveryDate = null;
    target.labelFunctionDate = null;
    target.textViewFunctionDate = null;
    target.recyclerViewMeasurement = null;
    target.recyclerViewClothStitch = null;
    target.labelInstruction = null;
    target.newStitchRadioButton = null;
    target.alterRadioButton = null;
    target.labelMeasurements = null;
    target.recyclerViewClothItem = null;
    target.recyclerViewItem = null;
    target.labelPattern = null;
    target.tvLabelStitchType = null;
    target.labelPrice = null;
    target.switchMeasurements = null;
    target.saleRadioButton = null;
    target.imageViewRedFlag = null;
    target.imageViewBack = null;
    target.imageViewAppLogo = null;
    target.titleLayout = null;
    target.radioGroupViewItem = null;
    target.recyclerViewInstruction = null;
    target.textViewVideo = null;
    target.labelVideo = null;
    target.labelAssignToUser = null;
    target.textViewAssignToUser = null;
    target.relativePrint = null;
    target.textViewTrialDate = null;
    target.textViewTrialDate2 = null;
    target.textViewTrialDate3 = null;
    target.labelTrialDate = null;
    target.labelAddedBy = null;
    target.textViewAddedBy = null;
    target.labelSalesStaff = null;
    target.textViewStaff1 = null;
    target.textViewStaff2 = null;

    // The listeners capture the fragment, so removing them stops the views from keeping the
    // fragment reachable. This runs last, after the fields are cleared, and uses the views kept in
    // this object.
    view7f0a0292.setOnClickListener(null);
    view7f0a0292 = null;
    view7f0a02dc.setOnClickListener(null);
    view7f0a02dc = null;
  }
}
