/*
 * Shows a sales report as a list of grouped headers, each holding its orders and a rounded total.
 * The host calls getReportsSales, or the filter dialog calls filter, with a list of sales and a
 * date range. Both store these in static fields, set up the date strip and adapter, and call
 * initData. initData groups the sales either by customer name or by the first ten characters of
 * the order date, refills headerList, and switches between the list and the no-sales message. The
 * filter icon opens ReportFilterDialog with the current range, and the dialog's result comes back
 * through filter.
 */
package com.dalnorel.ui.main.reports;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalnorel.R;
import com.dalnorel.constants.AppConstants;
import com.dalnorel.model.models.Item;
import com.dalnorel.model.models.reports.AllDue;
import com.dalnorel.model.models.reports.AllPayment;
import com.dalnorel.model.models.reports.AllSale;
import com.dalnorel.model.models.reports.Bill;
import com.dalnorel.ui.main.reports.adapter.ReportsPaymentAdapter;
import com.dalnorel.utils.common.CommonUtils;
import com.dalnorel.utils.dialog.blur.ReportFilterDialog;
import com.dalnorel.utils.view.recycler.Header;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Serves both as the report target the host pushes sales into and as the listener the filter
 * dialog answers.
 */
public class ReportsSalesFragment extends Fragment implements ReportsFragment.ReportsSales, ReportFilterDialog.FilterListener {

    /**
     * Set in onAttach and nulled in onDetach, but getReportsSales replaces it with its own
     * argument; every view lookup and the dialog call cast it to Activity or FragmentActivity.
     */
    private Context mContext;

    private Unbinder unbinder;

    @BindView(R.id.linearSalesHeader) LinearLayout linearSalesHeader;
    @BindView(R.id.textViewNoSales) TextView textViewNoSales;
    @BindView(R.id.linearSalesDateFilter) LinearLayout linearDateFilter;
    @BindView(R.id.textViewSalesStartDate) TextView textViewStartDate;
    @BindView(R.id.textViewSalesEndDate) TextView textViewEndDate;
    @BindView(R.id.textViewReportsCustomerName) TextView textViewReportsCustomerName;

    /**
     * The adapter is given this list object, so initData changes it in place and notifies the
     * adapter rather than replacing it.
     */
    private List<Header> headerList = new ArrayList<>();
    private ReportsPaymentAdapter reportsPaymentAdapter;
    private RecyclerView recyclerViewReportSales;

    /**
     * Static, so the last loaded sales and range are shared by every instance and outlive the
     * fragment; onViewClicked reads the range from here.
     */
    public static List<AllSale> allSales;
    public static String startDate;
    public static String endDate;

