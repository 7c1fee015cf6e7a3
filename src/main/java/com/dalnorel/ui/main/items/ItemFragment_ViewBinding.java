/*
 * Connects an ItemFragment to its inflated view tree. The constructor looks up five views into the
 * fragment's fields and attaches debounced click listeners to three more, all of which call the
 * fragment's onViewClicked. The three clickable views are kept here so unbind can detach their
 * listeners. unbind then clears the fragment's fields and this binding's own references, and it
 * may run only once.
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

public class ItemFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null as its marker for having already
   * run.
   */
  private ItemFragment target;

  private View imageViewBackView;

  private View imageViewSearchView;

  private View textViewAddItemView;

  @UiThread
  public ItemFragment_ViewBinding(final ItemFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, so a layout mismatch fails at bind time.
    target.recyclerViewSuggestedItem = Utils.findRequiredViewAsType(source, R.id.recyclerViewSuggestedItem, "field 'recyclerViewSuggestedItem'", RecyclerView.class);
    target.recyclerViewAllItem = Utils.findRequiredViewAsType(source, R.id.recyclerViewAllItem, "field 'recyclerViewAllItem'", RecyclerView.class);
    target.editTextSearchItem = Utils.findRequiredViewAsType(source, R.id.editTextSearchItem, "field 'editTextSearchItem'", EditText.class);
    target.textViewSuggestedItems = Utils.findRequiredViewAsType(source, R.id.textViewSuggestedItems, "field 'textViewSuggestedItems'", TextView.class);
    target.viewSuggested = Utils.findRequiredView(source, R.id.viewSuggested, "field 'viewSuggested'");
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onViewClicked'");
    imageViewBackView = view;
    // The listener passes the clicked view so one handler can tell the three views apart. It
    // captures target, which is why unbind removes the listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewSearch, "method 'onViewClicked'");
    imageViewSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewAddItem, "method 'onViewClicked'");
    textViewAddItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemFragment target = this.target;
    // A second call throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewSuggestedItem = null;
    target.recyclerViewAllItem = null;
    target.editTextSearchItem = null;
    target.textViewSuggestedItems = null;
    target.viewSuggested = null;

    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
    imageViewSearchView.setOnClickListener(null);
    imageViewSearchView = null;
    textViewAddItemView.setOnClickListener(null);
    textViewAddItemView = null;
  }
}
