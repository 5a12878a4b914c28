/*
 * Measures pulse from the camera preview. onResume opens the camera with the torch on when it is
 * supported, and the preview starts once both the camera and the preview surface exist, whichever
 * comes last. Each frame's red average is compared with the mean of the last few nonzero averages;
 * a drop below that mean counts as a beat, and at the end of every window the beat count is turned
 * into beats per minute. onPause clears the callback and releases the camera, and onResume resets
 * the counters, so each return to the screen starts a fresh measurement.
 */
package com.calnedor.readygo;

import android.hardware.Camera;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.calnedor.readygo.thirdLibrary.ImageProcessing;

import java.io.IOException;
import java.util.List;

/**
 * 测心率：手指盖住摄像头和闪光灯，由预览画面红色均值随脉搏的起伏计数心跳
 */
public class DetectHeartRateActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    // 每10秒算一次心率
    private static final long MEASURE_WINDOW_MS = 10000;
    // 用最近几帧的红色均值作为基准
    private static final int AVERAGE_SIZE = 4;

    private SurfaceHolder mHolder;
    private TextView mHeartRateTextView;
    private Camera mCamera;
    /**
     * Set by the surface callbacks; together with mCamera it decides whether onResume or
     * surfaceCreated starts the preview.
     */
    private boolean isSurfaceReady;

    /**
     * Ring of recent red averages; 0 marks a slot not yet filled, and such slots are left out of
     * the mean.
     */
    private final int[] averageArray = new int[AVERAGE_SIZE];
    private int averageIndex;
    private boolean isBelowAverage;
    private int beats;
    private long startTime;
    // 最近一次算出的心率，0为还没有
    private int heartRate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detect_heart_rate);
        setTitle("测心率");

        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        mHeartRateTextView = findViewById(R.id.detect_heart_rate_textView);
        mHolder = ((SurfaceView) findViewById(R.id.camera_preview)).getHolder();
        mHolder.addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resetMeasure();
        mHeartRateTextView.setText("请用手指盖住摄像头和闪光灯");
        try {
            mCamera = Camera.open();
        } catch (RuntimeException e) {
            mHeartRateTextView.setText("无法打开摄像头");
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        List<String> flashModes = parameters.getSupportedFlashModes();
        if (flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            mCamera.setParameters(parameters);
        }
        mCamera.setPreviewCallback(this);
        if (isSurfaceReady) {
            startPreview();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mCamera != null) {
            // The callback is cleared before release so that no frame reaches onPreviewFrame with
            // a released camera.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    private void startPreview() {
        try {
            mCamera.setPreviewDisplay(mHolder);
            mCamera.startPreview();
        } catch (IOException e) {
            mHeartRateTextView.setText("无法打开摄像头");
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        isSurfaceReady = true;
        if (mCamera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        isSurfaceReady = false;
    }

    private void resetMeasure() {
        for (int i = 0; i < AVERAGE_SIZE; i++) {
            averageArray[i] = 0;
        }
        averageIndex = 0;
        isBelowAverage = false;
        beats = 0;
        startTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        int redAvg = ImageProcessing.decodeYUV420SPtoRedAvg(data, size.width, size.height);
        // 全黑或全红的画面里没有脉搏，重新开始计时
        if (redAvg == 0 || redAvg == 255) {
            resetMeasure();
            return;
        }

        int sum = 0;
        int count = 0;
        for (int value : averageArray) {
            if (value > 0) {
                sum += value;
                count++;
            }
        }
        // The first frame after a reset has no baseline, so it only fills a slot.
        if (count > 0) {
            // 血液涌入时红色变暗：由高于基准转为低于基准记一次心跳
            boolean below = redAvg < sum / count;
            // Example: slots [120, 118, 0, 0] give count 2 and a mean of 119 in integer division;
            // a frame of 110 counts a beat only if the previous compared frame was not already
            // below.
            if (below && !isBelowAverage) {
                beats++;
            }
            isBelowAverage = below;
        }
        averageArray[averageIndex] = redAvg;
        // Wraps from 3 back to 0, so the oldest of the four values is overwritten.
        averageIndex = (averageIndex + 1) % AVERAGE_SIZE;

        long elapsed = SystemClock.elapsedRealtime() - startTime;
        if (elapsed >= MEASURE_WINDOW_MS) {
            // Example: 12 beats counted over 10000 ms give 12 * 60000 / 10000 = 72.
            int bpm = (int) (beats * 60000 / elapsed);
            // 不在正常范围内说明手指移动了，丢弃这次结果
            if (bpm >= 30 && bpm <= 220) {
                heartRate = bpm;
            }
            // Only the window restarts; the last accepted heartRate stays on screen until a new
            // one replaces it, and resetMeasure does not clear it either.
            beats = 0;
            startTime = SystemClock.elapsedRealtime();
        }

        if (heartRate > 0) {
            mHeartRateTextView.setText(String.format("心率：%d 次/分", heartRate));
        } else {
            // Shows whole seconds since the window started, so the count starts again from 0 after
            // any reset.
            mHeartRateTextView.setText(String.format("正在测量…%d秒", elapsed / 1000));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
