// Stand-in for the Baidu map SDK's DistanceUtil (not served on Maven): great-circle distance (haversine) in metres.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class DistanceUtil {
    public static double getDistance(LatLng a, LatLng b) {
        if (a == null || b == null) return -1;
        double la1 = Math.toRadians(a.latitude), la2 = Math.toRadians(b.latitude);
        double sLat = Math.sin((la2 - la1) / 2), sLng = Math.sin(Math.toRadians(b.longitude - a.longitude) / 2);
        double h = sLat * sLat + Math.cos(la1) * Math.cos(la2) * sLng * sLng;
        return 2 * 6371000.0 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
