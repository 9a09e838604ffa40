package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.galbetra.app.bus.R;

/**
 * Device, network and navigation helpers of the older generation.
 */
public class AppUtils {
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** As isNetworkAvailable; with showTip a missing network is also told in a toast. */
	public static boolean isNetAvailable(Context context, boolean showTip) {
		boolean ok = isNetworkAvailable(context);
		if (!ok && showTip) {
			ToastUtils.show(context, R.string.not_network);
		}
		return ok;
	}

	public static boolean checkNetwork(Context context, boolean showTip) {
		return isNetAvailable(context, showTip);
	}

	public static boolean isServiceRunning(Context context, String className) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningServiceInfo info : am.getRunningServices(Integer.MAX_VALUE)) {
			if (info.service.getClassName().equals(className)) {
				return true;
			}
		}
		return false;
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			return "";
		}
	}

	public static String getBrand() {
		return Build.BRAND;
	}

	public static String getModel() {
		return Build.MODEL;
	}

	public static String getMacAddress(Context context) {
		WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		return wm.getConnectionInfo().getMacAddress();
	}

	public static String getSimSerial(Context context) {
		return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimSerialNumber();
	}

	/** Opens the screen; a non-empty key is passed with value (e.g. "intent_title" and a string id). */
	public static void openActivity(Context context, String key, int value, Class<?> cls) {
		Intent intent = new Intent(context, cls);
		if (!TextUtils.isEmpty(key)) {
			intent.putExtra(key, value);
		}
		context.startActivity(intent);
	}

	public static void startPage(Context context, String key, int value, Class<?> cls) {
		openActivity(context, key, value, cls);
	}

	public static void vibrate(Context context, long millis) {
		((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(millis);
	}
}
