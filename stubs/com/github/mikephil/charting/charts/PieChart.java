// Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting.charts.PieChart): draws the slices
// of its data set clockwise from the top, in the set's colours, as a donut when the hole is on
// (the hole is left undrawn, then filled with the hole colour), with optional value texts.
// Written for this project from the app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public class PieChart extends Chart<PieData> {
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private float mHoleRadiusPercent = 50f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawEntryLabels(boolean enabled) {
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    /** In percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setRotationEnabled(boolean enabled) {
    }

    @Override
    protected void drawChart(Canvas canvas, float topSpace, float bottomSpace) {
        float pad = 6 * mDensity;
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        mViewPortHandler.restrainViewPort(pad, pad + topSpace, pad, pad + bottomSpace);
        RectF c = mViewPortHandler.getContentRect();
        float radius = Math.min(c.width(), c.height()) / 2;
        float cx = c.centerX();
        float cy = c.centerY();
        float sum = mData.getYValueSum();
        if (radius <= 0 || sum <= 0) {
            return;
        }
        float holeRadius = mDrawHole ? radius * mHoleRadiusPercent / 100f : 0;
        // The ring is drawn as a thick arc centred between the hole and the rim.
        float ringWidth = radius - holeRadius;
        float mid = holeRadius + ringWidth / 2;
        RectF oval = new RectF(cx - mid, cy - mid, cx + mid, cy + mid);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(ringWidth);
        PieDataSet set = mData.getDataSet();
        float angle = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getValue()) / sum * 360f * mPhaseY;
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, false, mPaint);
            if (set.isDrawValuesEnabled()) {
                double middle = Math.toRadians(angle + sweep / 2);
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(set.getValueFormatter().getFormattedValue(e.getValue(), e, 0, mViewPortHandler),
                        cx + (float) Math.cos(middle) * mid, cy + (float) Math.sin(middle) * mid, mTextPaint);
            }
            angle += sweep;
        }
        if (mDrawHole && Color.alpha(mHoleColor) > 0) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, holeRadius, mPaint);
        }
    }
}
