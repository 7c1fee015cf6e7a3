/*
 * Shows a reports dashboard with cards for today's sales, payments, orders, deliveries and due
 * orders, a pie chart of monthly sales values, a bar chart of monthly orders and a horizontal bar
 * chart of current against predicted sales. Data arrives in one of two ways: the host calls
 * getReportsDashboard with a Reports object, or the user picks a month and getFilteredReport
 * fetches one. Both store the result in the static reports field and call initData, which pushes
 * every section into the widgets. onViewCreated must set deviceType and configure all three charts
 * before any data is drawn, because legend and value text sizes depend on it. The mon and year
 * fields track the period shown and seed the month picker.
 */
package com.dalnorel.ui.main.reports;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.dewinjm.monthyearpicker.MonthYearPickerDialogFragment;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.google.gson.Gson;
import com.dalnorel.R;
import com.dalnorel.constants.AppConstants;
import com.dalnorel.model.models.LoginUser;
import com.dalnorel.model.models.reports.MonthlyOrdersReport;
import com.dalnorel.model.models.reports.MonthlyOrdersReport_Value;
import com.dalnorel.model.models.reports.MonthlyPredictionReport;
import com.dalnorel.model.models.reports.MonthlySalesReport;
import com.dalnorel.model.models.reports.ReportSuccess;
import com.dalnorel.model.models.reports.Reports;
import com.dalnorel.model.models.reports.TodaysOrderReport;
import com.dalnorel.model.models.reports.TodaysPerformanceReport;
import com.dalnorel.model.models.reports.ValueReports;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.utils.common.CommonUtils;

import java.net.UnknownHostException;
import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the host's ReportsDashboard callback so the parent can push a loaded Reports object
 * in; the ButterKnife fields below are reassigned from the activity in that callback.
 */
public class ReportsDashboardFragment extends Fragment implements ReportsFragment.ReportsDashboard {

    @BindView(R.id.textViewMonthYear)
    TextView textViewMonthYear;
    @BindView(R.id.textViewDueTitle)
    TextView textViewDueTitle;
    @BindView(R.id.tvTotalOrdersSales)
    TextView tvTotalOrdersSales;
    @BindView(R.id.tvPaymentReceived)
    TextView tvPaymentReceived;
    @BindView(R.id.tvOrdersReceived)
    TextView tvOrdersReceived;
    @BindView(R.id.tvOrderDelivered)
    TextView tvOrderDelivered;
    @BindView(R.id.tvOrderDue)
    TextView tvOrderDue;
    @BindView(R.id.tvPastOrderDue)
    TextView tvPastOrderDue;
    @BindView(R.id.tvPieChartTitle)
    TextView tvPieChartTitle;
    @BindView(R.id.tvPieTotalSaleCount)
    TextView tvPieTotalSaleCount;
    @BindView(R.id.tvOrder)
    TextView tvOrder;
    @BindView(R.id.labelDate)
    TextView labelDate;
    @BindView(R.id.tvBarChartTotalOrder)
    TextView tvBarChartTotalOrder;
    @BindView(R.id.tvBarChartTitle)
    TextView tvBarChartTitle;
    @BindView(R.id.tvHorizontalBarChart)
    TextView tvHorizontalBarChart;
    @BindView(R.id.tvReportTitle)
    TextView tvReportTitle;
    @BindView(R.id.pieChart)
    PieChart pieChart;
    @BindView(R.id.barChart)
    BarChart barChart;
    @BindView(R.id.horizontalChart)
    HorizontalBarChart horizontalChart;
    @BindView(R.id.relativeReports)
    RelativeLayout relativeReports;

