/*
 * Downloads an upgrade package on the IntentService worker thread and writes it to the app's
 * external files directory, named after the URL's last path segment. Progress goes to
 * UpgradeMessageHandler as messages: what=1 carries bytes so far and total, 2 marks completion, 5
 * reports an empty URL or an I/O error, and 6 a non-200 response. notifyProgress and
 * notifyComplete both post under one notification id, and a tap on the completed notification
 * opens the saved file as a package archive.
 */
package com.galbetra.ZhangChengTongBus.service;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;

import com.galbetra.ZhangChengTongBus.untils.SharedPreUtil;
import com.galbetra.app.bus.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.UpgradeMessageHandler;

/** 下载升级包: downloads the package named in "intent_updata", showing its progress in a notification. */
public class UpgradeService extends IntentService {
    /**
     * Progress and completion share this id, so each post replaces the previous notification.
     */
    private static final int NOTIFY_ID = 1001;
    private NotificationManager notificationManager;
    /**
     * Set in onHandleIntent and read by notifyComplete, which therefore needs a download to have
     * started first.
     */
    private File file;
    public Handler handler = new UpgradeMessageHandler(this);

    public UpgradeService() {
        super("upgrade");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist from API 26 on, and builder() posts to the "upgrade" channel
        // id, so the two names must match.
        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager.createNotificationChannel(new NotificationChannel("upgrade", "upgrade", NotificationManager.IMPORTANCE_LOW));
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent.getStringExtra("intent_updata");
        if (url == null || "".equals(url)) {
            handler.sendEmptyMessage(5);
            return;
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            if (conn.getResponseCode() != 200) {
                handler.sendEmptyMessage(6);
                return;
            }
            // HttpURLConnection returns -1 here when the response has no content length.
            int size = conn.getContentLength();
            // For example, ".../app-2.apk" gives the file "app-2.apk". A URL with no slash keeps
            // its whole text, because lastIndexOf returns -1 and -1 + 1 = 0.
            file = new File(getExternalFilesDir(null), url.substring(url.lastIndexOf("/") + 1));
            InputStream is = conn.getInputStream();
            FileOutputStream fos = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int len, total = 0, count = 0;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                total += len;
                // A message goes out for the first chunk and for every 100th after it (chunks 0,
                // 100, 200 and so on). That is at most one per 100 reads, about 100 KB apart when
                // reads fill the 1024-byte buffer.
                if (count++ % 100 == 0) {
                    handler.sendMessage(handler.obtainMessage(1, total, size));
                }
                // The running byte count is written under "download" after every chunk, not only
                // when a progress message is sent.
                EditCommit("download", total);
            }
            fos.close();
            is.close();
            // Completion sends size as both the progress and the maximum.
            handler.sendMessage(handler.obtainMessage(2, size, size));
        } catch (java.io.IOException e) {
            e.printStackTrace();
            handler.sendEmptyMessage(5);
        }
    }

    public void EditCommit(String key, int value) {
        SharedPreUtil.setIntValue(this, key, value);
    }

    /**
     * Removes the progress notification and stops the service.
     */
    public void stop() {
        notificationManager.cancel(NOTIFY_ID);
        stopSelf();
    }

    private NotificationCompat.Builder builder() {
        return new NotificationCompat.Builder(this, "upgrade").setSmallIcon(R.drawable.icon)
                .setContentTitle(getString(R.string.app_name));
    }

    public static void notifyProgress(UpgradeService s, int progress, int max) {
        // The float multiply comes before the division so small ratios do not truncate to 0. For
        // example, progress 512 with max 2048 gives 25%.
        s.notificationManager.notify(NOTIFY_ID, s.builder().setContentText((int) (progress * 100f / max) + "%")
                .setProgress(max, progress, false).build());
    }

    public static void notifyComplete(UpgradeService s) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(s.file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        s.notificationManager.notify(NOTIFY_ID, s.builder().setContentText("下载完成,点击安装.").setAutoCancel(true)
                .setContentIntent(android.app.PendingIntent.getActivity(s, 0, intent, android.app.PendingIntent.FLAG_IMMUTABLE)).build());
    }
}
