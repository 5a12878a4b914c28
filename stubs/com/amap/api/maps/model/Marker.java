// Stand-in for AMap (com.amap.api.maps.model.Marker): a marker shown on the map.
// Written for this project from the app's calls.
package com.amap.api.maps.model;

import android.view.View;

import java.util.List;

public class Marker {
    private final List<Marker> mOwner;
    private final View mMapView;
    private final BitmapDescriptor mIcon;
    private LatLng mPosition;

    /** A marker drawn by mapView and kept in owner, which remove() leaves. */
    public Marker(List<Marker> owner, View mapView, MarkerOptions options) {
        mOwner = owner;
        mMapView = mapView;
        mIcon = options.getIcon();
        mPosition = options.getPosition();
    }

    public BitmapDescriptor getIcon() {
        return mIcon;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public void setPosition(LatLng position) {
        mPosition = position;
        mMapView.postInvalidate();
    }

    public void remove() {
        mOwner.remove(this);
        mMapView.postInvalidate();
    }
}
