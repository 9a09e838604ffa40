package com.galbetra.ZhangChengTongBus.net.connection;

import android.content.Context;

import com.galbetra.app.bus.model.galbetra.City;

/**
 * Line search by name near the saved position (search/line.json), read as a BusEStop.
 */
public class BusEStopNetWork extends com.galbetra.app.bus.net.connection.busApi.BusEStopNetWork {

    /**
     * Adds nothing to the busApi class; it only gives that class a name in this package.
     */
    public BusEStopNetWork(Context context, City city, String line, boolean isShowErr) {
        super(context, city, line, isShowErr);
    }
}
