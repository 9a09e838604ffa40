/*
 * Shows a first run from the launcher to the main screen. It grants the location and phone-state
 * permissions, then launches LogoActivity with the launcher intent. On each screen it moves the
 * clock on, prints the screen's class and text, and acts on it: it enters from the lead pages or
 * picks Galbetra in the city list. The loop then takes the next screen, and ends at MainActivity
 * or when there is no next screen.
 */
package com.galbetra.app.bus;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.galbetra.ZhangChengTongBus.activity.CityListActivity;
import com.galbetra.ZhangChengTongBus.activity.LeadActivity;
import com.galbetra.ZhangChengTongBus.activity.LogoActivity;
import com.galbetra.ZhangChengTongBus.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start command: a first run from the launcher to MainActivity, printing each screen the app opens and its texts. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void run() {
        AppDriver.startServer();
        // Granted up front, so no permission request stops the run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        Activity a = AppDriver.launch(LogoActivity.class, CityStartTest.launcher());
        while (a != null) {
            // Moves the clock 3 s so that each screen's delayed steps run before it is printed.
            AppDriver.advance(3000);
            AppDriver.waitFor(() -> false, 1500);
            System.out.println("== " + a.getClass().getName() + "\n" + AppDriver.screen(a));
            if (a instanceof MainActivity) {
                break;
            } else if (a instanceof LeadActivity) {
                ((ViewPager) a.findViewById(R.id.vp_lead)).setCurrentItem(2);
                AppDriver.tap(a.findViewById(R.id.btn_enter));
            } else if (a instanceof CityListActivity) {
                CityStartTest.choose(a, "Galbetra");
            }
            a = CityStartTest.next();
        }
    }
}
