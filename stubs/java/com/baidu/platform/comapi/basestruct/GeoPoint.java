// Stand-in for the Baidu map SDK v2's GeoPoint (not served on Maven): a point in micro-degrees.
package com.baidu.platform.comapi.basestruct;

public class GeoPoint {
    private final int latE6, lngE6;

    public GeoPoint(int latitudeE6, int longitudeE6) {
        latE6 = latitudeE6;
        lngE6 = longitudeE6;
    }

    public int getLatitudeE6() { return latE6; }

    public int getLongitudeE6() { return lngE6; }
}
