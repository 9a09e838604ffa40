/*
 * Static helpers for the bus screens, with no shared state. They turn line and station lists into
 * name arrays, look models up by id in a transfer result's extend data or in a plain station list,
 * and colour part of a string. They also format a number without decimals and measure distances
 * with Baidu's DistanceUtil.
 */
package com.galbetra.ZhangChengTongBus.untils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.galbetra.ZhangChengTongBus.interfaces.ExtendType;
import com.galbetra.app.bus.model.BaseModel;
import com.galbetra.app.bus.model.bus.Extend;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.Station;

import java.text.DecimalFormat;
import java.util.List;

public class Util {

    /**
     * Names come out in list order, one per line. An empty list gives an empty array, and a null
     * list throws.
     */
    public static String[] Line2Array(List<Line> lines) {
        String[] names = new String[lines.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = lines.get(i).name;
        }
        return names;
    }

    public static String[] Station2Array(List<Station> stations) {
        String[] names = new String[stations.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = stations.get(i).name;
        }
        return names;
    }

    /** The line or station of the transfer result's extend data with this id, or null. */
    public static Object getModel(ExtendType type, Extend extend, int id) {
        // type picks the list to search: LINE searches extend.line and any other type searches
        // extend.station. A null list gives null instead of throwing, and the first model with a
        // matching id wins.
        List<? extends BaseModel> models = type == ExtendType.LINE ? extend.line : extend.station;
        if (models != null) {
            for (BaseModel model : models) {
                if (model.id == id) {
                    return model;
                }
            }
        }
        return null;
    }

    /** The name of the line or station with this id, "" when there is none. */
    public static String getName(ExtendType type, Extend extend, int id) {
        // The cast holds because getModel returns only an element of a BaseModel list or null.
        BaseModel model = (BaseModel) getModel(type, extend, id);
        return model == null ? "" : model.name;
    }

    /**
     * A linear scan that returns the first station with this id, or null when none matches.
     * stations itself must not be null.
     */
    public static Station getStation(int id, List<Station> stations) {
        for (Station station : stations) {
            if (station.id == id) {
                return station;
            }
        }
        return null;
    }

    /** text with the characters start..end-1 in color. */
    public static SpannableStringBuilder changeTextColor(String text, int color, int start, int end) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the colour. start and
        // end must lie within text, or setSpan throws.
        builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Pattern "0" rounds to a whole number with DecimalFormat's default HALF_EVEN mode, so 2.5
     * gives "2" and 3.5 gives "4".
     */
    public static String getNoDecimalPoint(double value) {
        return new DecimalFormat("0").format(value);
    }

    /** Distance in metres (Baidu's DistanceUtil). */
    public static double getDistance(LatLng from, LatLng to) {
        return DistanceUtil.getDistance(from, to);
    }

    /** Distance in whole metres between two points given in degrees. */
    public static int getDistance(double lat1, double lng1, double lat2, double lng2) {
        // The int cast truncates, so 153.9 m becomes 153.
        return (int) DistanceUtil.getDistance(new LatLng(lat1, lng1), new LatLng(lat2, lng2));
    }
}
