/*
 * Static helpers for network checks, screen size, device facts and opening screens, mostly
 * forwarding to SystemUtils or Android system services.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.app.bus.R;

/**
 * Device, network and navigation helpers of the older generation.
 */
public class AppUtils {
	public static boolean isNetworkAvailable(Context context) {
		return SystemUtils.getNetworkStatus(context);
	}

	/** As isNetworkAvailable; with showTip a missing network is also told in a toast. */
	public static boolean isNetAvailable(Context context, boolean showTip) {
		boolean ok = isNetworkAvailable(context);
		// The toast appears only when showTip is set; the returned result is the same either way.
		if (!ok && showTip) {
			ToastUtils.show(context, R.string.not_network);
		}
		return ok;
	}

	/**
	 * Another name for isNetAvailable, with identical results.
	 */
	public static boolean checkNetwork(Context context, boolean showTip) {
		return isNetAvailable(context, showTip);
	}

	public static boolean isServiceRunning(Context context, String className) {
		return SystemUtils.isServiceRunning(context, className);
	}

	/**
	 * Pixels of the current display metrics, so width and height swap with orientation.
	 */
	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	public static String getVersionName(Context context) {
		return SystemUtils.getAppVersionName(context);
	}

	public static String getBrand() {
		return SystemUtils.getBrand();
	}

	public static String getModel() {
		return SystemUtils.getModel();
	}

	public static String getMacAddress(Context context) {
		return SystemUtils.getMac(context);
	}

	public static String getSimSerial(Context context) {
		// getSimSerialNumber needs the READ_PHONE_STATE permission and returns null when the
		// serial is unavailable.
		return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimSerialNumber();
	}

	/** Opens the screen; a non-empty key is passed with value (e.g. "intent_title" and a string id). */
	public static void openActivity(Context context, String key, int value, Class<?> cls) {
		// No FLAG_ACTIVITY_NEW_TASK is added, so context should be an Activity for startActivity
		// to succeed.
		Intent intent = new Intent(context, cls);
		// An empty or null key skips the extra, and value is then ignored.
		if (!TextUtils.isEmpty(key)) {
			intent.putExtra(key, value);
		}
		context.startActivity(intent);
	}

	public static void startPage(Context context, String key, int value, Class<?> cls) {
		openActivity(context, key, value, cls);
	}

	/**
	 * Needs the VIBRATE permission; millis is the length of the single buzz.
	 */
	public static void vibrate(Context context, long millis) {
		((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(millis);
	}
}
