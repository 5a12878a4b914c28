// Stand-in for AMap (com.amap.api.maps.model.Circle): a filled circle shown on the map.
// Written for this project from the app's calls.
package com.amap.api.maps.model;

import android.view.View;

public class Circle {
    private final View mMapView;
    private final LatLng mCenter;
    private final double mRadius;
    private int mFillColor;

    /** A circle drawn by mapView. */
    public Circle(View mapView, CircleOptions options) {
        mMapView = mapView;
        mCenter = options.getCenter();
        mRadius = options.getRadius();
        mFillColor = options.getFillColor();
    }

    public LatLng getCenter() {
        return mCenter;
    }

    public double getRadius() {
        return mRadius;
    }

    public int getFillColor() {
        return mFillColor;
    }

    public void setFillColor(int color) {
        mFillColor = color;
        mMapView.postInvalidate();
    }
}
