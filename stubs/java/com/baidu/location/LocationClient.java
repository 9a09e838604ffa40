// Stand-in for the Baidu location SDK's LocationClient (not served on Maven): a device that reports the position,
// city and address of the settings (location.* in standin.properties; location.fail=true: type 167, no coordinates)
// to its listeners, later on the main thread, once per start() and per requestLocation() while started.
package com.baidu.location;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import standin.StandIn;

public final class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {}

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    /**
     * The option is dropped here, so scan span and mode never change reports; the SDK applies
     * them.
     */
    public void setLocOption(LocationClientOption option) {}

    public void start() {
        started = true;
        report();
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    /** 0: requested; 1: the client is not started. */
    public int requestLocation() {
        if (!started) return 1;
        report();
        return 0;
    }

    private void report() {
        StandIn.post(() -> {
            if (!started) return;
            BDLocation l = fix();
            for (BDLocationListener x : new ArrayList<>(listeners)) x.onReceiveLocation(l);
        });
    }

    private static BDLocation fix() {
        BDLocation l = new BDLocation();
        l.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        String lat = StandIn.get("location.lat"), lng = StandIn.get("location.lng"), radius = StandIn.get("location.radius");
        if (StandIn.is("location.fail") || lat == null || lng == null) {
            l.locType = BDLocation.TypeServerError;
            return l;
        }
        l.locType = BDLocation.TypeNetWorkLocation;
        l.setLatitude(Double.parseDouble(lat));
        l.setLongitude(Double.parseDouble(lng));
        l.setRadius(radius == null ? 0f : Float.parseFloat(radius));
        l.setAddr(new Address.Builder().city(StandIn.get("location.city")).cityCode(StandIn.get("location.cityCode"))
                .province(StandIn.get("location.province")).district(StandIn.get("location.district"))
                .street(StandIn.get("location.street")).address(StandIn.get("location.address")).build());
        return l;
    }
}
