// Stand-in for the Baidu map SDK v2's RouteOverlay (not served on Maven): a plain overlay.
package com.baidu.mapapi.map;

import android.app.Activity;

public class RouteOverlay extends Overlay {
    public RouteOverlay(Activity activity, MapView mapView) {}
}
