/*
 * Reads and writes typed values in one private preferences file named by PREF_NAME; each getter
 * returns its default when the key is absent.
 */
package com.galbetra.androidapi.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, all in one preferences file.
 */
public class SharedPreUtil {
	public static final String PREF_NAME = "galbetra_config";

	public static SharedPreferences getPreferences(Context context) {
		// Every helper goes through here, so all keys share the one file, and MODE_PRIVATE keeps
		// it to this app.
		return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}

	public static String getStringValue(Context context, String key, String defValue) {
		return getPreferences(context).getString(key, defValue);
	}

	public static void putStringValue(Context context, String key, String value) {
		// apply updates memory at once and writes to disk in the background, so a following get
		// sees the value; each put is its own separate edit.
		getPreferences(context).edit().putString(key, value).apply();
	}

	public static int getIntValue(Context context, String key, int defValue) {
		return getPreferences(context).getInt(key, defValue);
	}

	public static void putIntValue(Context context, String key, int value) {
		getPreferences(context).edit().putInt(key, value).apply();
	}

	public static boolean getBooleanValue(Context context, String key, boolean defValue) {
		return getPreferences(context).getBoolean(key, defValue);
	}

	public static void putBooleanValue(Context context, String key, boolean value) {
		getPreferences(context).edit().putBoolean(key, value).apply();
	}
}
