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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Dues report tab: the orders of the range that are not fully paid, grouped by order date or by
 * customer. Each row shows the order's amount and what is still due, and opens the order.
 */
public class ReportsDuesFragment extends Fragment implements ReportsFragment.ReportsDues,
        ReportFilterDialog.FilterListener {

    /**
     * Static like the other report tabs: the last dues list and its range are shared by every
     * instance, and ReportsFragment reads them to decide between the undated and the dated request.
     */
    public static List<AllDue> allDues;
    public static String startDate, endDate;

    @BindView(R.id.linearDuesHeader)
    LinearLayout linearDuesHeader;
    @BindView(R.id.textViewNoDues)
    TextView textViewNoDues;
    @BindView(R.id.linearDuesDateFilter)
    LinearLayout linearDateFilter;
    @BindView(R.id.textViewDuesStartDate)
    TextView textViewStartDate;
    @BindView(R.id.textViewDuesEndDate)
    TextView textViewEndDate;
    @BindView(R.id.textViewDuesCustomerName)
    TextView textViewDuesCustomerName;

    private Context context;
    private Unbinder unbinder;
    private RecyclerView recyclerViewReportDues;
    private ReportsPaymentAdapter reportsPaymentAdapter;
    private List<Header> headerList = new ArrayList<>();

    public ReportsDuesFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reports_dues, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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
     * Called by ReportsFragment with the answer of getduesreport. The views are looked up through
     * the activity, so a call that reaches an instance whose own view was never created (the pager
     * keeps the older instance after a return from the back stack) still fills the page on screen.
     * groupByDate is true after a normal answer.
     */
    @Override
    public void getReportsDues(Context context, List<AllDue> allDues, String startDate, String endDate, boolean groupByDate) {
        this.context = context;
        ReportsDuesFragment.startDate = startDate;
        ReportsDuesFragment.endDate = endDate;
        try {
            findViews();
            if (startDate != null && endDate != null) {
                linearDateFilter.setVisibility(View.VISIBLE);
                textViewStartDate.setText(CommonUtils.parseDateToMMMdyyyy(startDate));
                textViewEndDate.setText(CommonUtils.parseDateToMMMdyyyy(endDate));
            } else {
                linearDateFilter.setVisibility(View.GONE);
            }
            ReportsDuesFragment.allDues = allDues;
            initAdapter();
            initData(groupByDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void findViews() {
        Activity activity = (Activity) context;
        linearDuesHeader = activity.findViewById(R.id.linearDuesHeader);
        textViewNoDues = activity.findViewById(R.id.textViewNoDues);
        linearDateFilter = activity.findViewById(R.id.linearDuesDateFilter);
        textViewStartDate = activity.findViewById(R.id.textViewDuesStartDate);
        textViewEndDate = activity.findViewById(R.id.textViewDuesEndDate);
        textViewDuesCustomerName = activity.findViewById(R.id.textViewDuesCustomerName);
    }

    private void initAdapter() {
        try {
            reportsPaymentAdapter = new ReportsPaymentAdapter(context, headerList, 5);
            recyclerViewReportDues = ((Activity) context).findViewById(R.id.recyclerViewReportDues);
            recyclerViewReportDues.setLayoutManager(new LinearLayoutManager(context));
            recyclerViewReportDues.setAdapter(reportsPaymentAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one header per order day (in the order the server lists them) or per customer. A row
     * is new Item(orderId, customer name or order day, order no, amount, due), which ItemDuesAdapter
     * shows as name, order no, amount and due.
     */
    private void initData(boolean groupByDate) {
        headerList.clear();
        if (context == null)
            return;
        if (allDues != null && allDues.size() > 0) {
            linearDuesHeader.setVisibility(View.VISIBLE);
            recyclerViewReportDues.setVisibility(View.VISIBLE);
            textViewNoDues.setVisibility(View.GONE);
            try {
                textViewDuesCustomerName.setText(groupByDate ? R.string.customer : R.string.date);
                Map<String, List<Item>> groups = new LinkedHashMap<>();
                Map<String, Double> totals = new LinkedHashMap<>();
                for (AllDue due : allDues) {
                    String day = CommonUtils.parseDateToMMMMdyyyy(due.getOrderDate().substring(0, 10));
                    String key = groupByDate ? day : due.getCustomerName();
                    String label = groupByDate ? due.getCustomerName() : day;
                    if (!groups.containsKey(key)) {
                        groups.put(key, new ArrayList<>());
                        totals.put(key, 0d);
                    }
                    groups.get(key).add(new Item(due.getOrderId(), label, due.getOrderNo(),
                            due.getPrice(), due.getDueAmount()));
                    totals.put(key, totals.get(key) + Double.parseDouble(due.getDueAmount()));
                }
                for (Map.Entry<String, List<Item>> group : groups.entrySet()) {
                    Header header = new Header();
                    header.setDate(group.getKey());
                    header.setDailyTotal((int) Math.round(totals.get(group.getKey())));
                    header.setReportsList(group.getValue());
                    headerList.add(header);
                }
                reportsPaymentAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            linearDuesHeader.setVisibility(View.GONE);
            recyclerViewReportDues.setVisibility(View.GONE);
            textViewNoDues.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.imageViewDuesFilter)
    public void onViewClicked() {
        // Type 5 is the dues report in ReportFilterDialog; it answers through filter().
        ReportFilterDialog dialogFragment = ReportFilterDialog.newInstance(5, startDate, endDate, this, null);
        dialogFragment.show(((FragmentActivity) context).getSupportFragmentManager(), "dialog1");
    }

    @Override
    public void filter(List<AllSale> allSales, List<AllPayment> allPayments, List<AllDue> dues,
                       List<Bill> bills, String startDateFilter, String endDateFilter, int groupBy) {
        allDues = dues;
        startDate = startDateFilter;
        endDate = endDateFilter;
        try {
            findViews();
            if (startDate != null && endDate != null) {
                linearDateFilter.setVisibility(View.VISIBLE);
                textViewStartDate.setText(CommonUtils.parseDateToMMMdyyyy(startDate));
                textViewEndDate.setText(CommonUtils.parseDateToMMMdyyyy(endDate));
            } else {
                linearDateFilter.setVisibility(View.GONE);
            }
            initAdapter();
            initData(groupBy == AppConstants.GROUP_BY_DATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
