/*
 * Exercises ReceivePaymentDialog, opened from an order's detail screen, against payments stored on
 * the server and read back through api(). The helpers open the dialog once its method spinner is
 * filled, open and lay out the past-payment list, fetch a laid-out history row, wait for the paid
 * and balance labels, and list the stored amounts of one payment type. The tests check that labels
 * and stored records agree after paying, discounting, editing and deleting, and that empty or
 * oversized input is refused. They also check that amounts survive navigation and that an ignored
 * edit leaves Apply adding a new payment. Type "1" holds payments and "2" discounts.
 */
package com.dalnorel.ui.main.order;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnorel.R;
import com.dalnorel.model.models.orderpayment.OrderPayment;
import com.dalnorel.utils.dialog.blur.ReceivePaymentDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** ReceivePaymentDialog from the order detail: payments, the discount, editing and deleting past payments. */
public class PaymentsTest extends AbstractOrdersTest {

    /** Opens the dialog from the detail, once its payment methods are in. */
    private View paymentDialog() {
        // Callers get the dialog only after the spinner has an adapter, meaning the payment
        // methods have loaded.
        tap(R.id.textViewPayment);
        View d = dialog(ReceivePaymentDialog.class).getView();
        idleUntil("the payment methods", () -> ((Spinner) d.findViewById(R.id.spinnerPaymentMethod)).getAdapter() != null);
        return d;
    }

    private View history(View d) {
        // Tapping the label shows the past-payment panel, and laying out the root then binds its
        // RecyclerView rows so getChildAt can find them.
        tap(d.findViewById(R.id.labelPastPayment));
        idleUntil("the past payments", () -> d.findViewById(R.id.relativePastPayment).getVisibility() == View.VISIBLE);
        laidOut(d.getRootView());
        return d.findViewById(R.id.rvPastPaymentHistory);
    }

    private static View historyRow(View list, int index) {
        // Lays out again on each call because rows are rebound after every reload; the index
        // counts attached children, so it gives null past the last shown row.
        laidOut(list.getRootView());
        return ((RecyclerView) list).getChildAt(index);
    }

    private void shows(String paid, String balance) {
        // Paid is shown with a leading minus and balance without one, so shows("200","300") waits
        // for "- ₹ 200" and "₹ 300".
        idleUntil("paid " + paid + ", balance " + balance, () -> text(R.id.textViewPaymentReceived).equals("- ₹ " + paid)
                && text(R.id.textViewBalance).equals("₹ " + balance));
    }

    /**
     * Fetches every payment of the order and keeps the amounts whose type string matches,
     * returning a new mutable list that callers may sort.
     */
    private static List<String> amounts(String orderId, String type) {
        List<String> out = new ArrayList<>();
        try {
            for (OrderPayment p : api().getOrderPayments(orderId).execute().body().getOrderPayments())
                if (type.equals(p.getPaymentType())) out.add(p.getAmount());
        } catch (java.io.IOException e) {
            // A network failure fails the test as an AssertionError instead of being declared.
            throw new AssertionError(e);
        }
        return out;
    }

