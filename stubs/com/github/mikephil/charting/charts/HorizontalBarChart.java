// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written from the calls of
// ReportsDashboardFragment: a bar chart whose bars grow to the right (x runs bottom to top). Keeps its
// BarData and draws plain bars, with the value labels past each bar's end when they are on.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class HorizontalBarChart extends BarChart {

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        float[] y = valueRange();
        float[] x = xRange();
        float xSpan = x[1] - x[0];
        float ySpan = y[1] - y[0];
        textPaint.setTextSize(dp(data.getValueTextSize()));
        textPaint.setTypeface(data.getValueTypeface());
        textPaint.setTextAlign(Paint.Align.LEFT);
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float bottom = content.bottom - (e.getX() - data.getBarWidth() / 2f - x[0]) / xSpan * content.height();
                float top = content.bottom - (e.getX() + data.getBarWidth() / 2f - x[0]) / xSpan * content.height();
                float right = content.left + (Math.max(e.getY(), y[0]) - y[0]) / ySpan * content.width();
                paint.setColor(set.getColor(i));
                canvas.drawRect(content.left, top, right, bottom, paint);
                if (drawsValues(set)) {
                    textPaint.setColor(data.getValueTextColor(i));
                    canvas.drawText(valueLabel(set, e), right + dp(4),
                            (top + bottom) / 2f + textPaint.getTextSize() / 3f, textPaint);
                }
            }
        }
    }
}
