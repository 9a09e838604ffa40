/*
 * Opens the main screen the way a user reaches it, through the start data and the city list, and
 * then checks the home tab's history and nearest station, the buttons leading to other screens,
 * the three entries of the Find tab, tab switching and the back confirmation. setUp removes
 * prompts and state left over from earlier runs so that each test starts on the same screen.
 */
package com.galbetra.app.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.GridView;
import android.support.design.widget.TabLayout;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.galbetra.ZhangChengTongBus.AAModule.BusEStop.BusEStopAty;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.CircleMainActivity;
import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectAty;
import com.galbetra.ZhangChengTongBus.AAModule.Search.SearchActivity;
import com.galbetra.ZhangChengTongBus.Repo.model.HistoryRepo;
import com.galbetra.ZhangChengTongBus.activity.BusChangeSolutionsActivity;
import com.galbetra.ZhangChengTongBus.activity.CityListActivity;
import com.galbetra.ZhangChengTongBus.activity.MainActivity;
import com.galbetra.ZhangChengTongBus.activity.WebViewAty;
import com.galbetra.ZhangChengTongBus.asyncTask.NewAppStartNetWork;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_ChangeManager;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_LineManager;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_POIManager;
import com.galbetra.ZhangChengTongBus.model.NewAppStart;
import com.galbetra.ZhangChengTongBus.untils.CityUtil;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.interfaces.Change;
import com.galbetra.app.bus.model.ChangeSolution;
import com.galbetra.app.bus.model.ChangeStation;
import com.galbetra.app.bus.model.bus.AutoItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The main screen's tabs, the home tab's history and nearest stations, the Find tab's services. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    private Application app;

    @Before
    public void setUp() {
        AppDriver.startServer();
        app = RuntimeEnvironment.getApplication();
        // Grants these permissions up front so no permission request interrupts the flow.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        // Clears the static instance that an earlier test's main screen left behind.
        MainActivity.instance = null;
        // Marks the first run as done and selects city code 100.
        SharedPreUtil.putBooleanValue(app, "isFirstRun4_0_0", false);
        SharedPreUtil.putStringValue(app, "current_cityCode", "100");
    }

    /** Picks Galbetra in the city list, as a user does, and returns the main screen it leads to. */
    MainActivity openMain() throws Exception {
        // Fetches the start data from the local server and saves its country city list, so the
        // city list screen has the city to choose.
        NewAppStart start = new NewAppStartNetWork(app, "doudou", "android", "4.0.4", "b", "m", "mac", "", "1,1", false).getData();
        CityUtil.saveCityList(app, CityUtil.getCityList(app, start.area_list.country));
        // The is_from_munu extra opens the city list as it is opened from within the app.
        CityStartTest.choose(AppDriver.launch(CityListActivity.class, new Intent(app, CityListActivity.class).putExtra("is_from_munu", true)), "Galbetra");
        Activity main = CityStartTest.next();
        // Waits for the city's data to load before the main screen is handed back to the test.
        CityStartTest.runServicesUntilLoaded("100");
        return (MainActivity) main;
    }

    @Test
    public void homeTabShowsHistoryAndNearestStations() throws Exception {
        // Seeds all three history tables, a line, a station and a change route, before the main
        // screen opens and reads them.
        AutoItem line = new AutoItem("东站");
        line.id = 101;
        line.name = "1路";
        line.type = "type_line";
        new History_LineManager(app).insert(line);
        AutoItem station = new AutoItem(1002, "文庙");
        station.name = "文庙";
        station.type = "type_station";
        new History_POIManager(app).insert(station);
        new History_ChangeManager(app).insert(new ChangeSolution(new ChangeStation("西门", Change.ChangeType.STATION, new String[]{"120.5895", "31.3"}),
                new ChangeStation("北站", Change.ChangeType.STATION, new String[]{"120.6", "31.309"})));
        // The history is inserted before opening, so the home tab shows it on its first load.
        MainActivity main = openMain();
        // default position 31.30,120.60: 市中心 is the nearest station
        assertTrue(AppDriver.waitFor(() -> AppDriver.screen(main).contains("市中心"), 20000));
        String s = AppDriver.screen(main);
        // Reports the whole screen text when an item is missing, to make a failure readable.
        for (String t : new String[]{"1路", "东站", "文庙", "西门", "北站"}) assertTrue(t + " in\n" + s, s.contains(t));
        // the history is the first tab of the home tab's pager
        AppDriver.tap(((ViewGroup) ((TabLayout) main.findViewById(R.id.tab_inquery)).getChildAt(0)).getChildAt(0));
        // The tab tap should leave the pager on page 0, the history page.
        ViewPager pages = main.findViewById(R.id.vp_inquery);
        assertEquals(0, pages.getCurrentItem());
        // Lets the pager's slide run for a second of app time.
        AppDriver.advance(1000);
        pages.computeScroll(); // Robolectric draws no frames: the pager's slide is moved on as a frame would
        ListView history = main.findViewById(R.id.lv_history);
        for (int i = 0; i < history.getCount(); i++) {
            HistoryRepo r = (HistoryRepo) history.getItemAtPosition(i);
            // Taps each history row holding a line; only one line was inserted, so this opens one
            // stop screen.
            if (r.isAutoItem() && "type_line".equals(r.getAutoItem().type)) AppDriver.tap(AppDriver.row(history, i));
        }
        assertEquals(BusEStopAty.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // the city has circles (isShowCircles), so the circle button stays and the answer is kept per city
        assertTrue(AppDriver.waitFor(() -> SharedPreUtil.getIntValue(app, "citycode100", 0) == 1, 10000));
        // Each view id is paired by index with the screen it should start: city list, collection,
        // route change, search and circles.
        int[] ids = {R.id.tv_city_name, R.id.tv_collection, R.id.tv_change, R.id.et_search, R.id.tv_circle};
        Class<?>[] screens = {CityListActivity.class, CollectAty.class, BusChangeSolutionsActivity.class, SearchActivity.class, CircleMainActivity.class};
        for (int i = 0; i < ids.length; i++) {
            AppDriver.tap(main.findViewById(ids[i]));
            // Lets the click post its start before the intent is read.
            AppDriver.advance(10);
            assertEquals(screens[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void findTabItemsOpenPageDialerAndDownloadPage() throws Exception {
        MainActivity main = openMain();
        AppDriver.tap(main.findViewById(R.id.rb_find));
        GridView grid = main.findViewById(R.id.nlv_find);
        // The city's start data gives the Find tab three entries.
        assertEquals(3, grid.getAdapter().getCount());
        // Clears earlier start requests, so the next intent read belongs to the grid tap.
        shadowOf(app).clearNextStartedActivities();
        AppDriver.tap(AppDriver.row(grid, 0));
        Activity web = AppDriver.follow();
        assertTrue(web instanceof WebViewAty);
        // The first entry opens a web page for city 100, and its text is checked on the opened
        // screen.
        assertTrue(web.getIntent().getStringExtra("URL_KEY").endsWith("/find/100/1.html"));
        assertTrue(AppDriver.screen(web).contains("市民服务中心"));
        AppDriver.tap(AppDriver.row(grid, 1));
        AlertDialog dial = ShadowAlertDialog.getLatestAlertDialog();
        // The dial entry asks first, and only the confirm button starts the dialer intent.
        AppDriver.tap(dial.getButton(DialogInterface.BUTTON_POSITIVE));
        AppDriver.advance(100);
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:0512-96196", call.getDataString());
        AppDriver.tap(AppDriver.row(grid, 2));
        // The third entry starts a web page too, checked only by its URL.
        assertTrue(shadowOf(app).getNextStartedActivity().getStringExtra("URL_KEY").endsWith("/find/100/3.html"));
    }

    @Test
    public void tabsSwitchAndTheLastOneComesBack() throws Exception {
        MainActivity main = openMain();
        RadioGroup tabs = main.findViewById(R.id.rg_tab);
        ViewPager pager = main.findViewById(R.id.vp_tab);
        // A fresh main screen opens on the search tab, which is pager page 1.
        assertEquals(R.id.rb_search, tabs.getCheckedRadioButtonId());
        assertEquals(1, pager.getCurrentItem());
        AppDriver.tap(main.findViewById(R.id.rb_mine));
        // The mine tab maps to page 3 and the nearby tab to page 0.
        assertEquals(3, pager.getCurrentItem());
        AppDriver.tap(main.findViewById(R.id.rb_nearby));
        assertEquals(0, pager.getCurrentItem());
        // back asks first, and leaves only on confirm
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back alone only shows the confirm dialog and does not close the screen.
        assertFalse(main.isFinishing());
        AppDriver.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        AppDriver.advance(100);
        assertTrue(main.isFinishing());
        // Launching again restores the last chosen tab, nearby on page 0.
        MainActivity again = AppDriver.launch(MainActivity.class, null);
        assertEquals(R.id.rb_nearby, ((RadioGroup) again.findViewById(R.id.rg_tab)).getCheckedRadioButtonId());
        assertEquals(0, ((ViewPager) again.findViewById(R.id.vp_tab)).getCurrentItem());
    }
}
