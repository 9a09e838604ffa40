package com.galbetra.ZhangChengTongBus.untils;

import android.app.Activity;
import android.content.res.Resources;

/**
 * Sizes of the system bars of an activity's screen.
 */
public class SystemBarConfig {
    /**
     * Read once in the constructor; a later configuration change needs a new instance.
     */
    private final int navigationBarHeight;

    public SystemBarConfig(Activity activity) {
        Resources res = activity.getResources();
        // The id is 0 when the platform defines no such dimension, and the height then stays 0.
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        navigationBarHeight = id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** The navigation bar's height in pixels, 0 when the screen has none. */
    public int getNavigationBarHeight(Activity activity) {
        return navigationBarHeight;
    }
}
