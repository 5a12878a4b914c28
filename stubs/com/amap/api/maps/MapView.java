// Stand-in for AMap (com.amap.api.maps.MapView): a plain view hosting one AMap controller. It
// draws no base map, only the circles, lines, markers and my-location dot the map holds, placed
// with the Web Mercator projection around the camera. A tap reports the tapped point to the
// map's click listener. Written for this project from the app's calls.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

import java.util.List;

public class MapView extends View {
    private static final String KEY_LAT = "amap.camera.lat";
    private static final String KEY_LNG = "amap.camera.lng";
    private static final String KEY_ZOOM = "amap.camera.zoom";
    private static final double EARTH_CIRCUMFERENCE = 2 * Math.PI * 6378137;

    private final AMap mMap = new AMap(this);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mLoaded = new Runnable() {
        @Override
        public void run() {
            mMap.dispatchLoaded();
        }
    };
    private float mTouchX = -1;
    private float mTouchY = -1;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public AMap getMap() {
        return mMap;
    }

    /** Restores the camera saved by onSaveInstanceState; the map is loaded after this returns. */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_ZOOM)) {
            mMap.restoreCamera(new CameraPosition(new LatLng(savedInstanceState.getDouble(KEY_LAT),
                    savedInstanceState.getDouble(KEY_LNG)), savedInstanceState.getFloat(KEY_ZOOM)));
        }
        // The loaded callback is only posted to the main looper, so it runs on the next loop turn
        // with nothing rendered, whereas AMap calls it once the map has drawn.
        mHandler.post(mLoaded);
    }

    public void onResume() {
        invalidate();
    }

    /** The GPS keeps feeding the map while paused (a run goes on with the screen off). */
    public void onPause() {
    }

    public void onDestroy() {
        mHandler.removeCallbacks(mLoaded);
        mMap.setMyLocationEnabled(false);
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = mMap.getCameraPosition();
        outState.putDouble(KEY_LAT, camera.target.latitude);
        outState.putDouble(KEY_LNG, camera.target.longitude);
        outState.putFloat(KEY_ZOOM, camera.zoom);
    }

    /**
     * Only the press and release positions are kept, for performClick; unlike the AMap view,
     * dragging and pinching never pan or zoom the camera here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
            mTouchX = event.getX();
            mTouchY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    /** A click reports the last touched point, or the centre when there was no touch. */
    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        float x = mTouchX >= 0 ? mTouchX : getWidth() / 2f;
        float y = mTouchY >= 0 ? mTouchY : getHeight() / 2f;
        mTouchX = -1;
        mTouchY = -1;
        mMap.dispatchClick(fromScreen(x, y));
        return true;
    }

    private double worldSize() {
        return 256 * Math.pow(2, mMap.getCameraPosition().zoom);
    }

    private static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private PointF toScreen(LatLng point) {
        LatLng centre = mMap.getCameraPosition().target;
        double size = worldSize();
        float x = (float) ((mercatorX(point.longitude) - mercatorX(centre.longitude)) * size + getWidth() / 2.0);
        float y = (float) ((mercatorY(point.latitude) - mercatorY(centre.latitude)) * size + getHeight() / 2.0);
        return new PointF(x, y);
    }

    private LatLng fromScreen(float x, float y) {
        LatLng centre = mMap.getCameraPosition().target;
        double size = worldSize();
        double mx = mercatorX(centre.longitude) + (x - getWidth() / 2.0) / size;
        double my = mercatorY(centre.latitude) + (y - getHeight() / 2.0) / size;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * my))));
        return new LatLng(latitude, mx * 360 - 180);
    }

    private float metresToPixels(double metres, double latitude) {
        return (float) (metres / (EARTH_CIRCUMFERENCE * Math.cos(Math.toRadians(latitude)) / worldSize()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(mMap.isMapTextShown() ? Color.rgb(242, 239, 233) : Color.rgb(232, 229, 223));
        // Circles get only their fill colour here; AMap also draws each circle's outline with its
        // stroke colour and width.
        mPaint.setStyle(Paint.Style.FILL);
        for (Circle circle : mMap.mCircles) {
            PointF c = toScreen(circle.getCenter());
            float r = metresToPixels(circle.getRadius(), circle.getCenter().latitude);
            mPaint.setColor(circle.getFillColor());
            float far = (float) Math.hypot(Math.max(Math.abs(c.x), Math.abs(c.x - getWidth())),
                    Math.max(Math.abs(c.y), Math.abs(c.y - getHeight())));
            if (r >= far) {
                canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
            } else {
                canvas.drawCircle(c.x, c.y, r, mPaint);
            }
        }
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        for (Polyline line : mMap.mPolylines) {
            List<LatLng> points = line.getPoints();
            mPaint.setStrokeWidth(line.getWidth());
            for (int i = 0; i + 1 < points.size(); i++) {
                PointF a = toScreen(points.get(i));
                PointF b = toScreen(points.get(i + 1));
                mPaint.setColor(line.getSegmentColor(i));
                canvas.drawLine(a.x, a.y, b.x, b.y, mPaint);
            }
        }
        for (Marker marker : mMap.mMarkers) {
            // A marker without an icon is skipped here, where AMap would draw its default pin.
            if (marker.getIcon() == null || marker.getPosition() == null) {
                continue;
            }
            Bitmap icon = marker.getIcon().getBitmap();
            PointF p = toScreen(marker.getPosition());
            canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight(), null);
        }
        Location location = mMap.getMyLocation();
        if (location != null) {
            LatLng here = new LatLng(location.getLatitude(), location.getLongitude());
            PointF p = toScreen(here);
            // The halo and dot use fixed colours and size whatever MyLocationStyle holds, while
            // AMap takes the icon and halo colours from the style.
            mPaint.setColor(Color.argb(40, 30, 120, 255));
            canvas.drawCircle(p.x, p.y, metresToPixels(location.getAccuracy(), here.latitude), mPaint);
            mPaint.setColor(Color.rgb(30, 120, 255));
            canvas.drawCircle(p.x, p.y, 8 * getResources().getDisplayMetrics().density, mPaint);
        }
    }
}
