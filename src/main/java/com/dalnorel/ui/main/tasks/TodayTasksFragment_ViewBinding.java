/*
 * Binds the fragment's search field and search icon from the inflated view, failing at once if
 * either is missing or of the wrong type, and sets both fields back to null on unbind.
 */
package com.dalnorel.ui.main.tasks;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class TodayTasksFragment_ViewBinding implements Unbinder {
  private TodayTasksFragment target;

  public TodayTasksFragment_ViewBinding(TodayTasksFragment target, View source) {
    this.target = target;

    target.editTextSearchOrder = Utils.findRequiredViewAsType(source, R.id.editTextSearchTaskToday, "field 'editTextSearchOrder'", EditText.class);
    target.imageViewSearch = Utils.findRequiredViewAsType(source, R.id.imageViewSearchTodayTask, "field 'imageViewSearch'", ImageView.class);
  }

  @Override
  public void unbind() {
    TodayTasksFragment target = this.target;
    // Clearing target first makes a second unbind call fail instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextSearchOrder = null;
    target.imageViewSearch = null;
  }
}
