// Stand-in for AMap (com.amap.api.maps.model.Marker): a marker shown on the map.
// Written for this project from the app's calls.
package com.amap.api.maps.model;

public class Marker {
    private final BitmapDescriptor mIcon;
    private final LatLng mPosition;

    public Marker(MarkerOptions options) {
        mIcon = options.getIcon();
        mPosition = options.getPosition();
    }

    public BitmapDescriptor getIcon() {
        return mIcon;
    }

    public LatLng getPosition() {
        return mPosition;
    }
}
