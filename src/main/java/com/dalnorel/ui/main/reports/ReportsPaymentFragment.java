/*
 * Shows a payments report as a list of groups, either one header per payment day or one per
 * customer, each holding its payments and a rounded total. Data arrives through getReportsPayments
 * or through the filter dialog's callback. Both store the payments and date range in static fields
 * shared by every instance, then call initAdapter and after it initData, which rebuilds headerList
 * and notifies the adapter. The order matters because initData uses the adapter and the
 * RecyclerView that initAdapter sets up. Views are looked up both in the fragment's own layout and
 * through the host activity.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class ReportsPaymentFragment extends Fragment implements ReportsFragment.ReportsPayments,
        ReportFilterDialog.FilterListener {

    /**
     * Static, so the latest payments and date range outlive this instance and are shared with
     * every other one; onViewClicked passes the dates to the filter dialog.
     */
    public static List<AllPayment> allPayments;
    public static String startDate, endDate;
    private Unbinder unbinder;
    /**
     * Set by ButterKnife in onCreateView, then replaced by an activity lookup in
     * getReportsPayments.
     */
    @BindView(R.id.textViewReportsCustomerName)
    TextView textViewReportsCustomerName;
    private ReportsPaymentAdapter reportsPaymentAdapter;
    /**
     * Set in onAttach and cleared in onDetach, but getReportsPayments also overwrites it. initData
     * does nothing while it is null.
     */
    private Context context;
    private LinearLayout linearPaymentHeader, linearDateFilter;
    private RecyclerView recyclerViewReportPayment;
    /**
     * Rebuilt in place by initData; initAdapter hands this list to the adapter.
     */
    private List<Header> headerList = new ArrayList<>();
    private TextView textViewNoPayment, textViewStartDate, textViewEndDate;

    public ReportsPaymentFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework adds it to
        // the container.
        View view = inflater.inflate(R.layout.fragment_payments, container, false);
        // Binds textViewReportsCustomerName and the filter button click. The Unbinder is kept so
        // onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Resolves views within the fragment's own layout; getReportsPayments later resolves the same
     * ids through the activity.
     */
    private void initView(View view) {
        linearPaymentHeader = view.findViewById(R.id.linearPaymentHeader);
        textViewNoPayment = view.findViewById(R.id.textViewNoPayment);
        linearDateFilter = view.findViewById(R.id.linearPaymentDateFilter);
        textViewStartDate = view.findViewById(R.id.textViewPaymentStartDate);
        textViewEndDate = view.findViewById(R.id.textViewPaymentEndDate);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initAdapter() {
        try {
            // Creates a new adapter on every call, passing 4, the same first value onViewClicked
            // gives the filter dialog.
            reportsPaymentAdapter = new ReportsPaymentAdapter(context, headerList, 4);
            // The RecyclerView is found through the host activity, so context must be an Activity.
            // A failed cast or lookup is printed and not rethrown.
            recyclerViewReportPayment = ((Activity) context).findViewById(R.id.recyclerViewReportPayment);
            recyclerViewReportPayment.setLayoutManager(new LinearLayoutManager(context));
            recyclerViewReportPayment.setAdapter(reportsPaymentAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs unbind only when a binding exists; a second unbind on the same binding would throw.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    /**
     * Stores the inputs and refreshes view references from the activity. It shows the date row
     * only when both dates are given, then rebuilds the list.
     */
    @Override
    public void getReportsPayments(Context context, List<AllPayment> allPayments, String startDate, String endDate, boolean groupByCustomer) {
        this.context = context;
        // startDate and endDate are static, so these writes change the shared values seen by every
        // instance.
        this.startDate = startDate;
        this.endDate = endDate;
        try {
            linearPaymentHeader = ((Activity) context).findViewById(R.id.linearPaymentHeader);
            textViewNoPayment = ((Activity) context).findViewById(R.id.textViewNoPayment);
            linearDateFilter = ((Activity) context).findViewById(R.id.linearPaymentDateFilter);
            textViewStartDate = ((Activity) context).findViewById(R.id.textViewPaymentStartDate);
            textViewEndDate = ((Activity) context).findViewById(R.id.textViewPaymentEndDate);

            textViewReportsCustomerName = ((Activity) context).findViewById(R.id.textViewReportsCustomerName);

            // With only one date given, for example startDate set and endDate null, the row is
            // hidden.
            if (startDate != null && endDate != null) {
                linearDateFilter.setVisibility(View.VISIBLE);
                textViewStartDate.setText(CommonUtils.parseDateToMMMdyyyy(startDate));
                textViewEndDate.setText(CommonUtils.parseDateToMMMdyyyy(endDate));
            } else {
                linearDateFilter.setVisibility(View.GONE);
            }

            this.allPayments = allPayments;

            // initAdapter must run before initData, which notifies the adapter and changes the
            // RecyclerView's visibility.
            initAdapter();
            initData(groupByCustomer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initData(boolean groupByCustomer) {
        // Cleared first so each call rebuilds the groups from scratch instead of appending to
        // them.
        headerList.clear();
        if (context != null) {
            // A null or empty list takes the else branch and shows only the no-payment text.
            if (allPayments != null && allPayments.size() > 0) {
                linearPaymentHeader.setVisibility(View.VISIBLE);
                recyclerViewReportPayment.setVisibility(View.VISIBLE);
                textViewNoPayment.setVisibility(View.GONE);

                try {
                    // false groups payments by day and true groups them by customer. The column
                    // label reads customer in day grouping and date in customer grouping.
                    if (!groupByCustomer) {
                        textViewReportsCustomerName.setText(R.string.customer);
                        // a new date header starts wherever the payment date differs from the previous one
                        List<String> dateList = new ArrayList<>();
                        // get(0) is reached only when there is at least one payment. Only
                        // neighbouring entries are compared below, so payments on days A, A, B
                        // give [A, B], while days A, B, A give [A, B, A] and two headers for A.
                        dateList.add(CommonUtils.parseDateToMMMMdyyyy(
                                allPayments.get(0).getPaymentDate().substring(0, 10)));
                        int index = 0;
                        // Stops one short of the end because each pass reads index and index + 1;
                        // a single payment skips the loop entirely.
                        while (index < allPayments.size() - 1) {
                            // substring(0, 10) keeps the first ten characters as the day. A
                            // shorter payment date throws, and the outer catch drops the groups
                            // built so far.
                            String currentDate = allPayments.get(index).getPaymentDate().substring(0, 10);
                            index++;
                            String nextDate = allPayments.get(index).getPaymentDate().substring(0, 10);
                            if (!currentDate.equals(nextDate)) {
                                dateList.add(CommonUtils.parseDateToMMMMdyyyy(nextDate));
                            }
                        }
                        // Each day scans the whole payment list again, matching on the formatted
                        // date while ignoring case, so the work grows with the number of days
                        // times the number of payments.
                        for (String date : dateList) {
                            Header header = new Header();
                            header.setDate(date);

                            // Parallel lists filled in the same order, so index i in each of them
                            // refers to the same payment.
                            List<String> orderId = new ArrayList<>();
                            List<String> customerName = new ArrayList<>();
                            List<String> orderNo = new ArrayList<>();
                            List<String> amount = new ArrayList<>();
                            List<String> statusId = new ArrayList<>();
                            List<String> method = new ArrayList<>();

                            double amountSum = 0;
                            for (int i = 0; i < allPayments.size(); i++) {
                                if (date.equalsIgnoreCase(CommonUtils.parseDateToMMMMdyyyy(
                                        allPayments.get(i).getPaymentDate().substring(0, 10)))) {
                                    orderId.add(allPayments.get(i).getOrderId());
                                    customerName.add(allPayments.get(i).getCustomerName());
                                    orderNo.add(allPayments.get(i).getOrderNo());
                                    amount.add(allPayments.get(i).getAmount());
                                    statusId.add(allPayments.get(i).getStatusId());
                                    method.add(allPayments.get(i).getPaymentMethod());
                                    // Amounts may have a fractional part: payments of "100" and
                                    // "250.50" on one day give a daily total of 350.50, shown as 351.
                                    amountSum = amountSum + Double.parseDouble(allPayments.get(i).getAmount());
                                }
                            }
                            // Math.round returns a long, which is cast to int for the header. A
                            // non-numeric amount makes parseDouble throw and sends control to the
                            // catch below.
                            header.setDailyTotal((int) Math.round(amountSum));
                            List<Item> orderList = new ArrayList<>();
                            for (int i = 0; i < orderNo.size(); i++) {
                                Item item = new Item(orderId.get(i), customerName.get(i), orderNo.get(i),
                                        amount.get(i), statusId.get(i), method.get(i));
                                orderList.add(item);
                            }
                            header.setReportsList(orderList);

                            headerList.add(header);
                        }
                        // Notified once, after every header is built.
                        reportsPaymentAdapter.notifyDataSetChanged();
                    } else {
                        textViewReportsCustomerName.setText(R.string.date);
                        // The set removes duplicate names but has no defined order, so customer
                        // headers may not follow the order of the payments.
                        HashSet<String> customerNameSet = new HashSet<>();
                        for (AllPayment allPayment : allPayments) {
                            customerNameSet.add(allPayment.getCustomerName());
                        }
                        // A null customer name gets into the set and then throws
                        // NullPointerException at the equals call below, which ends in the catch.
                        for (String customerName : customerNameSet) {
                            Header header = new Header();
                            // In this mode the header's date field carries the customer name.
                            header.setDate(customerName);

                            List<String> orderId = new ArrayList<>();
                            List<String> custmerName = new ArrayList<>();
                            List<String> orderNo = new ArrayList<>();
                            List<String> amount = new ArrayList<>();
                            List<String> statusId = new ArrayList<>();
                            List<String> method = new ArrayList<>();

                            double amountSum = 0;
                            for (int i = 0; i < allPayments.size(); i++) {
                                // Matching is exact like the set, so "Ann" and "ann" become two
                                // groups, each listing only its own payments.
                                if (customerName.equals(allPayments.get(i).getCustomerName())) {
                                    orderId.add(allPayments.get(i).getOrderId());
                                    custmerName.add(allPayments.get(i).getCustomerName());
                                    orderNo.add(allPayments.get(i).getOrderNo());
                                    amount.add(allPayments.get(i).getAmount());
                                    statusId.add(allPayments.get(i).getStatusId());
                                    method.add(allPayments.get(i).getPaymentMethod());
                                    amountSum = amountSum + Double.parseDouble(allPayments.get(i).getAmount());
                                }
                            }
                            // Per-customer total, rounded the same way as the daily total.
                            header.setDailyTotal((int) Math.round(amountSum));
                            List<Item> orderList = new ArrayList<>();
                            for (int i = 0; i < orderNo.size(); i++) {
                                Item item = new Item(orderId.get(i), custmerName.get(i), orderNo.get(i),
                                        amount.get(i), statusId.get(i), method.get(i));
                                orderList.add(item);
                            }
                            header.setReportsList(orderList);

                            headerList.add(header);
                        }
                        reportsPaymentAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // Any failure while grouping discards the partial headers, refreshes the list
                    // and shows the no-payment text instead.
                    e.printStackTrace();
                    headerList.clear();
                    reportsPaymentAdapter.notifyDataSetChanged();
                    linearPaymentHeader.setVisibility(View.GONE);
                    recyclerViewReportPayment.setVisibility(View.GONE);
                    textViewNoPayment.setVisibility(View.VISIBLE);
                }
            } else {
                linearPaymentHeader.setVisibility(View.GONE);
                recyclerViewReportPayment.setVisibility(View.GONE);
                textViewNoPayment.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Opens the filter dialog with the current static date range and this fragment as listener;
     * context must be a FragmentActivity.
     */
    @OnClick(R.id.imageViewPaymentFilter)
    public void onViewClicked() {

        ReportFilterDialog reportFilterDialog = ReportFilterDialog.newInstance(4,
                startDate, endDate, this, null);
        reportFilterDialog.show(((FragmentActivity) context).getSupportFragmentManager(),
                "dialog1");
    }

    /**
     * Callback from the filter dialog. Only the payments list is used; sales, dues and bills are
     * ignored here.
     */
    @Override
    public void filter(List<AllSale> sales, List<AllPayment> payments,
                       List<AllDue> dues, List<Bill> billList, String startDateFilter,
                       String endDateFilter, int groupBy) {
        allPayments = payments;
        // Writes the shared static range, so a later onViewClicked reopens the dialog with these
        // dates.
        startDate = startDateFilter;
        endDate = endDateFilter;
        // The filter row is shown again along with the date labels.
        linearDateFilter.setVisibility(View.VISIBLE);
        textViewStartDate.setText(CommonUtils.parseDateToMMMdyyyy(startDate));
        textViewEndDate.setText(CommonUtils.parseDateToMMMdyyyy(endDate));
        // Creates a fresh adapter before rebuilding, as getReportsPayments does.
        initAdapter();
        // Any groupBy other than GROUP_BY_DATE selects grouping by customer.
        if (groupBy == AppConstants.GROUP_BY_DATE)
            initData(false);
        else
            initData(true);
    }
}
