/*
 * Walks app start-up under Robolectric: from the launcher through the splash (LogoActivity) and,
 * on a first run, the guide and the city list, to the main screen, plus switching city from the
 * menu and starting with no network. Robolectric only records the activities and services the app
 * starts. next therefore follows the recorded activity, and runServicesUntilLoaded builds and runs
 * each recorded service by hand, then waits for the city's download flag. setUp grants location
 * and phone-state permissions and sets MainActivity.instance to null before each test. MineTest
 * reuses launcher, next and startDataArrives.
 */
package com.galbetra.app.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.activity.CityListActivity;
import com.galbetra.ZhangChengTongBus.activity.LeadActivity;
import com.galbetra.ZhangChengTongBus.activity.LogoActivity;
import com.galbetra.ZhangChengTongBus.activity.MainActivity;
import com.galbetra.ZhangChengTongBus.asyncTask.NewAppStartNetWork;
import com.galbetra.ZhangChengTongBus.db.manager.city.CityListManager;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticLinesManager;
import com.galbetra.ZhangChengTongBus.model.NewAppStart;
import com.galbetra.ZhangChengTongBus.untils.CityUtil;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.galbetra.City;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** Start data, the first-run guide and city choice, later runs, switching city. */
@RunWith(RobolectricTestRunner.class)
public class CityStartTest {
    private Application app;

    @Before
    public void setUp() {
        AppDriver.startServer();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        MainActivity.instance = null;
    }

    static Intent launcher() {
        // The same action and category a home-screen tap sends, so LogoActivity starts as on a
        // real launch.
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    /** Waits until the app asks for a screen, and opens it. */
    static Activity next() {
        Application a = RuntimeEnvironment.getApplication();
        // peek leaves the start recorded for follow to take. The wait's result is not asserted, so
        // after 20 s without a start, follow alone decides what comes back.
        AppDriver.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null, 20000);
        return AppDriver.follow();
    }

    /** Lets the start data, which a later run asks for beside the splash's three seconds, arrive and set the city. */
    static void startDataArrives() {
        assertTrue(AppDriver.waitFor(() -> MyApplication.instance.getData("cur_city") != null, 20000));
    }

