package com.galbetra.ZhangChengTongBus.untils;

import com.baidu.mapapi.model.LatLng;

public class ToolUtil {

    /** True for a point inside China's bounding box (lat 3.86..53.55, lng 73.66..135.05). */
    public static boolean isInChina(double lat, double lng) {
        return lat >= 3.86 && lat <= 53.55 && lng >= 73.66 && lng <= 135.05;
    }

    /** pos is {longitude, latitude}. */
    public static boolean isInChina(double[] pos) {
        // Arrays are {lng, lat}, so the indexes swap when passed on; null or fewer than two
        // entries gives false.
        return pos != null && pos.length > 1 && isInChina(pos[1], pos[0]);
    }

    /** pos is {longitude, latitude} as text. */
    public static boolean isInChina(String[] pos) {
        // A non-numeric entry throws NumberFormatException rather than returning false.
        return pos != null && pos.length > 1 && isInChina(Double.parseDouble(pos[1]), Double.parseDouble(pos[0]));
    }

    public static LatLng getLatLng(String[] pos) {
        return LatLngUtil.getLatLng(pos);
    }
}
