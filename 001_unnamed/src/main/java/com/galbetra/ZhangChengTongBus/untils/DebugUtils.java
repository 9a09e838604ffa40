/*
 * Log wrappers gated by a static flag that starts true; setting isDebug to false silences both.
 */
package com.galbetra.ZhangChengTongBus.untils;

import android.util.Log;

public class DebugUtils {
    public static boolean isDebug = true;

    public static void printDebugInfo(String tag, String info) {
        if (isDebug) {
            Log.d(tag, info);
        }
    }

    public static void printErrorInfo(String tag, String info) {
        if (isDebug) {
            Log.e(tag, info);
        }
    }
}
