// Stand-in for AMap location (com.amap.api.location.AMapLocation): a fix from the location client.
// Written for this project from the app's calls.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    public AMapLocation(Location location) {
        super(location);
    }
}
