// Replacement for circleprogress's DonutProgress (com.github.lzyzsd.circleprogress): the served
// 1.1.0 lacks setText(), setStartingDegree() and setProgress(float), which the app calls, so this view stands in for
// it, written for this project: a ring showing progress of max, with the text inside. It reads the
// library's own donut_* attributes.
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a full ring in the unfinished colour, then an arc of 360 × progress / max degrees from
 * startingDegree in the finished colour, with the setText text (or else the whole-number progress
 * and %) centred at a quarter of the view height; the stroke is fixed at 10 dp.
 */
public class DonutProgress extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;
    private int max = 100;
    private int startingDegree;
    private String text;
    private int finishedColor = Color.rgb(66, 145, 241);
    private int unfinishedColor = Color.rgb(204, 204, 204);
    private int textColor = Color.rgb(66, 145, 241);
    private float strokeWidth;

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = 10 * getResources().getDisplayMetrics().density;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DonutProgress);
            max = a.getInt(R.styleable.DonutProgress_donut_max, max);
            progress = a.getFloat(R.styleable.DonutProgress_donut_progress, 0);
            finishedColor = a.getColor(R.styleable.DonutProgress_donut_finished_color, finishedColor);
            unfinishedColor = a.getColor(R.styleable.DonutProgress_donut_unfinished_color, unfinishedColor);
            textColor = a.getColor(R.styleable.DonutProgress_donut_text_color, textColor);
            a.recycle();
        }
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setStartingDegree(int startingDegree) {
        this.startingDegree = startingDegree;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = strokeWidth / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(unfinishedColor);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(finishedColor);
        canvas.drawArc(oval, startingDegree, 360f * progress / max, false, paint);
        String shown = text != null ? text : (int) progress + "%";
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        paint.setTextSize(getHeight() / 4f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(shown, getWidth() / 2f, getHeight() / 2f - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
