// Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting.charts.BarLineChartBase): a chart
// with an x axis and a left and a right y axis. It fits the axes to the data and draws the axis
// labels (through the axes' formatters), axis lines, grid lines and zero line; subclasses draw
// the data. Written for this project from the app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setScaleEnabled(boolean enabled) {
    }

    /** Ends any touch in progress: here, drops the highlights. */
    public void resetTracking() {
        highlightValues(null);
    }

    @Override
    protected void calcMinMax() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());
    }

    /** True when x runs vertically and y horizontally. */
    protected boolean isHorizontal() {
        return false;
    }

    /** Where x lies along its direction, in pixels. */
    protected float xToPixel(float x) {
        RectF c = mViewPortHandler.getContentRect();
        float f = fraction(x, mXAxis);
        return isHorizontal() ? c.bottom - f * c.height() : c.left + f * c.width();
    }

    /** Where y lies along its direction, in pixels. */
    protected float yToPixel(float y, YAxis axis) {
        RectF c = mViewPortHandler.getContentRect();
        float f = fraction(y, axis);
        return isHorizontal() ? c.left + f * c.width() : c.bottom - f * c.height();
    }

    private static float fraction(float value, AxisBase axis) {
        return (value - axis.getAxisMinimum()) / (axis.getAxisMaximum() - axis.getAxisMinimum());
    }

    private float maxLabelWidth(AxisBase axis) {
        float max = 0;
        for (float v : axis.getLabelValues()) {
            max = Math.max(max, mTextPaint.measureText(axis.getValueFormatter().getFormattedValue(v, axis)));
        }
        return max;
    }

    @Override
    protected void drawChart(Canvas canvas, float topSpace, float bottomSpace) {
        float pad = 6 * mDensity;
        float text = mTextPaint.getTextSize() + pad;
        boolean xOnTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float[] offsets = {pad, pad + topSpace, pad, pad + bottomSpace};
        // Side kept for each axis's labels: left, top, right, bottom.
        if (isHorizontal()) {
            if (mXAxis.isEnabled()) {
                offsets[xOnTop ? 2 : 0] += maxLabelWidth(mXAxis) + pad;
            }
            if (mAxisLeft.isEnabled()) {
                offsets[1] += text;
            }
            if (mAxisRight.isEnabled()) {
                offsets[3] += text;
            }
        } else {
            if (mXAxis.isEnabled()) {
                offsets[xOnTop ? 1 : 3] += text;
            }
            if (mAxisLeft.isEnabled()) {
                offsets[0] += maxLabelWidth(mAxisLeft) + pad;
            }
            if (mAxisRight.isEnabled()) {
                offsets[2] += maxLabelWidth(mAxisRight) + pad;
            }
        }
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        mViewPortHandler.restrainViewPort(offsets[0], offsets[1], offsets[2], offsets[3]);
        drawAxis(canvas, mXAxis, true, !xOnTop);
        drawAxis(canvas, mAxisLeft, false, true);
        drawAxis(canvas, mAxisRight, false, false);
        drawData(canvas);
    }

    /**
     * Draws one axis at the low side (bottom of x, left of y; for horizontal charts the left of x
     * and the top of y) or the other one.
     */
    private void drawAxis(Canvas canvas, AxisBase axis, boolean isX, boolean lowSide) {
        if (!axis.isEnabled()) {
            return;
        }
        RectF c = mViewPortHandler.getContentRect();
        float pad = 6 * mDensity;
        boolean alongWidth = isX != isHorizontal();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mDensity);
        mPaint.setColor(Color.GRAY);
        float edge;
        if (!alongWidth) {
            edge = lowSide ? c.left : c.right;
        } else if (isX) {
            edge = lowSide ? c.bottom : c.top;
        } else {
            edge = lowSide ? c.top : c.bottom;
        }
        if (axis.isDrawAxisLineEnabled()) {
            if (alongWidth) {
                canvas.drawLine(c.left, edge, c.right, edge, mPaint);
            } else {
                canvas.drawLine(edge, c.top, edge, c.bottom, mPaint);
            }
        }
        if (axis instanceof YAxis && ((YAxis) axis).isDrawZeroLineEnabled()
                && axis.getAxisMinimum() <= 0 && axis.getAxisMaximum() >= 0) {
            float p = yToPixel(0, (YAxis) axis);
            if (alongWidth) {
                canvas.drawLine(p, c.top, p, c.bottom, mPaint);
            } else {
                canvas.drawLine(c.left, p, c.right, p, mPaint);
            }
        }
        for (float v : axis.getLabelValues()) {
            float p = isX ? xToPixel(v) : yToPixel(v, (YAxis) axis);
            String label = axis.getValueFormatter().getFormattedValue(v, axis);
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setColor(Color.LTGRAY);
                if (alongWidth) {
                    canvas.drawLine(p, c.top, p, c.bottom, mPaint);
                } else {
                    canvas.drawLine(c.left, p, c.right, p, mPaint);
                }
            }
            if (alongWidth) {
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                float y = edge == c.bottom ? edge + pad + mTextPaint.getTextSize() : edge - pad;
                canvas.drawText(label, p, y, mTextPaint);
            } else {
                mTextPaint.setTextAlign(lowSide ? Paint.Align.RIGHT : Paint.Align.LEFT);
                canvas.drawText(label, lowSide ? edge - pad : edge + pad, p + mTextPaint.getTextSize() / 3, mTextPaint);
            }
        }
    }

    /** Draws the data sets inside the content rectangle. */
    protected abstract void drawData(Canvas canvas);
}
