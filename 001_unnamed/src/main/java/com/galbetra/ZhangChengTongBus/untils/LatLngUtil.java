package com.galbetra.ZhangChengTongBus.untils;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;

public class LatLngUtil {

    /** The last saved location, or the default (Xiamen) before the first fix. */
    public static LatLng getLatLng(Context context) {
        // Prefs hold the values as strings; a stored value that is not a number makes parseDouble
        // throw.
        return new LatLng(Double.parseDouble(SharedPreUtil.getStringValue(context, "location_lat", "24.486")),
                Double.parseDouble(SharedPreUtil.getStringValue(context, "location_lon", "118.14")));
    }

    /** The last saved location, or null before the first fix. */
    public static LatLng getLatLng_(Context context) {
        String lat = SharedPreUtil.getStringValue(context, "location_lat", "");
        String lon = SharedPreUtil.getStringValue(context, "location_lon", "");
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon)) {
            return null;
        }
        return new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
    }

    /** A position given as {longitude, latitude}. */
    public static LatLng getLatLng(String[] pos) {
        // The array must have at least two entries: index 0 is longitude, index 1 is latitude.
        return new LatLng(Double.parseDouble(pos[1]), Double.parseDouble(pos[0]));
    }
}
