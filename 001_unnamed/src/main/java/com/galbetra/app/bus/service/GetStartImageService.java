/*
 * Downloads start-screen images. onStart reads a serializable list of ScreenBackGrounp from the
 * intent and starts one ImageDownloadTask for each entry whose url passes StringUtil.isValid. The
 * static getContext returns the context that onStart stores.
 */
package com.galbetra.app.bus.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.galbetra.app.bus.model.galbetra.ScreenBackGrounp;

import java.util.List;

import unnamed.ActivityCallback;
import unnamed.ImageDownloadTask;
import unnamed.StringUtil;

public class GetStartImageService extends Service implements ActivityCallback {

	private Context context;

	public static Context getContext(GetStartImageService service) {
		return service.context;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public void onStart(Intent intent, int startId) {
		// Set before any task starts, so getContext already returns this service while the tasks
		// run.
		context = this;
		if (intent != null) {
			List<?>  list = (List<?>) intent.getSerializableExtra("intent_backgroud");
			int size = list.size();
			for (int i = 0; i < size; i++) {
				ScreenBackGrounp img = (ScreenBackGrounp) list.get(i);
				if(StringUtil.isValid((img.url))){
					new ImageDownloadTask(GetStartImageService.this).execute(new ScreenBackGrounp[]{img});
				}
			}
		}
	}
	
	
}
