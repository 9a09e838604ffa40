/*
 * Reads static data through DataReader and stores its lines and stations in the local database for
 * one city. onHandleIntent takes the city code and md5 from the intent extras and hands them to
 * download, which uses the context set in onCreate. A per-city preference flag is cleared first.
 * Only when both saves succeed does it save the md5 version, set the flag again and send a
 * "down_isfinished" broadcast.
 */
package com.galbetra.app.bus.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.galbetra.app.bus.MyApplication;
import com.galbetra.app.bus.model.StaticData;

import unnamed.ActivityCallback;
import unnamed.DataReader;
import unnamed.LineDao;
import unnamed.PrefUtils;
import unnamed.StationDao;

public class DownloadDBService extends IntentService implements ActivityCallback {
	
	private Context context;
	
	public DownloadDBService() {
		super("doudou_upgrade");
	}
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	public DownloadDBService(String name) {
		super(name);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		context = this;
	}
	
	@Override
	protected void onHandleIntent(Intent intent) {
		String cityCode = intent.getStringExtra("intent_code");
		String md5 = intent.getStringExtra("intnet_md5");
		download(md5, cityCode);
	}


	public void download(String md5, String cityCode) {
		// Clearing the flag first means a run that fails or stops part way leaves the city marked
		// unfinished.
		PrefUtils.putBoolean(context, "isdownloadfinished"+cityCode, false);
		StaticData data = new DataReader(context, false).read();
		if(data != null) {
			boolean isLineSave = false, isStationSave = false;
			if(data.line != null && !data.line.isEmpty()){
				isLineSave = new LineDao(context).saveLines(data.line);
			}
			if(data.station != null && !data.station.isEmpty()){
				isStationSave = new StationDao(context).saveStations(data.station);
			}
			// A null or empty line or station list leaves its result false, so that city is not
			// marked finished.
			if(isLineSave && isStationSave) {
				LineDao dao = new LineDao(this);
				dao.saveVersion(md5, new String[]{cityCode});
				PrefUtils.putBoolean(context, "isdownloadfinished"+cityCode, true);
				MyApplication.instance.sendBroadcast(new Intent("down_isfinished"));
			}
		}
	}
}
