/*
 * Binds a ContactHeaderAdapter.HeaderHolder to its views: the constructor finds the letter text
 * view and the nested contact list by resource id and stores them in the holder's fields, and
 * unbind clears those fields again.
 */
package com.dalnorel.ui.main.customers.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class ContactHeaderAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private ContactHeaderAdapter.HeaderHolder target;

  @UiThread
  public ContactHeaderAdapter$HeaderHolder_ViewBinding(ContactHeaderAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    target.textViewAlphabet = Utils.findRequiredViewAsType(source, R.id.textViewAlphabet, "field 'textViewAlphabet'", TextView.class);
    target.recyclerViewContacts = Utils.findRequiredViewAsType(source, R.id.recyclerViewContacts, "field 'recyclerViewContacts'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactHeaderAdapter.HeaderHolder target = this.target;
    // The target is nulled on the first call, so a second unbind fails fast instead of silently
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewAlphabet = null;
    target.recyclerViewContacts = null;
  }
}
