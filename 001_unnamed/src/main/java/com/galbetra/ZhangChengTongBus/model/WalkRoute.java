package com.galbetra.ZhangChengTongBus.model;

import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;

/**
 * A walking leg of a transfer plan waiting for its route search: the distance found is written
 * into tv, and page is the plan page it belongs to.
 */
public class WalkRoute {
    public LatLng startLatLng;
    public LatLng endLatLng;
    /**
     * This holds the view itself, so a WalkRoute kept longer than its screen keeps that screen's
     * views alive.
     */
    public TextView tv;
    public int page;

    public WalkRoute(LatLng startLatLng, LatLng endLatLng, TextView tv, int page) {
        this.startLatLng = startLatLng;
        this.endLatLng = endLatLng;
        this.tv = tv;
        this.page = page;
    }
}
