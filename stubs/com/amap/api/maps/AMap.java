// Stand-in for AMap (com.amap.api.maps.AMap): the map controller. It keeps the overlays and the
// camera the app sets, for its MapView to draw. The my-location layer is fed by the device's GPS
// through Android's LocationManager (GPS provider, updates on the main looper); each fix goes to
// the app's OnMyLocationChangeListener on the main thread. Written for this project from the
// app's calls.
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 20f;

    private final MapView mMapView;
    private final UiSettings mUiSettings = new UiSettings();
    final List<Polyline> mPolylines = new ArrayList<>();
    final List<Circle> mCircles = new ArrayList<>();
    final List<Marker> mMarkers = new ArrayList<>();
    private CameraPosition mCamera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f);
    private MyLocationStyle mMyLocationStyle = new MyLocationStyle();
    private boolean mMyLocationEnabled;
    private Location mMyLocation;
    private boolean mMapTextShown = true;
    private boolean mLoaded;
    private OnMapClickListener mOnMapClickListener;
    private OnMapLoadedListener mOnMapLoadedListener;
    private OnMyLocationChangeListener mOnMyLocationChangeListener;

    private final LocationListener mGpsListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            onFix(location);
        }
    };

    AMap(MapView mapView) {
        mMapView = mapView;
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mOnMapClickListener = listener;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mOnMapLoadedListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        mOnMyLocationChangeListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        LatLng target = update.target != null ? update.target : mCamera.target;
        float zoom = update.zoom != null ? Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, update.zoom)) : mCamera.zoom;
        mCamera = new CameraPosition(target, zoom);
        mMapView.postInvalidate();
    }

    public CameraPosition getCameraPosition() {
        return mCamera;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(mPolylines, mMapView, options);
        mPolylines.add(polyline);
        mMapView.postInvalidate();
        return polyline;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(mMapView, options);
        mCircles.add(circle);
        mMapView.postInvalidate();
        return circle;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        mMarkers.add(marker);
        mMapView.postInvalidate();
        return marker;
    }

    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(mMarkers);
    }

    /** Removes every overlay, the my-location dot included. */
    public void clear() {
        clear(false);
    }

    /** Removes every overlay; the my-location dot stays if asked. */
    public void clear(boolean keepMyLocationOverlay) {
        mPolylines.clear();
        mCircles.clear();
        mMarkers.clear();
        if (!keepMyLocationOverlay) {
            mMyLocation = null;
        }
        mMapView.postInvalidate();
    }

    /** Shows or hides the base map's labels. */
    public void showMapText(boolean show) {
        mMapTextShown = show;
        mMapView.postInvalidate();
    }

    boolean isMapTextShown() {
        return mMapTextShown;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        mMyLocationStyle = style;
    }

    public MyLocationStyle getMyLocationStyle() {
        return mMyLocationStyle;
    }

    /** Starts or stops listening to the GPS for the my-location layer. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == mMyLocationEnabled) {
            return;
        }
        mMyLocationEnabled = enabled;
        LocationManager manager = (LocationManager) mMapView.getContext().getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (enabled) {
            try {
                // Every fix the GPS gives is passed on; the GPS sets the pace.
                manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0f, mGpsListener, Looper.getMainLooper());
            } catch (SecurityException | IllegalArgumentException e) {
                // No permission or no GPS on the device: the layer gets no fixes.
            }
        } else {
            manager.removeUpdates(mGpsListener);
            mMyLocation = null;
            mMapView.postInvalidate();
        }
    }

    /** The last fix of the my-location layer, or null. */
    public Location getMyLocation() {
        return mMyLocation;
    }

    private void onFix(Location location) {
        if (!mMyLocationEnabled) {
            return;
        }
        boolean first = mMyLocation == null;
        mMyLocation = location;
        int type = mMyLocationStyle.getMyLocationType();
        // SHOW centres on the first fix only; FOLLOW_NO_CENTER never moves the camera.
        if (type == MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE || (type == MyLocationStyle.LOCATION_TYPE_SHOW && first)) {
            mCamera = new CameraPosition(new LatLng(location.getLatitude(), location.getLongitude()), mCamera.zoom);
        }
        mMapView.postInvalidate();
        if (mOnMyLocationChangeListener != null) {
            mOnMyLocationChangeListener.onMyLocationChange(location);
        }
    }

    void dispatchLoaded() {
        if (mLoaded) {
            return;
        }
        mLoaded = true;
        if (mOnMapLoadedListener != null) {
            mOnMapLoadedListener.onMapLoaded();
        }
    }

    void dispatchClick(LatLng point) {
        if (mOnMapClickListener != null) {
            mOnMapClickListener.onMapClick(point);
        }
    }

    void restoreCamera(CameraPosition camera) {
        mCamera = camera;
    }
}
