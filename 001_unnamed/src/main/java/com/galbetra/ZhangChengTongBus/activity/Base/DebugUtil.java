/*
 * Thin static wrappers over android.util.Log, one for each level. Each passes the message through
 * String.valueOf, so a null message is logged as the text "null".
 */
package com.galbetra.ZhangChengTongBus.activity.Base;

import android.util.Log;

public class DebugUtil {
    private static final String TAG = "DebugUtil";

    /**
     * Unlike the others, this one always logs at debug level under the fixed "DebugUtil" tag.
     */
    public static void printDebugInfo(String info) {
        Log.d(TAG, String.valueOf(info));
    }

    public static void logVerbose(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void logDebug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logWarning(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
