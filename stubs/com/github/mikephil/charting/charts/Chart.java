// Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting.charts.Chart): a chart view that
// keeps its data, description, legend and settings, and draws plainly: the data (in subclasses),
// a legend row, or the no-data text. Written for this project from the app's calls.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Keeps one data object and redraws when it changes: setData and notifyDataSetChanged run
 * calcMinMax, which subclasses use to fit their axes, only when data is non-null. onDraw shows the
 * no-data text for null data or zero entries; otherwise it reserves a legend strip of 1.8 text
 * heights at the top or bottom, gives that space to drawChart, then draws one legend row per
 * labelled data set. animateY moves mPhaseY from 0 to 1 for subclasses to scale by. Unlike
 * MPAndroidChart, highlighting here only redraws, and the description is never drawn.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float mDensity;
    protected T mData;
    protected float mPhaseY = 1f;
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private String mNoDataText = "No chart data available.";
    private boolean mTouchEnabled = true;
    private ValueAnimator mAnimator;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mTextPaint.setTextSize(10 * mDensity);
        mTextPaint.setColor(Color.DKGRAY);
    }

    /** Replaces the data; the axes are fitted to it. */
    public void setData(T data) {
        mData = data;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /** Removes the data; the no-data text is shown. */
    public void clear() {
        mData = null;
        invalidate();
    }

    /** Fits the chart to changed data. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            calcMinMax();
        }
        invalidate();
    }

    protected void calcMinMax() {
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    /** Highlights these values; null highlights none. */
    public void highlightValues(Highlight[] highs) {
        invalidate();
    }

    /** Grows the values from 0 to their size along y. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(durationMillis);
        mAnimator.setInterpolator(easing);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseY = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mTouchEnabled && super.onTouchEvent(event);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null || mData.getEntryCount() == 0) {
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        float legendHeight = legendHeight();
        boolean legendOnTop = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        drawChart(canvas, legendOnTop ? legendHeight : 0, legendOnTop ? 0 : legendHeight);
        drawLegend(canvas, legendOnTop ? 0 : getHeight() - legendHeight, legendHeight);
    }

    /** Draws the data, keeping the given space free at the top and bottom for the legend. */
    protected abstract void drawChart(Canvas canvas, float topSpace, float bottomSpace);

    private float legendHeight() {
        return mLegend.isEnabled() ? mTextPaint.getTextSize() * 1.8f : 0;
    }

    /** One row of colour squares with the labels of the data sets that have one. */
    private void drawLegend(Canvas canvas, float top, float height) {
        if (height == 0) {
            return;
        }
        float size = mTextPaint.getTextSize();
        float total = 0;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getLabel() != null && set.getLabel().trim().length() > 0) {
                total += size * 2 + mTextPaint.measureText(set.getLabel());
            }
        }
        float x;
        switch (mLegend.getHorizontalAlignment()) {
            case CENTER:
                x = (getWidth() - total) / 2f;
                break;
            case RIGHT:
                x = getWidth() - total - size / 2;
                break;
            default:
                x = size / 2;
        }
        float y = top + (height - size) / 2f;
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mPaint.setStyle(Paint.Style.FILL);
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            String label = set.getLabel();
            if (label == null || label.trim().length() == 0) {
                continue;
            }
            mPaint.setColor(set.getColor(0));
            canvas.drawRect(x, y, x + size * 0.8f, y + size * 0.8f, mPaint);
            canvas.drawText(label, x + size, y + size * 0.8f, mTextPaint);
            x += size * 2 + mTextPaint.measureText(label);
        }
    }
}
