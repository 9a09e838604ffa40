package com.galbetra.ZhangChengTongBus.untils;

import android.content.Context;

import com.baidu.mapapi.model.LatLng;

public class PoiGeoPointUtil {

    /** The last saved location as {longitude, latitude}; "0.0" each before the first fix. */
    public static String[] getLocationGeoPoint(Context context) {
        // Longitude comes first, the reverse of LatLng's (latitude, longitude) constructor order.
        return new String[]{SharedPreUtil.getStringValue(context, "location_lon", "0.0"),
                SharedPreUtil.getStringValue(context, "location_lat", "0.0")};
    }

    /** A point as {longitude, latitude} text. */
    public static String[] getPos(LatLng location) {
        // Same {longitude, latitude} order as getLocationGeoPoint, so both results can be used
        // interchangeably.
        return new String[]{String.valueOf(location.longitude), String.valueOf(location.latitude)};
    }
}
