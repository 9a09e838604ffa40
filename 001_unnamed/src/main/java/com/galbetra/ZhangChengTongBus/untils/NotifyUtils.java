package com.galbetra.ZhangChengTongBus.untils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.galbetra.app.bus.R;

/**
 * The app's reminders in the notification bar.
 */
public class NotifyUtils {
    private static final String CHANNEL_ID = "remind";
    private static NotificationManager manager;

    /**
     * Posts (or replaces) notification id; tapping it starts intent's activity. An autoCancel
     * notice goes when tapped, otherwise it stays until clearNotify. An empty title shows the app name.
     */
    public static void Notify(Context context, String title, String content, int id, Intent intent, boolean autoCancel) {
        // The manager is kept for clearNotify, which does nothing until the first Notify.
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating an existing channel again keeps the importance the channel already has.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
        }
        // Required because context need not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Uses id as the request code, so each notification id gets its own PendingIntent. Reusing
        // an id replaces that PendingIntent's extras.
        PendingIntent pi = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.icon)
                .setContentTitle(TextUtils.isEmpty(title) ? context.getString(R.string.app_name) : title)
                .setContentText(content)
                .setContentIntent(pi)
                .setAutoCancel(autoCancel)
                .setOngoing(!autoCancel)
                .setDefaults(NotificationCompat.DEFAULT_ALL);
        manager.notify(id, builder.build());
    }

    /** Removes all of the app's notifications. */
    public static void clearNotify() {
        if (manager != null) {
            manager.cancelAll();
        }
    }
}
