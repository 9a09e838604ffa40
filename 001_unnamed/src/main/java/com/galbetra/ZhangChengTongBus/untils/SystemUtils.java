/*
 * Stateless static helpers over Android system services and build data. They cover connectivity
 * checks with an optional toast, soft keyboard and running-service queries, screen and bar sizes,
 * and device and app identifiers. A dotted-version comparison decides whether an update is newer.
 * Off-screen views can be rendered to bitmaps. Each method takes whatever context it needs, and
 * several pass straight through to the androidapi helpers.
 */
package com.galbetra.ZhangChengTongBus.untils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.galbetra.androidapi.util.DensityUtil;
import com.galbetra.androidapi.util.SystemUtil;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.R;

import java.net.NetworkInterface;

public class SystemUtils {

    public static int dip2px(Context context, float dpValue) {
        return DensityUtil.dip2px(context, dpValue);
    }

    /** True when a network connection is up. */
    public static boolean getNetworkStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which gives false.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Like getNetworkStatus; without a network it shows the net_err toast when showToast is set. */
    public static boolean hasNetWorkToast(Context context, boolean showToast) {
        boolean connected = getNetworkStatus(context);
        if (!connected && showToast) {
            // The toast appears only when the check fails and showToast is true, never on success.
            ToastUtil.showToast(context, R.string.net_err);
        }
        return connected;
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** True when a service of this class name is running. */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every entry; on newer Android versions the list holds only
        // the app's own services, so other apps' services are not found.
        for (ActivityManager.RunningServiceInfo info : am.getRunningServices(Integer.MAX_VALUE)) {
            // Only an exact, fully qualified class name matches.
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    public static int getWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        // getMetrics reports the app's usable display area, which can be smaller than the physical
        // screen.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Gives 0 when the platform has no status_bar_height resource.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Lets the activity's content run under a translucent status bar. */
    public static void initSystemStatueBar(Context context) {
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /** Starts cls with the int extra key = value (e.g. a title resource). */
    public static void startActivity(Context context, String key, int value, Class<?> cls) {
        // context should be an Activity, since no FLAG_ACTIVITY_NEW_TASK is added.
        Intent intent = new Intent(context, cls);
        intent.putExtra(key, value);
        context.startActivity(intent);
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /** The device id; "" where the system does not hand it out. */
    public static String getImei(Context context) {
        try {
            // getDeviceId needs phone-state permission and is refused on newer Android versions;
            // both a SecurityException and a null id give "".
            String id = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            return id == null ? "" : id;
        } catch (SecurityException e) {
            return "";
        }
    }

    /** The SIM operator's name. */
    public static String getSimCardInfo(Context context) {
        // getSimOperatorName gives "" when the operator is unknown or there is no SIM.
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperatorName();
    }

    /** The Wi-Fi MAC address as WifiManager reports it. */
    public static String getMac(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Newer Android versions report a fixed placeholder here rather than the real hardware
        // address.
        return wm.getConnectionInfo().getMacAddress();
    }

    /** The hardware address of the wlan0 interface, "" when there is none. */
    public static String getMacAddress(Context context) {
        try {
            NetworkInterface ni = NetworkInterface.getByName("wlan0");
            // Either step can yield null, when there is no wlan0 interface or it has no hardware
            // address, and both give "".
            byte[] mac = ni == null ? null : ni.getHardwareAddress();
            if (mac == null) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : mac) {
                // Each byte becomes two uppercase hex digits, joined by colons, e.g. bytes 0x0a
                // and 0xff give "0A:FF"; the & 0xff stops negative bytes from printing as ffffff..
                sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAppVersionName(Context context) {
        try {
            // Asks the package manager about this app's own package.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getVersionNum(Context context) {
        // Same text as getAppVersionName.
        return getAppVersionName(context);
    }

    /** True when serverVersion (dotted numbers, e.g. "4.1.0") is newer than the installed version. */
    public static boolean isUpdateVersion(Context context, String serverVersion) {
        // split takes a regular expression, so the dot must be escaped.
        String[] remote = serverVersion.split("\\.");
        String[] local = getAppVersionName(context).split("\\.");
        for (int i = 0; i < Math.max(remote.length, local.length); i++) {
            // Missing parts count as 0, so "4.1" and "4.1.0" are equal and give false; "4.1.0"
            // against "4.0.9" differs first at 1 > 0 and gives true. Non-numeric parts throw
            // NumberFormatException.
            int r = i < remote.length ? Integer.parseInt(remote[i]) : 0;
            int l = i < local.length ? Integer.parseInt(local[i]) : 0;
            if (r != l) {
                return r > l;
            }
        }
        return false;
    }

    /** Draws a view that is not attached to a window (e.g. a map marker) into a bitmap. */
    public static Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED lets the view take its natural wrap-content size.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // layout must run before draw, or child views stay unpositioned.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // At least 1 pixel each way, since createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * One-shot vibration for the given time; the app needs the VIBRATE permission.
     */
    public static void Vibrate(Activity activity, long milliseconds) {
        ((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(milliseconds);
    }

    public static String getSDCardPath() {
        return SystemUtil.getSDCardPath();
    }
}