    /**
     * Copied into chartColors for the horizontal chart; index 0 colors bar 0 and index 1 colors
     * bar 1, the same pairing the custom legend in initHorizontalChart uses.
     */
    private final int[] MY_COLORS = {
            ColorTemplate.rgb("#ffff7373"),
            ColorTemplate.rgb("#ffa6afff")
    };
    private ArrayList<Integer> chartColors;
    /**
     * Replaced by reference with the report's own list in initData rather than filled, so the
     * clear() there empties whatever list was assigned last.
     */
    private List<ValueReports> valueReportsArrayList = new ArrayList<>();
    private List<MonthlyOrdersReport_Value> monthlyOrdersReport_values = new ArrayList<>();
    private Context context;
    /**
     * Static, so the last report is shared by every instance and is still present when a new view
     * is created; onViewCreated redraws from it if set.
     */
    private static Reports reports;
    private DalnoRelService api;
    /**
     * 0 for phones and 1 for tablets; it must be set before the chart init methods run, because
     * they read it for text sizes.
     */
    private int deviceType;
    private Unbinder unbinder;
    private ViewPager viewPager;
    /**
     * Stays null when no user is stored in preferences, and is then sent as null in each filtered
     * report request.
     */
    private String userId;

    /**
     * Short English month name such as Mar and a four-digit year for the period shown;
     * showMonthDialog reads both to preselect the picker.
     */
    public String mon;
    public String year;

    public ReportsDashboardFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reports_dashboard, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The shared service instance that getFilteredReport calls.
        api = RetrofitClient.getInstance().getApi();

        // The logged-in user is stored as Gson JSON under the "user" key; only its id is kept
        // here, for the report request.
        SharedPreferences prefs = requireActivity().getSharedPreferences("com.dalnorel", Context.MODE_PRIVATE);
        if (prefs.contains("user")) {
            String json = prefs.getString("user", null);
            Gson gson = new Gson();
            LoginUser loginUser = gson.fromJson(json, LoginUser.class);
            userId = loginUser.getUserId();
        }


        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getReportsDashboard may later replace this with the context the host passes; onDetach
        // nulls it, which makes initData hide the dashboard instead of filling it.
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Rebuilt on each view creation from MY_COLORS, so it always holds exactly the two
        // horizontal bar colors.
        chartColors = new ArrayList<>();

        for (int c : MY_COLORS) chartColors.add(c);

        Configuration configuration = getResources().getConfiguration();
        int smallestScreenWidthDp = configuration.smallestScreenWidthDp;

        // A smallest width of 600dp or more counts as a tablet and gets the larger legend and
        // value text sizes.
        if (smallestScreenWidthDp >= 600) {   // for tablet
            deviceType = 1;
        } else {  // for mobile
            deviceType = 0;
        }

        // The pager is in the activity's layout, not this fragment's, so it is looked up there;
        // cards one and two switch its pages.
        viewPager = requireActivity().findViewById(R.id.viewPagerReports);

        // Chart styling goes on before any data is set, so initData below draws into charts that
        // are already configured.
        initPieChart();
        initBarChart();
        initHorizontalChart();

