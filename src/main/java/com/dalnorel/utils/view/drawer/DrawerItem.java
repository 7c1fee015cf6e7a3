package com.dalnorel.utils.view.drawer;

import android.view.ViewGroup;

/**
 * Item that could be added to the {@link DrawerAdapter}'s
 * list
 */

abstract public class DrawerItem<T extends DrawerAdapter.ViewHolder> {

  /**
   * Changed by DrawerAdapter.setSelected, which keeps at most one item checked.
   */
  boolean isChecked;
  /**
   * Sent to the listener as menuId when this item is clicked.
   */
  int itemId;

  /**
   * Method for creating the view holder
   * for this particular item
   */
  abstract public T createViewHolder(ViewGroup parent);

  /**
   * Populates the views of the provided holder, created by
   * {@link #createViewHolder(ViewGroup)}
   */
  abstract public void bindViewHolder(T holder);

  /**
   * If the item is selectable and can be checked
   *
   * @return {@code false} if the item is not selectable
   */
  public boolean isSelectable() {
    // Return false to make clicks leave the checked item and the listener untouched.
    return true;
  }

  void setChecked(boolean isChecked) {
    this.isChecked = isChecked;
  }

  boolean isChecked() {
    return isChecked;
  }

}
