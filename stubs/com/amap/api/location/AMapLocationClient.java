// Stand-in for AMap location (com.amap.api.location.AMapLocationClient): the location client.
// While started it keeps the device's GPS on through Android's LocationManager (GPS provider,
// updates on the main looper); a once-only option stops it at the first fix. Written for this
// project from the app's calls.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

public class AMapLocationClient {
    private final LocationManager mLocationManager;
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private boolean mStarted;

    private final LocationListener mGpsListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (!mStarted) {
                return;
            }
            if (mOption.isOnceLocationLatest()) {
                stopLocation();
            }
        }
    };

    public AMapLocationClient(Context context) {
        mLocationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void startLocation() {
        if (mStarted || mLocationManager == null) {
            return;
        }
        try {
            mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0f, mGpsListener, Looper.getMainLooper());
            mStarted = true;
        } catch (SecurityException | IllegalArgumentException e) {
            // No permission or no GPS on the device: no fixes.
        }
    }

    public void stopLocation() {
        if (mStarted) {
            mLocationManager.removeUpdates(mGpsListener);
            mStarted = false;
        }
    }
}
