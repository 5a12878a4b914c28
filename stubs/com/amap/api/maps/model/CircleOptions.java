// Stand-in for AMap (com.amap.api.maps.model.CircleOptions): a circle to add to the map.
// Written for this project from the app's calls.
package com.amap.api.maps.model;

public class CircleOptions {
    private LatLng mCenter;
    private double mRadius;
    private int mFillColor;

    public CircleOptions center(LatLng center) {
        mCenter = center;
        return this;
    }

    /** The radius in metres. */
    public CircleOptions radius(double radius) {
        mRadius = radius;
        return this;
    }

    public CircleOptions fillColor(int color) {
        mFillColor = color;
        return this;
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
}
