/*
 * Finds the new-measurement screen's views in the inflated layout, stores them in the fragment,
 * and routes taps on five views to the fragment's onViewClicked with the tapped view. Three of the
 * clickable views also fill fields, while the back image and the save text only get listeners.
 * Each view with a listener is also kept in a field of its own here. That lets unbind clear the
 * fragment's fields, remove all five listeners and drop its references, after which a second
 * unbind call throws.
 */
package com.dalnorel.ui.main.items;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class NewMeasurementFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind; null means the bindings were released.
   */
  private NewMeasurementFragment target;

  /**
   * These five fields hold the views that got click listeners, in the order they were bound.
   */
  private View viewGetBodyMeasurement;

  private View viewSuggestMeasure;

  private View viewAddCustomDress;

  private View viewBack;

  private View viewSave;

  @UiThread
  public NewMeasurementFragment_ViewBinding(final NewMeasurementFragment target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the handler, so a missing view is reported with both of
    // its uses.
    view = Utils.findRequiredView(source, R.id.textViewGetBodyMeasurement, "field 'textViewGetBodyMeasurement' and method 'onViewClicked'");
    // castView throws if the view it found is not a TextView.
    target.textViewGetBodyMeasurement = Utils.castView(view, R.id.textViewGetBodyMeasurement, "field 'textViewGetBodyMeasurement'", TextView.class);
    viewGetBodyMeasurement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field and the id have different names here: the field recyclerViewMeasurement takes the
    // view whose id is recyclerViewAddNewMeasurement.
    target.recyclerViewMeasurement = Utils.findRequiredViewAsType(source, R.id.recyclerViewAddNewMeasurement, "field 'recyclerViewMeasurement'", RecyclerView.class);
    target.labelMeasurements = Utils.findRequiredViewAsType(source, R.id.labelMeasurements, "field 'labelMeasurements'", TextView.class);
    target.labelComments = Utils.findRequiredViewAsType(source, R.id.labelComments, "field 'labelComments'", TextView.class);
    // The two edit texts are bound only as fields and get no listeners here.
    target.editTextMeasureLabel = Utils.findRequiredViewAsType(source, R.id.editTextMeasureLabel, "field 'editTextMeasureLabel'", EditText.class);
    target.editTextComments = Utils.findRequiredViewAsType(source, R.id.editTextComments, "field 'editTextComments'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textViewSuggestMeasure, "field 'textViewSuggestMeasure' and method 'onViewClicked'");
    target.textViewSuggestMeasure = Utils.castView(view, R.id.textViewSuggestMeasure, "field 'textViewSuggestMeasure'", TextView.class);
    viewSuggestMeasure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddCustomDress, "field 'tvAddCustomDress' and method 'onViewClicked'");
    target.tvAddCustomDress = Utils.castView(view, R.id.tvAddCustomDress, "field 'tvAddCustomDress'", TextView.class);
    viewAddCustomDress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back and save have no fields, and all five taps reach the same onViewClicked, which must
    // tell them apart by the view it is passed.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewSave, "method 'onViewClicked'");
    viewSave = view;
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
    NewMeasurementFragment target = this.target;
    // The null check makes a second unbind throw with a clear message instead of failing on the
    // already cleared listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the eight fields set by the constructor are cleared, because the back image and the
    // save text have none.
    target.textViewGetBodyMeasurement = null;
    target.recyclerViewMeasurement = null;
    target.labelMeasurements = null;
    target.labelComments = null;
    target.editTextMeasureLabel = null;
    target.editTextComments = null;
    target.textViewSuggestMeasure = null;
    target.tvAddCustomDress = null;

    // Each listener holds the fragment, so removing it stops the view from keeping the fragment
    // reachable.
    viewGetBodyMeasurement.setOnClickListener(null);
    viewGetBodyMeasurement = null;
    viewSuggestMeasure.setOnClickListener(null);
    viewSuggestMeasure = null;
    viewAddCustomDress.setOnClickListener(null);
    viewAddCustomDress = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
