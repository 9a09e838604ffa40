/*
 * On each start command, a new thread downloads every image in the list one after another and
 * passes each bitmap to CityBackgroudManager.updateImg with the entry's id. Entries with an empty
 * url are skipped, as are downloads that return no bitmap.
 */
package com.galbetra.ZhangChengTongBus.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.IBinder;

import com.galbetra.ZhangChengTongBus.db.manager.citylocation.CityBackgroudManager;
import com.galbetra.ZhangChengTongBus.untils.StringUtils;
import com.galbetra.app.bus.model.galbetra.ScreenBackGrounp;
import com.galbetra.app.bus.net.connection.DownLoadImageNetWork;

import java.util.List;

/**
 * Downloads the start-screen images listed in "intent_backgroud" and stores each bitmap in its
 * city_backgroud row (CityBackgroudManager.updateImg).
 */
public class GetStartImageService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // The extra must hold ScreenBackGrounp objects, or the cast inside the loop fails.
            final List<?> list = (List<?>) intent.getSerializableExtra("intent_backgroud");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (Object o : list) {
                        ScreenBackGrounp img = (ScreenBackGrounp) o;
                        if (!StringUtils.isEmpty(img.url)) {
                            // The download is synchronous and runs on the worker thread, never on
                            // the main thread.
                            Bitmap bitmap = new DownLoadImageNetWork(GetStartImageService.this, img.url, false).getData();
                            if (bitmap != null)
                                new CityBackgroudManager(GetStartImageService.this).updateImg(img.id, bitmap);
                        }
                    }
                }
            }).start();
        }
        // With START_NOT_STICKY, the system does not restart the service after killing it, so a
        // download in progress is lost.
        return START_NOT_STICKY;
    }
}
