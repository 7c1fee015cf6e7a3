/*
 * Hosts a six-tab reports screen: the tabs drive a ViewPager of child report fragments, and each
 * report is fetched over Retrofit when its tab is selected. onCreateView reads the logged-in
 * user's id from shared preferences. onViewCreated builds the children and the pager, wires tab
 * selection to onTabSelected and loads the dashboard. onTabSelected turns a tab index into a
 * report number for initReports, which shows one shared progress dialog and calls the fetch method
 * for that report. Each fetch method's callbacks dismiss that dialog and hand the parsed data to
 * the matching child fragment, passing null instead in most error cases.
 */
package com.dalnorel.ui.main.reports;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.dalnorel.R;
import com.dalnorel.constants.AppConstants;
import com.dalnorel.model.models.LoginUser;
import com.dalnorel.model.models.reports.AllDue;
import com.dalnorel.model.models.reports.AllPayment;
import com.dalnorel.model.models.reports.AllSale;
import com.dalnorel.model.models.reports.Bill;
import com.dalnorel.model.models.reports.Bills;
import com.dalnorel.model.models.reports.DuesReportResponse;
import com.dalnorel.model.models.reports.MonthlyReportResponse;
import com.dalnorel.model.models.reports.MonthlyReports;
import com.dalnorel.model.models.reports.PaymentReportResponse;
import com.dalnorel.model.models.reports.ReportSuccess;
import com.dalnorel.model.models.reports.Reports;
import com.dalnorel.model.models.reports.SalesReportResponse;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.reports.adapter.ReportsTabAdapter;
import com.dalnorel.utils.common.CommonUtils;

import java.net.UnknownHostException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnTabSelectedListener itself, so tab changes arrive in onTabSelected on this
 * instance. The six children are held as fields so the asynchronous request callbacks can push
 * results into them after the requests complete.
 */
public class ReportsFragment extends Fragment implements TabLayout.OnTabSelectedListener {

