/*
 * Shows messages through one shared Toast, created on first use and afterwards only given new
 * text, so repeated calls replace the shown message rather than stacking toasts.
 */
package com.galbetra.androidapi.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

	private static Toast mToast = null;
	private static int ShowTime = 500;

	/**
	 * Once mToast exists, the context is ignored.
	 */
	private static void setCurrentToast(Context context, int resId) {
		if (mToast != null) {
			mToast.setText(resId);
		} else {
			mToast = Toast.makeText(context, resId, ShowTime);
		}
	}

	private static void setCurrentToast(Context context, String toast) {
		if (mToast != null) {
			mToast.setText(toast);
		} else {
			mToast = Toast.makeText(context, toast, ShowTime);
		}
	}

	public static void showToast(Context context, int id) {
		setCurrentToast(context, id);
		// setCurrentToast has just ensured mToast is not null.
		mToast.show();
	}

	public static void showToast(Context context, String toast) {
		setCurrentToast(context, toast);
		mToast.show();
	}

	public static void cancelToast() {
		if (mToast != null)
			mToast.cancel();
	}
}
