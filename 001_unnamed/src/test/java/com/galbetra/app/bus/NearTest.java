/*
 * Robolectric tests that put the Near tab fragment into a bare FragmentActivity and check its
 * station list, the screens it asks to open and the nearby-stations map. Before each test the
 * local server is started and a position is set as system properties; tearDown clears them, and
 * the failure flag that only the last test sets. Each screen the app opens is read from the shadow
 * application's queue of started intents, so started() takes them one at a time, in order. The map
 * test hands the map's result back to the host so that it reaches the tab again.
 */
package com.galbetra.app.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.galbetra.ZhangChengTongBus.AAModule.BusEStop.BusEStopAty;
import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByFg;
import com.galbetra.ZhangChengTongBus.activity.CoverAty;
import com.galbetra.ZhangChengTongBus.activity.NearByMapActivity;
import com.galbetra.app.bus.model.bus.StationList;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Near tab (stations nearest the position with their lines) and the nearby-stations map. */
@RunWith(RobolectricTestRunner.class)
public class NearTest {
    @Before
    public void setUp() throws Exception {
        AppDriver.startServer();
        System.setProperty("location.lat", "31.3010");
        System.setProperty("location.lng", "120.6040");
        AppDriver.useGalbetra();
    }

    @After
    public void tearDown() {
        // Cleared after every test so that one test's fix, or its forced failure, does not carry
        // over to the next test.
        System.clearProperty("location.fail");
        System.clearProperty("location.lat");
        System.clearProperty("location.lng");
    }

    private static NewNearByFg openTab(FragmentActivity host) {
        NewNearByFg fg = new NewNearByFg();
        // commitNow attaches the fragment at once, so its views exist and its loading has begun
        // before the test starts waiting.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fg).commitNow();
        return fg;
    }

    private static List<String> names(NewNearByFg fg) {
        List<String> l = new ArrayList<>();
        // Names are taken in list order, so comparing them with a list also checks the order.
        for (StationList s : fg.stationLists) l.add(s.sta.name);
        return l;
    }

    /** The next screen the app asked to open, waiting for it. */
    private static Intent started() {
        // A one-element array, because the lambda cannot assign a local; getNextStartedActivity
        // also takes the intent off the queue, so the next call gives the screen after it.
        Intent[] i = new Intent[1];
        AppDriver.waitFor(() -> (i[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10000);
        return i[0];
    }

    @Test
    public void nearTabListsNearestStationsFirstWithTheirLines() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewNearByFg fg = openTab(host);
        // Waits for the five stations and also for the first station's lines, so the line checks
        // below never run on an empty list.
        assertTrue(AppDriver.waitFor(() -> fg.stationLists.size() == 5 && !fg.stationLists.get(0).line.isEmpty(), 20000));
        // Nearest first from the set position (31.3010, 120.6040).
        assertEquals(Arrays.asList("图书馆", "东湖", "湖滨路", "市中心", "北街"), names(fg));
        assertEquals("1路", fg.stationLists.get(0).line.get(0).name);
        assertTrue(AppDriver.screen(host).contains("1路"));
        // first use: the help overlay
        assertEquals(CoverAty.class.getName(), started().getComponent().getClassName());
        // a tap on a line row opens its real-time screen
        AppDriver.tap(host, R.id.sdv_bus);
        Intent line = started();
        assertEquals(BusEStopAty.class.getName(), line.getComponent().getClassName());
        // The default of 0 makes the check fail if the intent carries no station id.
        assertEquals(1005L, line.getLongExtra(BusEStopAty.KEY_CUR_SID, 0));
    }

    @Test
    public void mapShowsStationsInRadiusAndPickedStationReturnsToTab() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewNearByFg fg = openTab(host);
        assertTrue(AppDriver.waitFor(() -> fg.stationLists.size() == 5, 20000));
        AppDriver.tap(host.findViewById(R.id.iv_nav_map));
        Intent toMap = started();
        while (toMap != null && !toMap.getComponent().getClassName().equals(NearByMapActivity.class.getName())) toMap = started();
        // The map is launched with the tab's own intent, so it gets the extras the tab passed,
        // including the centre station.
        NearByMapActivity map = AppDriver.launch(NearByMapActivity.class, toMap);
        MapView mapView = map.findViewById(R.id.mapview);
        List<Marker> markers = new ArrayList<>();
        assertTrue(AppDriver.waitFor(() -> {
            markers.clear();
            // Only markers with a title are counted as stations.
            for (Overlay o : mapView.getOverlays()) if (o instanceof Marker && ((Marker) o).getTitle() != null) markers.add((Marker) o);
            return !markers.isEmpty();
        }, 20000));
        AppDriver.waitFor(() -> false, 500);
        List<String> titles = new ArrayList<>();
        Marker east = null;
        for (Marker m : markers) {
            titles.add(m.getTitle());
            // The title is the failure message, so a failing assert names the marker that lies
            // outside the 1000 m radius.
            assertTrue(m.getTitle(), DistanceUtil.getDistance(m.getPosition(), new LatLng(31.3, 120.6035)) <= 1000);
            if (m.getTitle().equals("东湖")) east = m;
        }
        // the stations within 1000 m of 图书馆 (31.3, 120.6035), which the tab passed on
        assertTrue(titles.toString(), titles.containsAll(Arrays.asList("图书馆", "东湖", "湖滨路", "市中心", "科技园")));
        // These two stations lie beyond 1000 m and must not be drawn.
        assertFalse(titles.contains("西门") || titles.contains("北站"));
        // tap the 东湖 marker, then the station name in its pop-up
        Field f = BaiduMap.class.getDeclaredField("markerListener");
        f.setAccessible(true);
        ((BaiduMap.OnMarkerClickListener) f.get(mapView.getMap())).onMarkerClick(east);
        AppDriver.tap(mapView.findViewById(R.id.ll_seledted_station_name));
        assertTrue(map.isFinishing());
        // Delivers the map's result code and intent under the request the host made with toMap, so
        // the result reaches the tab.
        shadowOf(host).receiveResult(toMap, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        // After the pick, the tab lists only 东湖 and loads its lines.
        assertTrue(AppDriver.waitFor(() -> names(fg).equals(Arrays.asList("东湖")) && !fg.stationLists.get(0).line.isEmpty(), 20000));
    }

    @Test
    public void withoutLocationFixTheTabUsesTheCityCentre() {
        // Set before the tab opens, so its location request fails from the start.
        System.setProperty("location.fail", "true");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewNearByFg fg = openTab(host);
        assertTrue(AppDriver.waitFor(() -> fg.stationLists.size() == 5, 20000));
        // With no fix, the station nearest the city centre, 市中心, comes first.
        assertEquals("市中心", fg.stationLists.get(0).sta.name);
    }
}
