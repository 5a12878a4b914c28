/*
 * Draws three evenly spaced rings and, while scanning, a disc filled with a sweep gradient that
 * rotates about the centre. startScan posts a runnable that advances the shared angle, requests a
 * redraw and reposts itself, and stopScan removes it. onDraw reads the angle and the scanning flag
 * on each frame. The sweep's shader is built in onSizeChanged, centred on the view, so it is in
 * place before the first draw at a real size.
 */
package com.calnedor.readygo.thirdLibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * Radar shown while searching for heart-rate devices: three rings, and a sweep that turns while
 * scanning.
 */
public class RadarScanView extends View {

    private Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mSweepPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Rotation of the sweep in degrees, held in 0 to 357 by the modulo below.
     */
    private float mDegrees;
    private boolean mScanning;

    // 每 16 毫秒转 3 度
    private Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            // Wraps at a full turn, so 357 + 3 gives 0 instead of growing without bound.
            mDegrees = (mDegrees + 3) % 360;
            invalidate();
            // Reposting itself keeps the sweep turning until removeCallbacks runs: 120 steps of 3
            // degrees at 16 ms each take about 1.9 s per turn.
            postDelayed(this, 16);
        }
    };

    public RadarScanView(Context context) {
        this(context, null);
    }

    public RadarScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setStrokeWidth(2);
        mCirclePaint.setColor(Color.argb(120, 255, 255, 255));
    }

    public void startScan() {
        // Without this guard a second start would queue a second copy of the runnable, and the
        // sweep would turn twice as fast.
        if (!mScanning) {
            mScanning = true;
            post(mTurn);
        }
    }

    public void stopScan() {
        mScanning = false;
        // Drops any pending step; the invalidate lets the next draw skip the sweep, leaving only
        // the rings.
        removeCallbacks(mTurn);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Transparent to semi-white around the centre, which draws as a fading tail once the
        // canvas is rotated.
        mSweepPaint.setShader(new SweepGradient(w / 2f, h / 2f, Color.TRANSPARENT, Color.argb(160, 255, 255, 255)));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the reposting runnable when the view leaves the window, so it does not keep
        // running.
        stopScan();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Two pixels are kept back so the 2 px ring stroke stays inside the view: a 300 by 200
        // view gives radius 98, with rings at about 32.7, 65.3 and 98.
        float radius = Math.min(cx, cy) - 2;
        for (int i = 1; i <= 3; i++) {
            canvas.drawCircle(cx, cy, radius * i / 3, mCirclePaint);
        }
        if (mScanning) {
            canvas.save();
            // Rotating the canvas about the centre turns the gradient with it.
            canvas.rotate(mDegrees, cx, cy);
            canvas.drawCircle(cx, cy, radius, mSweepPaint);
            canvas.restore();
        }
    }
}
