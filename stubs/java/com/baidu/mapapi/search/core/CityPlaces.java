// Stand-in helper (no SDK class): the made-up city's places (${stubs.dir}/server/city.json, "places"), which the
// Baidu search stand-ins answer from. A place's "category" names a PoiInfo.POITYPE (e.g. "bus_station"), else POINT.
// The city's bus stations ("stations") are bus-stop places too, their address the lines that stop there.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.StandIn;

public final class CityPlaces {
    private CityPlaces() {}

    private static JSONObject city() throws Exception {
        File f = new File(StandIn.dir(), "server/city.json");
        return new JSONObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
    }

    public static List<PoiInfo> all() {
        List<PoiInfo> list = new ArrayList<>();
        try {
            JSONArray a = city().getJSONArray("places");
            for (int i = 0; i < a.length(); i++) {
                JSONObject o = a.getJSONObject(i);
                PoiInfo p = new PoiInfo();
                p.name = o.optString("name");
                p.address = o.optString("address");
                p.location = new LatLng(o.getDouble("lat"), o.getDouble("lng"));
                try {
                    p.type = PoiInfo.POITYPE.valueOf(o.optString("category").toUpperCase());
                } catch (IllegalArgumentException e) {
                    p.type = PoiInfo.POITYPE.POINT;
                }
                list.add(p);
            }
        } catch (Exception e) {
            android.util.Log.w("CityPlaces", "no city places: " + e);
        }
        return list;
    }

    /** The bus stations as BUS_STATION places; the address lists the lines that stop there ("1路;3路"). */
    public static List<PoiInfo> stations() {
        List<PoiInfo> list = new ArrayList<>();
        try {
            JSONObject c = city();
            JSONArray a = c.getJSONArray("stations"), lines = c.getJSONArray("lines");
            for (int i = 0; i < a.length(); i++) {
                JSONObject o = a.getJSONObject(i);
                StringBuilder via = new StringBuilder();
                for (int j = 0; j < lines.length(); j++) {
                    JSONArray stops = lines.getJSONObject(j).getJSONArray("stations");
                    for (int k = 0; k < stops.length(); k++)
                        if (stops.getInt(k) == o.getInt("id")) {
                            via.append(via.length() > 0 ? ";" : "").append(lines.getJSONObject(j).getString("name"));
                            break;
                        }
                }
                PoiInfo p = new PoiInfo();
                p.name = o.optString("name");
                p.address = via.toString();
                p.location = new LatLng(o.getDouble("lat"), o.getDouble("lng"));
                p.type = PoiInfo.POITYPE.BUS_STATION;
                list.add(p);
            }
        } catch (Exception e) {
            android.util.Log.w("CityPlaces", "no city stations: " + e);
        }
        return list;
    }

    /** Bus stations, then places, whose name or address contains the keyword. */
    public static List<PoiInfo> search(String keyword) {
        List<PoiInfo> found = new ArrayList<>();
        if (keyword == null || keyword.isEmpty()) return found;
        List<PoiInfo> candidates = stations();
        candidates.addAll(all());
        for (PoiInfo p : candidates)
            if (p.name.contains(keyword) || p.address.contains(keyword)) found.add(p);
        return found;
    }

    /** The place named so, else the first whose name contains it, else null. */
    public static PoiInfo named(String name) {
        List<PoiInfo> found = search(name);
        for (PoiInfo p : found) if (p.name.equals(name)) return p;
        for (PoiInfo p : found) if (p.name.contains(name)) return p;
        return null;
    }

    public static PoiInfo nearest(LatLng point) {
        PoiInfo best = null;
        double d = Double.MAX_VALUE;
        for (PoiInfo p : all()) {
            double x = DistanceUtil.getDistance(point, p.location);
            if (x >= 0 && x < d) {
                d = x;
                best = p;
            }
        }
        return best;
    }
}
