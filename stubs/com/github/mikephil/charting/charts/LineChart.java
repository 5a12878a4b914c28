// Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting.charts.LineChart): draws each line
// data set as a polyline, segment i in the set's colour i, with optional filled area, circles
// and value texts (through the set's value formatter). Written for this project from the app's
// calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        RectF c = mViewPortHandler.getContentRect();
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            int n = set.getEntryCount();
            float[] xs = new float[n];
            float[] ys = new float[n];
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                xs[i] = xToPixel(e.getX());
                // Every set is mapped on the left axis here, where the library maps each set on
                // the axis it depends on.
                ys[i] = yToPixel(e.getY() * mPhaseY, getAxisLeft());
            }
            if (set.isDrawFilledEnabled() && n > 1) {
                Path fill = new Path();
                // The fill runs down to the bottom of the content rect, while the library fills
                // down to the line its fill formatter gives, which by default is zero when the
                // data spans it.
                fill.moveTo(xs[0], c.bottom);
                for (int i = 0; i < n; i++) {
                    fill.lineTo(xs[i], ys[i]);
                }
                fill.lineTo(xs[n - 1], c.bottom);
                fill.close();
                mPaint.setStyle(Paint.Style.FILL);
                // The fill uses the first line colour, where the library takes a separate fill
                // colour and alpha from the set.
                mPaint.setColor(set.getColor(0));
                mPaint.setAlpha(85);
                canvas.drawPath(fill, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(set.getLineWidth() * mDensity);
            for (int i = 0; i + 1 < n; i++) {
                mPaint.setColor(set.getColor(i));
                canvas.drawLine(xs[i], ys[i], xs[i + 1], ys[i + 1], mPaint);
            }
            float radius = set.getCircleRadius() * mDensity;
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < n; i++) {
                if (set.isDrawCirclesEnabled()) {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(set.getCircleColor());
                    canvas.drawCircle(xs[i], ys[i], radius, mPaint);
                    if (set.isDrawCircleHoleEnabled()) {
                        mPaint.setColor(Color.WHITE);
                        canvas.drawCircle(xs[i], ys[i], radius / 2, mPaint);
                    }
                }
                if (set.isDrawValuesEnabled()) {
                    Entry e = set.getEntryForIndex(i);
                    float textSize = mTextPaint.getTextSize();
                    mTextPaint.setTextSize(set.getValueTextSize() * mDensity);
                    canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY(), e, s, mViewPortHandler),
                            xs[i], ys[i] - radius - 4 * mDensity, mTextPaint);
                    mTextPaint.setTextSize(textSize);
                }
            }
        }
    }
}
