/*
 * Static pass-throughs to SharedPreUtil for string, int and boolean settings. Each getter hands
 * the caller's default to SharedPreUtil along with the key, and each setter writes one key with
 * one call.
 */
package unnamed;

import android.content.Context;

import com.galbetra.androidapi.util.SharedPreUtil;

/**
 * The older generation's settings, kept in the app's one preferences file.
 */
public class PrefUtils {
	public static String getString(Context context, String key, String defValue) {
		return SharedPreUtil.getStringValue(context, key, defValue);
	}

	public static void putString(Context context, String key, String value) {
		SharedPreUtil.putStringValue(context, key, value);
	}

	public static int getInt(Context context, String key, int defValue) {
		return SharedPreUtil.getIntValue(context, key, defValue);
	}

	public static void putInt(Context context, String key, int value) {
		SharedPreUtil.putIntValue(context, key, value);
	}

	public static boolean getBoolean(Context context, String key, boolean defValue) {
		return SharedPreUtil.getBooleanValue(context, key, defValue);
	}

	public static void putBoolean(Context context, String key, boolean value) {
		SharedPreUtil.putBooleanValue(context, key, value);
	}
}
