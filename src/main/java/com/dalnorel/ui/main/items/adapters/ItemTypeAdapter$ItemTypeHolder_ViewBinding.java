/*
 * Wires an ItemTypeHolder to its row view: the constructor looks up the two text views by id,
 * fails if either is missing, stores them in the holder and attaches a debounced click listener on
 * relativeDressType that forwards to onDressTypeClicked; unbind reverses all of this.
 */
package com.dalnorel.ui.main.items.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

// Generated code from Butter Knife. Do not modify!
public class ItemTypeAdapter$ItemTypeHolder_ViewBinding implements Unbinder {
  private ItemTypeAdapter.ItemTypeHolder target;

  private View viewRelativeDressType;

  @UiThread
  public ItemTypeAdapter$ItemTypeHolder_ViewBinding(final ItemTypeAdapter.ItemTypeHolder target,
      View source) {
    this.target = target;

    View view;
    target.textViewDressType = Utils.findRequiredViewAsType(source, R.id.textViewDressType, "field 'textViewDressType'", TextView.class);
    target.textViewInitial = Utils.findRequiredViewAsType(source, R.id.textViewInitial, "field 'textViewInitial'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeDressType, "method 'onDressTypeClicked'");
    // Kept so that unbind can later detach the listener from this same view.
    viewRelativeDressType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDressTypeClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemTypeAdapter.ItemTypeHolder target = this.target;
    // target doubles as the bound flag: it is nulled on the first unbind, so a second call throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewDressType = null;
    target.textViewInitial = null;

    viewRelativeDressType.setOnClickListener(null);
    viewRelativeDressType = null;
  }
}
