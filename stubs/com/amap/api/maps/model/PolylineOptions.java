// Stand-in for AMap (com.amap.api.maps.model.PolylineOptions): a line to add to the map. The
// points accumulate in one live list. Written for this project from the app's calls.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public class PolylineOptions {
    private final List<LatLng> mPoints = new ArrayList<>();
    private float mWidth = 10f;
    private int mColor = 0xff000000;
    private List<Integer> mColorValues;
    private boolean mUseGradient;

    public PolylineOptions add(LatLng point) {
        mPoints.add(point);
        return this;
    }

    public PolylineOptions width(float width) {
        mWidth = width;
        return this;
    }

    public PolylineOptions color(int color) {
        mColor = color;
        return this;
    }

    /** One colour per point; segment i is drawn in the colour at i. */
    public PolylineOptions colorValues(List<Integer> colors) {
        mColorValues = colors;
        return this;
    }

    public PolylineOptions useGradient(boolean useGradient) {
        mUseGradient = useGradient;
        return this;
    }

    public List<LatLng> getPoints() {
        return mPoints;
    }

    public float getWidth() {
        return mWidth;
    }

    public int getColor() {
        return mColor;
    }

    public List<Integer> getColorValues() {
        return mColorValues;
    }

    public boolean isUseGradient() {
        return mUseGradient;
    }
}
