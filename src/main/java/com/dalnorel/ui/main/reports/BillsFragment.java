/*
 * Shows a report's bills in a list, with an optional start–end date row and a filter icon that
 * opens a filter dialog. Bills and dates arrive from outside, through getReportBills or through
 * the dialog's filter callback. Both store them in static fields, build a new adapter over the
 * list, and then show either the header and list or a no-bills message. Views are bound by
 * ButterKnife in onCreateView and released in onDestroyView, so either callback only takes effect
 * after the view exists.
 */
package com.dalnorel.ui.main.reports;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

import com.google.gson.Gson;
import com.dalnorel.R;
import com.dalnorel.model.models.LoginUser;
import com.dalnorel.model.models.reports.AllDue;
import com.dalnorel.model.models.reports.AllPayment;
import com.dalnorel.model.models.reports.AllSale;
import com.dalnorel.model.models.reports.Bill;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.ui.main.reports.adapter.ReportsBillsAdapter;
import com.dalnorel.utils.common.CommonUtils;
import com.dalnorel.utils.dialog.blur.ReportFilterDialog;

import java.util.List;

public class BillsFragment extends Fragment implements ReportsFragment.ReportBills, ReportFilterDialog.FilterListener {
    /**
     * Static, so one list is shared by every instance; getReportBills and filter replace it, and
     * the adapter and initData read it.
     */
    public static List<Bill> allBills;
    @BindView(R.id.textViewNoBills)
    TextView textViewNoBills;
    @BindView(R.id.textViewBillsStartDate)
    TextView textViewStartDate;
    @BindView(R.id.textViewBillsEndDate)
    TextView textViewEndDate;
    @BindView(R.id.imageViewBillsFilter)
    ImageView imageViewBillsFilter;
    @BindView(R.id.linearBillsDateFilter)
    LinearLayout linearBillsDateFilter;
    @BindView(R.id.textViewBillNo)
    TextView textViewBillNo;
    @BindView(R.id.textViewBillOrderNo)
    TextView textViewBillOrderNo;
    @BindView(R.id.textViewBillDate)
    TextView textViewBillDate;
    @BindView(R.id.textViewBillAmount)
    TextView textViewBillAmount;
    @BindView(R.id.linearBillsHeader)
    LinearLayout linearBillsHeader;
    @BindView(R.id.recyclerViewBills)
    RecyclerView recyclerViewBills;
    ReportsBillsAdapter reportsBillsAdapter;
    /**
     * Set in onAttach, cleared in onDetach and overwritten by getReportBills; initData does
     * nothing while it is null.
     */
    private Context context;
    /**
     * Static and shared like allBills; onViewClicked passes these to the dialog so it opens with
     * the current range.
     */
    public static String startDate, endDate;
    private DalnoRelService api;
    private Unbinder unbinder;
    private String userId;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_reports_bill, container, false);
        // Fills every @BindView field from the inflated view; the returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        api = RetrofitClient.getInstance().getApi();
        // The stored login is JSON under the key "user"; if the key is absent, userId stays null.
        SharedPreferences prefs = requireActivity().getSharedPreferences(
                "com.dalnorel", Context.MODE_PRIVATE);
        if (prefs.contains("user")) {
            String user = prefs.getString("user", null);
            Gson gson = new Gson();
            LoginUser loginUser = gson.fromJson(user, LoginUser.class);
            userId = loginUser.getUserId();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guard for the case where onCreateView never bound the views.
        if (unbinder != null) {
            unbinder.unbind();
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    private void initData() {
        Log.e("initData Bills", "initData Bills");
        // Without a context the visibility is left unchanged.
        if(context!=null) {
            try {
                // A null or empty list hides the header and list and shows the no-bills text; with
                // three bills the header and list show and the message is hidden.
                if (allBills != null && allBills.size() > 0) {
                    linearBillsHeader.setVisibility(View.VISIBLE);
                    recyclerViewBills.setVisibility(View.VISIBLE);
                    textViewNoBills.setVisibility(View.GONE);
                    // Runs on the adapter that initAdapter has just built.
                    reportsBillsAdapter.notifyDataSetChanged();
                } else {
                    linearBillsHeader.setVisibility(View.GONE);
                    recyclerViewBills.setVisibility(View.GONE);
                    textViewNoBills.setVisibility(View.VISIBLE);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A fresh adapter is built on every call over the current static list; any exception, such as
     * views that are not bound yet, is printed and swallowed.
     */
    private void initAdapter() {
        try {
            reportsBillsAdapter = new ReportsBillsAdapter(allBills, context);
            recyclerViewBills.setLayoutManager(new LinearLayoutManager(context));
            recyclerViewBills.setAdapter(reportsBillsAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getReportBills(Context context,List<Bill> allBills, String startDate, String endDate) {
        this.context = context;
        this.startDate = startDate;
        this.endDate = endDate;
        try {
            Log.e("ReportBills", "ReportBills");
            // The date row shows only when both dates are present; if either is null, the row is
            // hidden.
            if (startDate != null && endDate != null) {
                linearBillsDateFilter.setVisibility(View.VISIBLE);
                textViewStartDate.setText(CommonUtils.parseDateToMMMdyyyy(startDate));
                textViewEndDate.setText(CommonUtils.parseDateToMMMdyyyy(endDate));
            } else {
                linearBillsDateFilter.setVisibility(View.GONE);
            }
            // The list must be stored before initAdapter, which reads the static list, and
            // initAdapter must run before initData, which notifies the adapter.
            this.allBills = allBills;
            initAdapter();
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


  @OnClick(R.id.imageViewBillsFilter)
    public void onViewClicked() {
        // Passes this fragment as the listener, so the dialog's result returns through filter; the
        // context must be a FragmentActivity for the cast below.
        ReportFilterDialog dialogFragment = ReportFilterDialog
                .newInstance(6, startDate, endDate, this, null);
        dialogFragment.show(((FragmentActivity) context).getSupportFragmentManager(), "dialog1");
    }

    /**
     * Only bills and dates are used; the sales, payments, dues and filterType arguments are
     * ignored. Unlike getReportBills, the dates are formatted without a null check and the date
     * row is always shown.
     */
    @Override
    public void filter(List<AllSale> allSales, List<AllPayment> allPayments, List<AllDue> allDues, List<Bill> allBills, String startDate, String endDate, int filterType) {
        // Writes the same static fields as getReportBills, so later dialogs open with this range.
        BillsFragment.allBills = allBills;
        BillsFragment.startDate = startDate;
        BillsFragment.endDate = endDate;
        linearBillsDateFilter.setVisibility(View.VISIBLE);
        textViewStartDate.setText(CommonUtils.parseDateToMMMdyyyy(startDate));
        textViewEndDate.setText(CommonUtils.parseDateToMMMdyyyy(endDate));
        // Same order as in getReportBills: the adapter is rebuilt over the new list, then the
        // visibility is set.
        initAdapter();
        initData();
    }
}
