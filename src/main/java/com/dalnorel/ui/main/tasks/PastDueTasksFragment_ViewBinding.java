/*
 * Binds the search box and search icon of PastDueTasksFragment from its layout and clears them
 * again. The constructor looks up each view by id and type and fails if one is missing. unbind
 * nulls both fields, and a second unbind throws IllegalStateException.
 */
package com.dalnorel.ui.main.tasks;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class PastDueTasksFragment_ViewBinding implements Unbinder {
  private PastDueTasksFragment target;

  public PastDueTasksFragment_ViewBinding(PastDueTasksFragment target, View source) {
    this.target = target;

    target.editTextSearchOrder = Utils.findRequiredViewAsType(source, R.id.editTextSearchTaskPast, "field 'editTextSearchOrder'", EditText.class);
    target.imageViewSearch = Utils.findRequiredViewAsType(source, R.id.imageViewSearchPastTask, "field 'imageViewSearch'", ImageView.class);
  }

  @Override
  public void unbind() {
    PastDueTasksFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextSearchOrder = null;
    target.imageViewSearch = null;
  }
}
