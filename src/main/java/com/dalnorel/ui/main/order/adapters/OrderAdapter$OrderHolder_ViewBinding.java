/*
 * Binds the views of one order row to an OrderAdapter.OrderHolder and sends their clicks to it.
 * The constructor finds each view by id inside the given source view and stores it in the holder's
 * matching field. For each of the seven clickable views it also keeps its own reference and
 * installs a debouncing listener that calls the holder's onOrderDetailClicked. unbind is meant to
 * run once, after construction: it clears the holder's fields, detaches every listener and drops
 * the kept references. A second call throws because target is already null.
 */
package com.dalnorel.ui.main.order.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class OrderAdapter$OrderHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private OrderAdapter.OrderHolder target;

  /**
   * This and the six fields below keep each clickable view, because unbind clears the holder's own
   * fields before it detaches the listeners and could no longer reach the views through them.
   */
  private View textViewItemNameClickView;

  private View imageViewDeleteClickView;

  private View imageViewOrderDetailClickView;

  private View imageViewEditClickView;

  private View imageViewItemStatusClickView;

  private View imageViewTaskClickView;

  private View imageViewExpenseClickView;

  public OrderAdapter$OrderHolder_ViewBinding(final OrderAdapter.OrderHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not present under source, and the description string
    // becomes part of that error so it names the field and the click method involved.
    view = Utils.findRequiredView(source, R.id.textViewItemName, "field 'textViewItemName' and method 'onOrderDetailClicked'");
    target.textViewItemName = Utils.castView(view, R.id.textViewItemName, "field 'textViewItemName'", TextView.class);
    textViewItemNameClickView = view;
    // A DebouncingOnClickListener ignores further clicks until the current one has been handled
    // and reset on the main thread, so a fast double tap produces a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All seven listeners call the same holder method, which tells the views apart by the id
        // of the view passed in.
        target.onOrderDetailClicked(clicked);
      }
    });
    // Views without a click handler are found and cast in one step and are not kept here, since
    // unbind has no listener to remove from them.
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textViewPrice, "field 'textViewPrice'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textViewDate, "field 'textViewDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageViewDelete, "field 'imageViewDelete' and method 'onOrderDetailClicked'");
    target.imageViewDelete = Utils.castView(view, R.id.imageViewDelete, "field 'imageViewDelete'", ImageView.class);
    imageViewDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOrderDetailClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewOrderDetail, "field 'imageViewOrderDetail' and method 'onOrderDetailClicked'");
    target.imageViewOrderDetail = Utils.castView(view, R.id.imageViewOrderDetail, "field 'imageViewOrderDetail'", ImageView.class);
    imageViewOrderDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOrderDetailClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewEdit, "field 'imageViewEdit' and method 'onOrderDetailClicked'");
    target.imageViewEdit = Utils.castView(view, R.id.imageViewEdit, "field 'imageViewEdit'", ImageView.class);
    imageViewEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOrderDetailClicked(clicked);
      }
    });
    target.relativeMain = Utils.findRequiredViewAsType(source, R.id.relativeMain, "field 'relativeMain'", RelativeLayout.class);
    target.imageViewUrgentFlag = Utils.findRequiredViewAsType(source, R.id.imageViewUrgentFlag, "field 'imageViewUrgentFlag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imageViewItemStatus, "field 'imageViewItemStatus' and method 'onOrderDetailClicked'");
    target.imageViewItemStatus = Utils.castView(view, R.id.imageViewItemStatus, "field 'imageViewItemStatus'", ImageView.class);
    imageViewItemStatusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOrderDetailClicked(clicked);
      }
    });
    target.tvItemStatus = Utils.findRequiredViewAsType(source, R.id.tvItemStatus, "field 'tvItemStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageViewTask, "field 'imageViewTask' and method 'onOrderDetailClicked'");
    target.imageViewTask = Utils.castView(view, R.id.imageViewTask, "field 'imageViewTask'", ImageView.class);
    imageViewTaskClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOrderDetailClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewExpense, "field 'imageViewExpense' and method 'onOrderDetailClicked'");
    target.imageViewExpense = Utils.castView(view, R.id.imageViewExpense, "field 'imageViewExpense'", ImageView.class);
    imageViewExpenseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOrderDetailClicked(clicked);
      }
    });
    target.relativeEditItem = Utils.findRequiredViewAsType(source, R.id.relativeEditItem, "field 'relativeEditItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderAdapter.OrderHolder target = this.target;
    // Reading target into a local first lets the method clear the field and still null the
    // holder's views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's fields lets the views be collected even while the holder object is
    // still reachable.
    target.textViewItemName = null;
    target.textViewPrice = null;
    target.textViewDate = null;
    target.imageViewDelete = null;
    target.imageViewOrderDetail = null;
    target.imageViewEdit = null;
    target.relativeMain = null;
    target.imageViewUrgentFlag = null;
    target.imageViewItemStatus = null;
    target.tvItemStatus = null;
    target.imageViewTask = null;
    target.imageViewExpense = null;
    target.relativeEditItem = null;

    // Each listener captures target, so removing it breaks the link from the view back to the
    // holder. The kept reference is then cleared as well.
    textViewItemNameClickView.setOnClickListener(null);
    textViewItemNameClickView = null;
    imageViewDeleteClickView.setOnClickListener(null);
    imageViewDeleteClickView = null;
    imageViewOrderDetailClickView.setOnClickListener(null);
    imageViewOrderDetailClickView = null;
    imageViewEditClickView.setOnClickListener(null);
    imageViewEditClickView = null;
    imageViewItemStatusClickView.setOnClickListener(null);
    imageViewItemStatusClickView = null;
    imageViewTaskClickView.setOnClickListener(null);
    imageViewTaskClickView = null;
    imageViewExpenseClickView.setOnClickListener(null);
    imageViewExpenseClickView = null;
  }
}