    /** Receive a payment, give a discount, edit and delete the payment; paid, discount and balance follow. */
    @Test
    public void receiveDiscountEditDelete() throws Exception {
        String id = prepare("9600000050", "Mala", item("500", 3, false));
        open("Mala");
        View d = paymentDialog();
        // The amount field starts at the full balance, 500 for this order.
        assertEquals("500", text(d.findViewById(R.id.editTextPayment)));
        setText(d, R.id.editTextPayment, "200");
        tap(d.findViewById(R.id.textViewApplyPayment));
        // After the 200 payment the balance is 500 - 200 = 300.
        shows("200", "300");
        assertEquals(List.of("200"), amounts(id, "1"));
        View d2 = paymentDialog();
        tap(d2.findViewById(R.id.labelDiscount));
        setText(d2, R.id.editTextDiscount, "50");
        tap(d2.findViewById(R.id.textViewApplyDiscount));
        // The discount takes 50 off the balance, from 300 to 250, and is stored as type "2", apart
        // from the payments.
        shows("200", "250");
        assertEquals("- ₹ 50", text(R.id.textViewDiscount));
        assertEquals(List.of("50"), amounts(id, "2"));
        View d3 = paymentDialog();
        View list = history(d3);
        // Row 0 is the only past payment, the 200. Editing it to 150 gives a balance of 500 - 150
        // - 50 = 300.
        tap(historyRow(list, 0).findViewById(R.id.ivEditPayment));
        setText(historyRow(list, 0), R.id.tvTotalPayment, "150");
        tap(historyRow(list, 0).findViewById(R.id.textViewApplyEdit));
        shows("150", "300");
        assertEquals(List.of("150"), amounts(id, "1"));
        // Waits for edit mode to close after the reload, so the delete below taps the rebound row.
        idleUntil("the past payments reloaded", () -> historyRow(list, 0).findViewById(R.id.textViewApplyEdit).getVisibility() == View.GONE);
        // Deleting asks for confirmation, and the next line presses the positive button of the
        // latest dialog.
        tap(historyRow(list, 0).findViewById(R.id.ivDeletePayment));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // With the payment gone only the discount remains, so the balance is 500 - 50 = 450.
        shows("0", "450");
        assertEquals(List.of(), amounts(id, "1"));
    }

    /** Refused input: an empty payment and a discount bigger than the balance, each with its message. */
    @Test
    public void emptyPaymentAndOversizedDiscountRefused() throws Exception {
        String id = prepare("9600000052", "Nanda", item("500", 3, false));
        open("Nanda");
        View d = paymentDialog();
        setText(d, R.id.editTextPayment, "");
        tap(d.findViewById(R.id.textViewApplyPayment));
        assertEquals(context().getString(R.string.error_enter_receive_payment), ((EditText) d.findViewById(R.id.editTextPayment)).getError());
        tap(d.findViewById(R.id.labelDiscount));
        // 600 exceeds the 500 balance, so the field gets the error and nothing is stored.
        setText(d, R.id.editTextDiscount, "600");
        tap(d.findViewById(R.id.textViewApplyDiscount));
        assertEquals("Discount can't be bigger than balance due", String.valueOf(((EditText) d.findViewById(R.id.editTextDiscount)).getError()));
        // Neither refused action created a payment or a discount record.
        assertTrue(api().getOrderPayments(id).execute().body().getOrderPayments().isEmpty());
    }

    /** Paid, discount and balance stay those of the shown order after another screen was opened and closed. */
    @Test
    public void amountsRightAfterComingBack() throws Exception {
        prepare("9600000054", "Oviya", item("500", 3, false));
        // Padma's order is opened later to check that the labels then show her amounts, not
        // Oviya's.
        order(customer("Padma", "9600000056"), item("400", 3, false));
        open("Oviya");
        View d = paymentDialog();
        setText(d, R.id.editTextPayment, "200");
        tap(d.findViewById(R.id.textViewApplyPayment));
        shows("200", "300");
        View d2 = paymentDialog();
        tap(d2.findViewById(R.id.labelDiscount));
        setText(d2, R.id.editTextDiscount, "50");
        tap(d2.findViewById(R.id.textViewApplyDiscount));
        shows("200", "250");
        viewItemAndBack();
        // After returning from the item view, the labels still hold Oviya's 200 paid and 250
        // balance.
        shows("200", "250");
        assertEquals("- ₹ 50", text(R.id.textViewDiscount));
        main.onBackPressed();
        listShown();
        openOrder("Padma");
        viewItemAndBack();
        // Padma's 400 order has no payments, so nothing is paid, the full balance shows and the
        // discount line is hidden.
        shows("0", "400");
        assertEquals(View.GONE, main.findViewById(R.id.textViewDiscount).getVisibility());
    }

