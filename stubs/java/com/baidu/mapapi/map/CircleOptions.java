// Stand-in for the Baidu map SDK's CircleOptions (not served on Maven): keeps centre and radius; looks are not kept.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class CircleOptions extends OverlayOptions {
    LatLng center;
    int radius;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(int radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions fillColor(int color) { return this; }

    public CircleOptions stroke(Stroke stroke) { return this; }
}
