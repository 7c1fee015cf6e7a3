/*
 * Shows drawer items in a RecyclerView, where each item builds and binds its own view holder. The
 * constructor gives each distinct item class a view type. onCreateViewHolder asks the first item
 * of that class to build the holder, then links the holder back to this adapter. Binding attaches
 * a click listener that calls setSelected, which moves the check mark and notifies the registered
 * listener.
 */
package com.dalnorel.utils.view.drawer;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A list of {@link DrawerItem} to populate a drawer's RecyclerView
 */

public class DrawerAdapter extends RecyclerView.Adapter<DrawerAdapter.ViewHolder> {
  public interface OnItemSelectedListener {
    void onItemSelected(int position, int menuId);
  }

  private List<DrawerItem> items;
  private DrawerAdapter.OnItemSelectedListener listener;

  // Maps each item class to a view type, and each view type
  // to the item that creates view holders for it.
  private Map<Class<? extends DrawerItem>, Integer> viewTypes;
  private SparseArray<DrawerItem> holderFactories;

  public DrawerAdapter(List<DrawerItem> items) {
    this.items = items;
    viewTypes = new HashMap<>();
    holderFactories = new SparseArray<>();
    processViewTypes();
  }

  @NonNull @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    ViewHolder holder = holderFactories.get(viewType).createViewHolder(parent);
    holder.adapter = this;
    return holder;
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    items.get(position).bindViewHolder(holder);
    // Setting the listener on every bind gives a recycled holder the itemId of the item it now
    // shows.
    holder.setClickListener(items.get(position).itemId);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public int getItemViewType(int position) {
    return viewTypes.get(items.get(position).getClass());
  }

  /**
   * Numbers item classes in first-seen order. For items of classes A, B, A, C, class A gets type
   * 0, B gets 1 and C gets 2, and the first A item builds holders for type 0. Types are computed
   * once, from the list as it is at construction.
   */
  private void processViewTypes() {
    int type = 0;
    for (DrawerItem item : items) {
      if (!viewTypes.containsKey(item.getClass())) {
        viewTypes.put(item.getClass(), type);
        holderFactories.put(type, item);
        type++;
      }
    }
  }

  /**
   * Does nothing for non-selectable items. Otherwise it clears the first checked item, checks this
   * one, refreshes both rows and then calls the listener. Clicking the checked item clears it and
   * checks it again.
   */
  public void setSelected(int position, int menuId) {
    DrawerItem item = items.get(position);
    if (!item.isSelectable()) {
      return;
    }

    for (int i = 0; i < items.size(); i++) {
      DrawerItem checkable = items.get(i);
      if (checkable.isChecked()) {
        checkable.setChecked(false);
        notifyItemChanged(i);
        break;
      }
    }

    item.setChecked(true);
    notifyItemChanged(position);

    if (listener != null) {
      listener.onItemSelected(position, menuId);
    }
  }

  public void setListener(DrawerAdapter.OnItemSelectedListener listener) {
    this.listener = listener;
  }

  public static abstract class ViewHolder extends RecyclerView.ViewHolder
    implements View.OnClickListener {
    private View view;
    private DrawerAdapter adapter;

    ViewHolder(View itemView) {
      super(itemView);
      view = itemView;
    }

    private void setClickListener(int menuId) {
      view.setOnClickListener(v -> adapter.setSelected(getAdapterPosition(), menuId));
    }
  }
}
