// Stand-in for the Baidu map SDK v2's MyLocationOverlay (not served on Maven): keeps its location data, draws nothing.
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

public class MyLocationOverlay extends Overlay {
    LocationData data;

    public MyLocationOverlay(MapView mapView) {}

    public void setData(LocationData data) {
        this.data = data;
    }

    public void setMarker(Drawable marker) {}

    public boolean enableCompass() {
        return true;
    }
}
