/*
 * Checks the order list screen in Robolectric after seeding orders through the base-class helpers.
 * It covers the tab contents and their date headers, text search, the per-customer filter reached
 * from the customer list, the expired-trial banner, and the settings and customers loaded when the
 * list opens. Loading is asynchronous, so most checks read row text through names() and wait with
 * idleUntil. showTab combines tab selection with such a wait. Some tests read or preset static
 * AppConstants fields, which the list's loading then sets.
 */
package com.dalnorel.ui.main.order;

import static org.junit.Assert.*;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dalnorel.R;
import com.dalnorel.constants.AppConstants;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** The order list: its tabs, search, customer filter, plan banner and what it loads on opening. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderListTest extends AbstractOrdersTest {

    /**
     * Returns the customer names of the bound rows in on-screen order, so equality checks on it
     * also test the ordering.
     */
    private List<String> names() {
        return texts(main.findViewById(R.id.recyclerViewOrder), R.id.textViewName);
    }

    /**
     * Waits for exact equality with the expected names, order included, so an extra or misplaced
     * row keeps the wait going.
     */
    private void showTab(int position, String... expected) {
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(position).select();
        idleUntil("tab " + position + " showing " + Arrays.toString(expected), () -> names().equals(Arrays.asList(expected)));
    }

    /** The tab rules: each tab shows its orders, grouped under date headers; overdue dates are red. */
    @Test
    public void tabsGroupOrdersByDate() throws Exception {
        owner("9600000001", true);
        // The item's second argument is the due offset in days and its first the price. Pari is
        // two days overdue, and Uma is due tomorrow with two items, one flagged. Cara and Dev are
        // moved to statuses 3 and 4.
        order(customer("Pari", "9600000002"), item("500", -2, false));
        order(customer("Uma", "9600000003"), item("700", 1, true), item("300", 1, false));
        update(order(customer("Cara", "9600000004"), item("400", 5, false)), "\"status_id\":\"3\"");
        update(order(customer("Dev", "9600000005"), item("900", -6, false)), "\"status_id\":\"4\"");
        start();
        // The banner check only means something once the plan check has cleared PLAN_EXPIRED.
        idleUntil("the plan check", () -> !AppConstants.PLAN_EXPIRED);
        assertEquals(View.GONE, main.findViewById(R.id.labelPlanExpiry).getVisibility());
        // The first tab lists only Pari and Uma, so the status-3 and status-4 orders are left out
        // of it.
        assertEquals(Arrays.asList("Pari", "Uma"), names());
        String due = LocalDate.now().minusDays(2).format(DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.ENGLISH));
        // Headers give the full English date for a past day and "Tomorrow" for the next one;
        // Pari's header is the date two days back.
        assertEquals(Arrays.asList(due, "Tomorrow"), texts(main.findViewById(R.id.recyclerViewOrder), R.id.textViewOrderDate));
        View pari = row(R.id.recyclerViewOrder, "Pari"), uma = row(R.id.recyclerViewOrder, "Uma");
        assertTrue(text(pari.findViewById(R.id.textViewCostNoOfItems)).endsWith("500 (1 item)"));
        // Uma's 700 and 300 add to 1,000, shown with a grouping comma and the plural "items".
        assertTrue(text(uma.findViewById(R.id.textViewCostNoOfItems)).endsWith("1,000 (2 items)"));
        assertEquals(due, text(pari.findViewById(R.id.textViewDueDate)));
        // Red marks a due date already passed, while Uma's date for tomorrow keeps another colour.
        assertEquals(Color.RED, ((TextView) pari.findViewById(R.id.textViewDueDate)).getCurrentTextColor());
        assertNotEquals(Color.RED, ((TextView) uma.findViewById(R.id.textViewDueDate)).getCurrentTextColor());
        assertEquals("Received", text(pari.findViewById(R.id.textViewOrderStatus)));
        // Going by the seeded data, tab 1 holds only the overdue order, tab 2 the one due
        // tomorrow, tab 3 the status-3 order, tab 4 the order with the flagged item, and tab 5 the
        // status-4 order.
        showTab(1, "Pari");
        showTab(2, "Uma");
        showTab(3, "Cara");
        showTab(4, "Uma");
        showTab(5, "Dev");
        View dev = row(R.id.recyclerViewOrder, "Dev");
        // In tab 5 the label changes to "delivered on" and the date is today, not Dev's due date
        // six days back.
        assertEquals(context().getString(R.string.delivered_on), text(dev.findViewById(R.id.labelDue)));
        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.ENGLISH));
        assertEquals(today, text(dev.findViewById(R.id.textViewDueDate)));
        screenshot(main, "orders-delivered-tab");
    }

    /** The search field filters the shown tab by customer name, order number or shop reference. */
    @Test
    public void searchWithinTab() throws Exception {
        owner("9600000006", true);
        order(customer("Kiran", "9600000007"), item("500", 3, false));
        String kavya = order(customer("Kavya", "9600000008"), item("500", 3, false));
        update(kavya, "\"shop_ref_no\":\"RACK-9\"");
        String mohan = order(customer("Mohan", "9600000009"), item("500", 3, false));
        start();
        // Sorted because all three orders share the same due offset and the test does not fix
        // their starting order.
        assertEquals(Arrays.asList("Kavya", "Kiran", "Mohan"), sorted(names()));
        TextView search = main.findViewById(R.id.editTextSearchOrder);
        // Lowercase "kir" matching Kiran shows that name search ignores case.
        search.setText("kir");
        idleUntil("name match", () -> names().equals(Arrays.asList("Kiran")));
        // The order number is read from the saved order because the test never sets it.
        search.setText(saved(mohan).getOrderNo());
        idleUntil("number match", () -> names().equals(Arrays.asList("Mohan")));
        // "rack" can only match Kavya through her shop reference RACK-9, since no name contains
        // it.
        search.setText("rack");
        idleUntil("reference match", () -> names().equals(Arrays.asList("Kavya")));
        search.setText("");
        idleUntil("all again", () -> names().size() == 3);
    }

    private static List<String> sorted(List<String> l) {
        // Sorts the given list in place by natural order and returns that same list, so the
        // argument must be mutable.
        l.sort(null);
        return l;
    }

    /** A customer's "orders" button in the customer list shows that customer's orders only. */
    @Test
    public void customerOrdersButtonFiltersList() throws Exception {
        owner("9600000010", true);
        order(customer("Nila", "9600000011"), item("500", 3, false));
        // Nilam shares the prefix "Nila", so a plain text search for "Nila" would list both
        // orders.
        order(customer("Nilam", "9600000012"), item("600", 4, false));
        start();
        androidx.recyclerview.widget.RecyclerView drawer = (androidx.recyclerview.widget.RecyclerView) laidOut(main.findViewById(R.id.list));
        // Laying out the drawer first makes its rows exist as children; every row containing
        // "Customers" is tapped.
        for (int i = 0; i < drawer.getChildCount(); i++) if (has(drawer.getChildAt(i), "Customers")) tap(drawer.getChildAt(i));
        idleUntil("the customer row", () -> destination(main) == R.id.customersFragment && row(R.id.recyclerViewCustomerLayout, "Nila") != null);
        tap(row(R.id.recyclerViewCustomerLayout, "Nila").findViewById(R.id.imageViewCustomerOrders));
        // Only Nila shows while the search box reads "Nila", text that alone would also match
        // Nilam, so the list is filtered by customer.
        idleUntil("Nila's orders", () -> destination(main) == R.id.orderListFragment && names().equals(Arrays.asList("Nila"))
                && text(R.id.editTextSearchOrder).equals("Nila"));
    }

    /** Expired path: a new owner is on the expired trial: red banner, hidden prompt; the banner and Buy now open the plans. */
    @Test
    public void expiredTrialBannerOpensPlans() throws Exception {
        // With the false flag the owner ends up on the expired trial, as the banner text awaited
        // below shows.
        owner("9600000013", false);
        start();
        idleUntil("the banner", () -> text(R.id.labelPlanExpiry).equals(context().getString(R.string.trial_plan_expired)));
        // PLAN_EXPIRED is a static flag set by the plan check, read here once the banner has
        // appeared.
        assertTrue(AppConstants.PLAN_EXPIRED);
        assertEquals(View.VISIBLE, main.findViewById(R.id.textViewBuyNow).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.textViewWelcome).getVisibility());
        screenshot(main, "orders-expired-trial");
        tap(R.id.labelPlanExpiry);
        idleUntil("the plans", () -> destination(main) == R.id.plansFragment);
        // Back from the plans screen rebuilds the list view, so the wait also needs Buy now to be
        // found again before it is tapped.
        main.onBackPressed();
        idleUntil("the list again", () -> destination(main) == R.id.orderListFragment && main.findViewById(R.id.textViewBuyNow) != null);
        tap(R.id.textViewBuyNow);
        idleUntil("the plans from Buy now", () -> destination(main) == R.id.plansFragment);
    }

    /** Opening the list loads the owner's settings and the first customer page. */
    @Test
    public void openingLoadsSettingsAndCustomers() throws Exception {
        owner("9600000014", true);
        customer("Ravi", "9600000015");
        settings("order_number_pattern", "3", "measurement_unit", "IN");
        // Presetting a different value means the wait below can pass only once the loaded setting
        // "3" replaces it.
        AppConstants.CUSTOMIZE_ORDER_NUMBER_PATTERN = "1";
        start();
        idleUntil("settings and customers", () -> "3".equals(AppConstants.CUSTOMIZE_ORDER_NUMBER_PATTERN)
                && "IN".equals(prefs().getString("measurement unit", null))
                && main.customerViewModel.getCustomerList().getValue() != null && main.customerViewModel.getCustomerList().getValue().size() == 1);
        assertEquals("Ravi", main.customerViewModel.getCustomerList().getValue().get(0).getFullName());
    }

    /** The add button opens the customer picker, where a new order starts. */
    @Test
    public void addButtonOpensCustomerPicker() throws Exception {
        owner("9600000016", true);
        customer("Ravi", "9600000017");
        start();
        // The customer list screen doubles as the picker, so the wait checks both the destination
        // and that Ravi's row is listed.
        tap(R.id.imageViewAdd);
        idleUntil("the customer picker", () -> destination(main) == R.id.customersFragment && row(R.id.recyclerViewCustomerLayout, "Ravi") != null);
    }
}
