// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written from the calls of
// ReportsDashboardFragment: a vertical bar chart. Keeps its BarData and draws each entry as a plain
// filled bar (colours repeat by index), with the data set's value labels when they are on.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Draws only bars and value labels, without the axes, grid lines, legend and description that
 * MPAndroidChart draws.
 */
public class BarChart extends BarLineChartBase<BarData> {

    /**
     * Stored only: this stub draws no bar shadows, unlike MPAndroidChart when this is on.
     */
    private boolean drawBarShadow;
    /**
     * Labels here always go above the bar, whereas MPAndroidChart puts them inside it when this is
     * off.
     */
    private boolean drawValueAboveBar = true;
    private boolean fitBars;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawBarShadow(boolean enabled) {
        this.drawBarShadow = enabled;
    }

    public boolean isDrawBarShadowEnabled() {
        return drawBarShadow;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        this.drawValueAboveBar = enabled;
    }

    public boolean isDrawValueAboveBarEnabled() {
        return drawValueAboveBar;
    }

    public void setFitBars(boolean enabled) {
        this.fitBars = enabled;
    }

    public boolean isFitBarsEnabled() {
        return fitBars;
    }

    /** The y range drawn: from the left axis minimum (or the data's) to the largest value. */
    protected float[] valueRange() {
        float min = 0f;
        float max = 0f;
        for (IBarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getValues()) {
                min = Math.min(min, e.getY());
                max = Math.max(max, e.getY());
            }
        }
        if (getAxisLeft().isAxisMinCustom()) {
            min = getAxisLeft().getAxisMinimum();
        }
        if (max <= min) {
            max = min + 1f;
        }
        return new float[]{min, max};
    }

    /** The x range drawn, half a bar past the first and last entries. */
    protected float[] xRange() {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (IBarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getValues()) {
                min = Math.min(min, e.getX());
                max = Math.max(max, e.getX());
            }
        }
        // Added even with fit bars off, whereas MPAndroidChart adds this half-bar margin only with
        // setFitBars(true).
        float half = data.getBarWidth() / 2f;
        return new float[]{min - half, max + half};
    }

    protected String valueLabel(IBarDataSet set, BarEntry e) {
        if (set.getValueFormatter() != null) {
            return set.getValueFormatter().getBarLabel(e);
        }
        return String.valueOf(e.getY());
    }

    protected boolean drawsValues(IBarDataSet set) {
        return set.isDrawValuesEnabled() && data.getEntryCount() < getMaxVisibleValueCount();
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        float[] y = valueRange();
        float[] x = xRange();
        float xSpan = x[1] - x[0];
        float ySpan = y[1] - y[0];
        textPaint.setTextSize(dp(data.getValueTextSize()));
        textPaint.setTypeface(data.getValueTypeface());
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = content.left + (e.getX() - data.getBarWidth() / 2f - x[0]) / xSpan * content.width();
                float right = content.left + (e.getX() + data.getBarWidth() / 2f - x[0]) / xSpan * content.width();
                float top = content.bottom - (Math.max(e.getY(), y[0]) - y[0]) / ySpan * content.height();
                paint.setColor(set.getColor(i));
                canvas.drawRect(left, top, right, content.bottom, paint);
                if (drawsValues(set)) {
                    textPaint.setColor(data.getValueTextColor(i));
                    canvas.drawText(valueLabel(set, e), (left + right) / 2f, top - dp(2), textPaint);
                }
            }
        }
    }
}