        // Redraws a report kept in the static field from an earlier instance; when no period was
        // set, mon and year default to the current month as a three-letter English name and a
        // four-digit year.
        if (reports != null) {
            if (mon == null || year == null) {
                Date dateMonth = new Date();
                mon = new SimpleDateFormat("MMM", Locale.ENGLISH).format(dateMonth);
                year = new SimpleDateFormat("yyyy", Locale.ENGLISH).format(dateMonth);
            }
            initData();
        }

    }


    /**
     * Called by the host with a newly loaded report. context must be an Activity, or the casts
     * below throw ClassCastException. Each widget field is reassigned from the activity's view
     * hierarchy, so it points at whatever view with that id the activity currently shows. mon and
     * year reset to the current month, so a month picked earlier is dropped.
     */
    @Override
    public void getReportsDashboard(Reports reportsDashboard, Context context) {
        this.context = context;
        reports = reportsDashboard;

        Log.e("ReportsDashboard", "ReportsDashboard");

        textViewMonthYear = ((Activity) context).findViewById(R.id.textViewMonthYear);
        relativeReports = ((Activity) context).findViewById(R.id.relativeReports);
        tvTotalOrdersSales = ((Activity) context).findViewById(R.id.tvTotalOrdersSales);
        tvPaymentReceived = ((Activity) context).findViewById(R.id.tvPaymentReceived);
        tvOrdersReceived = ((Activity) context).findViewById(R.id.tvOrdersReceived);
        tvOrderDelivered = ((Activity) context).findViewById(R.id.tvOrderDelivered);
        tvOrderDue = ((Activity) context).findViewById(R.id.tvOrderDue);
        tvPastOrderDue = ((Activity) context).findViewById(R.id.tvPastOrderDue);
        tvReportTitle = ((Activity) context).findViewById(R.id.tvReportTitle);
        textViewDueTitle = ((Activity) context).findViewById(R.id.textViewDueTitle);
        tvPieTotalSaleCount = ((Activity) context).findViewById(R.id.tvPieTotalSaleCount);
        tvPieChartTitle = ((Activity) context).findViewById(R.id.tvPieChartTitle);
        tvBarChartTotalOrder = ((Activity) context).findViewById(R.id.tvBarChartTotalOrder);
        tvBarChartTitle = ((Activity) context).findViewById(R.id.tvBarChartTitle);
        tvOrder = ((Activity) context).findViewById(R.id.tvOrder);
        labelDate = ((Activity) context).findViewById(R.id.labelDate);
        tvHorizontalBarChart = ((Activity) context).findViewById(R.id.tvHorizontalBarChart);
        pieChart = ((Activity) context).findViewById(R.id.pieChart);
        barChart = ((Activity) context).findViewById(R.id.barChart);
        horizontalChart = ((Activity) context).findViewById(R.id.horizontalChart);

        DateFormat dateFormatMonth = new SimpleDateFormat("MMM", Locale.ENGLISH);
        DateFormat dateFormatYear = new SimpleDateFormat("yyyy", Locale.ENGLISH);
        Date dateMonth = new Date();
        mon = dateFormatMonth.format(dateMonth);
        year = dateFormatYear.format(dateMonth);

        initData();
    }

    /*set data to the all ui widget*/
    private void initData() {

        Log.e("initData Dashboard", "initData ReportsDashboard");
        // The whole fill runs in one try. An exception from any section, such as a null sub-report
        // or a pie value that is not a number, stops the fill at that point and leaves later
        // widgets with their previous contents; it is only printed.
        try {
            // With no context or no report, the whole dashboard container is hidden; onFailure
            // relies on this by setting reports to null first.
            if (context != null && reports != null) {
                relativeReports.setVisibility(View.VISIBLE);

                // Both lists are emptied before they are refilled, so a section whose list comes
                // back null still loses the entries from the previous report.
                valueReportsArrayList.clear();
                monthlyOrdersReport_values.clear();

                TodaysPerformanceReport todaysPerformanceReport = reports.getTodaysPerformanceReport();
                TodaysOrderReport todaysOrderReport = reports.getTodaysOrderReport();
                MonthlySalesReport monthlySalesReport = reports.getMonthlySalesReport();
                MonthlyOrdersReport monthlyOrdersReport = reports.getMonthlyOrdersReport();
                MonthlyPredictionReport monthlyPredictionReport = reports.getMonthlyPredictionReport();

                // first card data
                tvTotalOrdersSales.setText(CommonUtils.formatPrice(todaysPerformanceReport.getTotalSales(), context));
                tvPaymentReceived.setText(CommonUtils.formatPrice(todaysPerformanceReport.getTotalPayments(), context));
                tvOrdersReceived.setText(todaysPerformanceReport.getTotalOrders());
                tvOrderDelivered.setText(todaysPerformanceReport.getTotalDeliveries());
                // second card data
                tvOrderDue.setText(todaysOrderReport.getOrdersDueToday());
                tvPastOrderDue.setText(todaysOrderReport.getOrdersPastDue());
                // report title set
                tvReportTitle.setText(todaysPerformanceReport.getReportTitle());
                // title set
                textViewDueTitle.setText(todaysOrderReport.getReportTitle());
                // pie chart data
                tvPieTotalSaleCount.setText(CommonUtils.formatPrice(monthlySalesReport.getTotalSales(), context));
                tvPieChartTitle.setText(monthlySalesReport.getReportTitle());
                // A null list leaves the previous pie data on screen. An empty list clears the
                // chart.
                if (monthlySalesReport.getValues() != null) {
                    valueReportsArrayList = monthlySalesReport.getValues();
                    getPieChartPercentage(valueReportsArrayList);
                }
                // bar chart data
                tvBarChartTotalOrder.setText(monthlyOrdersReport.getTotalOrders());
                tvBarChartTitle.setText(monthlyOrdersReport.getReportTitle());
                // A null bar list changes nothing. An empty list clears the chart and hides the
                // two axis captions, tvOrder and labelDate; a list with entries shows them again.
                if (monthlyOrdersReport.getValues() != null) {
                    if (monthlyOrdersReport.getValues().size() > 0) {
                        monthlyOrdersReport_values = monthlyOrdersReport.getValues();
                        setBarChartData(monthlyOrdersReport_values);
                        tvOrder.setVisibility(View.VISIBLE);
                        labelDate.setVisibility(View.VISIBLE);
                    } else {
                        // clear() drops the chart's data object, so the next setBarChartData call
                        // takes its build-new branch and reapplies colors and settings.
                        barChart.clear();
                        tvOrder.setVisibility(View.GONE);
                        labelDate.setVisibility(View.GONE);
                    }
                }
                // Horizontal chart data
                tvHorizontalBarChart.setText(monthlyPredictionReport.getReportTitle());
                // The chart is cleared only when both figures are zero; any other pair is drawn,
                // even if one of the two is zero.
                if (monthlyPredictionReport.getMonthsSales() == 0 && monthlyPredictionReport.getPredictedSales() == 0) {
                    horizontalChart.clear();
                } else {
                    setHorizontalChartData(monthlyPredictionReport.getMonthsSales(), monthlyPredictionReport.getPredictedSales());
                }
            } else {
                relativeReports.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //---------------------------------PieChart Main------------------------------------------------->

    private void initPieChart() {

        // Percent mode is turned off again in setPieChartData before data is attached, so slices
        // show raw amounts once there is data.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(0.f, 10.f, 0.f, 10.f);

        // A friction close to 1 lets the pie keep spinning for a while after a fling, since
        // rotation is enabled below.
        pieChart.setDragDecelerationFrictionCoef(0.95f);

        pieChart.setDrawHoleEnabled(false);
        pieChart.setDrawSliceText(false);

        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.animateY(1400, Easing.EaseInOutQuad);

        Legend legend = pieChart.getLegend();
        legend.setForm(Legend.LegendForm.CIRCLE);

        // Phones get 14/12 legend sizes and tablets 18/16; this reads deviceType, which
        // onViewCreated sets first.
        if (deviceType == 0) {
            legend.setFormSize(14f);
            legend.setTextSize(12f);
        } else {
            legend.setFormSize(18f);
            legend.setTextSize(16f);
        }

        legend.setTextColor(Color.GRAY);
        // Resources.getFont needs API 26; on older devices the legend keeps the default typeface.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            legend.setTypeface(getResources().getFont(R.font.mm));
        }
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setXEntrySpace(7f);
        legend.setYEntrySpace(0f);
        legend.setYOffset(10f);
        legend.setWordWrapEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pieChart.setEntryLabelTypeface(getResources().getFont(R.font.mm));
        }
        pieChart.setEntryLabelTextSize(12f);

    }
    //---------------------------------PieChart Main-------------------------------------------------<

    //---------------------------------BarChart Main------------------------------------------------->
    private void initBarChart() {
        barChart.getDescription().setEnabled(false);
        barChart.setMaxVisibleValueCount(60);
        barChart.setPinchZoom(false);
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.setDrawBarShadow(false);
        barChart.setDrawGridBackground(false);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Labels are placed at whole x values only, so each daily entry gets at most one label.
        xAxis.setGranularity(1f); // only intervals of 1 day

        barChart.getAxisLeft().setDrawGridLines(false);
        // Order counts are whole numbers, so left-axis steps stay at 1 or more and the axis starts
        // at 0.
        barChart.getAxisLeft().setGranularity(1f);
        barChart.getAxisLeft().setAxisMinimum(0f);

        barChart.getAxisRight().setDrawGridLines(false);
        // A color of 0 is fully transparent in ARGB, so the right axis line is not visible and the
        // axis shows no labels.
        barChart.getAxisRight().setAxisLineColor(0);
        barChart.getAxisRight().setDrawLabels(false);

        barChart.animateY(1500);

        Legend l = barChart.getLegend();
        // There is a single unnamed data set, so the legend is turned off.
        l.setEnabled(false);

    }
    //---------------------------------BarChart Main------------------------------------------------->

    //---------------------------------Horizontal Chart---------------------------------------------->

    private void initHorizontalChart() {
        horizontalChart.setDrawBarShadow(false);
        horizontalChart.setDrawValueAboveBar(true);
        horizontalChart.setPinchZoom(false);
        horizontalChart.setDoubleTapToZoomEnabled(false);

        horizontalChart.getDescription().setEnabled(false);
        horizontalChart.setMaxVisibleValueCount(60);
        horizontalChart.setPinchZoom(false);
        horizontalChart.setDrawGridBackground(false);

        XAxis xLabels = horizontalChart.getXAxis();
        // On a horizontal bar chart the x axis runs vertically; its line is drawn but its labels
        // are off, so bars are identified only by the custom legend.
        xLabels.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
        xLabels.setDrawAxisLine(true);
        xLabels.setDrawGridLines(false);
        xLabels.setGranularity(1f);
        xLabels.setDrawLabels(false);

        YAxis yLabels = horizontalChart.getAxisLeft();
        // The left value axis is disabled and the right one draws only its line; both start at 0,
        // so bars grow from the axis.
        yLabels.setEnabled(false);
        yLabels.setDrawAxisLine(true);
        yLabels.setDrawGridLines(false);
        yLabels.setAxisMinimum(0f);

        YAxis yLabels2 = horizontalChart.getAxisRight();
        yLabels2.setEnabled(true);
        yLabels2.setDrawLabels(false);
        yLabels2.setDrawAxisLine(true);
        yLabels2.setDrawGridLines(false);
        yLabels2.setAxisMinimum(0f);

        // Value labels are drawn past the end of each bar, and this offset leaves room for them at
        // the right edge.
        horizontalChart.setExtraRightOffset(60);
        horizontalChart.setExtraBottomOffset(10);

        horizontalChart.setFitBars(true);
        horizontalChart.animateY(2500);


        // The data set has no label, so a custom legend names the two bars; its colors match
        // MY_COLORS, with ff7373 on bar 0 and a6afff on bar 1.
        Legend l = horizontalChart.getLegend();
        LegendEntry legendEntry = new LegendEntry();
        legendEntry.label = "Current";
        legendEntry.formColor = ColorTemplate.rgb("#ffa6afff");

        LegendEntry legendEntryPredicted = new LegendEntry();
        legendEntryPredicted.label = "Predicted";
        legendEntryPredicted.formColor = ColorTemplate.rgb("#ffff7373");

        List<LegendEntry> lstLegend = new ArrayList<>();
        lstLegend.add(legendEntry);
        lstLegend.add(legendEntryPredicted);

        l.setCustom(lstLegend);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);

        if (deviceType == 0) {
            l.setFormSize(14f);
            l.setTextSize(12f);
        } else {
            l.setFormSize(18f);
            l.setTextSize(16f);
        }
    }
    //---------------------------------Horizontal Chart---------------------------------------------->

    //---------------------------------PieChart Data------------------------------------------------->

    private void getPieChartPercentage(List<ValueReports> valueReportsList) {

        // Zero values are dropped, so an all-zero list gives no entries and setPieChartData clears
        // the chart. Example: values "1200", "0" and "350.5" give two slices, 1200 and 350.5. A
        // null value throws NullPointerException and a non-numeric one throws
        // NumberFormatException, and both reach initData's catch.
        ArrayList<PieEntry> pieEntryArrayList = new ArrayList<>();
        for (int i = 0; i < valueReportsList.size(); i++) {

            // Each value is parsed twice, as floats. The first becomes the slice size and the
            // second decides whether the slice is kept.
            float yvalue = Float.parseFloat(valueReportsList.get(i).getValue());

            float charValue = Float.parseFloat(valueReportsList.get(i).getValue());
            if (charValue != 0) {
                PieEntry valueY = new PieEntry(yvalue, valueReportsList.get(i).getTitle());
                pieEntryArrayList.add(valueY);
            }
        }
        setPieChartData(pieEntryArrayList);
    }


    private void setPieChartData(ArrayList<PieEntry> pieEntries) {
        // With no entries left after the zero filter, the chart is cleared rather than drawn
        // empty.
        if (pieEntries.size() > 0) {
            PieDataSet pieDataSet = new PieDataSet(pieEntries, null);
            pieDataSet.setDrawIcons(false);

            pieDataSet.setSliceSpace(0f);
            pieDataSet.setIconsOffset(new MPPointF(0, 40));
            // A shift of 0 keeps a tapped slice in place instead of pulling it out from the pie.
            pieDataSet.setSelectionShift(0f);

            // The chart library cycles colors by entry index, so with seven colors an eighth slice
            // takes the first color again.
            int[] MY_COLORS = {
                    ColorTemplate.rgb("#ffff7373"),
                    ColorTemplate.rgb("#ffa6afff"),
                    ColorTemplate.rgb("#fff4f6b3"),
                    Color.rgb(255, 102, 0),
                    Color.rgb(245, 199, 0),
                    Color.rgb(106, 150, 31),
                    Color.rgb(179, 100, 53)

            };
            // Value text colors also cycle by index: slices 1 and 2 get white labels, slice 3
            // gray, slice 4 black, and slice 5 white again.
            List<Integer> valueColors = new ArrayList<>();
            valueColors.add(Color.WHITE);
            valueColors.add(Color.WHITE);
            valueColors.add(ColorTemplate.rgb("#888888"));
            valueColors.add(Color.BLACK);

            pieDataSet.setColors(MY_COLORS);

            // Overrides the percent mode set in initPieChart so the label formatter receives raw
            // amounts, not percentages.
            pieChart.setUsePercentValues(false);

            PieData pieData = new PieData(pieDataSet);

            if (deviceType == 0) {
                pieData.setValueTextSize(10f);
            } else {
                pieData.setValueTextSize(14f);
            }

            pieData.setValueTextColors(valueColors);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                pieData.setValueTypeface(getResources().getFont(R.font.mm));
            }

            // Each slice label is its value truncated to an int and passed to formatPrice, so
            // 350.5 is shown as the formatted form of "350".
            pieDataSet.setValueFormatter(new ValueFormatter() {
                @Override
                public String getPieLabel(float value, PieEntry pieEntry) {
                    return CommonUtils.formatPrice(String.valueOf((int) value), context);
                }
            });

            pieChart.setData(pieData);
            // Passing null removes any highlight left from the previous data before the chart is
            // redrawn.
            pieChart.highlightValues(null);
            pieChart.invalidate();
        } else {
            pieChart.clear();
        }
    }
    //---------------------------------PieChart Data-------------------------------------------------<

    //---------------------------------BarChart Data------------------------------------------------->

    private void setBarChartData(List<MonthlyOrdersReport_Value> countList) {

        // Each item becomes one bar, with getDate as its x position and getOrders as its height; a
        // null list yields no bars.
        ArrayList<BarEntry> yVals = new ArrayList<>();
        if (countList != null) {
            for (int i = 0; i < countList.size(); i++) {
                yVals.add(new BarEntry(countList.get(i).getDate(), countList.get(i).getOrders()));
            }
        }

        // When the chart already holds a data set, only its values are swapped. notifyDataChanged
        // recomputes the data's min and max and notifyDataSetChanged recomputes the axes, so
        // colors and settings from the first build stay.
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            BarDataSet set = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set.setValues(yVals);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {

            BarDataSet set = new BarDataSet(yVals, null);
            // Bars take these seven colors in turn by index, so the eighth bar uses the first
            // color again.
            set.setColors(ColorTemplate.rgb("#6C77AC"),
                    ColorTemplate.rgb("#51CD9F"),
                    ColorTemplate.rgb("#DF7870"),
                    ColorTemplate.rgb("#4C9CA0"),
                    ColorTemplate.rgb("#AE7D99"),
                    ColorTemplate.rgb("#C9D55C"),
                    ColorTemplate.rgb("#5591AD"));
            set.setDrawValues(false);


            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set);

            BarData data = new BarData(dataSets);
            data.setHighlightEnabled(false);
            barChart.setData(data);
            // Fitting pads the x range by half a bar width on each side, so the first and last
            // bars are not cut off.
            barChart.setFitBars(true);
        }

        barChart.invalidate();
    }
    //---------------------------------BarChart Data-------------------------------------------------<

    //---------------------------------Horizontal Data----------------------------------------------->

    // bar 0 shows the predicted sales, bar 1 the current month's sales
    private void setHorizontalChartData(int sales, int prediction) {

        ArrayList<BarEntry> yValueSet = new ArrayList<>();

        // Example: sales 12000 and prediction 15000 give the entries (0, 15000) and (1, 12000).
        float[] values = {prediction, sales};
        for (int i = 0; i < values.length; i++) {
            yValueSet.add(new BarEntry(i, values[i]));
        }

        // Reuse path: only the values are replaced, so the colors and label formatter set when the
        // data was first built stay in effect.
        if (horizontalChart.getData() != null &&
                horizontalChart.getData().getDataSetCount() > 0) {
            BarDataSet set = (BarDataSet) horizontalChart.getData().getDataSetByIndex(0);
            set.setValues(yValueSet);
            horizontalChart.getData().notifyDataChanged();
            horizontalChart.notifyDataSetChanged();
            horizontalChart.invalidate();
        } else {

            BarDataSet barDataSet = new BarDataSet(yValueSet, null);
            // Colors are applied by index, so bar 0 gets chartColors[0] and bar 1 gets
            // chartColors[1].
            barDataSet.setColors(chartColors);
            barDataSet.setDrawIcons(false);
            barDataSet.setValueFormatter(new ValueFormatter() {
                @Override
                public String getBarLabel(BarEntry barEntry) {
                    // Labels are truncated to an int before price formatting, so 15000.75 becomes
                    // "15000".
                    return CommonUtils.formatPrice(String.valueOf((int) barEntry.getY()), context);
                }
            });

            BarData data = new BarData(barDataSet);
            if (deviceType == 0) {
                data.setValueTextSize(10f);
            } else {
                data.setValueTextSize(14f);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                data.setValueTypeface(getResources().getFont(R.font.mm));
            }
            // With bars one x unit apart, a width of 0.9 leaves a 0.1 gap between the two bars.
            data.setBarWidth(0.9f);
            data.setHighlightEnabled(false);
            horizontalChart.setData(data);
            horizontalChart.invalidate();
        }
    }
    //---------------------------------Horizontal Data-----------------------------------------------<


    @OnClick({R.id.relativeCardOne, R.id.relativeCardTwo, R.id.relativeCardThree, R.id.relativeCardFour, R.id.relativeCardOrderDue, R.id.relativeCardPastDue, R.id.relativeMonthYear})
    public void onViewClicked(View view) {
        // Four of the cards open the order list on a given tab: 1 for card three, 6 for card four,
        // 3 for order due and 2 for past due, each setting the static flag
        // AppConstants.isTabSelectFragment first. Cards one and two switch the activity's pager
        // instead.
        switch (view.getId()) {
            case R.id.relativeCardThree:
                AppConstants.isTabSelectFragment = true;
                NavHostFragment.findNavController(ReportsDashboardFragment.this)
                        .navigate(ReportsFragmentDirections.actionReportsFragmentToOrderListFragment().setTabSelect(1).setIstabSelected("true"));
                break;
            case R.id.relativeCardFour:
                AppConstants.isTabSelectFragment = true;
                NavHostFragment.findNavController(ReportsDashboardFragment.this)
                        .navigate(ReportsFragmentDirections.actionReportsFragmentToOrderListFragment().setTabSelect(6).setIstabSelected("true"));
                break;
            case R.id.relativeCardOne:
                viewPager.setCurrentItem(2);
                break;
            case R.id.relativeCardTwo:
                viewPager.setCurrentItem(3);
                break;
            case R.id.relativeCardOrderDue:
                AppConstants.isTabSelectFragment = true;
                NavHostFragment.findNavController(ReportsDashboardFragment.this)
                        .navigate(ReportsFragmentDirections.actionReportsFragmentToOrderListFragment().setTabSelect(3).setIstabSelected("true"));
                break;
            case R.id.relativeCardPastDue:
                AppConstants.isTabSelectFragment = true;
                NavHostFragment.findNavController(ReportsDashboardFragment.this)
                        .navigate(ReportsFragmentDirections.actionReportsFragmentToOrderListFragment().setTabSelect(2).setIstabSelected("true"));
                break;
            case R.id.relativeMonthYear:
                // Passes the period shown now, so the picker opens on it.
                showMonthDialog(mon, year);
                break;

        }
    }

    // month/year picker for choosing the report period
    private void showMonthDialog(String month, String year) {
        // Only the month of the parsed date is used. If parsing fails, the exception is printed
        // and the calendar below stays on the current month.
        DateFormat format = new SimpleDateFormat("MMMM", Locale.ENGLISH);



        Date date = null;
        try {
            date = format.parse(month);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar mCal=Calendar.getInstance();
        if(date!=null) {
            mCal.setTime(date);
        }

        //Start with specific month.
        int selectedMonth = mCal.get(Calendar.MONTH);

        //Setting min and max values.
        int selectedYear = Integer.parseInt(year);
        // The picker's upper bound is the end of the current year.
        int maxYear = Calendar.getInstance().get(Calendar.YEAR);

        //Set min date as January 1, 2010.
        Calendar calendarMax = Calendar.getInstance();
        // clear() zeroes every field, including time of day, so the bound falls exactly at
        // midnight of the date set.
        calendarMax.clear();
        calendarMax.set(2010, Calendar.JANUARY, 1);
        long minDate = calendarMax.getTimeInMillis();

        //Set max date as December 31 of the current year.
        calendarMax.clear();
        // The same calendar is cleared again so nothing from the minimum date carries over into
        // the maximum.
        calendarMax.set(maxYear, Calendar.DECEMBER, 31);

        long maxDate = calendarMax.getTimeInMillis();

        // year must be numeric or parseInt throws; it always comes from a "yyyy" format or from
        // the picker's own year.
        final MonthYearPickerDialogFragment dialogFragment = MonthYearPickerDialogFragment
                .getInstance(selectedMonth, Integer.parseInt(year), minDate, maxDate);

        dialogFragment.show(requireActivity().getSupportFragmentManager(), null);

        // Example: picking March of some year gives monthOfYear 2, so mon becomes the short name
        // for March, the header shows that name and the year, and the request asks for month "3".
        dialogFragment.setOnDateSetListener((year1, monthOfYear) -> {
            // DateFormatSymbols() uses the device's default locale, so the short month name may
            // not be in English.
            String monthName = new DateFormatSymbols().getShortMonths()[monthOfYear];

            textViewMonthYear.setText(String.format("%s %s", monthName, year1));
            mon = monthName;
            ReportsDashboardFragment.this.year = String.valueOf(year1);

            // Inside the lambda, this.year is the fragment field that was just set to year1, not
            // the method parameter; the month is sent 1-based.
            getFilteredReport(String.valueOf((monthOfYear + 1)), String.valueOf(this.year));
        });
    }

    private void getFilteredReport(String month, String year) {
        // The dialog uses the stored context, so this must run while the fragment is attached;
        // setCanceledOnTouchOutside(false) keeps it up until a callback dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
        progressDialog.setTitle(getString(R.string.fetching_report_data));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        // The request runs in the background; on Android, Retrofit delivers these callbacks on the
        // main thread, so they can touch views directly.
        api.getReports(userId, month, year).enqueue(new Callback<ReportSuccess>() {
            @Override
            public void onResponse(Call<ReportSuccess> call, Response<ReportSuccess> response) {
                try {
                    progressDialog.dismiss();

                    if (response.isSuccessful()) {
                        // A missing body throws inside the try and is only printed, leaving the
                        // dashboard as it was.
                        if (response.body().getStatus().equals("success")) {
                            // A success status with no report keeps the previous report and leaves
                            // the screen unchanged.
                            if (response.body().getReports() != null) {
                                reports = response.body().getReports();
                                initData();
                            }
                        } else {
                            CommonUtils.toast(context, response.body().getMessage());
                        }
                    } else {
                        // For a 500 error the HTTP reason phrase is shown; every other error code
                        // gets the generic failure message.
                        if (response.code() == 500) {
                            // Internal server error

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
            public void onFailure(Call<ReportSuccess> call, Throwable t) {
                try {
                    progressDialog.dismiss();
                    // Setting reports to null makes initData hide the dashboard container, so a
                    // failed fetch does not leave another month's figures on screen.
                    reports = null;
                    initData();

                    // UnknownHostException is shown as a no-internet message; every other failure
                    // gets the generic one. getString needs the fragment attached, and if it is
                    // not, the exception is caught and printed.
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
