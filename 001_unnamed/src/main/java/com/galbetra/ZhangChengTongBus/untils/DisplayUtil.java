/*
 * Converts density-independent pixels to pixels by delegating to the shared DensityUtil helper.
 */
package com.galbetra.ZhangChengTongBus.untils;

import android.content.Context;

import com.galbetra.androidapi.util.DensityUtil;

public class DisplayUtil {
    public static int dip2px(Context context, float dpValue) {
        return DensityUtil.dip2px(context, dpValue);
    }
}
