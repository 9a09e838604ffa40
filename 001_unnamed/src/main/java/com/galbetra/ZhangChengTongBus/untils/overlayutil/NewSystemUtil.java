/*
 * A single static pass-through to SystemUtils.getNetworkStatus, with no logic of its own.
 */
package com.galbetra.ZhangChengTongBus.untils.overlayutil;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.untils.SystemUtils;

public class NewSystemUtil {
    public static boolean getNetworkStatus(Context context) {
        return SystemUtils.getNetworkStatus(context);
    }
}
