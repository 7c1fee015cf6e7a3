/*
 * A drawer row model. It holds an icon, a title and four colours set through the chained with…
 * methods, and inflates item_drawer_option for its view holder. On each bind it writes the title
 * and icon and picks the selected or the normal colour pair from the inherited isChecked flag.
 */
package com.dalnorel.utils.view.drawer;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnorel.R;

/**
 * A drawer row: an icon and a title, tinted with the normal or the selected colours depending on
 * whether the row is checked.
 */
public class SimpleItem extends DrawerItem<SimpleItem.ViewHolder> {

  /**
   * Colours are plain ints; any colour not set through its with… method stays 0.
   */
  private int selectedItemIconTint;
  private int selectedItemTextTint;

  private int normalItemIconTint;
  private int normalItemTextTint;

  private Drawable icon;
  private String title;

  public SimpleItem(Drawable icon, String title) {
    this.icon = icon;
    this.title = title;
  }

  @Override
  public ViewHolder createViewHolder(ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View v = inflater.inflate(R.layout.item_drawer_option, parent, false);
    return new ViewHolder(v);
  }

  @Override
  public void bindViewHolder(ViewHolder holder) {
    holder.title.setText(title);
    holder.icon.setImageDrawable(icon);

    // Colours are reapplied on every bind, so rebinding after the check state changes switches the
    // row between the two colour pairs.
    holder.title.setTextColor(isChecked ? selectedItemTextTint : normalItemTextTint);
    holder.icon.setColorFilter(isChecked ? selectedItemIconTint : normalItemIconTint);
  }

  public SimpleItem withSelectedIconTint(int selectedItemIconTint) {
    this.selectedItemIconTint = selectedItemIconTint;
    return this;
  }

  public SimpleItem withSelectedTextTint(int selectedItemTextTint) {
    this.selectedItemTextTint = selectedItemTextTint;
    return this;
  }

  public SimpleItem withIconTint(int normalItemIconTint) {
    this.normalItemIconTint = normalItemIconTint;
    return this;
  }

  public SimpleItem withTextTint(int normalItemTextTint) {
    this.normalItemTextTint = normalItemTextTint;
    return this;
  }

  /**
   * Sets the inherited itemId and returns this, so it chains with the tint setters.
   */
  public SimpleItem withItemId(int itemId) {
    this.itemId = itemId;
    return this;
  }

  static class ViewHolder extends DrawerAdapter.ViewHolder {

    private ImageView icon;
    private TextView title;

    ViewHolder(View itemView) {
      super(itemView);
      // The icon and title are looked up once per holder, and each bind reuses them.
      icon = itemView.findViewById(R.id.icon);
      title = itemView.findViewById(R.id.title);
    }

    @Override
    public void onClick(View v) {
      // Clicks are wired by DrawerAdapter.ViewHolder.setClickListener.
    }
  }
}
