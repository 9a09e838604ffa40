/*
 * Runs as an IntentService, so each download happens on its single worker thread, one intent at a
 * time. The completion flag is cleared before the fetch and set again only after both tables are
 * written, so a failed fetch or a failed write leaves it false, leaves the stored md5 unchanged,
 * and sends no broadcast.
 */
package com.galbetra.ZhangChengTongBus.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticLinesManager;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticStationsManager;
import com.galbetra.ZhangChengTongBus.model.StaticData;
import com.galbetra.ZhangChengTongBus.net.dataParser.CityStaticParser;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.net.connection.galbetraApi.BaseNetwork;

import java.io.InputStream;

/**
 * Downloads a city's static lines and stations (intent_code) into its city_static database, then
 * stores the announced md5 (intnet_md5), sets "isdownloadfinished"+code and sends "down_isfinished".
 */
public class DownloadDBService extends IntentService {

    public DownloadDBService() {
        super("doudou_download_db");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // These extra keys must match, letter for letter, the keys the sender puts in the intent.
        String cityCode = intent.getStringExtra("intent_code");
        String md5 = intent.getStringExtra("intnet_md5");
        SharedPreUtil.putBooleanValue(this, "isdownloadfinished" + cityCode, false);
        // The HTTP fetch runs inside the StaticDataNetWork constructor, on this worker thread.
        // getData returns null when no stream came back.
        StaticData data = (StaticData) new StaticDataNetWork(this, cityCode).getData();
        if (data != null && data.line != null && data.station != null) {
            StaticLinesManager linesManager = new StaticLinesManager(this);
            // Because && short-circuits, stations are written only if the line write succeeded. If
            // the station write fails, the new lines may already be stored while the flag stays
            // false.
            if (linesManager.updataAllLineData(data.line) && new StaticStationsManager(this).updataAllData(data.station)) {
                // The md5 is stored only after both writes succeed, so it matches the stored data
                // only after a full update.
                linesManager.updataMD5(md5, new String[]{cityCode});
                SharedPreUtil.putBooleanValue(this, "isdownloadfinished" + cityCode, true);
                sendBroadcast(new Intent("down_isfinished"));
            }
        }
    }

    /** StaticData.ashx?Area=code, read by CityStaticParser. */
    static class StaticDataNetWork extends BaseNetwork {
        StaticDataNetWork(Context context, String area) {
            // false turns off the error display for this background fetch.
            super(context, false);
            url = url + "StaticData.ashx?" + params_Area + area;
            InputStream is = getWebContent("UTF-8");
            if (is != null)
                parser = new CityStaticParser(this.context, is, false);
        }

        @Override
        public Object getData() {
            return parser != null ? parser.parseAndPrintData() : null;
        }
    }
}
