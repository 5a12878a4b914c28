// Stand-in for AMap (com.amap.api.maps.model.MyLocationStyle): how the my-location layer behaves.
// The default type follows the fixes (the camera moves to each one). Written for this project
// from the app's calls.
package com.amap.api.maps.model;

public class MyLocationStyle {
    /** Shows the position once, without following it. */
    public static final int LOCATION_TYPE_SHOW = 0;
    /** Follows the position and the heading, moving the camera to each fix (the default). */
    public static final int LOCATION_TYPE_LOCATION_ROTATE = 4;
    /** Follows the position without moving the camera. */
    public static final int LOCATION_TYPE_FOLLOW_NO_CENTER = 6;

    private int mMyLocationType = LOCATION_TYPE_LOCATION_ROTATE;

    public MyLocationStyle interval(long interval) {
        return this;
    }

    public int getMyLocationType() {
        return mMyLocationType;
    }
}
