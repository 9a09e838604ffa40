/*
 * Thin wrappers over ToastUtil.showToast. show(int) and showToast behave the same, and so do
 * show(String) and showText.
 */
package unnamed;

import android.content.Context;

import com.galbetra.androidapi.util.ToastUtil;

/**
 * The older generation's toasts: a string resource or a text.
 */
public class ToastUtils {
	public static void show(Context context, int resId) {
		ToastUtil.showToast(context, resId);
	}

	public static void show(Context context, String text) {
		ToastUtil.showToast(context, text);
	}

	public static void showToast(Context context, int resId) {
		ToastUtil.showToast(context, resId);
	}

	public static void showText(Context context, String text) {
		ToastUtil.showToast(context, text);
	}
}
