// Stand-in for the Umeng analytics SDK's MobclickAgent (not served on Maven): records and sends nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void setCatchUncaughtExceptions(boolean enabled) {}

    public static void onResume(Context context) {}

    public static void onPause(Context context) {}

    public static void onPageStart(String page) {}

    public static void onPageEnd(String page) {}

    public static void onEvent(Context context, String eventId) {}

    public static void reportError(Context context, Throwable error) {}
}
