// Stand-in for the Baidu map SDK's offline maps (not served on Maven): a renderer's data, so plain. It knows the
// made-up cities of ${stubs.dir}/server/city.json, keeps each started city's state and moves a download on by a
// tenth every 500 ms on the main thread, telling the listener, until it is finished.
package com.baidu.mapapi.map.offline;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import standin.StandIn;

/**
 * Simulates downloads with no network or files. Each start posts a 500 ms tick that adds ten to
 * ratio and sets size to that share of serversize. Each tick then tells the listener, until ratio
 * 100 marks the city FINISHED.
 */
public class MKOfflineMap {
    public static final int TYPE_DOWNLOAD_UPDATE = 0;
    /**
     * Static, so every instance sees the same city states, and destroy leaves them in place.
     */
    private static final Map<Integer, MKOLUpdateElement> STATE = new LinkedHashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MKOfflineMapListener listener;

    public boolean init(MKOfflineMapListener listener) {
        this.listener = listener;
        return true;
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    /** The made-up cities whose name contains the given one. */
    public ArrayList<MKOLSearchRecord> searchCity(String name) {
        ArrayList<MKOLSearchRecord> list = new ArrayList<>();
        for (MKOLSearchRecord r : cities()) {
            if (name != null && !name.isEmpty() && r.cityName.contains(name)) {
                list.add(r);
            }
        }
        return list;
    }

    /** Every made-up city, id from 1 in the data's order, 2 MB + 100 KB a station. */
    private static ArrayList<MKOLSearchRecord> cities() {
        ArrayList<MKOLSearchRecord> list = new ArrayList<>();
        try {
            JSONObject data = new JSONObject(new String(Files.readAllBytes(new File(StandIn.dir(), "server/city.json").toPath()),
                    StandardCharsets.UTF_8));
            JSONArray others = data.optJSONArray("otherCities");
            for (int i = 0; i <= (others == null ? 0 : others.length()); i++) {
                JSONObject c = i == 0 ? data : others.getJSONObject(i - 1);
                MKOLSearchRecord r = new MKOLSearchRecord();
                r.cityID = i + 1;
                r.cityName = c.getJSONObject("city").getString("name");
                JSONArray stations = c.optJSONArray("stations");
                r.size = 2 * 1048576 + 102400 * (stations == null ? 0 : stations.length());
                list.add(r);
            }
        } catch (Exception e) {
            return list;
        }
        return list;
    }

    public boolean start(int id) {
        MKOLUpdateElement e = STATE.get(id);
        if (e == null) {
            MKOLSearchRecord r = record(id);
            if (r == null) {
                return false;
            }
            e = new MKOLUpdateElement();
            e.cityID = id;
            e.cityName = r.cityName;
            e.serversize = r.size;
            STATE.put(id, e);
        }
        if (e.status == MKOLUpdateElement.FINISHED) {
            return false;
        }
        e.status = MKOLUpdateElement.DOWNLOADING;
        step(e);
        return true;
    }

    private void step(final MKOLUpdateElement e) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (e.status != MKOLUpdateElement.DOWNLOADING || STATE.get(e.cityID) != e) {
                    return;
                }
                e.ratio = Math.min(100, e.ratio + 10);
                // One station gives a serversize of 2,199,552, so at ratio 30 the long product cut
                // to int gives a size of 659,865.
                e.size = (int) ((long) e.serversize * e.ratio / 100);
                if (e.ratio == 100) {
                    e.status = MKOLUpdateElement.FINISHED;
                } else {
                    step(e);
                }
                if (listener != null) {
                    listener.onGetOfflineMapState(TYPE_DOWNLOAD_UPDATE, e.cityID);
                }
            }
        }, 500);
    }

    public boolean pause(int id) {
        MKOLUpdateElement e = STATE.get(id);
        if (e == null || e.status != MKOLUpdateElement.DOWNLOADING) {
            return false;
        }
        e.status = MKOLUpdateElement.SUSPENDED;
        return true;
    }

    public boolean remove(int id) {
        return STATE.remove(id) != null;
    }

    public MKOLUpdateElement getUpdateInfo(int id) {
        return STATE.get(id);
    }

    public ArrayList<MKOLUpdateElement> getAllUpdateInfo() {
        return STATE.isEmpty() ? null : new ArrayList<>(STATE.values());
    }

    private MKOLSearchRecord record(int id) {
        for (MKOLSearchRecord r : cities()) {
            if (r.cityID == id) {
                return r;
            }
        }
        return null;
    }
}
