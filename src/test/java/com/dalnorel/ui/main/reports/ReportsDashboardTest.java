/*
 * Tests the dashboard page of the Reports tab against one stored order: 800 in items, 200 paid in
 * cash, one item due yesterday. Each test signs up its own owner, and where figures matter it
 * saves the order through the API before the reports open, so the first load includes it. The
 * tests check today's cards, the month's pie and bar charts, switching months through the picker,
 * and where each card navigates.
 */
package com.dalnorel.ui.main.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.dalnorel.R;
import com.dalnorel.ui.main.MainActivity;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/** The dashboard tab of the bottom Reports tab. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReportsDashboardTest extends AbstractReportsTest {

    @Test
    public void dashboardShowsTodayAndThisMonthFromTheStoredOrder() throws Exception {
        signedUpOwner("9200000001");
        order();
        MainActivity main = openReports();
        screenshot(main, "reports-dashboard");

        // Sales 800 = 500 + 300 and received 200 from the cash payment. The shirt was due
        // yesterday, so the order counts as one past due.
        assertEquals("₹ 800", text(main, R.id.tvTotalOrdersSales));
        assertEquals("₹ 200", text(main, R.id.tvPaymentReceived));
        assertEquals("1", text(main, R.id.tvOrdersReceived));
        assertEquals("1", text(main, R.id.tvPastOrderDue));
        assertEquals("₹ 800", text(main, R.id.tvPieTotalSaleCount));
        // Two pie entries, as many as the order has items.
        assertEquals(2, ((PieChart) main.findViewById(R.id.pieChart)).getData().getDataSet().getEntryCount());
        assertEquals("1", text(main, R.id.tvBarChartTotalOrder));
    }

    @Test
    public void anotherMonthRefillsTheCharts() throws Exception {
        signedUpOwner("9200000002");
        order();
        MainActivity main = openReports();
        LocalDate last = LocalDate.now().minusMonths(1);

        tap(main, R.id.relativeMonthYear);
        // The picker counts months from 0, so March (3) becomes wheel value 2.
        pickMonth(main, last.getMonthValue() - 1, last.getYear());
        String month = last.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH));
        // The order was saved today, so the previous month, once its title shows, has no sales and
        // no orders.
        idleUntil("last month's charts", () -> text(main, R.id.tvPieChartTitle).equals("Sales in " + month));

        assertEquals("₹ 0", text(main, R.id.tvPieTotalSaleCount));
        assertNull(((PieChart) main.findViewById(R.id.pieChart)).getData()); // no sales: no slices of this month
        assertEquals("Orders in " + month, text(main, R.id.tvBarChartTitle));
        assertEquals("0", text(main, R.id.tvBarChartTotalOrder));
        assertEquals(last.format(DateTimeFormatter.ofPattern("MMM yyyy")), text(main, R.id.textViewMonthYear));
        assertEquals("₹ 800", text(main, R.id.tvTotalOrdersSales)); // today's cards stay
    }

    @Test
    public void cardsOpenTheSalesAndPaymentsTabsAndTheOrderListTabs() throws Exception {
        signedUpOwner("9200000003");
        MainActivity main = openReports();
        ViewPager pager = main.findViewById(R.id.viewPagerReports);

        // Card one moves the reports pager to page 2 and card two to page 3. The pager is put back
        // to 0 before each next card so the dashboard is current again.
        tap(main, R.id.relativeCardOne);
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(0);
        tap(main, R.id.relativeCardTwo);
        assertEquals(3, pager.getCurrentItem());
        pager.setCurrentItem(0);
        tap(main, R.id.relativeCardPastDue);
        // The past-due card leaves the reports for the order list, passing tab 2 and the flag as
        // the string "true".
        assertEquals(R.id.orderListFragment, destination(main));
        assertEquals(2, shownFragment(main).requireArguments().getInt("tabSelect"));
        assertEquals("true", shownFragment(main).requireArguments().getString("istabSelected"));
        main.onBackPressed();
        // Back returns to the reports, and the test waits for the dashboard's fourth card to be
        // laid out before tapping it.
        idleUntil("the dashboard again", () -> shown(main, R.id.relativeCardFour) != null);
        tap(main, R.id.relativeCardFour);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the list selects its tab after 100 ms
        TabLayout tabs = main.findViewById(R.id.tabs);
        // The fourth card selects the order list's delivered tab.
        assertEquals(main.getString(R.string.orders_tab_delivered), tabs.getTabAt(tabs.getSelectedTabPosition()).getText());
    }
}
