package com.galbetra.ZhangChengTongBus.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import unnamed.DisPathBroadcaster;

/**
 * Get-off reminder service: while it runs, the path it was started with is broadcast every 5 s
 * (DisPathBroadcaster) on the shared handler.
 */
public class NotifyDownService extends Service {
    /**
     * Static and bound to the main looper, so everything posted to it runs on the main thread.
     */
    public static Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Drops the broadcaster of any earlier start, so only the newest path is broadcast.
        handler.removeCallbacksAndMessages(null);
        if (intent != null) {
            handler.post(new DisPathBroadcaster(this, intent.getStringExtra("com.what.intentservice.extra.DIS_PATH")));
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Stops the repeating broadcast, which would otherwise keep posting after the service
        // ends.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
