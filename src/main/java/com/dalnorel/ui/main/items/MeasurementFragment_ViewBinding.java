/*
 * Attaches a fragment's views and click handlers to its inflated layout, and detaches them again.
 * The constructor looks up each required view by id in the source view, assigns it to the
 * fragment's fields, and registers listeners on three image views. All three listeners forward to
 * the fragment's onViewClicked with the clicked view, so that method has to tell them apart by id.
 * unbind runs once, after the views are no longer needed, and nulls the fields and removes the
 * listeners.
 */
package com.dalnorel.ui.main.items;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

@UiThread
public class MeasurementFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as already released.
   */
  private MeasurementFragment target;

  /**
   * Kept so unbind can remove the listener; the back and add views have no fragment field, so
   * these references are the only handles on them.
   */
  private View imageViewSearchView;

  private View imageViewBackView;

  private View imageViewAddView;

  @UiThread
  public MeasurementFragment_ViewBinding(final MeasurementFragment target, View source) {
    this.target = target;

    target.editTextSearchByName = Utils.findRequiredViewAsType(source, R.id.editTextSearchByName, "field 'editTextSearchByName'", EditText.class);
    target.recyclerViewMeasurement = Utils.findRequiredViewAsType(source, R.id.recyclerViewMeasurement, "field 'recyclerViewMeasurement'", RecyclerView.class);
    View view;
    // findRequiredView throws IllegalStateException naming the field when the id is absent from
    // the layout; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.imageViewSearch, "field 'imageViewSearch' and method 'onViewClicked'");
    target.imageViewSearch = Utils.castView(view, R.id.imageViewSearch, "field 'imageViewSearch'", ImageView.class);
    imageViewSearchView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewNoMeasurement = Utils.findRequiredViewAsType(source, R.id.textViewNoMeasurement, "field 'textViewNoMeasurement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onViewClicked'");
    imageViewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewAdd, "method 'onViewClicked'");
    imageViewAddView = view;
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
    MeasurementFragment target = this.target;
    // A second call to unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextSearchByName = null;
    target.recyclerViewMeasurement = null;
    target.imageViewSearch = null;
    target.textViewNoMeasurement = null;

    // Removing the listeners drops the anonymous listeners' reference to the fragment.
    imageViewSearchView.setOnClickListener(null);
    imageViewSearchView = null;
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
    imageViewAddView.setOnClickListener(null);
    imageViewAddView = null;
  }
}
