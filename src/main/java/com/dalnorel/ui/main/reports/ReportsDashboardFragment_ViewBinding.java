/*
 * Connects the reports dashboard fragment to its layout: the constructor looks up twenty views by
 * id and writes them into the fragment's fields, then hangs one shared click handler on seven
 * tappable areas, and unbind reverses both steps. The constructor must run after the layout is
 * inflated, because every lookup is required and ButterKnife's Utils throws when an id is absent
 * or the view has another type. The seven clickable views are kept only in this object, so unbind
 * can reach them again. A binding can be cleared once.
 */
package com.dalnorel.ui.main.reports;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.dalnorel.R;

public class ReportsDashboardFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value is what marks the binding as already cleared.
   */
  private ReportsDashboardFragment target;

  /**
   * Kept only so unbind can remove the listener; the fragment itself has no field for this card.
   */
  private View relativeCardOneView;

  private View relativeCardTwoView;

  private View relativeCardThreeView;

  private View relativeCardFourView;

  private View relativeCardOrderDueView;

  private View relativeCardPastDueView;

  private View relativeMonthYearView;

  @UiThread
  public ReportsDashboardFragment_ViewBinding(final ReportsDashboardFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; each value is copied into its own field before the
    // next lookup overwrites it.
    View view;
    // Fields are assigned directly on the target, so the fragment must not declare them private; a
    // missing id here aborts the whole binding before any click listener is set.
    target.textViewMonthYear = Utils.findRequiredViewAsType(source, R.id.textViewMonthYear, "field 'textViewMonthYear'", TextView.class);
    target.textViewDueTitle = Utils.findRequiredViewAsType(source, R.id.textViewDueTitle, "field 'textViewDueTitle'", TextView.class);
    target.tvTotalOrdersSales = Utils.findRequiredViewAsType(source, R.id.tvTotalOrdersSales, "field 'tvTotalOrdersSales'", TextView.class);
    target.tvPaymentReceived = Utils.findRequiredViewAsType(source, R.id.tvPaymentReceived, "field 'tvPaymentReceived'", TextView.class);
    target.tvOrdersReceived = Utils.findRequiredViewAsType(source, R.id.tvOrdersReceived, "field 'tvOrdersReceived'", TextView.class);
    target.tvOrderDelivered = Utils.findRequiredViewAsType(source, R.id.tvOrderDelivered, "field 'tvOrderDelivered'", TextView.class);
    target.tvOrderDue = Utils.findRequiredViewAsType(source, R.id.tvOrderDue, "field 'tvOrderDue'", TextView.class);
    target.tvPastOrderDue = Utils.findRequiredViewAsType(source, R.id.tvPastOrderDue, "field 'tvPastOrderDue'", TextView.class);
    target.tvPieChartTitle = Utils.findRequiredViewAsType(source, R.id.tvPieChartTitle, "field 'tvPieChartTitle'", TextView.class);
    target.tvPieTotalSaleCount = Utils.findRequiredViewAsType(source, R.id.tvPieTotalSaleCount, "field 'tvPieTotalSaleCount'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tvOrder, "field 'tvOrder'", TextView.class);
    target.labelDate = Utils.findRequiredViewAsType(source, R.id.labelDate, "field 'labelDate'", TextView.class);
    target.tvBarChartTotalOrder = Utils.findRequiredViewAsType(source, R.id.tvBarChartTotalOrder, "field 'tvBarChartTotalOrder'", TextView.class);
    target.tvBarChartTitle = Utils.findRequiredViewAsType(source, R.id.tvBarChartTitle, "field 'tvBarChartTitle'", TextView.class);
    target.tvHorizontalBarChart = Utils.findRequiredViewAsType(source, R.id.tvHorizontalBarChart, "field 'tvHorizontalBarChart'", TextView.class);
    target.tvReportTitle = Utils.findRequiredViewAsType(source, R.id.tvReportTitle, "field 'tvReportTitle'", TextView.class);
    // The chart fields take the charting library's own types, so the layout must declare these
    // exact classes or subclasses, or the type check throws.
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'pieChart'", PieChart.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'barChart'", BarChart.class);
    target.horizontalChart = Utils.findRequiredViewAsType(source, R.id.horizontalChart, "field 'horizontalChart'", HorizontalBarChart.class);
    target.relativeReports = Utils.findRequiredViewAsType(source, R.id.relativeReports, "field 'relativeReports'", RelativeLayout.class);
    // The description string appears only in the exception message when the view is not found.
    view = Utils.findRequiredView(source, R.id.relativeCardOne, "method 'onViewClicked'");
    relativeCardOneView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the main thread has
    // handled the first, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method with the tapped view, so onViewClicked has to
        // tell the cards apart by that view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeCardTwo, "method 'onViewClicked'");
    relativeCardTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeCardThree, "method 'onViewClicked'");
    relativeCardThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeCardFour, "method 'onViewClicked'");
    relativeCardFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeCardOrderDue, "method 'onViewClicked'");
    relativeCardOrderDueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeCardPastDue, "method 'onViewClicked'");
    relativeCardPastDueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The month and year selector goes through the same handler as the six cards.
    view = Utils.findRequiredView(source, R.id.relativeMonthYear, "method 'onViewClicked'");
    relativeMonthYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call finds target null and throws instead of touching views that may already be gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field cleared first, so the fields below are still
    // nulled through the local while any repeat call already fails.
    ReportsDashboardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the views be collected after the fragment's view is destroyed,
    // even while the fragment object lives on.
    target.textViewMonthYear = null;
    target.textViewDueTitle = null;
    target.tvTotalOrdersSales = null;
    target.tvPaymentReceived = null;
    target.tvOrdersReceived = null;
    target.tvOrderDelivered = null;
    target.tvOrderDue = null;
    target.tvPastOrderDue = null;
    target.tvPieChartTitle = null;
    target.tvPieTotalSaleCount = null;
    target.tvOrder = null;
    target.labelDate = null;
    target.tvBarChartTotalOrder = null;
    target.tvBarChartTitle = null;
    target.tvHorizontalBarChart = null;
    target.tvReportTitle = null;
    target.pieChart = null;
    target.barChart = null;
    target.horizontalChart = null;
    target.relativeReports = null;

    // Each anonymous listener captures target, so a view left with its listener would keep the
    // fragment reachable.
    relativeCardOneView.setOnClickListener(null);
    relativeCardOneView = null;
    relativeCardTwoView.setOnClickListener(null);
    relativeCardTwoView = null;
    relativeCardThreeView.setOnClickListener(null);
    relativeCardThreeView = null;
    relativeCardFourView.setOnClickListener(null);
    relativeCardFourView = null;
    relativeCardOrderDueView.setOnClickListener(null);
    relativeCardOrderDueView = null;
    relativeCardPastDueView.setOnClickListener(null);
    relativeCardPastDueView = null;
    relativeMonthYearView.setOnClickListener(null);
    relativeMonthYearView = null;
  }
}
