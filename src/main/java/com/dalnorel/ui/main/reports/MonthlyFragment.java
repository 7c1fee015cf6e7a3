/*
 * Shows one month's report as the month name, the date range, and three sections (payments, sales,
 * orders), each with a title, a total and one row per value. Data comes in two ways.
 * ReportsFragment pushes a report through getMonthlyReport, or a tap on the month header opens a
 * month/year picker whose choice is fetched through the Retrofit API. Both paths overwrite the
 * static report and dates and then call initData, which draws everything from that shared state.
 * onViewCreated redraws from it when the view is rebuilt. Errors are logged or shown as toasts,
 * never rethrown to the caller.
 */
package com.dalnorel.ui.main.reports;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.dewinjm.monthyearpicker.MonthYearPickerDialogFragment;
import com.google.gson.Gson;
import com.dalnorel.R;
import com.dalnorel.model.models.LoginUser;
import com.dalnorel.model.models.reports.MonthlyOrders;
import com.dalnorel.model.models.reports.MonthlyPayments;
import com.dalnorel.model.models.reports.MonthlyReportResponse;
import com.dalnorel.model.models.reports.MonthlyReports;
import com.dalnorel.model.models.reports.MonthlySales;
import com.dalnorel.model.models.reports.ValueReports;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.utils.common.CommonUtils;

import java.net.UnknownHostException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Monthly report tab: the payments (per payment method), sales and orders of one month, each with
 * its total. ReportsFragment hands over the current month; the month chooser asks
 * getmonthlyreports/{user_id}/{month}/{year} for another one.
 */
public class MonthlyFragment extends Fragment implements ReportsFragment.ReportMonthly {

    /**
     * Bound in onCreateView, reassigned by findViews when ReportsFragment pushes a report, and set
     * back to null by unbind in onDestroyView.
     */
    @BindView(R.id.textViewMonthlyMonthYear)
    TextView textViewMonthlyMonthYear;
    @BindView(R.id.textViewMonthlyRange)
    TextView textViewMonthlyRange;
    @BindView(R.id.textViewNoMonthly)
    TextView textViewNoMonthly;
    @BindView(R.id.linearMonthlyReport)
    LinearLayout linearMonthlyReport;
    @BindView(R.id.textViewMonthlyPaymentsTitle)
    TextView textViewMonthlyPaymentsTitle;
    @BindView(R.id.textViewMonthlyPaymentsTotal)
    TextView textViewMonthlyPaymentsTotal;
    @BindView(R.id.linearMonthlyPayments)
    LinearLayout linearMonthlyPayments;
    @BindView(R.id.textViewMonthlySalesTitle)
    TextView textViewMonthlySalesTitle;
    @BindView(R.id.textViewMonthlySalesTotal)
    TextView textViewMonthlySalesTotal;
    @BindView(R.id.linearMonthlySales)
    LinearLayout linearMonthlySales;
    @BindView(R.id.textViewMonthlyOrdersTitle)
    TextView textViewMonthlyOrdersTitle;
    @BindView(R.id.textViewMonthlyOrdersTotal)
    TextView textViewMonthlyOrdersTotal;
    @BindView(R.id.linearMonthlyOrders)
    LinearLayout linearMonthlyOrders;

    /**
     * Static like the dashboard's report: the last loaded month outlives this instance, so a
     * recreated view shows it again.
     */
    private static MonthlyReports monthlyReports;
    /**
     * First and last day of the loaded month as sent by the server. initData parses the leading
     * yyyy-MM-dd of startDate for the month title, and both dates feed the range line.
     */
    private static String startDate, endDate;

    /**
     * Set in onAttach and by getMonthlyReport, and cleared in onDetach. initData does nothing
     * while it is null.
     */
    private Context context;
    private Unbinder unbinder;
    private DalnoRelService api;
    /**
     * Stays null when the preferences hold no stored user.
     */
    private String userId;

