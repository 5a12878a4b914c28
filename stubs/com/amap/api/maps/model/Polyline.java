// Stand-in for AMap (com.amap.api.maps.model.Polyline): a line shown on the map. It keeps its
// own copy of the points, replaced by setPoints. Written for this project from the app's calls.
package com.amap.api.maps.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class Polyline {
    private final List<Polyline> mOwner;
    private final View mMapView;
    private final float mWidth;
    private final int mColor;
    private final List<Integer> mColorValues;
    private final boolean mUseGradient;
    private List<LatLng> mPoints;

    /** A line drawn by mapView and kept in owner, which remove() leaves. */
    public Polyline(List<Polyline> owner, View mapView, PolylineOptions options) {
        mOwner = owner;
        mMapView = mapView;
        mWidth = options.getWidth();
        mColor = options.getColor();
        mColorValues = options.getColorValues();
        mUseGradient = options.isUseGradient();
        mPoints = new ArrayList<>(options.getPoints());
    }

    public void setPoints(List<LatLng> points) {
        mPoints = new ArrayList<>(points);
        mMapView.postInvalidate();
    }

    public List<LatLng> getPoints() {
        return mPoints;
    }

    public float getWidth() {
        return mWidth;
    }

    /** The colour of segment i (from point i to i + 1). */
    public int getSegmentColor(int i) {
        if (!mUseGradient || mColorValues == null || mColorValues.isEmpty()) {
            return mColor;
        }
        return mColorValues.get(Math.min(i, mColorValues.size() - 1));
    }

    /** Harmless when the map was cleared already. */
    public void remove() {
        mOwner.remove(this);
        mMapView.postInvalidate();
    }
}
