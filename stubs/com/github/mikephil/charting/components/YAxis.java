// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written from the calls of
// ReportsDashboardFragment: a y axis (the charts have a left and a right one).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
