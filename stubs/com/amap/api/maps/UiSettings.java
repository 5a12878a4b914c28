// Stand-in for AMap (com.amap.api.maps.UiSettings): which map controls are shown.
// Written for this project from the app's calls.
package com.amap.api.maps;

public class UiSettings {

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