    public ReportsSalesFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sales, container, false);
        // The returned Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Builds a fresh adapter over headerList on every load and finds the RecyclerView through the
     * Activity, not through this fragment's view, so mContext must be the hosting Activity. Any
     * failure, such as a context that is not an Activity, is printed and stops the setup at that
     * step.
     */
    private void initAdapter() {
        try {
            reportsPaymentAdapter = new ReportsPaymentAdapter(mContext, headerList, 3);
            recyclerViewReportSales = ((Activity) mContext).findViewById(R.id.recyclerViewReportSales);
            recyclerViewReportSales.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerViewReportSales.setAdapter(reportsPaymentAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a fragment whose views were never bound in onCreateView.
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // From here on, initData returns without building anything until a new context arrives.
        mContext = null;
    }

    /**
     * Looks the views up again through the passed Activity instead of using the ButterKnife
     * bindings, so it works whenever that Activity shows these ids. Any exception here is
     * swallowed with no message, and the screen stays as it was.
     */
    @Override
    public void getReportsSales(Context context, List<AllSale> allSales, String startDate, String endDate, boolean isGroupByCustomer) {
        mContext = context;
        this.startDate = startDate;
        this.endDate = endDate;
        try {
            linearSalesHeader = ((Activity) mContext).findViewById(R.id.linearSalesHeader);
            textViewNoSales = ((Activity) mContext).findViewById(R.id.textViewNoSales);

            linearDateFilter = ((Activity) mContext).findViewById(R.id.linearSalesDateFilter);
            textViewStartDate = ((Activity) mContext).findViewById(R.id.textViewSalesStartDate);
            textViewEndDate = ((Activity) mContext).findViewById(R.id.textViewSalesEndDate);
            textViewReportsCustomerName = ((Activity) mContext).findViewById(R.id.textViewReportsCustomerName);

            // With no range, the date strip is hidden. filter() shows it again along with the two
            // texts.
            if (startDate == null || endDate == null) {
                linearDateFilter.setVisibility(View.GONE);
            } else {
                linearDateFilter.setVisibility(View.VISIBLE);
                textViewStartDate.setText(CommonUtils.parseDateToMMMdyyyy(startDate));
                textViewEndDate.setText(CommonUtils.parseDateToMMMdyyyy(endDate));
            }

            // Must be stored before initData, which reads the static field rather than a
            // parameter.
            this.allSales = allSales;
            initAdapter();
            initData(isGroupByCustomer);

        } catch (Exception e) {

        }
    }

    /**
     * headerList is emptied before the context check, so a detached fragment ends up with no
     * headers. With isGroupByCustomer true, groups are keyed by customer name and each item
     * carries the formatted order date. With false, groups are keyed by date and each item carries
     * the customer name.
     */
    private void initData(boolean isGroupByCustomer) {
        headerList.clear();
        if (mContext == null)
            return;
        if (allSales != null && allSales.size() > 0) {

            linearSalesHeader.setVisibility(View.VISIBLE);
            recyclerViewReportSales.setVisibility(View.VISIBLE);
            textViewNoSales.setVisibility(View.GONE);

            try {

                if (isGroupByCustomer) {
                    textViewReportsCustomerName.setText(R.string.date);

                    // A HashSet makes group order unspecified. Matching below is exact, as in the set.
                    Set<String> dates = new HashSet<>();
                    for (AllSale data : allSales) {
                        String date = data.getCustomerName();
                        dates.add(date);
                    }

                    // For each distinct customer, a full pass over allSales collects that
                    // customer's orders into parallel lists, one index per order, which are zipped
                    // into Item objects below.
                    for (String d : dates) {
                        Header header = new Header();
                        header.setDate(d);

                        List<String> orderIds = new ArrayList<>();
                        List<String> orderNos = new ArrayList<>();
                        List<String> orderDates = new ArrayList<>();
                        List<String> statusIds = new ArrayList<>();
                        List<String> prices = new ArrayList<>();

                        double amount = 0;
                        for (int i = 0; i < allSales.size(); i++) {
                            String date = allSales.get(i).getCustomerName();

                            if (d.equals(date)) {
                                orderIds.add(allSales.get(i).getOrderId());
                                // Only the first ten characters of the order date are parsed. A
                                // shorter value throws, and groups built so far are dropped.
                                orderDates.add(CommonUtils.parseDateToMMMMdyyyy(allSales.get(i).getOrderDate().substring(0, 10)));
                                orderNos.add(allSales.get(i).getOrderNo());
                                prices.add(allSales.get((i)).getPrice());
                                statusIds.add(allSales.get(i).getStatusId());
                                // Prices may have a fractional part: "120" and "80.50" give a
                                // total of 200.50, shown as 201.
                                amount += Double.parseDouble(allSales.get(i).getPrice());
                            }
                        }
                        header.setDailyTotal((int) Math.round(amount));

                        List<Item> items = new ArrayList<>();
                        for (int i = 0; i < orderNos.size(); i++) {
                            items.add(new Item(orderIds.get(i), orderDates.get(i), orderNos.get(i), prices.get(i), statusIds.get(i)));
                        }
                        header.setReportsList(items);
                        headerList.add(header);
                    }

                    reportsPaymentAdapter.notifyDataSetChanged();
                } else {
                    textViewReportsCustomerName.setText(R.string.customer);

                    List<String> dates = new ArrayList<>();
                    // The first sale always opens a header, so a non-empty list yields at least
                    // one group.
                    dates.add(CommonUtils.parseDateToMMMMdyyyy(allSales.get(0).getOrderDate().substring(0, 10)));
                    // Adds a header date each time an order's date differs from the one before it,
                    // giving one header per run of equal dates: order dates D1, D1, D2 give
                    // headers D1 and D2.
                    for (int i = 0; i < allSales.size() - 1; i++) {
                        String date1 = allSales.get((i)).getOrderDate().substring(0, 10);
                        String date2 = allSales.get((i + 1)).getOrderDate().substring(0, 10);
                        if (!date1.equals(date2))
                            dates.add(CommonUtils.parseDateToMMMMdyyyy(date2));
                    }

                    for (String d : dates) {
                        Header header = new Header();
                        header.setDate(d);

                        List<String> orderIds = new ArrayList<>();
                        List<String> customerNames = new ArrayList<>();
                        List<String> orderNos = new ArrayList<>();
                        List<String> statusIds = new ArrayList<>();
                        List<String> prices = new ArrayList<>();

                        double amount = 0;
                        for (int i = 0; i < allSales.size(); i++) {
                            // Each sale's date is formatted the same way as the header dates, so
                            // the two formatted strings are compared, ignoring case.
                            String date = CommonUtils.parseDateToMMMMdyyyy(allSales.get(i).getOrderDate().substring(0, 10));

                            if (d.equalsIgnoreCase(date)) {
                                orderIds.add(allSales.get(i).getOrderId());
                                customerNames.add(allSales.get(i).getCustomerName());
                                orderNos.add(allSales.get(i).getOrderNo());
                                prices.add(allSales.get((i)).getPrice());
                                statusIds.add(allSales.get(i).getStatusId());
                                amount += Double.parseDouble(allSales.get(i).getPrice());
                            }
                        }
                        // Example: prices 40.20 and 59.20 sum to 99.40, which rounds to 99.
                        header.setDailyTotal((int) Math.round(amount));

                        List<Item> items = new ArrayList<>();
                        for (int i = 0; i < orderNos.size(); i++) {
                            items.add(new Item(orderIds.get(i), customerNames.get(i), orderNos.get(i), prices.get(i), statusIds.get(i)));
                        }
                        header.setReportsList(items);
                        headerList.add(header);
                    }

                    reportsPaymentAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                // Any parse or substring failure in either branch throws away the partial groups
                // and shows the no-sales message instead of a half-built list.
                e.printStackTrace();
                headerList.clear();
                reportsPaymentAdapter.notifyDataSetChanged();
                linearSalesHeader.setVisibility(View.GONE);
                recyclerViewReportSales.setVisibility(View.GONE);
                textViewNoSales.setVisibility(View.VISIBLE);
            }

        } else {
            // Null or empty sales show only the no-sales message.
            linearSalesHeader.setVisibility(View.GONE);
            recyclerViewReportSales.setVisibility(View.GONE);
            textViewNoSales.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.imageViewSalesFilter)
    public void onViewClicked() {
        // The current static range fills in the dialog, and this fragment receives its result
        // through filter; the cast needs a FragmentActivity context.
        ReportFilterDialog dialogFragment = ReportFilterDialog.newInstance(3, startDate, endDate, this, null);
        dialogFragment.show(((FragmentActivity) mContext).getSupportFragmentManager(), "dialog1");
    }

    @Override
    public void filter(List<AllSale> allSales, List<AllPayment> allPayments, List<AllDue> allDues, List<Bill> bills, String startDate, String endDate, int groupBy) {
        this.allSales = allSales;
        this.startDate = startDate;
        this.endDate = endDate;

        linearDateFilter.setVisibility(View.VISIBLE);
        textViewStartDate.setText(CommonUtils.parseDateToMMMdyyyy(startDate));
        textViewEndDate.setText(CommonUtils.parseDateToMMMdyyyy(endDate));

        initAdapter();

        // GROUP_BY_DATE maps to initData(false), the date-keyed branch; every other groupBy value
        // takes the customer-keyed branch.
        if (groupBy == AppConstants.GROUP_BY_DATE) {
            initData(false);
        } else {
            initData(true);
        }
    }
}
