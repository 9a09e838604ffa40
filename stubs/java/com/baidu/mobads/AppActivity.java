// Stand-in for the Baidu Mobads SDK's AppActivity (not served on Maven): the ad landing page, never started here.
package com.baidu.mobads;

import android.app.Activity;

public class AppActivity extends Activity {
    public static class ActionBarColorTheme {
        public static final ActionBarColorTheme ACTION_BAR_WHITE_THEME = new ActionBarColorTheme();

        private ActionBarColorTheme() {}
    }

    public static void setActionBarColorTheme(ActionBarColorTheme theme) {}
}
