// Stand-in for the Baidu map SDK v2's MKRoute (not served on Maven): a route's two ends.
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKRoute {
    GeoPoint start, end;

    public GeoPoint getStart() { return start; }

    public GeoPoint getEnd() { return end; }
}
