// Stand-in for AMap location (com.amap.api.location.AMapLocationListener): receives the location
// client's fixes. Written for this project from the app's calls.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