    /** Taps the city of that name in the city list once the list has loaded. */
    static void choose(Activity cityList, String name) {
        ListView lv = cityList.findViewById(R.id.lv_citylist);
        // Waits for more than two entries; then only City items whose category is "0" and whose
        // name matches are tapped, and other items are passed over.
        assertTrue(AppDriver.waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 2, 20000));
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            Object o = lv.getAdapter().getItem(i);
            if (o instanceof City && "0".equals(((City) o).category) && name.equals(((City) o).name)) {
                AppDriver.tap(AppDriver.row(lv, i));
                return;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    /** Runs the services the app started (Robolectric only records them) and waits for the city's static data. */
    static void runServicesUntilLoaded(String code) throws Exception {
        Application a = RuntimeEnvironment.getApplication();
        Intent i;
        // Each pass takes the next recorded service, so services started while earlier ones run
        // are also picked up. The loop ends only when none is left.
        while ((i = shadowOf(a).getNextStartedService()) != null) {
            // The class comes from the intent's component name; create runs onCreate, and
            // onStartCommand is then called directly with start id 1.
            Service s = Robolectric.buildService(Class.forName(i.getComponent().getClassName()).asSubclass(Service.class), i).create().get();
            s.onStartCommand(i, 0, 1);
        }
        // The flag key joins the prefix and the code, for example isdownloadfinished200 for
        // Marosa.
        assertTrue(AppDriver.waitFor(() -> SharedPreUtil.getBooleanValue(a, "isdownloadfinished" + code, false), 20000));
    }

    @Test
    public void firstRunFromLauncherEndsOnMainWithChosenCityLines() throws Exception {
        LogoActivity logo = AppDriver.launch(LogoActivity.class, launcher());
        // no splash ad on the first run, so nothing to skip (skipping would open the main screen with no city)
        assertFalse(logo.findViewById(R.id.tv_count).isShown());
        Activity lead = next();
        assertTrue(lead instanceof LeadActivity);
        ((ViewPager) lead.findViewById(R.id.vp_lead)).setCurrentItem(2);
        AppDriver.tap(lead.findViewById(R.id.btn_enter));
        Activity cityList = next();
        assertTrue(cityList instanceof CityListActivity);
        choose(cityList, "Marosa");
        assertTrue(next() instanceof MainActivity);
        // Marosa has city code 200, and four static lines are expected: 2 lines, each with 2
        // directions.
        runServicesUntilLoaded("200");
        assertEquals("200", SharedPreUtil.getStringValue(app, "current_cityCode", ""));
        assertEquals(4, new StaticLinesManager(app).selectedAllCount()); // Marosa: 2 lines, 2 directions each
    }

    @Test
    public void laterRunSkipsTheGuide() {
        // A false first-run flag plus a saved city code make the start a later run, so no guide
        // opens.
        SharedPreUtil.putBooleanValue(app, "isFirstRun4_0_0", false);
        SharedPreUtil.putStringValue(app, "current_cityCode", "100");
        LogoActivity logo = AppDriver.launch(LogoActivity.class, launcher());
        // the splash ad is asked for, with its skip button
        assertTrue(logo.findViewById(R.id.tv_count).isShown());
        startDataArrives();
        // The splash's three seconds run out here, after which the main screen is asked for.
        AppDriver.advance(3000);
        assertTrue(next() instanceof MainActivity);
    }

    @Test
    public void switchingCityLoadsTheOtherCity() throws Exception {
        // The start data is fetched directly and saved as the city list, so CityListManager can
        // find Galbetra before the switch.
        NewAppStart start = new NewAppStartNetWork(app, "doudou", "android", "4.0.4", "b", "m", "mac", "", "1,1", false).getData();
        CityUtil.saveCityList(app, CityUtil.getCityList(app, start.area_list.country));
        City galbetra = new CityListManager(app).selectedCityName("Galbetra").get(0);
        SharedPreUtil.putStringValue(app, "current_cityCode", galbetra.code);
        MyApplication.instance.putData("cur_city", galbetra);
        // A one-element array lets the receiver's callback set a flag the waiting lambda can read.
        final boolean[] heard = {false};
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard[0] = true;
            }
        }, new IntentFilter("action_change_city"));
        // is_from_munu (spelled as the app reads it) opens the list for a switch, not for a first
        // choice.
        Activity cityList = AppDriver.launch(CityListActivity.class, new Intent(app, CityListActivity.class).putExtra("is_from_munu", true));
        choose(cityList, "Marosa");
        assertTrue(AppDriver.waitFor(() -> heard[0], 20000));
        runServicesUntilLoaded("200");
        assertEquals("Marosa", ((City) MyApplication.instance.getData("cur_city")).name);
        assertEquals(4, new StaticLinesManager(app).selectedAllCount());
        // After the city has loaded, a 200 ms advance lets the list close itself.
        AppDriver.advance(200);
        assertTrue(cityList.isFinishing());
    }

    @Test
    public void firstRunWithoutNetworkStaysOnSplashUntilTheNetworkReturns() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connected network info is kept so it can be put back later.
        NetworkInfo up = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, false, NetworkInfo.State.DISCONNECTED));
        LogoActivity logo = AppDriver.launch(LogoActivity.class, launcher());
        // Five seconds on the splash without a network must show the net_err toast, open no screen
        // and keep the splash alive.
        AppDriver.advance(5000);
        assertEquals(app.getString(R.string.net_err), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertFalse(logo.isFinishing());
        // The network comes back: NetChangeReceiver sends action_net_ok and the splash fetches the start data.
        shadowOf(cm).setActiveNetworkInfo(up);
        // The connectivity broadcast, with the network back, must lead on to the guide, since this
        // is still a first run.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(next() instanceof LeadActivity);
    }
}
