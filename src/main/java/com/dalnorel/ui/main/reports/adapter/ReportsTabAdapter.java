/*
 * Serves a view pager six report screens by tab position, using fragment instances the caller
 * creates and passes in. The constructor only stores them, and getItem maps position to instance.
 * getCount returns whatever tabCount the caller gave, so positions past 5 get null from getItem.
 * getItemPosition tells the pager that every page has changed, so each notifyDataSetChanged
 * rebuilds the pages.
 */
package com.dalnorel.ui.main.reports.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalnorel.ui.main.reports.BillsFragment;
import com.dalnorel.ui.main.reports.MonthlyFragment;
import com.dalnorel.ui.main.reports.ReportsDashboardFragment;
import com.dalnorel.ui.main.reports.ReportsDuesFragment;
import com.dalnorel.ui.main.reports.ReportsPaymentFragment;
import com.dalnorel.ui.main.reports.ReportsSalesFragment;

public class ReportsTabAdapter extends FragmentPagerAdapter {

    /**
     * Page count reported to the pager; it is not checked against the six fragments held below.
     */
    private int tabCount;
    private ReportsDashboardFragment reportsDashboardFragment;
    private ReportsPaymentFragment reportsPaymentFragment;
    private ReportsSalesFragment reportsSalesFragment;
    private MonthlyFragment monthlyFragment;
    private ReportsDuesFragment reportsDuesFragment;
    private BillsFragment billsFragment;

    /**
     * The constructor's argument order differs from the tab order used by getItem. For example,
     * dues comes fourth here but is tab 4, the fifth tab.
     */
    public ReportsTabAdapter(FragmentManager fragmentManager, int tabCount, ReportsDashboardFragment reportsDashboardFragment,
                             ReportsPaymentFragment reportsPaymentFragment, ReportsSalesFragment reportsSalesFragment,
                             ReportsDuesFragment reportsDuesFragment, MonthlyFragment monthlyFragment, BillsFragment billsFragment) {
        super(fragmentManager);
        this.tabCount = tabCount;
        this.reportsDashboardFragment = reportsDashboardFragment;
        this.reportsPaymentFragment = reportsPaymentFragment;
        this.reportsSalesFragment = reportsSalesFragment;
        this.reportsDuesFragment = reportsDuesFragment;
        this.monthlyFragment = monthlyFragment;
        this.billsFragment = billsFragment;
    }

    @Override
    public Fragment getItem(int position) {
        // Tab order: 0 dashboard, 1 monthly, 2 sales, 3 payment, 4 dues, 5 bills. The same
        // instance is returned every time a position is asked for.
        switch (position) {
            case 0:
                return reportsDashboardFragment;
            case 1:
                return monthlyFragment;
            case 2:
                return reportsSalesFragment;
            case 3:
                return reportsPaymentFragment;
            case 4:
                return reportsDuesFragment;
            case 5:
                return billsFragment;
            default:
                // Reached only when tabCount is more than six, or for a negative position.
                return null;
        }
    }

    @Override
    public int getCount() {
        return tabCount;
    }

    /**
     * Used to update fragment on adapter used with viewpager
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager drop and re-add every page on each notifyDataSetChanged,
        // instead of keeping the pages it has.
        return POSITION_NONE;
    }
}