    /**
     * Bound by ButterKnife in onCreateView. Its tab count sizes the pager adapter, and
     * onTabSelected maps its positions 0 to 5 to report kinds.
     */
    @BindView(R.id.reportsTab)
    TabLayout reportsTab;
    /**
     * Pager showing the child report fragments, kept in step with reportsTab both ways: selecting
     * a tab moves the pager, and a page change selects the matching tab.
     */
    @BindView(R.id.viewPagerReports)
    ViewPager viewPagerReports;
    /**
     * Set in onAttach and cleared in onDetach. It is used for toasts and the MainActivity casts,
     * and it is passed to every child callback, so a callback that arrives after detach passes
     * null here.
     */
    private Context context;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView to drop the bound view
     * references.
     */
    private Unbinder unbinder;
    /**
     * Child fragments for each report kind. The fetch callbacks write into these exact instances,
     * which are also the ones handed to the pager adapter.
     */
    private ReportsDashboardFragment reportsDashboardFragment;
    private ReportsPaymentFragment reportsPaymentFragment;
    private ReportsSalesFragment reportsSalesFragment;
    private ReportsDuesFragment reportsDuesFragment;
    private MonthlyFragment monthlyFragment;
    private BillsFragment billsFragment;
    /**
     * Logged-in user's id, read from the stored LoginUser JSON when the view is created. It is
     * null when no user has ever been stored, and it is still sent as the first argument of every
     * report request.
     */
    private String userId;
    /**
     * One dialog per view, shared by all six fetches: initReports shows it, and whichever callback
     * returns first dismisses it.
     */
    private ProgressDialog progressDialog;
    /**
     * Retrofit service from the RetrofitClient singleton. Every report request is enqueued on it,
     * so results come back asynchronously through the Callback objects below.
     */
    private DalnoRelService api;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_reports, container, false);
        // Binds the @BindView fields and the @OnClick handler to this view hierarchy. The bound
        // fields are usable only between this call and unbind in onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        api = RetrofitClient.getInstance().getApi();
        // Reads the private preferences file under the user key. userId therefore reflects the
        // account stored at the moment the view is created.
        SharedPreferences prefs = requireActivity().getSharedPreferences("com.dalnorel", Context.MODE_PRIVATE);
        if (prefs.contains("user")) {
            String loginUser = prefs.getString("user", null);
            Gson gson = new Gson();
            // The stored value must be valid LoginUser JSON: Gson throws on malformed text, and
            // nothing in this method catches it.
            LoginUser user = gson.fromJson(loginUser, LoginUser.class);
            // userId is assigned only here. When no user is stored, it keeps its previous value,
            // which is null for a new instance.
            userId = user.getUserId();
        }
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bottom menu belongs to the activity's layout, so it is looked up through
        // requireActivity() and shown each time this view is created. The next line marks bottom
        // menu index 3 as selected in MainActivity's view model, so the host must be MainActivity.
        requireActivity().findViewById(R.id.llBottomMenu).setVisibility(View.VISIBLE);
        ((MainActivity) context).bottomMenuViewModel.setselectedBottomMenu(3);
        // Overwrites the app-wide static CURRENT_POSITION with -1 each time this view is created,
        // before the tabs and requests are set up.
        AppConstants.CURRENT_POSITION = -1;
        // Child fragments are made once per instance: after a return from the back stack the pager
        // re-attaches these same ones, which the request callbacks below write to.
        if (reportsDashboardFragment == null) {
        reportsDashboardFragment = new ReportsDashboardFragment();
        reportsPaymentFragment = new ReportsPaymentFragment();
        reportsSalesFragment = new ReportsSalesFragment();
        reportsDuesFragment = new ReportsDuesFragment();
        monthlyFragment = new MonthlyFragment();
        billsFragment = new BillsFragment();
        }
        // Registered each time the view is created, because the TabLayout belongs to the newly
        // inflated view. Selecting the tab that is already selected goes to onTabReselected, which
        // does nothing, so tapping the current tab does not refetch.
        reportsTab.addOnTabSelectedListener(this);
        // Page swipes select the matching tab through this listener, which then calls
        // onTabSelected, so swiping and tapping both trigger a fetch. In that case the
        // setCurrentItem call in onTabSelected targets the page already shown.
        viewPagerReports.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(reportsTab));
        // Uses getChildFragmentManager because the pages are nested inside this fragment. The tab
        // count from the inflated TabLayout tells the adapter how many pages to expose. The
        // children are passed in the order dashboard, payment, sales, dues, monthly, bills, and
        // the adapter decides which page each one occupies.
        ReportsTabAdapter rAdapter = new ReportsTabAdapter(getChildFragmentManager(),
                reportsTab.getTabCount(), reportsDashboardFragment, reportsPaymentFragment, reportsSalesFragment,
                reportsDuesFragment, monthlyFragment,billsFragment);
        viewPagerReports.setAdapter(rAdapter);
        ((MainActivity) context).detailOrderViewModel.setFlagFirst(true);
        // Created after the adapter and before the first request, with the attached context and
        // the app's progress dialog style. initReports reuses this instance for every later tab.
        progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
        // Adding the tab listener does not report the tab that is already selected, so the
        // dashboard for the initial tab 0 is loaded explicitly here.
        initReports(1);
    }

    /**
     * Takes a 1-based report number, which onTabSelected computes as tab position plus one: 1
     * dashboard, 2 monthly, 3 sales, 4 payments, 5 dues, 6 bills. The dialog is shown before the
     * switch, and only the fetch methods' callbacks or onDestroyView dismiss it.
     */
    private void initReports(int position) {
        progressDialog.setTitle(getString(R.string.fetching_report_data));
        progressDialog.setMessage(getString(R.string.please_wait));
        // Touches outside the dialog do not close it. The back key still can, since the dialog is
        // not made non-cancelable here.
        progressDialog.setCanceledOnTouchOutside(false);
        // show() runs before the request is enqueued, so the dialog is up for the whole wait. A
        // second selection calls show on the same, already showing dialog and only refreshes its
        // texts.
        progressDialog.show();
        switch (position) {
            case 1:
                //Dashboard
                getDashboardReport();
                break;
            case 2:
                //monthly
                getMonthlyReport();
                break;
            case 3:
                //Sales
                getSalesReport();
                break;
            case 4:
                //Payments
                getPaymentReport();
                break;
            case 5:
                //Dues
                getDuesReport();
                break;
            case 6:
                //Bills
                getBillsReport();
                break;
        }
    }

    /**
     * Fetches the dashboard summary on every dashboard selection. Unlike sales, payments, dues and
     * bills, it has no branch on a stored result, and it always sends the fixed string "0" for
     * both trailing arguments.
     */
    private void getDashboardReport() {
        api.getReports(userId, "0", "0").enqueue(new Callback<ReportSuccess>() {
            @Override
            public void onResponse(Call<ReportSuccess> call, Response<ReportSuccess> response) {
                try {
                    // Three levels are checked in order: HTTP success, a non-null body, then the
                    // body's status field. Each level dismisses the dialog on its own failure
                    // branch.
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            // The status is compared case-sensitively with "success". A null
                            // status would throw inside this try and be caught below.
                            if (response.body().getStatus().equals("success")) {
                                progressDialog.dismiss();
                                // A success body with no reports leaves the dashboard child
                                // unchanged, so it keeps whatever it showed before.
                                if (response.body().getReports() != null) {
                                    Log.e("getDashboardReport", "getDashboardReport");
                                    // Hands the parsed Reports object and the current context to
                                    // the dashboard child, which does the display.
                                    reportsDashboardFragment.getReportsDashboard(response.body().getReports(), context);
                                }
                            } else {
                                //error
                                progressDialog.dismiss();
                                // Shows the server's own message for a non-success status. The
                                // dashboard child is not updated on this path.
                                CommonUtils.toast(context, response.body().getMessage());
                            }
                        } else {
                            // An empty successful body only dismisses the dialog, with no toast
                            // and no child update.
                            progressDialog.dismiss();
                        }
                    } else {
                        progressDialog.dismiss();
                        // HTTP 500 shows the response's reason phrase, and any other error status
                        // shows the generic failure string. The dashboard child is not told about
                        // HTTP errors, only about network failures.
                        if (response.code() == 500) {
                            CommonUtils.toast(context, response.message());
                        } else {
                            CommonUtils.toast(context, getString(R.string.api_call_fail));
                        }
                    }
                } catch (Exception e) {
                    // Any exception in the handler is printed instead of escaping the callback. An
                    // example is getString after the fragment has detached, which throws
                    // IllegalStateException.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ReportSuccess> call, Throwable t) {
                try {
                    // On a network or conversion failure, the dashboard child gets null before the
                    // dialog is dismissed and the toast is shown.
                    reportsDashboardFragment.getReportsDashboard(null, context);
                    progressDialog.dismiss();
                    // DNS resolution failure raises UnknownHostException, which is how being
                    // offline is told apart from other failures here.
                    if (t instanceof UnknownHostException) {
                        CommonUtils.toast(context, getString(R.string.no_internet));
                    } else {
                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches the monthly report by user id only. There is no date filter and no branch on a
     * stored result.
     */
    private void getMonthlyReport() {
        api.getMonthlyReports(userId).enqueue(new Callback<MonthlyReportResponse>() {
            @Override
            public void onResponse(Call<MonthlyReportResponse> call, Response<MonthlyReportResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.body().getStatus().equals("success")) {
                                progressDialog.dismiss();
                                // A success with a null monthly report leaves the child unchanged.
                                // A non-success status, handled in the else branch, clears the
                                // child by passing nulls.
                                if (response.body().getMonthlyReports() != null) {
                                    Log.e("getMonthlyReport", "getMonthlyReport");
                                    // Along with the data, the server's start and end dates are
                                    // forwarded to the child.
                                    monthlyFragment.getMonthlyReport(context, response.body().getMonthlyReports(),
                                            response.body().getStartDate(), response.body().getEndDate());
                                }
                            } else {
                                //error
                                monthlyFragment.getMonthlyReport(context, null, null, null);
                                progressDialog.dismiss();
                            }
                        } else {
                            progressDialog.dismiss();
                        }
                    } else {
                        // Unlike the dashboard, the monthly child is cleared with nulls on an HTTP
                        // error, before the toast and the dismiss.
                        monthlyFragment.getMonthlyReport(context, null, null, null);
                        if (response.code() == 500) {
                            CommonUtils.toast(context, response.message());
                        } else {
                            CommonUtils.toast(context, getString(R.string.api_call_fail));
                        }
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<MonthlyReportResponse> call, Throwable t) {
                // Like onResponse above it, this callback runs inside a try/catch.
                try {
                    // Clears the monthly child on failure, then dismisses and shows the toast. The
                    // same try also covers getString, which throws if the fragment has detached by
                    // the time this runs.
                    monthlyFragment.getMonthlyReport(context, null, null, null);
                    progressDialog.dismiss();
                    if (t instanceof UnknownHostException) {
                        CommonUtils.toast(context, getString(R.string.no_internet));
                    } else {
                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches sales either unfiltered or for a date range, chosen by the static
     * ReportsSalesFragment.allSales: null sends only the user id, and non-null also sends the
     * static startDate and endDate held on that class. Because these fields are static, their
     * values carry over to later instances of this screen.
     */
    private void getSalesReport() {
        // Example: when allSales is null, getSalesReport(userId) is sent. When allSales holds a
        // list and startDate and endDate hold a range, the three-argument overload is sent with
        // that range instead.
        if (ReportsSalesFragment.allSales == null) {
            api.getSalesReport(userId).enqueue(new Callback<SalesReportResponse>() {
                @Override
                public void onResponse(Call<SalesReportResponse> call, Response<SalesReportResponse> response) {
                    try {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                if (response.body().getStatus().equals("success")) {
                                    progressDialog.dismiss();
                                    if (response.body().getAllSales() != null) {
                                        Log.e("getSalesReport", "getSalesReport");
                                        // The trailing true is passed on every sales path, success
                                        // or error, in both branches.
                                        reportsSalesFragment.getReportsSales(context, response.body().getAllSales(),
                                                response.body().getStartDate(), response.body().getEndDate(), true);
                                    }
                                } else {
                                    //error
                                    progressDialog.dismiss();
                                    // A non-success status still carries dates: the child gets a
                                    // null list with the server's start and end dates, not all
                                    // nulls.
                                    reportsSalesFragment.getReportsSales(context, null, response.body().getStartDate(),
                                            response.body().getEndDate(), true);
                                }
                            } else {
                                // A successful response with no body only dismisses the dialog,
                                // and the child keeps its previous data.
                                progressDialog.dismiss();
                            }
                        } else {
                            progressDialog.dismiss();
                            // HTTP errors and network failures clear the child, with nulls for
                            // both the data and the dates.
                            reportsSalesFragment.getReportsSales(context, null, null, null, true);
                            if (response.code() == 500) {
                                CommonUtils.toast(context, response.message());
                            } else {
                                CommonUtils.toast(context, getString(R.string.api_call_fail));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<SalesReportResponse> call, Throwable t) {
                    try {
                        progressDialog.dismiss();
                        reportsSalesFragment.getReportsSales(context, null, null, null, true);
                        if (t instanceof UnknownHostException) {
                            CommonUtils.toast(context, getString(R.string.no_internet));
                        } else {
                            CommonUtils.toast(context, getString(R.string.api_call_fail));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            // Date-filtered variant. Its callback bodies repeat the unfiltered branch's handling
            // line for line, so both branches must be edited together to keep their behavior the
            // same.
            api.getSalesReport(userId, ReportsSalesFragment.startDate, ReportsSalesFragment.endDate)
                    .enqueue(new Callback<SalesReportResponse>() {
                        @Override
                        public void onResponse(Call<SalesReportResponse> call, Response<SalesReportResponse> response) {
                            try {
                                if (response.isSuccessful()) {
                                    if (response.body() != null) {
                                        if (response.body().getStatus().equals("success")) {
                                            progressDialog.dismiss();
                                            if (response.body().getAllSales() != null) {
                                                Log.e("getSalesReport", "getSalesReport");
                                                reportsSalesFragment.getReportsSales(context, response.body().getAllSales(), response.body().getStartDate(),
                                                        response.body().getEndDate(), true);
                                            }
                                        } else {
                                            //error
                                            progressDialog.dismiss();
                                            reportsSalesFragment.getReportsSales(context, null, response.body().getStartDate(), response.body().getEndDate(), true);
                                        }
                                    } else {
                                        progressDialog.dismiss();
                                    }
                                } else {
                                    progressDialog.dismiss();
                                    reportsSalesFragment.getReportsSales(context, null, null, null, true);
                                    if (response.code() == 500) {
                                        CommonUtils.toast(context, response.message());
                                    } else {
                                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<SalesReportResponse> call, Throwable t) {
                            try {
                                progressDialog.dismiss();
                                reportsSalesFragment.getReportsSales(context, null, null, null, true);
                                if (t instanceof UnknownHostException) {
                                    CommonUtils.toast(context, getString(R.string.no_internet));
                                } else {
                                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * Uses the same two-branch scheme as sales, keyed on the static
     * ReportsPaymentFragment.allPayments and the start and end dates stored on that class.
     */
    private void getPaymentReport() {
        if (ReportsPaymentFragment.allPayments == null) {
            api.getPaymentsReport(userId).enqueue(new Callback<PaymentReportResponse>() {
                @Override
                public void onResponse(Call<PaymentReportResponse> call, Response<PaymentReportResponse> response) {
                    try {
                        if (response.isSuccessful()) {
                            // Logs on every HTTP success before the body is checked, whereas sales
                            // logs only when the list is present.
                            Log.e("getPaymentReport", "getPaymentReport");
                            if (response.body() != null) {
                                if (response.body().getStatus().equals("success")) {
                                    progressDialog.dismiss();
                                    if (response.body().getAllPayments() != null) {
                                        reportsPaymentFragment.getReportsPayments(context, response.body().getAllPayments(),
                                                response.body().getStartDate(), response.body().getEndDate(), true);
                                    }
                                } else {
                                    progressDialog.dismiss();
                                    // A non-success status keeps the server's dates while nulling
                                    // the list, as the sales report does.
                                    reportsPaymentFragment.getReportsPayments(context, null, response.body().getStartDate(),
                                            response.body().getEndDate(), true);
                                }
                            } else {
                                progressDialog.dismiss();
                            }
                        } else {
                            progressDialog.dismiss();
                            reportsPaymentFragment.getReportsPayments(context, null, null, null, true);
                            if (response.code() == 500) {
                                CommonUtils.toast(context, response.message());
                            } else {
                                CommonUtils.toast(context, getString(R.string.api_call_fail));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<PaymentReportResponse> call, Throwable t) {
                    try {
                        // Dismisses before updating the child, so the dialog is already closed if
                        // the child call throws.
                        progressDialog.dismiss();
                        reportsPaymentFragment.getReportsPayments(context, null, null, null, true);
                        if (t instanceof UnknownHostException) {
                            CommonUtils.toast(context, getString(R.string.no_internet));
                        } else {
                            CommonUtils.toast(context, getString(R.string.api_call_fail));
                        }
                    } catch (Exception e) {
                    }
                }
            });
        } else {
            // Filtered request using the range held statically on ReportsPaymentFragment. Its
            // response handling mirrors the unfiltered branch.
            api.getPaymentsReport(userId,
                    ReportsPaymentFragment.startDate, ReportsPaymentFragment.endDate)
                    .enqueue(new Callback<PaymentReportResponse>() {
                        @Override
                        public void onResponse(Call<PaymentReportResponse> call, Response<PaymentReportResponse> response) {
                            try {
                                if (response.isSuccessful()) {
                                    Log.e("getPaymentReport", "getPaymentReport");
                                    if (response.body() != null) {
                                        if (response.body().getStatus().equals("success")) {
                                            progressDialog.dismiss();
                                            if (response.body().getAllPayments() != null) {
                                                reportsPaymentFragment.getReportsPayments(context, response.body().getAllPayments(),
                                                        response.body().getStartDate(), response.body().getEndDate(), true);
                                            }
                                        } else {
                                            //error
                                            progressDialog.dismiss();
                                            reportsPaymentFragment.getReportsPayments(context, null, response.body().getStartDate(),
                                                    response.body().getEndDate(), true);
                                        }
                                    } else {
                                        progressDialog.dismiss();
                                    }
                                } else {
                                    progressDialog.dismiss();
                                    reportsPaymentFragment.getReportsPayments(context, null, null, null, true);
                                    if (response.code() == 500) {
                                        CommonUtils.toast(context, response.message());
                                    } else {
                                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<PaymentReportResponse> call, Throwable t) {
                            try {
                                progressDialog.dismiss();
                                reportsPaymentFragment.getReportsPayments(context, null, null, null, true);
                                if (t instanceof UnknownHostException) {
                                    CommonUtils.toast(context, getString(R.string.no_internet));
                                } else {
                                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
        }
    }

    /**
     * Uses the same stored-or-filtered choice as sales and payments, keyed on
     * ReportsDuesFragment.allDues. Dues differs in its final flag: success and non-success status
     * pass true, while HTTP errors and network failures pass false.
     */
    private void getDuesReport() {
        if (ReportsDuesFragment.allDues == null) {
            api.getDuesReport(userId).enqueue(new Callback<DuesReportResponse>() {
                @Override
                public void onResponse(Call<DuesReportResponse> call, Response<DuesReportResponse> response) {
                    try {
                        if (response.isSuccessful()) {
                            Log.e("getDuesReport", "getDuesReport");
                            if (response.body() != null) {
                                if (response.body().getStatus().equals("success")) {
                                    progressDialog.dismiss();
                                    if (response.body().getAllDues() != null) {
                                        reportsDuesFragment.getReportsDues(context, response.body().getAllDues(),
                                                response.body().getStartDate(), response.body().getEndDate(), true);
                                    }
                                } else {
                                    progressDialog.dismiss();
                                    reportsDuesFragment.getReportsDues(context, null, response.body().getStartDate(),
                                            response.body().getEndDate(), true);
                                }
                            } else {
                                progressDialog.dismiss();
                            }
                        } else {
                            progressDialog.dismiss();
                            // Passes false here, where sales and payments pass true on their error
                            // paths. What the flag changes is decided by the dues child.
                            reportsDuesFragment.getReportsDues(context, null, null, null, false);
                            if (response.code() == 500) {
                                CommonUtils.toast(context, response.message());
                            } else {
                                CommonUtils.toast(context, getString(R.string.api_call_fail));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<DuesReportResponse> call, Throwable t) {
                    try {
                        progressDialog.dismiss();
                        reportsDuesFragment.getReportsDues(context, null, null, null, false);
                        if (t instanceof UnknownHostException) {
                            CommonUtils.toast(context, getString(R.string.no_internet));
                        } else {
                            CommonUtils.toast(context, getString(R.string.api_call_fail));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            // Filtered variant. Unlike the unfiltered branch it logs nothing on success, but the
            // child updates and flag values are the same.
            api.getDuesReport(userId, ReportsDuesFragment.startDate, ReportsDuesFragment.endDate)
                    .enqueue(new Callback<DuesReportResponse>() {
                        @Override
                        public void onResponse(Call<DuesReportResponse> call, Response<DuesReportResponse> response) {
                            try {
                                if (response.isSuccessful()) {
                                    if (response.body() != null) {
                                        if (response.body().getStatus().equals("success")) {
                                            progressDialog.dismiss();
                                            if (response.body().getAllDues() != null) {
                                                reportsDuesFragment.getReportsDues(context, response.body().getAllDues(),
                                                        response.body().getStartDate(), response.body().getEndDate(), true);
                                            }
                                        } else {
                                            progressDialog.dismiss();
                                            reportsDuesFragment.getReportsDues(context, null, response.body().getStartDate(),
                                                    response.body().getEndDate(), true);
                                        }
                                    } else {
                                        progressDialog.dismiss();
                                    }
                                } else {
                                    progressDialog.dismiss();
                                    reportsDuesFragment.getReportsDues(context, null, null, null, false);
                                    if (response.code() == 500) {
                                        CommonUtils.toast(context, response.message());
                                    } else {
                                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<DuesReportResponse> call, Throwable t) {
                            try {
                                progressDialog.dismiss();
                                reportsDuesFragment.getReportsDues(context, null, null, null, false);
                                if (t instanceof UnknownHostException) {
                                    CommonUtils.toast(context, getString(R.string.no_internet));
                                } else {
                                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * Bills use the same stored-or-filtered choice, keyed on BillsFragment.allBills and its static
     * start and end dates. The bills callback takes no flag, and non-success, HTTP error and
     * failure all clear the child with nulls.
     */
    private void getBillsReport() {
        if (BillsFragment.allBills == null) {
            api.getBillsReport(userId).enqueue(new Callback<Bills>() {
                @Override
                public void onResponse(Call<Bills> call, Response<Bills> response) {
                    try {
                        if (response.isSuccessful()) {
                            Log.e("getBillsReport", "getBillsReport");
                            if (response.body() != null) {
                                if (response.body().getStatus().equals("success")) {
                                    progressDialog.dismiss();
                                    if (response.body().getBills() != null) {
                                        billsFragment.getReportBills(context, response.body().getBills(),
                                                response.body().getStartDate(), response.body().getEndDate());
                                    }
                                } else {
                                    //error
                                    billsFragment.getReportBills(context, null, null, null);
                                    progressDialog.dismiss();
                                }
                            } else {
                                progressDialog.dismiss();
                            }
                        } else {
                            billsFragment.getReportBills(context, null, null, null);
                            if (response.code() == 500) {
                                CommonUtils.toast(context, response.message());
                            } else {
                                CommonUtils.toast(context, getString(R.string.api_call_fail));
                            }
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<Bills> call, Throwable t) {
                    try {
                        billsFragment.getReportBills(context, null, null, null);
                        progressDialog.dismiss();
                        if (t instanceof UnknownHostException) {
                            CommonUtils.toast(context, getString(R.string.no_internet));
                        } else {
                            CommonUtils.toast(context, getString(R.string.api_call_fail));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            // Filtered bills request using the static range from BillsFragment. Its handling
            // matches the unfiltered branch above.
            api.getBillsReport(userId, BillsFragment.startDate, BillsFragment.endDate)
                    .enqueue(new Callback<Bills>() {
                        @Override
                        public void onResponse(Call<Bills> call, Response<Bills> response) {
                            try {
                                if (response.isSuccessful()) {
                                    Log.e("getBillsReport", "getBillsReport");
                                    if (response.body() != null) {
                                        if (response.body().getStatus().equals("success")) {
                                            progressDialog.dismiss();
                                            if (response.body().getBills() != null) {
                                                billsFragment.getReportBills(context, response.body().getBills(),
                                                        response.body().getStartDate(), response.body().getEndDate());
                                            }
                                        } else {
                                            billsFragment.getReportBills(context, null, null, null);
                                            progressDialog.dismiss();
                                        }
                                    } else {
                                        progressDialog.dismiss();
                                    }
                                } else {
                                    billsFragment.getReportBills(context, null, null, null);
                                    if (response.code() == 500) {
                                        CommonUtils.toast(context, response.message());
                                    } else {
                                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                                    }
                                    progressDialog.dismiss();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<Bills> call, Throwable t) {
                            try {
                                billsFragment.getReportBills(context, null, null, null);
                                progressDialog.dismiss();
                                if (t instanceof UnknownHostException) {
                                    CommonUtils.toast(context, getString(R.string.no_internet));
                                } else {
                                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * Keeps the context this fragment attaches to. The casts to MainActivity elsewhere require
     * that context to be that activity.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to the activity once detached. Requests still
        // in flight then pass null as the context.
        context = null;
    }

    @Override
    public void onDestroyView() {
        // Dismissed here so that a pending request's dialog does not stay over whatever screen
        // replaces this view.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
        // Unbinds after super, clearing the ButterKnife view fields. The null check covers the
        // case where bind never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * The menu button in this layout opens the activity's drawer. It requires the fragment to be
     * attached to MainActivity, since context is cast directly.
     */
    @OnClick(R.id.llmenu)
    public void onViewClicked() {
        ((MainActivity) context).onDrawerClicked();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Moves the pager first, inside its own try, so a failure there still lets the report
        // fetch below run.
        try {
            viewPagerReports.setCurrentItem(tab.getPosition());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Tab position 0 to 5 maps to report number position plus one. For example, the third tab
        // (position 2) calls initReports(3), the sales fetch. Any other position does nothing and
        // shows no dialog.
        switch (tab.getPosition()) {
            case 0:
                initReports(1);
                break;
            case 1:
                initReports(2);
                break;
            case 2:
                initReports(3);
                break;
            case 3:
                initReports(4);
                break;
            case 4:
                initReports(5);
                break;
            case 5:
                initReports(6);
                break;
            default:
                break;
        }
    }

    /**
     * Nothing happens when a tab loses selection; requests already sent run to completion.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Reselecting the current tab does not refetch; only a change of tab does.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Contract matching the monthly update the callbacks make: data with the server's dates on
     * success, or all nulls on non-success status, HTTP error and failure. It takes no flag.
     */
    public interface ReportMonthly {
        void getMonthlyReport(Context context, MonthlyReports monthlyReports, String startDate, String endDate);
    }

    /**
     * Shape of the dues update: a null list with the server's dates on non-success status, and all
     * nulls with false on HTTP errors and failures.
     */
    public interface ReportsDues {
        void getReportsDues(Context context, List<AllDue> allDues, String startDate, String endDate, boolean is_date);
    }

    /**
     * Shape of the sales update. Every call from this fragment passes true as is_date.
     */
    public interface ReportsSales {
        void getReportsSales(Context context, List<AllSale> allSales, String startDate, String endDate, boolean is_date);
    }

    /**
     * Shape of the payments update. A null allPayments marks an error or a failed request, and the
     * dates are null unless the server returned them.
     */
    public interface ReportsPayments {
        void getReportsPayments(Context context, List<AllPayment> allPayments, String startDate, String endDate, boolean is_date);
    }

    /**
     * Takes the Reports first and the context second, the reverse of the other contracts. This
     * fragment passes null only from the dashboard's network failure callback.
     */
    public interface ReportsDashboard {
        void getReportsDashboard(Reports getReports, Context context);
    }

    /**
     * Bills contract: data plus the server's dates on success, or all nulls on non-success status,
     * HTTP error and failure.
     */
    public interface ReportBills {
        void getReportBills(Context context, List<Bill> bills, String startDate, String endDate);
    }
}
