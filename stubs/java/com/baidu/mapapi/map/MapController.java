// Stand-in for the Baidu map SDK v2's MapController (not served on Maven): moves the map's status, tells no listener.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
    private final BaiduMap map;

    MapController(BaiduMap map) {
        this.map = map;
    }

    public void enableClick(boolean enabled) {}

    public void setCenter(GeoPoint p) {
        map.status = new MapStatus(new LatLng(p.getLatitudeE6() / 1e6, p.getLongitudeE6() / 1e6), map.status.zoom);
    }

    /**
     * Jumps at once; the real one animates.
     */
    public void animateTo(GeoPoint p) {
        setCenter(p);
    }

    public float setZoom(float zoom) {
        map.status = new MapStatus(map.status.target, zoom);
        return zoom;
    }
}
