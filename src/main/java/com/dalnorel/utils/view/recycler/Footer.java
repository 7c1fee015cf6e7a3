/*
 * Marks a footer row in the list and adds nothing to its parent class.
 */
package com.dalnorel.utils.view.recycler;

import com.dalnorel.model.models.RecyclerViewItem;

public class Footer extends RecyclerViewItem {
}
