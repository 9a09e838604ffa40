package com.galbetra.androidapi.util;

import android.util.Log;

public class DebugUtil {
	public static final String TAG = "galbetra";
	/** Debug output and the local crash log are on until the application turns this off. */
	public static boolean isDebug = true;

	/**
	 * Logs to logcat under TAG, and only while isDebug is true.
	 */
	public static void printDebugInfo(String info) {
		if (isDebug) {
			Log.d(TAG, info);
		}
	}
}
