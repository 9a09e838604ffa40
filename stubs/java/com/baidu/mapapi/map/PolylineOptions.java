// Stand-in for the Baidu map SDK's PolylineOptions (not served on Maven): keeps its points; looks are not kept.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class PolylineOptions extends OverlayOptions {
    List<LatLng> points;

    public PolylineOptions points(List<LatLng> points) {
        this.points = points;
        return this;
    }

    public PolylineOptions color(int color) { return this; }

    public PolylineOptions colorsValues(List<Integer> colors) { return this; }

    public PolylineOptions dottedLine(boolean dotted) { return this; }

    public PolylineOptions width(int width) { return this; }
}