    public MonthlyFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reports_monthly, container, false);
        unbinder = ButterKnife.bind(this, view);
        api = RetrofitClient.getInstance().getApi();
        // The logged-in user is kept as JSON under the key "user" in the app's private preferences
        // and is decoded with Gson.
        SharedPreferences prefs = requireActivity().getSharedPreferences("com.dalnorel", Context.MODE_PRIVATE);
        if (prefs.contains("user")) {
            LoginUser loginUser = new Gson().fromJson(prefs.getString("user", null), LoginUser.class);
            userId = loginUser.getUserId();
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Redraws the last loaded report after the view is rebuilt. Nothing is drawn before the
        // first report has arrived.
        if (monthlyReports != null) {
            initData();
        }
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
     * Called by ReportsFragment; null arguments mean the request failed. The views are looked up
     * through the activity, so an instance whose own view was never created still fills the page.
     */
    @Override
    public void getMonthlyReport(Context context, MonthlyReports reports, String start, String end) {
        this.context = context;
        monthlyReports = reports;
        startDate = start;
        endDate = end;
        // Any failure, such as a context that is not an Activity, is logged, and the page is left
        // as it was.
        try {
            findViews((Activity) context);
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the bound fields with the first view carrying each id in the activity's current
     * hierarchy. An id that is not found leaves its field null, and initData's catch then stops
     * drawing.
     */
    private void findViews(Activity activity) {
        textViewMonthlyMonthYear = activity.findViewById(R.id.textViewMonthlyMonthYear);
        textViewMonthlyRange = activity.findViewById(R.id.textViewMonthlyRange);
        textViewNoMonthly = activity.findViewById(R.id.textViewNoMonthly);
        linearMonthlyReport = activity.findViewById(R.id.linearMonthlyReport);
        textViewMonthlyPaymentsTitle = activity.findViewById(R.id.textViewMonthlyPaymentsTitle);
        textViewMonthlyPaymentsTotal = activity.findViewById(R.id.textViewMonthlyPaymentsTotal);
        linearMonthlyPayments = activity.findViewById(R.id.linearMonthlyPayments);
        textViewMonthlySalesTitle = activity.findViewById(R.id.textViewMonthlySalesTitle);
        textViewMonthlySalesTotal = activity.findViewById(R.id.textViewMonthlySalesTotal);
        linearMonthlySales = activity.findViewById(R.id.linearMonthlySales);
        textViewMonthlyOrdersTitle = activity.findViewById(R.id.textViewMonthlyOrdersTitle);
        textViewMonthlyOrdersTotal = activity.findViewById(R.id.textViewMonthlyOrdersTotal);
        linearMonthlyOrders = activity.findViewById(R.id.linearMonthlyOrders);
    }

    private void initData() {
        // Without a context, no strings, colours or inflater can be obtained, so drawing waits for
        // the next call.
        if (context == null)
            return;
        try {
            // Only the first ten characters are parsed, so a time part after the date does not
            // matter. The month name follows the device locale.
            Date first = parseDay(startDate);
            if (first != null) {
                textViewMonthlyMonthYear.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(first));
            }
            // The range line needs both ends. Otherwise it is blanked rather than left showing the
            // previous month.
            if (startDate != null && endDate != null) {
                textViewMonthlyRange.setText(context.getString(R.string.rp_monthly_range,
                        CommonUtils.parseDateToMMMdyyyy(startDate), CommonUtils.parseDateToMMMdyyyy(endDate)));
            } else {
                textViewMonthlyRange.setText("");
            }
            // A null report hides the sections and shows the empty message, while the title and
            // range set above stay.
            if (monthlyReports == null) {
                linearMonthlyReport.setVisibility(View.GONE);
                textViewNoMonthly.setVisibility(View.VISIBLE);
                return;
            }
            linearMonthlyReport.setVisibility(View.VISIBLE);
            textViewNoMonthly.setVisibility(View.GONE);

            MonthlyPayments payments = monthlyReports.getMonthlyPayments();
            // Each section is filled only when present. A missing section keeps whatever it showed
            // before.
            if (payments != null) {
                textViewMonthlyPaymentsTitle.setText(payments.getReportTitle());
                textViewMonthlyPaymentsTotal.setText(context.getString(R.string.rp_total,
                        CommonUtils.formatPrice(payments.getTotalPayments(), context)));
                fillValues(linearMonthlyPayments, payments.getValues(), true);
            }
            MonthlySales sales = monthlyReports.getMonthlySales();
            if (sales != null) {
                textViewMonthlySalesTitle.setText(sales.getReportTitle());
                textViewMonthlySalesTotal.setText(context.getString(R.string.rp_total,
                        CommonUtils.formatPrice(sales.getTotalSales(), context)));
                fillValues(linearMonthlySales, sales.getValues(), true);
            }
            MonthlyOrders orders = monthlyReports.getMonthlyOrders();
            if (orders != null) {
                textViewMonthlyOrdersTitle.setText(orders.getReportTitle());
                // The orders total is a count, so it goes into the string unformatted, unlike the
                // two price totals.
                textViewMonthlyOrdersTotal.setText(context.getString(R.string.rp_total, orders.getTotalOrders()));
                fillValues(linearMonthlyOrders, orders.getValues(), false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One row per value (its title and its figure, as a price for payments and sales, as a count
     * for orders); a section without values says so.
     */
    private void fillValues(LinearLayout container, List<ValueReports> values, boolean price) {
        // Cleared first, so redrawing a section replaces its rows instead of appending to them.
        container.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        // A null or empty list still gets one row, holding only the "nothing this month" title.
        if (values == null || values.isEmpty()) {
            View row = inflater.inflate(R.layout.item_reports_monthly_value, container, false);
            ((TextView) row.findViewById(R.id.textViewMonthlyValueTitle)).setText(R.string.rp_nothing_this_month);
            container.addView(row);
            return;
        }
        for (int i = 0; i < values.size(); i++) {
            ValueReports value = values.get(i);
            View row = inflater.inflate(R.layout.item_reports_monthly_value, container, false);
            // Rows alternate starting at index 0: white for even indexes, the line colour for odd
            // ones.
            row.setBackgroundColor(context.getResources().getColor(i % 2 == 0 ? R.color.white : R.color.line_color));
            ((TextView) row.findViewById(R.id.textViewMonthlyValueTitle)).setText(value.getTitle());
            ((TextView) row.findViewById(R.id.textViewMonthlyValue)).setText(
                    price ? CommonUtils.formatPrice(value.getValue(), context) : value.getValue());
            container.addView(row);
        }
    }

    private static Date parseDay(String day) {
        // A string shorter than ten characters cannot hold yyyy-MM-dd and returns null, just as an
        // unparsable one does. Callers treat null as "no month".
        if (day == null || day.length() < 10)
            return null;
        try {
            // A fixed locale keeps parsing independent of the device settings.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(day.substring(0, 10));
        } catch (ParseException e) {
            return null;
        }
    }

    @OnClick(R.id.relativeMonthlyMonthYear)
    public void onViewClicked() {
        // Opens on the month shown, or on this month before anything is loaded.
        Calendar shown = Calendar.getInstance();
        // Opens on the month shown, or on the current month before anything has loaded.
        Date first = parseDay(startDate);
        if (first != null) {
            shown.setTime(first);
        }
        // clear() before each set zeroes the time of day, so both picker bounds fall at midnight.
        // The upper bound is the last day of the current year.
        Calendar bound = Calendar.getInstance();
        bound.clear();
        bound.set(2010, Calendar.JANUARY, 1);
        long minDate = bound.getTimeInMillis();
        bound.clear();
        bound.set(Calendar.getInstance().get(Calendar.YEAR), Calendar.DECEMBER, 31);
        long maxDate = bound.getTimeInMillis();

        MonthYearPickerDialogFragment dialogFragment = MonthYearPickerDialogFragment
                .getInstance(shown.get(Calendar.MONTH), shown.get(Calendar.YEAR), minDate, maxDate);
        dialogFragment.show(requireActivity().getSupportFragmentManager(), null);
        // monthOfYear is zero-based; the server counts months from 1.
        dialogFragment.setOnDateSetListener((year, monthOfYear) ->
                getMonthReport(String.valueOf(monthOfYear + 1), String.valueOf(year)));
    }

    private void getMonthReport(String month, String year) {
        final ProgressDialog progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
        progressDialog.setTitle(getString(R.string.fetching_report_data));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        // Runs asynchronously. On Android, Retrofit delivers the callbacks on the main thread, so
        // they can update views directly.
        api.getMonthlyReports(userId, month, year).enqueue(new Callback<MonthlyReportResponse>() {
            @Override
            public void onResponse(Call<MonthlyReportResponse> call, Response<MonthlyReportResponse> response) {
                // All handling is wrapped, so a response that arrives after the fragment has
                // detached, where getString throws, is only logged.
                try {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            // A refusal from the server comes back as a successful HTTP response
                            // with another status. Its message is shown, and the current month
                            // stays on screen.
                            if (response.body().getStatus().equals("success")) {
                                // Replaces the static report and dates, so the chosen month is
                                // also what a rebuilt view shows next.
                                monthlyReports = response.body().getMonthlyReports();
                                startDate = response.body().getStartDate();
                                endDate = response.body().getEndDate();
                                initData();
                            } else {
                                CommonUtils.toast(context, response.body().getMessage());
                            }
                        }
                    } else {
                        // For status 500, the HTTP reason phrase is shown; any other error code
                        // gets the generic message.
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
            public void onFailure(Call<MonthlyReportResponse> call, Throwable t) {
                try {
                    progressDialog.dismiss();
                    // An UnknownHostException is reported as no internet; any other failure gets
                    // the generic message.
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
