// Stand-in for AMap (com.amap.api.maps.CameraUpdate): a change of the camera; a null part is left
// as it is. Written for this project from the app's calls.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
