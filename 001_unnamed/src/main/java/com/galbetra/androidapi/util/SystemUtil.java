/*
 * Reports the external storage root path and whether the active network is mobile data.
 */
package com.galbetra.androidapi.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

public class SystemUtil {
	public static String getSDCardPath() {
		return Environment.getExternalStorageDirectory().getPath();
	}

	/** True when the active connection is mobile data. */
	public static boolean isMobileActive(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when there is no network, which yields false; Wi-Fi
		// also yields false.
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
	}
}
