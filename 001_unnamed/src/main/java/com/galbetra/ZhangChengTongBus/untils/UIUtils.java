/*
 * Static UI helpers: a network check handed straight to SystemUtils.getNetworkStatus, and a toast
 * that can be shown from any thread.
 */
package com.galbetra.ZhangChengTongBus.untils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class UIUtils {
    public static boolean isNetworkReachable(Context context) {
        return SystemUtils.getNetworkStatus(context);
    }

    /** Shows a toast from any thread. */
    public static void showToastSafe(final Context context, final String text) {
        // A new Handler on the main looper runs the toast on the UI thread even when the caller is
        // a worker thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
