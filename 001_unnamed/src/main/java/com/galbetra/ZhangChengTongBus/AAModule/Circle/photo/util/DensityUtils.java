/*
 * Converts dp to pixels and reads the window size in pixels from the display metrics.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.photo.util;

import android.content.Context;

public class DensityUtils {
    public static int dp2px(Context context, float dpValue) {
        // Adding 0.5 before the cast rounds to the nearest pixel instead of truncating; 3 dp at
        // density 1.5 is 4.5, plus 0.5 gives 5.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
