/*
 * Drives the order review screen in Robolectric. Each test seeds an owner, customer and order
 * through the base-class helpers, starts the main activity, and navigates straight to
 * OrderFragment with the order id. The first test walks Finish from start to end: it is refused
 * without a number, a number is set through OrderNumberEditDialog, the invoice intent is checked,
 * and the finish is confirmed on the server through raw. The second test shows that an item
 * lacking a cloth photo still yields its own row.
 */
package com.dalnorel.ui.main.order;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnorel.R;
import com.dalnorel.utils.dialog.blur.AlertOkDialog;
import com.dalnorel.utils.dialog.blur.OrderNumberEditDialog;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;

import java.time.LocalDate;

/** OrderFragment: the review of a just-saved order, and Finish. */
public class NewOrderReviewTest extends AbstractOrdersTest {

    /** Finish is refused while the order number is blank; with a number it closes the order and returns to the list. */
    @Test
    public void finishNeedsNumberThenReturnsToList() throws Exception {
        owner("9600000070", true);
        // With the number pattern setting at "3", the new order starts with no number, as the
        // blank textViewOrderNumber assertion below confirms.
        settings("order_number_pattern", "3");
        String id = order(customer("Sita", "9600000071"), item("500", 3, false));
        start();
        // Where the item form goes once it has saved a new order.
        Bundle args = new Bundle();
        args.putString("orderId", id);
        NavHostFragment.findNavController(shownFragment(main)).navigate(R.id.orderFragment, args);
        // Waiting for exactly one adapter row, not just for the fragment, ensures the order has
        // loaded before its number is read.
        idleUntil("the review", () -> shownFragment(main) instanceof OrderFragment && main.findViewById(R.id.recyclerViewOrderDetail) != null
                && ((RecyclerView) main.findViewById(R.id.recyclerViewOrderDetail)).getAdapter().getItemCount() == 1);
        assertEquals("", text(R.id.textViewOrderNumber));
        tap(R.id.textViewFinishOrder);
        View ok = dialog(AlertOkDialog.class).getView();
        assertEquals(context().getString(R.string.alert_order_number_should_be_blank), text(ok.findViewById(R.id.textViewAlertMessage)));
        tap(ok.findViewById(R.id.textViewOk));
        tap(R.id.ivEditOrderNumber);
        View d = dialog(OrderNumberEditDialog.class).getView();
        setText(d, R.id.editTextOrderNumber, "B-3003");
        tap(d.findViewById(R.id.textViewSaveSendSMS));
        // Waits on both the server copy and the label, so the invoice and Finish below act on a
        // saved number.
        idleUntil("the number saved", () -> "B-3003".equals(saved(id).getOrderNo()) && text(R.id.textViewOrderNumber).equals("B-3003"));
        tap(R.id.textViewCreateInvoice);
        // The invoice intent carries the order id, the new number and the customer's mobile, read
        // from the next activity the shadow recorded.
        Intent invoice = shadowOf(main).getNextStartedActivity();
        assertEquals(id, invoice.getStringExtra("orderId"));
        assertEquals("B-3003", invoice.getStringExtra("orderNo"));
        assertEquals("9600000071", invoice.getStringExtra("customerMobile"));
        tap(R.id.textViewFinishOrder);
        idleUntil("the list", () -> destination(main) == R.id.orderListFragment);
        // The match is on exact JSON text, so it needs the value serialised as the string "1" with
        // no spaces around the colon.
        idleUntil("the order finished", () -> raw(id).contains("\"finish_order\":\"1\""));
        // Finishing also clears the static OrderFragment.orderId, so a later visit does not pick
        // up this order.
        assertNull(OrderFragment.orderId);
    }

    /** An item saved without a cloth photo still gets its row beside the other items. */
    @Test
    public void itemWithoutClothIsListed() throws Exception {
        owner("9600000072", true);
        // The hand-built item has no cloth field, and LocalDate.toString gives the ISO
        // year-month-day form, so delivery reads as midnight three days ahead.
        String noCloth = "{\"dress_id\":\"1\",\"price\":\"300\",\"is_urgent\":\"0\",\"expected_delivery_date\":\""
                + LocalDate.now().plusDays(3) + " 00:00:00\"}";
        String id = order(customer("Tara", "9600000073"), item("500", 3, false), noCloth);
        start();
        Bundle args = new Bundle();
        args.putString("orderId", id);
        NavHostFragment.findNavController(shownFragment(main)).navigate(R.id.orderFragment, args);
        // A count of 2 shows the cloth-less item was not dropped beside the priced one.
        idleUntil("both items", () -> shownFragment(main) instanceof OrderFragment && main.findViewById(R.id.recyclerViewOrderDetail) != null
                && ((RecyclerView) main.findViewById(R.id.recyclerViewOrderDetail)).getAdapter().getItemCount() == 2);
    }

    /** The order as the stand-in answers it (finish_order is not in the app's model). */
    private static String raw(String orderId) {
        try {
            // An IOException becomes an AssertionError so the helper fails the test without a
            // throws clause; the call relies on body() being non-null.
            return new OkHttpClient().newCall(new Request.Builder().url(server.getBaseUrl() + "getorder/" + orderId).build()).execute().body().string();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
