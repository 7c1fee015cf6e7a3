/*
 * Exercises the customer list: initials shown per row, page loading when the scroll view reaches
 * its bottom, the end-of-list toast, search, the delete rules, the orders shortcut, and pick mode
 * entered from the order list's Add. Customers and orders are seeded through api() before start().
 * Every check waits with idleUntil because pages and results load asynchronously. scrollToBottom
 * takes a screenshot and then scrolls the NestedScrollView to its content height, which is what
 * triggers the next page.
 */
package com.dalnorel.ui.main.customers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;

import com.dalnorel.R;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The customer list: letter groups, paging, search, delete, a customer's orders, picking one for an order. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomerListTest extends AbstractCustomersTest {

    @Test
    public void browseGroupsByLetterAndPagesToTheEnd() throws Exception {
        owner("9500000001", true);
        // Twenty customers named "Asha " plus a letter from a to t sort ahead of the 21st, "Bina
        // u". So the first page of twenty leaves the 21st for page 2. Phone suffixes 10 to 30 keep
        // every number distinct.
        for (int i = 0; i < 21; i++) customer((i < 20 ? "Asha " : "Bina ") + (char) ('a' + i), "95000001" + (10 + i), "2");
        start();
        openCustomers();
        View a = row(R.id.recyclerViewCustomerLayout, "Asha a");
        assertNotNull(a);
        // The initials come from the first letters of both name parts, so "Asha a" shows "AA".
        assertEquals("AA", ((TextView) a.findViewById(R.id.textViewCustomerInitial)).getText().toString());
        assertNull("page 2 is not loaded yet", row(R.id.recyclerViewCustomerLayout, "Bina u"));

        scrollToBottom();
        idleUntil("page 2", () -> row(R.id.recyclerViewCustomerLayout, "Bina u") != null);
        // A second scroll after the last page has loaded finds nothing more, and the app announces
        // the end with a toast instead.
        scrollToBottom();
        idleUntil("the end", () -> "End of Customer List".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void scrollingAgainWhileAPageLoadsStillReachesTheLastPage() throws Exception {
        owner("9500000006", true);
        // i/20 and i%20 build two-letter suffixes "aa" to "at" and then "ba" to "bt" (i=39 gives
        // 'b','t'). The 40 customers fill exactly two pages, and the added "Zoya Khan" sorts last
        // onto page 3.
        for (int i = 0; i < 40; i++) customer("Asha " + (char) ('a' + i / 20) + (char) ('a' + i % 20), "95000006" + (10 + i), "2");
        customer("Zoya Khan", "9500000699", "2");
        start();
        openCustomers();
        scrollToBottom();
        NestedScrollView scroll = main.findViewById(R.id.nsvCustomers);
        // Scrolling back to the top and down again while page 2 is still loading triggers the
        // bottom a second time. Paging must survive this, so page 2 and then page 3 still arrive.
        scroll.scrollTo(0, 0);
        scrollToBottom();
        idleUntil("page 2", () -> row(R.id.recyclerViewCustomerLayout, "Asha bt") != null);
        scrollToBottom();
        idleUntil("page 3", () -> row(R.id.recyclerViewCustomerLayout, "Zoya Khan") != null);
    }

    @Test
    public void searchShowsMatchesAndClearingRestoresTheList() throws Exception {
        owner("9500000002", true);
        customer("Asha Rao", "9500000201", "2");
        customer("Bina Shah", "9500000202", "2");
        start();
        openCustomers();
        setText(R.id.editTextSearchCustomer, "zzz");
        tap(R.id.imageViewSearch);
        // The search icon being visible again marks the search as finished, so the missing row
        // means "no match" rather than "still loading".
        idleUntil("no match", () -> main.findViewById(R.id.imageViewSearch).getVisibility() == View.VISIBLE
                && row(R.id.recyclerViewCustomerLayout, "Asha Rao") == null);
        setText(R.id.editTextSearchCustomer, "shah");
        tap(R.id.imageViewSearch);
        idleUntil("the match only", () -> row(R.id.recyclerViewCustomerLayout, "Bina Shah") != null
                && row(R.id.recyclerViewCustomerLayout, "Asha Rao") == null);
        // Clearing the text restores the full list without another tap on search. The two checks
        // below run with no wait.
        setText(R.id.editTextSearchCustomer, "");
        assertNotNull(row(R.id.recyclerViewCustomerLayout, "Asha Rao"));
        assertNotNull(row(R.id.recyclerViewCustomerLayout, "Bina Shah"));
    }

    @Test
    public void deleteIsRefusedWhileOrdersAreActiveElseConfirmed() throws Exception {
        owner("9500000003", true);
        String busy = customer("Asha Rao", "9500000301", "2");
        customer("Bina Shah", "9500000302", "2");
        // Only the first customer gets an active order, so only her delete is refused.
        order(busy);
        start();
        openCustomers();
        tap(row(R.id.recyclerViewCustomerLayout, "Asha Rao").findViewById(R.id.imageViewDeleteCustomer));
        // The dialog message is a CharSequence, so String.valueOf turns it into text that can be
        // compared with the resource string.
        idleUntil("the refusal", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && main.getString(R.string.message_customer_cannot_delete).equals(
                        String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));

        tap(row(R.id.recyclerViewCustomerLayout, "Bina Shah").findViewById(R.id.imageViewDeleteCustomer));
        idleUntil("the confirmation", () -> main.getSupportFragmentManager().findFragmentByTag("dialog1") != null);
        // The confirmation is a DialogFragment under the tag "dialog1". Its delete button is
        // reached through the fragment's view.
        tap(((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialog1")).getView().findViewById(R.id.textViewDelete));
        idleUntil("the row gone", () -> row(R.id.recyclerViewCustomerLayout, "Bina Shah") == null);
        // The server's first page of twenty now lists one customer, confirming that the delete was
        // sent and not only removed from the screen.
        assertEquals(1, api().getCustomerList(shopId, "1", "20").execute().body().getCustomers().size());
    }

    @Test
    public void ordersIconOpensTheCustomersOrders() throws Exception {
        owner("9500000004", true);
        order(customer("Asha Rao", "9500000401", "2"));
        order(customer("Bina Shah", "9500000402", "2"));
        start();
        openCustomers();
        tap(row(R.id.recyclerViewCustomerLayout, "Bina Shah").findViewById(R.id.imageViewCustomerOrders));
        // The order list must show the tapped customer's order and not the other customer's, so it
        // is filtered by customer.
        idleUntil("her orders only", () -> destination(main) == R.id.orderListFragment
                && row(R.id.recyclerViewOrder, "Bina Shah") != null && row(R.id.recyclerViewOrder, "Asha Rao") == null);
        screenshot(main, "customers-orders");
    }

    @Test
    public void pickModeStartsAnOrderForTheTappedCustomer() throws Exception {
        owner("9500000005", true);
        customer("Asha Rao", "9500000501", "2");
        start();
        // openCustomers is not called here: the list is reached through the order list's Add,
        // which opens it in pick mode.
        idleUntil("the order list", () -> main.findViewById(R.id.imageViewAdd) != null);
        tap(R.id.imageViewAdd);
        idleUntil("the customer list", () -> row(R.id.recyclerViewCustomerLayout, "Asha Rao") != null);
        View asha = row(R.id.recyclerViewCustomerLayout, "Asha Rao");
        // Pick mode hides the delete icon on each row.
        assertEquals(View.GONE, asha.findViewById(R.id.imageViewDeleteCustomer).getVisibility());
        tap(asha.findViewById(R.id.textViewCustomername));
        idleUntil("the dress list", () -> destination(main) == R.id.itemFragment);
        Bundle args = shownFragment(main).getArguments();
        assertEquals("Asha Rao", args.getString("customerName"));
        assertEquals(1008, args.getInt("customerType"));
    }

    /** An active order of one dress item for the customer. */
    private void order(String customerId) throws Exception {
        // The order has one dress line, and its added_by_user_id comes from the seeded owner.
        api().saveOrder(json("{\"shop_id\":\"" + shopId + "\",\"customer_id\":\"" + customerId + "\",\"added_by_user_id\":\""
                + owner.getUserId() + "\",\"dress_items\":[{\"dress_id\":\"1\",\"price\":\"500\",\"expected_completion_date\":\"2031-05-20 00:00:00\"}]}")).execute();
    }

    private void scrollToBottom() throws Exception {
        screenshot(main, "customers-list");
        NestedScrollView scroll = main.findViewById(R.id.nsvCustomers);
        // The single child's measured height is the whole content height. Scrolling to it puts the
        // view at its bottom edge, which is what starts the next page load.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight());
    }
}
