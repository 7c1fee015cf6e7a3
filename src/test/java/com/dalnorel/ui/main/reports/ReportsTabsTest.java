/*
 * Tests the report pages behind tabs 1 to 5 of the Reports screen: monthly figures, sales,
 * payments, dues and bills, plus the payments filter. Data goes in through the API before
 * openReports. orderPaidAlsoLastMonth adds a second payment of 100 dated in the previous month, so
 * month switches and date ranges have something to find. tab(main, i, list) selects a page and
 * waits for its list to fill, and rows are read as laid out on a 480x800 screen. Other cases cover
 * a row opening its order or bill, case-sensitive grouping of customers, and a filter whose
 * connection drops.
 */
package com.dalnorel.ui.main.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.fragment.app.DialogFragment;

import com.dalnorel.R;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.bill.PDFViewActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** The monthly, sales, payments, dues and bills tabs and their filter. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReportsTabsTest extends AbstractReportsTest {
    /**
     * The 5th of last month, fixed when the class loads. Day 5 exists in every month. It serves as
     * the extra payment's date, as the month picked, and as the filter's range.
     */
    private static final LocalDate LAST_MONTH = LocalDate.now().minusMonths(1).withDayOfMonth(5);

    /** The order, and 100 more paid in cash on the 5th of last month. */
    private static String orderPaidAlsoLastMonth() throws Exception {
        String order = order();
        Map<String, String> pay = new HashMap<>();
        pay.put("order_id", order);
        pay.put("amount", "100");
        pay.put("payment_type", "1");
        pay.put("payment_method", "1");
        // Sent as LocalDate's yyyy-MM-dd text followed by a time, which places this payment in the
        // previous month.
        pay.put("payment_date", LAST_MONTH + " 10:00:00");
        api().addOrderPayment(pay).execute();
        return order;
    }

    /**
     * Joins a value row's title and value with a space, such as "Cash ₹ 200", so one assertion
     * checks both.
     */
    private static String valueRow(MainActivity main, int section, int i) {
        View row = ((LinearLayout) shown(main, section)).getChildAt(i);
        return text(row, R.id.textViewMonthlyValueTitle) + " " + text(row, R.id.textViewMonthlyValue);
    }

    @Test
    public void monthlyTabShowsTheMonthsPaymentsSalesAndOrdersAndAnotherMonth() throws Exception {
        signedUpOwner("9200000011");
        orderPaidAlsoLastMonth();
        MainActivity main = openReports();
        // List 0 means the monthly page has no list to wait for, only its fetching dialog.
        tab(main, 1, 0);
        screenshot(main, "reports-monthly");

        // This month counts only the 200 paid today; the 100 dated last month appears after the
        // switch below.
        assertEquals("Total: ₹ 200", text(main, R.id.textViewMonthlyPaymentsTotal));
        assertEquals("Cash ₹ 200", valueRow(main, R.id.linearMonthlyPayments, 0));
        assertEquals("Total: ₹ 800", text(main, R.id.textViewMonthlySalesTotal));
        assertEquals("Shirt ₹ 500", valueRow(main, R.id.linearMonthlySales, 0));
        assertEquals("Trouser ₹ 300", valueRow(main, R.id.linearMonthlySales, 1));
        assertEquals("Total: 1", text(main, R.id.textViewMonthlyOrdersTotal));
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.ENGLISH)) + " 1",
                valueRow(main, R.id.linearMonthlyOrders, 0));

        tap(main, R.id.relativeMonthlyMonthYear);
        // Zero-based month for the picker, as on the dashboard.
        pickMonth(main, LAST_MONTH.getMonthValue() - 1, LAST_MONTH.getYear());
        String month = LAST_MONTH.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH));
        idleUntil("last month", () -> text(main, R.id.textViewMonthlyPaymentsTitle).equals("Payments in " + month));
        assertEquals("Total: ₹ 100", text(main, R.id.textViewMonthlyPaymentsTotal));
        // The order was placed this month, so last month has a payment but no orders.
        assertEquals("Total: 0", text(main, R.id.textViewMonthlyOrdersTotal));
        assertEquals(month, text(main, R.id.textViewMonthlyMonthYear));
    }

    @Test
    public void salesPaymentsAndDuesListTheOrderAndARowOpensIt() throws Exception {
        signedUpOwner("9200000012");
        String order = order();
        MainActivity main = openReports();

        tab(main, 2, R.id.recyclerViewReportSales);
        View group = row(main, R.id.recyclerViewReportSales, 0);
        // The sales rows are grouped by customer here, so the group's date field holds the
        // customer's name.
        assertEquals("Ravi", text(group, R.id.textViewPaymentDate));
        assertEquals("₹ 800", text(group, R.id.textViewDailyTotal));

        tab(main, 3, R.id.recyclerViewReportPayment);
        // Payments come grouped, so firstRow reaches into the first group's inner list.
        View payment = firstRow(main, R.id.recyclerViewReportPayment);
        assertEquals("₹ 200", text(payment, R.id.textViewReportsAmount));
        assertEquals(View.VISIBLE, payment.findViewById(R.id.imageViewPaymentMethod).getVisibility());

        tab(main, 4, R.id.recyclerViewReportDues);
        screenshot(main, "reports-dues");
        View due = firstRow(main, R.id.recyclerViewReportDues);
        assertEquals("Ravi", text(due, R.id.textViewCustomerNameDues));
        assertEquals("₹ 800", text(due, R.id.textViewAmountDues));
        // Due 600 = 800 total − 200 paid.
        assertEquals("₹ 600", text(due, R.id.textViewReportsDue));

        // The due row opens the order's detail, passing its order id and a false delivered flag.
        tap(due);
        assertEquals(R.id.detailOrderFragment, destination(main));
        assertEquals(order, shownFragment(main).requireArguments().getString("orderId"));
        assertFalse(shownFragment(main).requireArguments().getBoolean("isDeliverdOrderCheck"));
    }

    @Test
    public void filterTakesAnEndDateUpToThreeMonthsAfterTheStartAndGroupsByDate() throws Exception {
        signedUpOwner("9200000013");
        orderPaidAlsoLastMonth();
        MainActivity main = openReports();
        tab(main, 3, R.id.recyclerViewReportPayment);
        assertEquals(1, rows(main, R.id.recyclerViewReportPayment)); // this month: one customer

        tap(main, R.id.imageViewPaymentFilter);
        // The filter dialog is found by the tag dialog1 in the activity's fragment manager.
        View dialog = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialog1")).requireView();
        tap(dialog.findViewById(R.id.editTextStartDate));
        DatePickerDialog start = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Starts on the 1st of last month; the picker's months count from 0.
        start.updateDate(LAST_MONTH.getYear(), LAST_MONTH.getMonthValue() - 1, 1);
        tap(start.getButton(DialogInterface.BUTTON_POSITIVE));
        tap(dialog.findViewById(R.id.editTextEndDate));
        DatePickerDialog end = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The end picker must run from the chosen start to three months after it, as epoch millis
        // at local midnight, compared within one second. A start on the 1st of a month allows an
        // end up to the 1st three months later.
        long first = LAST_MONTH.withDayOfMonth(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        long threeMonths = LAST_MONTH.withDayOfMonth(1).plusMonths(3).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        assertEquals(first, end.getDatePicker().getMinDate(), 1000);
        assertEquals(threeMonths, end.getDatePicker().getMaxDate(), 1000);
        tap(end.getButton(DialogInterface.BUTTON_POSITIVE));
        ((RadioButton) dialog.findViewById(R.id.rb_date)).setChecked(true);
        tap(dialog.findViewById(R.id.textViewGo));

        // Two date groups, today's 200 and LAST_MONTH's 100, with the newer one first.
        idleUntil("two payment days", () -> rows(main, R.id.recyclerViewReportPayment) == 2);
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("MMMM d, yyyy")),
                text(row(main, R.id.recyclerViewReportPayment, 0), R.id.textViewPaymentDate));
        assertEquals(LAST_MONTH.format(DateTimeFormatter.ofPattern("MMMM d, yyyy")),
                text(row(main, R.id.recyclerViewReportPayment, 1), R.id.textViewPaymentDate));
        assertEquals(LAST_MONTH.withDayOfMonth(1).format(DateTimeFormatter.ofPattern("MMM d, yyyy")),
                text(main, R.id.textViewPaymentStartDate));
        // The payments page is a child fragment of the shown reports fragment, so it is looked up
        // there to read its header.
        View payments = shownFragment(main).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ReportsPaymentFragment).findFirst().get().requireView();
        assertEquals("Customer", text(payments, R.id.textViewReportsCustomerName)); // the rows' column
    }

    @Test
    public void billsTabListsTheBillAndARowOpensIt() throws Exception {
        signedUpOwner("9200000014");
        String order = order();
        Map<String, String> send = new HashMap<>();
        send.put("order_id", order);
        // Creating an invoice for the order gives the bill that the bills tab then lists.
        api().createInvoice(send).execute();
        MainActivity main = openReports();

        tab(main, 5, R.id.recyclerViewBills);
        View bill = row(main, R.id.recyclerViewBills, 0);
        assertEquals("INV-1", text(bill, R.id.textViewBillNo));
        // The bill amount shows without the currency sign used on the report cards.
        assertEquals("800", text(bill, R.id.textViewBillAmount));
        screenshot(main, "reports-bills"); // drawn as on a 480 px screen
        // The amount must start right of the edge and end within the 480 px width that shown lays
        // out, or it would be cut off.
        int[] at = new int[2];
        View amount = bill.findViewById(R.id.textViewBillAmount);
        amount.getLocationOnScreen(at);
        assertTrue(at[0] > 0 && at[0] + amount.getWidth() <= 480);
        tap(bill.findViewById(R.id.linearPaymentData));

        // The row starts PDFViewActivity, passing as extras the order id, the order number shown
        // in the row and the customer's mobile number.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(PDFViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(order, started.getStringExtra("orderId"));
        assertEquals(text(bill, R.id.textViewBillOrderNo), started.getStringExtra("orderNo"));
        assertEquals("9811111111", started.getStringExtra("customerMobile"));
    }

    @Test
    public void salesOfCustomersWhoseNamesDifferOnlyInCaseAreGroupedApart() throws Exception {
        signedUpOwner("9200000015");
        order();
        String shop = prefs().getString("shop", null);
        // A second customer whose name differs from the first only in case, with a 300 order.
        String customer = api().saveCustomer(json("{'shop_id':'%s','full_name':'RAVI','mobile_number':'9822222222',"
                + "'gender_id':'1'}", shop)).execute().body().getCustomerId();
        api().saveOrder(json("{'shop_id':'%s','customer_id':'%s','dress_items':[{'dress_id':'2','price':'300'}]}",
                shop, customer)).execute();
        MainActivity main = openReports();

        tab(main, 2, R.id.recyclerViewReportSales);
        Map<String, String> totals = new HashMap<>();
        for (int i = 0; i < rows(main, R.id.recyclerViewReportSales); i++) {
            View group = row(main, R.id.recyclerViewReportSales, i);
            totals.put(text(group, R.id.textViewPaymentDate), text(group, R.id.textViewDailyTotal));
        }
        // Two separate groups, 800 and 300. Merging the names would give one group of 1100.
        assertEquals(Map.of("Ravi", "₹ 800", "RAVI", "₹ 300"), totals);
    }

    @Test
    public void aFilterWhoseRequestCannotReachTheServerSaysSo() throws Exception {
        signedUpOwner("9200000016");
        order();
        MainActivity main = openReports();
        tab(main, 3, R.id.recyclerViewReportPayment);

        tap(main, R.id.imageViewPaymentFilter);
        View dialog = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialog1")).requireView();
        ((RadioButton) dialog.findViewById(R.id.rb_date)).setChecked(true);
        // The filter request fails while connections drop. That should toast api_call_fail and
        // show the no-payment view, and both are asserted inside the block.
        whileConnectionsDrop(() -> {
            tap(dialog.findViewById(R.id.textViewGo));
            idleUntil("the failure", () -> main.getString(R.string.api_call_fail).equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(shown(main, R.id.textViewNoPayment).isShown());
        });
    }
}