    private void viewItemAndBack() {
        // Tapping the Shirt row's name opens the item view, and the wait on the balance label
        // ensures the detail view is rebuilt.
        tap(row(R.id.recyclerViewOrderDetail, "Shirt").findViewById(R.id.textViewItemName));
        idleUntil("the item view", () -> destination(main) == R.id.viewItemFragment);
        main.onBackPressed();
        idleUntil("the order again", () -> shownFragment(main) instanceof DetailOrderFragment && main.findViewById(R.id.textViewBalance) != null);
    }

    /** An emptied amount in an edited past payment is not applied: the row stays in edit mode until a number is given. */
    @Test
    public void emptiedEditAmountIsNotApplied() throws Exception {
        String id = prepare("9600000060", "Sarla", item("500", 3, false));
        // The 200 payment is stored before the detail opens, so it is the one past-payment row.
        pay(id, "200", "1");
        open("Sarla");
        View d = paymentDialog();
        View list = history(d);
        tap(historyRow(list, 0).findViewById(R.id.ivEditPayment));
        setText(historyRow(list, 0), R.id.tvTotalPayment, "");
        tap(historyRow(list, 0).findViewById(R.id.textViewApplyEdit));
        // Edit mode stays open and the stored amount is unchanged.
        assertEquals(View.VISIBLE, historyRow(list, 0).findViewById(R.id.textViewApplyEdit).getVisibility());
        assertEquals(List.of("200"), amounts(id, "1"));
        setText(historyRow(list, 0), R.id.tvTotalPayment, "150");
        tap(historyRow(list, 0).findViewById(R.id.textViewApplyEdit));
        // The edited 150 leaves 500 - 150 = 350.
        shows("150", "350");
        assertEquals(List.of("150"), amounts(id, "1"));
    }

    /** An edit ignored by the double-tap guard leaves "Apply payment" adding a new payment, not zeroing the edited one. */
    @Test
    public void applyPaymentAfterIgnoredEditAddsPayment() throws Exception {
        String id = prepare("9600000058", "Rani", item("1000", 3, false));
        pay(id, "100", "1");
        pay(id, "200", "1");
        open("Rani");
        View d = paymentDialog();
        View list = history(d);
        tap(historyRow(list, 0).findViewById(R.id.ivEditPayment));
        setText(historyRow(list, 0), R.id.tvTotalPayment, "150");
        tap(historyRow(list, 0).findViewById(R.id.textViewApplyEdit));
        // Row 0 held the 100, so paid is 150 + 200 = 350 and the balance is 1000 - 350 = 650.
        shows("350", "650");
        // A second edit within the same second (the clock has not moved): the guard ignores it.
        idleUntil("the past payments reloaded", () -> historyRow(list, 0).findViewById(R.id.textViewApplyEdit).getVisibility() == View.GONE);
        // The second edit targets row 1, the 200 payment, and is clicked directly on its views.
        historyRow(list, 1).findViewById(R.id.ivEditPayment).performClick();
        idleUntil("the row in edit mode", () -> historyRow(list, 1).findViewById(R.id.textViewApplyEdit).getVisibility() == View.VISIBLE);
        setText(historyRow(list, 1), R.id.tvTotalPayment, "250");
        historyRow(list, 1).findViewById(R.id.textViewApplyEdit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The 250 was not stored, so the amounts still read 150 and 200.
        assertEquals(List.of("150", "200"), amounts(id, "1"));
        setText(d, R.id.editTextPayment, "300");
        tap(d.findViewById(R.id.textViewApplyPayment));
        // The 300 is added as a third payment, so paid is 350 + 300 = 650 and the balance is 1000
        // - 650 = 350.
        shows("650", "350");
        List<String> paid = amounts(id, "1");
        // Sorted because the order of the stored payments is not what is being checked.
        paid.sort(null);
        assertEquals(List.of("150", "200", "300"), paid);
    }
}
