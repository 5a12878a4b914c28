// Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting.charts.HorizontalBarChart): a bar
// chart lying on its side: x runs up the left edge, each entry is a bar growing to the right to
// its y value (on the left axis), the bar width taken from the data. Written for this project
// from the app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class HorizontalBarChart extends BarLineChartBase<BarData> {

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isHorizontal() {
        return true;
    }

    /** The x range holds whole bars; the y range starts at 0 at most. */
    @Override
    protected void calcMinMax() {
        float half = mData.getBarWidth() / 2;
        float yMin = Math.min(0, mData.getYMin());
        getXAxis().calculate(mData.getXMin() - half, mData.getXMax() + half);
        getAxisLeft().calculate(yMin, mData.getYMax());
        getAxisRight().calculate(yMin, mData.getYMax());
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2;
        mPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float top = xToPixel(e.getX() + half);
                float bottom = xToPixel(e.getX() - half);
                float start = yToPixel(0, getAxisLeft());
                float end = yToPixel(e.getY() * mPhaseY, getAxisLeft());
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(Math.min(start, end), top, Math.max(start, end), bottom, mPaint);
                if (set.isDrawValuesEnabled()) {
                    canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY(), e, s, mViewPortHandler),
                            Math.max(start, end) + 4 * mDensity, (top + bottom) / 2 + mTextPaint.getTextSize() / 3, mTextPaint);
                }
            }
        }
    }
}
